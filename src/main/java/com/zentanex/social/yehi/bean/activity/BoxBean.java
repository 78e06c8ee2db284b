package com.zentanex.social.yehi.bean.activity;

/** A gift box to open, shown by Pack_PopWindows. */
public class BoxBean {
}
