/*
 * Shows the plain layout under a fixed contacts title, and tapping the title bar's left arrow
 * finishes the activity.
 */
package com.zentanex.social.yehi.view.activity.msg;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** The user's contacts: a plain screen. */
public class Contacts_Activity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    /**
     * The title-bar views come from the plain layout named in addContentView.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("联系人");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
