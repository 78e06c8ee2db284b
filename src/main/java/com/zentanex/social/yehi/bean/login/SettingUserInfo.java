package com.zentanex.social.yehi.bean.login;

import java.io.Serializable;

/** The signed-in user's own profile (USER_INFO). */
public class SettingUserInfo {
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    /** One of the user's videos. */
    public static class VodBean implements Serializable {
        private String play_url;

        public String getPlay_url() {
            return play_url;
        }
    }

    /** One of the user's skills. */
    public static class SkillListBean implements Serializable {
    }
}
