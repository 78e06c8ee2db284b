package com.zentanex.social.yehi.bean.activity;

/** A voice room's entry check: locked (1) or not, the user's power in it (4 = visitor) and its password. */
public class ConversationCheckBean {
    private int is_lock;
    private int power;
    private String password;

    public int getIs_lock() {
        return is_lock;
    }

    public int getPower() {
        return power;
    }

    public String getPassword() {
        return password;
    }
}
