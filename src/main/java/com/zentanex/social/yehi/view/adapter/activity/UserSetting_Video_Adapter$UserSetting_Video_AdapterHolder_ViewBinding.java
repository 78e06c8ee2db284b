/*
 * Wires a video row holder's cover image, background image, play icon and count text to its layout
 * and clears them again. Each view is looked up by id and must be present with the stated type, or
 * the lookup throws. Unbinding nulls all four fields, and a second call throws because the target
 * is already gone.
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
 * UserSetting_Video_AdapterHolder_ViewBinding
 */
public class UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null when the bindings are cleared.
   */
  private UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target;

  @UiThread
  public UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding(
      UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target, View source) {
    this.target = target;

    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    target.play_iv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'play_iv'", ImageView.class);
    target.cover_bc_image = Utils.findRequiredViewAsType(source, R.id.cover_bc_image, "field 'cover_bc_image'", ImageView.class);
    target.video_num_tv = Utils.findRequiredViewAsType(source, R.id.video_num_tv, "field 'video_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target = this.target;
    // Makes a repeated unbind fail instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover_image = null;
    target.play_iv = null;
    target.cover_bc_image = null;
    target.video_num_tv = null;
  }
}
