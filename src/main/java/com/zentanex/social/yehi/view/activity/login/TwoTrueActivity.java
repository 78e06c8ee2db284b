/*
 * Shows the plain layout with the same real-person check title as GirlTrueActivity and an arrow
 * that closes it.
 */
package com.zentanex.social.yehi.view.activity.login;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** Real-person check (manual review): a plain screen. */
public class TwoTrueActivity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    /**
     * Fills only the title bar of the inflated layout.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("真人认证");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
