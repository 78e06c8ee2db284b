/*
 * Finds the six views of a paired-users row inside a root view, writes them into the holder's
 * fields, and nulls those fields on unbind. Each lookup throws if its id is absent or the view has
 * a different type, naming the field. unbind throws if it is called a second time.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.RoundImageView;

public class Fragment_CP_Adapter$Fragment_CP_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null.
   */
  private Fragment_CP_Adapter.Fragment_CP_AdapterHolder target;

  @UiThread
  public Fragment_CP_Adapter$Fragment_CP_AdapterHolder_ViewBinding(
      Fragment_CP_Adapter.Fragment_CP_AdapterHolder target, View source) {
    this.target = target;

    target.cpLeftImage = Utils.findRequiredViewAsType(source, R.id.cp_left_image, "field 'cpLeftImage'", RoundImageView.class);
    target.leftNameTv = Utils.findRequiredViewAsType(source, R.id.left_name_tv, "field 'leftNameTv'", TextView.class);
    target.cpRightImage = Utils.findRequiredViewAsType(source, R.id.cp_right_image, "field 'cpRightImage'", RoundImageView.class);
    target.rightNameTv = Utils.findRequiredViewAsType(source, R.id.right_name_tv, "field 'rightNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // cp_iv is only required to be an ImageView, while both avatars have to be RoundImageView
    // instances.
    target.cp_iv = Utils.findRequiredViewAsType(source, R.id.cp_iv, "field 'cp_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_CP_Adapter.Fragment_CP_AdapterHolder target = this.target;
    // Detects a repeated unbind, because the earlier call already cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpLeftImage = null;
    target.leftNameTv = null;
    target.cpRightImage = null;
    target.rightNameTv = null;
    target.timeTv = null;
    target.cp_iv = null;
  }
}
