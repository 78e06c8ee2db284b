/*
 * Shows the shared plain layout, titled with whatever the starting intent passed as "name", and
 * lets the title bar's arrow close it.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** The players of one skill (extras "id", "name", "type"): a plain screen. */
public class Frist_Child_List_Activity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    /**
     * A missing "name" extra leaves the heading empty rather than failing.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
