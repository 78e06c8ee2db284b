/*
 * Wires the six views of a skill row holder to its inflated layout and clears them again. Each
 * view is looked up by id and must be present with the stated type, or the lookup throws. The
 * image view is looked up as the app's RoundImageView type. Unbinding nulls every field and works
 * once, because a second call throws.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.RoundImageView;

/**
 * UserSetting_Level_AdapterHolder_ViewBinding
 */
public class UserSetting_Level_Adapter$UserSetting_Level_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; a null value here means unbind has already run.
   */
  private UserSetting_Level_Adapter.UserSetting_Level_AdapterHolder target;

  @UiThread
  public UserSetting_Level_Adapter$UserSetting_Level_AdapterHolder_ViewBinding(
      UserSetting_Level_Adapter.UserSetting_Level_AdapterHolder target, View source) {
    this.target = target;

    // The looked-up view must be a RoundImageView, matching the holder's field type, or the lookup
    // throws.
    target.levelImage = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'levelImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.singn_tv = Utils.findRequiredViewAsType(source, R.id.singn_tv, "field 'singn_tv'", TextView.class);
    target.p_tv = Utils.findRequiredViewAsType(source, R.id.p_tv, "field 'p_tv'", TextView.class);
    target.p_tv1 = Utils.findRequiredViewAsType(source, R.id.p_tv1, "field 'p_tv1'", TextView.class);
    target.yue_tv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yue_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Level_Adapter.UserSetting_Level_AdapterHolder target = this.target;
    // Stops a second unbind, so fields are never cleared against a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelImage = null;
    target.nameTv = null;
    target.singn_tv = null;
    target.p_tv = null;
    target.p_tv1 = null;
    target.yue_tv = null;
  }
}
