/*
 * Wires the views of AddNeedActivity's layout into its fields and routes clicks on the back image
 * and the chang_tv view to the activity's onViewClicked. The two-argument constructor finds every
 * required view under the given root, casts it to the field's type and stores it on the target.
 * The one-argument form uses the activity window's decor view as that root. unbind reverses this
 * once, clearing the fields and both click listeners.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class AddNeedActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as released.
     */
    private AddNeedActivity target;

    /**
     * Kept so unbind can remove the click listener set on the back image.
     */
    private View activityTitleIncludeLeftView;
    /**
     * Holds the chang_tv view only for its click listener; the activity has no field for it.
     */
    private View changTv;

    public AddNeedActivity_ViewBinding(AddNeedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNeedActivity_ViewBinding(final AddNeedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent under source. The found view is used both as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        activityTitleIncludeLeftView = view;
        // Both listeners call the same onViewClicked, so the activity must tell the views apart by
        // id. Debouncing collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.hadLayout = Utils.findRequiredViewAsType(source, R.id.had_layout, "field 'hadLayout'", RelativeLayout.class);
        target.qualification_rv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualification_rv'", RecyclerView.class);
        target.addQualificationsLayout = Utils.findRequiredViewAsType(source, R.id.add_qualifications_layout, "field 'addQualificationsLayout'", LinearLayout.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chang_tv, "method 'onViewClicked'");
        changTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddNeedActivity target = this.target;
        // A second unbind call fails here instead of clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.hadLayout = null;
        target.qualification_rv = null;
        target.addQualificationsLayout = null;
        target.type_tv = null;

        // Listeners are detached so the views no longer hold a reference to the activity through
        // the anonymous listener.
        activityTitleIncludeLeftView.setOnClickListener(null);
        activityTitleIncludeLeftView = null;

        changTv.setOnClickListener(null);
        changTv = null;
    }
}
