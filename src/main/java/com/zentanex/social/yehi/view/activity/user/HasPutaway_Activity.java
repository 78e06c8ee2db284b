/*
 * Shows the plain layout under a fixed listed-skills title and wires the title bar's left arrow to
 * finish().
 */
package com.zentanex.social.yehi.view.activity.user;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** Skills put on sale: a plain screen. */
public class HasPutaway_Activity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("已上架技能");
        // Closing it returns to the screen that launched this one.
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
