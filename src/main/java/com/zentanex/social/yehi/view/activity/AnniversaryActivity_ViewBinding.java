/*
 * Connects AnniversaryActivity to its layout. It finds the two text views and the back and
 * open-VIP views by id, stores the text views in the activity's fields, and sends both clicks to
 * onViewClicked through debouncing listeners. unbind reverses this once, clearing the fields and
 * listeners; a second call throws IllegalStateException.
 */
package com.zentanex.social.yehi.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class AnniversaryActivity_ViewBinding implements Unbinder {
  private AnniversaryActivity target;

  /**
   * Kept so unbind can detach the back view's click listener.
   */
  private View view7f090073;

  private View view7f090553;

  @UiThread
  public AnniversaryActivity_ViewBinding(AnniversaryActivity target) {
    // Looks up views in the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnniversaryActivity_ViewBinding(final AnniversaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class, so a
    // layout mismatch fails at bind time.
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "method 'onViewClicked'");
    view7f090553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.num_tv = null;
    target.time_tv = null;

    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090553.setOnClickListener(null);
    view7f090553 = null;
  }
}
