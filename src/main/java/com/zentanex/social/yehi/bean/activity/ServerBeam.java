package com.zentanex.social.yehi.bean.activity;

/** One entry of the customer-service list. */
public class ServerBeam {
}
