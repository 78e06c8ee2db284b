/*
 * Looks up the six views of a banned-user row inside a given root view, stores them into the
 * holder's fields, and clears them again on unbind. The constructor must run before those fields
 * are read, and unbind works once per binding.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.RoundImageView;

public class Fragment_Banned_Adapter$Fragment_Banned_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target;

  @UiThread
  public Fragment_Banned_Adapter$Fragment_Banned_AdapterHolder_ViewBinding(
      Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view has another type, the helper
    // throws, with the quoted field name in its message.
    target.onlineImage = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'onlineImage'", RoundImageView.class);
    target.onlineImageTv = Utils.findRequiredViewAsType(source, R.id.online_image_tv, "field 'onlineImageTv'", TextView.class);
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.agTv = Utils.findRequiredViewAsType(source, R.id.ag_tv, "field 'agTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.bannedTimeTv = Utils.findRequiredViewAsType(source, R.id.banned_time_tv, "field 'bannedTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target = this.target;
    // A second unbind finds the field already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineImage = null;
    target.onlineImageTv = null;
    target.vipNumTv = null;
    target.agTv = null;
    target.timeTv = null;
    target.bannedTimeTv = null;
  }
}
