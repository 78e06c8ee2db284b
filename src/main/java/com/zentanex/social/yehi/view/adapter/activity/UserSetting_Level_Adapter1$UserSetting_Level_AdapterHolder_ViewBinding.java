/*
 * Wires the two views of a compact skill row holder, an image and a name, to its layout and clears
 * them again. Each view is looked up by id and must exist with the stated type, or the lookup
 * throws. Unbinding nulls both fields and may run once only.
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
public class UserSetting_Level_Adapter1$UserSetting_Level_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private UserSetting_Level_Adapter1.UserSetting_Level_AdapterHolder target;

  @UiThread
  public UserSetting_Level_Adapter1$UserSetting_Level_AdapterHolder_ViewBinding(
      UserSetting_Level_Adapter1.UserSetting_Level_AdapterHolder target, View source) {
    this.target = target;

    target.levelImage = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'levelImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Level_Adapter1.UserSetting_Level_AdapterHolder target = this.target;
    // Guards against a second unbind on an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelImage = null;
    target.nameTv = null;
  }
}
