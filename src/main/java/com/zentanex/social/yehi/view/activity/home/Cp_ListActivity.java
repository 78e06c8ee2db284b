/*
 * Shows the shared plain layout and fills its title bar with a fixed title in the centre and a
 * back arrow.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** Guards (extra "id"): a plain screen. */
public class Cp_ListActivity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("守护列表");
        // The arrow calls finish(), which closes just this screen.
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
