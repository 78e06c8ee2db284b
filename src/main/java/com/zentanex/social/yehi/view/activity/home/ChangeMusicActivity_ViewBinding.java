/*
 * Connects ChangeMusicActivity to its layout by looking up each view by id under a root view,
 * including the music list and the refresh layout. The back arrow's click is routed to
 * onViewClicked. Every lookup is required, so a missing id or a view of the wrong type throws
 * during construction. unbind nulls the fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class ChangeMusicActivity_ViewBinding implements Unbinder {
  private ChangeMusicActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View leftIvView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public ChangeMusicActivity_ViewBinding(ChangeMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMusicActivity_ViewBinding(final ChangeMusicActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // ButterKnife's debouncing listener ignores repeated clicks until the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.musicRv = Utils.findRequiredViewAsType(source, R.id.music_rv, "field 'musicRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangeMusicActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.musicRv = null;
    target.refreshFind = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
