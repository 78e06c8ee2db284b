package com.zentanex.social.yehi.bean.activity;

/** Another account's public profile (SYSINFO). */
public class UserInfoBean {
    private String header_img;

    public String getHeader_img() {
        return header_img;
    }
}
