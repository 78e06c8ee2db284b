/*
 * Binds HomeFragment's tab strip, pager and carousel fields to views in the inflated layout, and
 * unbind nulls them again. The carousel field comes from the view with ID recycler, which must be
 * an XBanner. findRequiredViewAsType throws if any of the three views is absent or has another
 * type. unbind throws once the binding has been cleared.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'bannerView'", XBanner.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.bannerView = null;
  }
}
