package com.zentanex.social.yehi.bean.home;

/** A user's counters on the topic lists: likes and comments. */
public class NewUserBean {
    private String id;
    private String like_num;
    private int msg_listSize;

    public String getId() {
        return id;
    }

    public String getLike_num() {
        return like_num;
    }

    public int getMsg_listSize() {
        return msg_listSize;
    }
}
