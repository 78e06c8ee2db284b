/*
 * Builds the screen around a TopicListFragment that receives the same title and position the
 * activity was started with.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** The posts of one topic (extras "title", "position"), in a TopicListFragment. */
public class TopicListActivity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.topic_list_activity;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText(title);
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        // After recreation the fragment manager restores the old fragment, so a new one is added
        // only when the container is empty, which keeps two lists from stacking. A missing
        // "position" extra is passed as 0.
        if (getSupportFragmentManager().findFragmentById(R.id.topic_list_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.topic_list_content, TopicListFragment.newInstance("", title, getIntent().getIntExtra("position", 0)))
                    .commit();
        }
    }
}
