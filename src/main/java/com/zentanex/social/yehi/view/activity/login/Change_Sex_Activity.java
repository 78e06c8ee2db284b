/*
 * Shows the plain layout with a fixed sex-choice title and a title-bar arrow that closes the
 * screen.
 */
package com.zentanex.social.yehi.view.activity.login;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** The sex choice at sign-up: a plain screen. */
public class Change_Sex_Activity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    /**
     * Login_Activity.checkLogin opens this screen for a user with no stored login.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("选择性别");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
