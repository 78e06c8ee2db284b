/*
 * Screen on the shared plain layout: initData sets its title for condition search and wires the
 * title bar's left icon to close it.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** Search by conditions: a plain screen. */
public class Condition_Serach_Activity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("条件搜索");
        // The left icon acts as back: finish returns to the screen underneath.
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
