/*
 * Connects PrivacyChildFragment's fields to views found in a root view, and sends clicks on
 * child_rv to onViewClicked through a DebouncingOnClickListener. unbind clears the fields and
 * detaches that listener, and the kept target reference lets a second unbind be detected.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class PrivacyChildFragment_ViewBinding implements Unbinder {
    private PrivacyChildFragment target;

    private View childRvView;

    public PrivacyChildFragment_ViewBinding(PrivacyChildFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if child_rv is missing, and castView checks that it is a
        // RecyclerView. The view is also kept in childRvView so unbind can remove its click
        // listener.
        target.firstChildRv = Utils.castView(view = Utils.findRequiredView(source, R.id.child_rv, "field 'firstChildRv' and method 'onViewClicked'"), R.id.child_rv, "field 'firstChildRv'", RecyclerView.class);
        childRvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find1, "field 'refreshFind'", SmartRefreshLayout.class);
        target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
        target.privacy_layout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacy_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrivacyChildFragment target = this.target;
        // A second call finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstChildRv = null;
        target.refreshFind = null;
        target.setting_layout = null;
        target.privacy_layout = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        childRvView.setOnClickListener(null);
        childRvView = null;
    }
}
