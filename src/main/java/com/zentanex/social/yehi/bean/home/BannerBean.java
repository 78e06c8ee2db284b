/*
 * The banner answer: a status code, a message and the banner pictures as ImgsBean entries.
 */
package com.zentanex.social.yehi.bean.home;

import com.zentanex.social.yehi.bean.login.ImgsBean;

import java.util.List;

/** The banner answer: {@code code} 1 is success. */
public class BannerBean {
    private int code;
    private String msg;
    private List<ImgsBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ImgsBean> getData() {
        return data;
    }
}
