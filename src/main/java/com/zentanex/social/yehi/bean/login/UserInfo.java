package com.zentanex.social.yehi.bean.login;

/** The signed-in user's profile (GETUSER_INFO). */
public class UserInfo {
    private int is_real;

    public int getIs_real() {
        return is_real;
    }
}
