/*
 * Holds two int relationship flags and a list of skill entries typed as
 * SettingUserInfo.SkillListBean, in a serializable bean.
 */
package com.zentanex.social.yehi.bean.activity;

import com.zentanex.social.yehi.bean.login.SettingUserInfo;

import java.io.Serializable;
import java.util.List;

public class OherInfoBean implements Serializable {

    private int is_friend;
    private int is_follow;
    private List<SettingUserInfo.SkillListBean> skill_list;

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean; it
     * is null until setSkill_list runs.
     */
    public List<SettingUserInfo.SkillListBean> getSkill_list() {
        return skill_list;
    }

    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        this.skill_list = skill_list;
    }
}
