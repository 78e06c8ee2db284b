/*
 * Puts up the plain layout, names it with a fixed membership title, and lets the title bar's arrow
 * close it.
 */
package com.zentanex.social.yehi.view.activity.login;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** The paid-membership guide after sign-up: a plain screen. */
public class Login_Pay_Activity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("开通会员");
        // finish() drops this screen and shows the one below it.
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
