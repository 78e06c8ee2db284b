package com.zentanex.social.yehi.bean.login;

/** An upload ticket: the storage's address ({@code url}, the uploaded key follows it) and the upload {@code token}. */
public class QNBean {
    private String url;
    private String token;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
