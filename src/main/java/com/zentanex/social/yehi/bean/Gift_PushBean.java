package com.zentanex.social.yehi.bean;

/** A gift pushed to the user, shown by GiftPopUtil. */
public class Gift_PushBean {
}
