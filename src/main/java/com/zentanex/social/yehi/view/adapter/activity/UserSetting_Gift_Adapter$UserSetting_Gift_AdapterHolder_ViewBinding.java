/*
 * Wires the three views of a gift row holder to the row's inflated layout and clears them again.
 * The constructor looks each view up by id through ButterKnife's Utils, which throws if a view is
 * absent or has another type. The binding may be undone once only, because a second unbind call
 * throws.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

/**
 * UserSetting_Gift_AdapterHolder_ViewBinding
 */
public class UserSetting_Gift_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; a null value marks bindings that have already been cleared.
   */
  private UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target;

  @UiThread
  public UserSetting_Gift_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding(
      UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target, View source) {
    this.target = target;

    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target = this.target;
    // A repeated unbind fails loudly here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
