package com.zentanex.social.yehi.bean.usercenter;

/** The answer to a change of the user's settings; no field of it is read. */
public class QuaSeting_Bean {
}
