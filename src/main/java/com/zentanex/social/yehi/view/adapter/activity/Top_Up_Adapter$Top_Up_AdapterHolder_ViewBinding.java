/*
 * Links a Top_Up_Adapter row holder to its views. The constructor looks up three views by id and
 * stores them in the holder's fields, and unbind clears those fields again.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class Top_Up_Adapter$Top_Up_AdapterHolder_ViewBinding implements Unbinder {
  private Top_Up_Adapter.Top_Up_AdapterHolder target;

  public Top_Up_Adapter$Top_Up_AdapterHolder_ViewBinding(Top_Up_Adapter.Top_Up_AdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name appears in that error.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceNameTv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'priceNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Top_Up_Adapter.Top_Up_AdapterHolder target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.priceNameTv = null;
  }
}
