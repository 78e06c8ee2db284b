/*
 * Butter Knife binding for ZFJActivity. It looks up the title-bar views and the edit text by id
 * and assigns them to the activity's fields. unbind nulls those fields again and drops the
 * activity reference. Each field name appears in the lookup's description string so a failed
 * lookup can name it.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class ZFJActivity_ViewBinding implements Unbinder {
  private ZFJActivity target;

  @UiThread
  public ZFJActivity_ViewBinding(ZFJActivity target) {
    // With the activity alone, the window's decor view is used as the search root, so any view in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFJActivity_ViewBinding(ZFJActivity target, View source) {
    this.target = target;

    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // Each lookup throws if the id is missing or the view is not of the stated class, so binding
    // fails at the first bad field.
    target.evalute_edt = Utils.findRequiredViewAsType(source, R.id.evalute_edt, "field 'evalute_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFJActivity target = this.target;
    // The reference is cleared below, so calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.evalute_edt = null;
  }
}
