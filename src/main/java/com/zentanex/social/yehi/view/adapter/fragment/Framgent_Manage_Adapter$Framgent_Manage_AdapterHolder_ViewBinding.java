/*
 * Fills the five view fields of a Framgent_Manage_Adapter row holder from an inflated row view,
 * and clears them again on unbind. The constructor needs a view whose layout has all five ids;
 * unbind may run only once, and afterwards the holder's fields are null.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.RoundImageView;

public class Framgent_Manage_Adapter$Framgent_Manage_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the same holder's fields; it is set to null on unbind to mark the
   * binding as cleared.
   */
  private Framgent_Manage_Adapter.Framgent_Manage_AdapterHolder target;

  public Framgent_Manage_Adapter$Framgent_Manage_AdapterHolder_ViewBinding(
      Framgent_Manage_Adapter.Framgent_Manage_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.onlineImage = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'onlineImage'", RoundImageView.class);
    target.onlineImageTv = Utils.findRequiredViewAsType(source, R.id.online_image_tv, "field 'onlineImageTv'", TextView.class);
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.agTv = Utils.findRequiredViewAsType(source, R.id.ag_tv, "field 'agTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Framgent_Manage_Adapter.Framgent_Manage_AdapterHolder target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineImage = null;
    target.onlineImageTv = null;
    target.vipNumTv = null;
    target.agTv = null;
    target.statusTv = null;
  }
}
