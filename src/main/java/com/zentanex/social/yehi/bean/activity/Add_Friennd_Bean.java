/*
 * Each search result carries only a nickname and an avatar address. There is no user id, and no
 * field has a setter.
 */
package com.zentanex.social.yehi.bean.activity;

import java.util.List;

/** Users found by nickname. */
public class Add_Friennd_Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        private String header_img;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
