/*
 * Fills NewMainActivity's content container and tab host, and clears both on unbind. When only the
 * activity is given, the views are looked up in its window's decor view. findRequiredViewAsType
 * fails with the field name if an id is missing or has the wrong type, so both ids must exist in
 * the activity's layout.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.view.custom.tabhost.XFragmentTabHost;

public class NewMainActivity_ViewBinding implements Unbinder {
    private NewMainActivity target;
    public NewMainActivity_ViewBinding(NewMainActivity homeActivity) {
        this(homeActivity, homeActivity.getWindow().getDecorView());
    }
    public NewMainActivity_ViewBinding(NewMainActivity homeActivity, View source) {
        this.target = homeActivity;
        homeActivity.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", RelativeLayout.class);
        homeActivity.mTabHost = Utils.findRequiredViewAsType(source, R.id.main_tabHost, "field 'mTabHost'", XFragmentTabHost.class);
    }
    @Override
    public void unbind() {
        NewMainActivity homeActivity = this.target;
        if (homeActivity != null) {
            // Nulling target first means a second unbind throws instead of clearing again.
            this.target = null;
            homeActivity.main_content = null;
            homeActivity.mTabHost = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
