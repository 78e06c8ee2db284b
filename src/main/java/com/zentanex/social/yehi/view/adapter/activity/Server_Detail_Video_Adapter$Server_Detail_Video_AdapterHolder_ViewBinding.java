/*
 * Fills the video holder's one player field with the row's video_player view, and clears it on
 * unbind. The constructor throws when that view is missing or is not an IjkVideoView. unbind works
 * once, and a second call throws.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.zentanex.social.yehi.R;

public class Server_Detail_Video_Adapter$Server_Detail_Video_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is nulled on unbind so that a repeat can be detected.
   */
  private Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target;

  @UiThread
  public Server_Detail_Video_Adapter$Server_Detail_Video_AdapterHolder_ViewBinding(
      Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target, View source) {
    this.target = target;

    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", IjkVideoView.class);
  }

  @Override
  public void unbind() {
    Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the player view.
    target.video_player = null;
  }
}
