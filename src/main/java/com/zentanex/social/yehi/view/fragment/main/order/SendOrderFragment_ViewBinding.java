/*
 * Wires SendOrderFragment's bound fields and click handler to views in its inflated layout, and
 * undoes that wiring. The constructor looks up each required view by id, assigns it to the
 * target's field, and routes clicks on send_iv and screen_tv to onViewClicked. unbind clears those
 * fields and listeners and may run only once.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.CustomViewPager;

public class SendOrderFragment_ViewBinding implements Unbinder {
  private SendOrderFragment target;

  private View sendIvView;

  private View screenTvView;

  public SendOrderFragment_ViewBinding(final SendOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has the wrong type, so the layout and the fields must agree.
    target.SlideTl = Utils.findRequiredViewAsType(source, R.id.send_slide_tl, "field 'SlideTl'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.send_vp, "field 'orderVp'", CustomViewPager.class);
    target.orderParentLayout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'orderParentLayout'", RelativeLayout.class);
    target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_iv, "field 'send_iv' and method 'onViewClicked'");
    target.send_iv = Utils.castView(view, R.id.send_iv, "field 'send_iv'", ImageView.class);
    sendIvView = view;
    // A debouncing listener ignores clicks that arrive in rapid succession before passing the tap
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // screen_tv has a click handler but no field, so only the view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.screen_tv, "method 'onViewClicked'");
    screenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendOrderFragment target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SlideTl = null;
    target.orderVp = null;
    target.orderParentLayout = null;
    target.skill_name_tv = null;
    target.send_iv = null;

    sendIvView.setOnClickListener(null);
    sendIvView = null;
    screenTvView.setOnClickListener(null);
    screenTvView = null;
  }
}
