/*
 * Binds LookMeDetailActivity's grid and its container by id, and sends back-arrow clicks through a
 * debouncing listener to onViewClicked. unbind clears both fields and the listener once; a second
 * call throws IllegalStateException.
 */
package com.zentanex.social.yehi.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class LookMeDetailActivity_ViewBinding implements Unbinder {
  private LookMeDetailActivity target;

  /**
   * Holds the back-arrow view so unbind can remove its listener.
   */
  private View view7f090073;

  @UiThread
  public LookMeDetailActivity_ViewBinding(LookMeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMeDetailActivity_ViewBinding(final LookMeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.alllike_rv = Utils.findRequiredViewAsType(source, R.id.alllike_rv, "field 'alllike_rv'", RecyclerView.class);
    target.alllike_layout = Utils.findRequiredViewAsType(source, R.id.alllike_layout, "field 'alllike_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f090073 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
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
    LookMeDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.alllike_rv = null;
    target.alllike_layout = null;

    // Removing the listener drops the view's link to the anonymous listener that captured target.
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
