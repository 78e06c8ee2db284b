/*
 * Connects the verification activity to its layout. It finds the required views, assigns four
 * fields, and routes clicks on four views to onViewClicked. The click views are kept so unbind can
 * detach their listeners and clear the target's fields.
 */
package com.zentanex.social.yehi.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class True_Verify_Activity_ViewBinding implements Unbinder {
  private True_Verify_Activity target;

  private View nextTvView;

  private View headIvView;

  private View tiaoguoTvView;

  private View leftIvView;

  public True_Verify_Activity_ViewBinding(True_Verify_Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public True_Verify_Activity_ViewBinding(final True_Verify_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is absent from the
    // layout.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onViewClicked'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    nextTvView = view;
    // The debouncing listener drops clicks that come too soon after the previous one, so rapid
    // taps don't open several camera or network flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onViewClicked'");
    target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", ImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoguo_tv, "field 'tiaoguo_tv' and method 'onViewClicked'");
    target.tiaoguo_tv = Utils.castView(view, R.id.tiaoguo_tv, "field 'tiaoguo_tv'", TextView.class);
    tiaoguoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for clicks and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    True_Verify_Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.next_tv = null;
    target.head_iv = null;
    target.tiaoguo_tv = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    headIvView.setOnClickListener(null);
    headIvView = null;
    tiaoguoTvView.setOnClickListener(null);
    tiaoguoTvView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
