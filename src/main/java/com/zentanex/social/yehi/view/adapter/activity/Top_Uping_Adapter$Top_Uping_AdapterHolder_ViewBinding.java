/*
 * Links a Top_Uping_Adapter row holder to its two TextViews and the hot-badge ImageView by id, and
 * clears those fields again on unbind.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class Top_Uping_Adapter$Top_Uping_AdapterHolder_ViewBinding implements Unbinder {
  private Top_Uping_Adapter.Top_Uping_AdapterHolder target;

  public Top_Uping_Adapter$Top_Uping_AdapterHolder_ViewBinding(
      Top_Uping_Adapter.Top_Uping_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong view type, naming the field in the
    // error.
    target.topUpTv = Utils.findRequiredViewAsType(source, R.id.top_up_tv, "field 'topUpTv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.hot_iv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'hot_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Top_Uping_Adapter.Top_Uping_AdapterHolder target = this.target;
    // Calling unbind twice throws, since the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topUpTv = null;
    target.price_tv = null;
    target.hot_iv = null;
  }
}
