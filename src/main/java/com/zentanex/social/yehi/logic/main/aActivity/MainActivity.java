package com.zentanex.social.yehi.logic.main.aActivity;

import android.content.Intent;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.view.activity.newActivity.NewMainActivity;
import com.zentanex.social.yehi.view.custom.tabhost.XFragmentTabHost;

/**
 * The main screen under the name its callers open: each opening shows tab {@code changNum}, which the
 * caller sets first. {@code serviceShow} is true while the floating room chip runs.
 */
public class MainActivity extends NewMainActivity {
    public static int changNum;
    public static boolean serviceShow;

    @Override
    public void initData() {
        super.initData();
        showTab();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab();
    }

    private void showTab() {
        ((XFragmentTabHost) findViewById(R.id.main_tabHost)).setCurrentTab(changNum);
    }
}
