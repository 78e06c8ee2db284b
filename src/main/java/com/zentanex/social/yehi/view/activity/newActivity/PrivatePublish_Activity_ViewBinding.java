/*
 * Binds PrivatePublish_Activity's title bar, voice row and text box to its fields. The constructor
 * looks up each view in the root, which is the decor view by default. The left arrow, the right
 * text and the voice row each get a listener that passes the tapped view to target.onViewClicked,
 * which tells them apart by that view. unbind clears the fields and all three listeners, and may
 * run only once.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class PrivatePublish_Activity_ViewBinding implements Unbinder {
  private PrivatePublish_Activity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View leftIvView;

  private View rightTvView;

  private View yuyinLayoutView;

  @UiThread
  public PrivatePublish_Activity_ViewBinding(PrivatePublish_Activity target) {
    // The decor view holds the whole window, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivatePublish_Activity_ViewBinding(final PrivatePublish_Activity target, View source) {
    this.target = target;

    View view;
    // Throws, with the field and method named in its message, when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The local view is reused for each clickable lookup, which is fine because each one is saved
    // to its own field first.
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyin_layout, "field 'yuyin_layout' and method 'onViewClicked'");
    target.yuyin_layout = Utils.castView(view, R.id.yuyin_layout, "field 'yuyin_layout'", RelativeLayout.class);
    yuyinLayoutView = view;
    // Debounced like the others, so a second click right after a handled one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box is only found, never clicked, so no view is kept for it.
    target.private_edt = Utils.findRequiredViewAsType(source, R.id.private_edt, "field 'private_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivatePublish_Activity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.yuyin_layout = null;
    target.private_edt = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    yuyinLayoutView.setOnClickListener(null);
    yuyinLayoutView = null;
  }
}
