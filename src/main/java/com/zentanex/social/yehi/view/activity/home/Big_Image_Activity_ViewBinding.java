/*
 * Binds the title-bar views, the ViewPager and the include_layout container of
 * Big_Image_Activity's layout into its fields. When no root is given, the window's decor view is
 * used. Only the back image gets a click listener, which forwards to onViewClicked so the activity
 * can finish. unbind clears the fields and that listener, and may run only once.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class Big_Image_Activity_ViewBinding implements Unbinder {
    private Big_Image_Activity target;

    /**
     * Kept so unbind can remove the listener set on the back image.
     */
    private View activityTitleIncludeLeftView;

    public Big_Image_Activity_ViewBinding(Big_Image_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Big_Image_Activity_ViewBinding(final Big_Image_Activity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, quoting this description, if the layout lacks the id. The
        // found view is cast for the field and also used as the click target.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        activityTitleIncludeLeftView = view;
        // Clicks are debounced before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.big_pager, "field 'viewPager'", ViewPager.class);
        target.include_layout = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'include_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Big_Image_Activity target = this.target;
        // A second unbind throws here instead of working on a target that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.viewPager = null;
        target.include_layout = null;

        // Detaching the listener drops its reference to the activity.
        activityTitleIncludeLeftView.setOnClickListener(null);
        activityTitleIncludeLeftView = null;
    }
}
