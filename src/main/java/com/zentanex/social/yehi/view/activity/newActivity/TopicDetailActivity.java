package com.zentanex.social.yehi.view.activity.newActivity;

import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** One post of a topic (extras "id", the post, and "title"): a plain screen. */
public class TopicDetailActivity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.plain_activity;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
    }
}
