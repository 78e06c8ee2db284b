/*
 * Connects PrivacyFragment's fields to views found in a root view and routes clicks on layout and
 * sort_tv to onViewClicked through DebouncingOnClickListener instances. The views that get
 * listeners are kept, so unbind can detach them after clearing the fields. The kept target
 * reference lets a repeated unbind be detected.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.CustomViewPager;

public class PrivacyFragment_ViewBinding implements Unbinder {
    private PrivacyFragment target;

    private View layoutView;
    private View sortTvView;

    public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
        this.target = target;

        target.SlideTl = Utils.findRequiredViewAsType(source, R.id.send_slide_tl, "field 'SlideTl'", SlidingTabLayout.class);
        target.orderVp = Utils.findRequiredViewAsType(source, R.id.send_vp, "field 'orderVp'", CustomViewPager.class);
        target.order_parent_layout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'order_parent_layout'", LinearLayout.class);
        View view;
        // The lookup throws if layout is missing, and the cast checks that it is a RelativeLayout.
        // The view is kept in layoutView for unbind.
        target.layout = Utils.castView(view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'"), R.id.layout, "field 'layout'", RelativeLayout.class);
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // sort_tv has no field in the fragment. It is looked up only to attach the click listener,
        // and it is kept in sortTvView so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.sort_tv, "method 'onViewClicked'");
        sortTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyFragment target = this.target;
        // A repeated unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SlideTl = null;
        target.orderVp = null;
        target.order_parent_layout = null;
        target.layout = null;

        // Detaching both listeners drops the anonymous classes' hold on the fragment.
        layoutView.setOnClickListener(null);
        layoutView = null;
        sortTvView.setOnClickListener(null);
        sortTvView = null;
    }
}
