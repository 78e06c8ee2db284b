/*
 * Holds the followed-users answer: a status code and a list of users, each with an id, a nickname
 * and an avatar address. No field has a setter.
 */
package com.zentanex.social.yehi.bean;

import java.util.List;

/** The users the signed-in user follows: {@code code} 1 is success. */
public class AttentionBean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String user_id;
        private String nick_name;
        private String header_img;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
