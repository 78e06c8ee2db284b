/*
 * Fills the skill row holder's image and name fields by looking them up by id in the row view, and
 * clears both on unbind. The constructor throws when either view is missing or has another type.
 * unbind works only once, because target is nulled on the first call.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class Skill_Adapter$Add_Qualifications_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. A null value marks it as already unbound.
   */
  private Skill_Adapter.Add_Qualifications_AdapterHolder target;

  @UiThread
  public Skill_Adapter$Add_Qualifications_AdapterHolder_ViewBinding(
      Skill_Adapter.Add_Qualifications_AdapterHolder target, View source) {
    this.target = target;

    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", ImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Skill_Adapter.Add_Qualifications_AdapterHolder target = this.target;
    // The first unbind leaves target null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views.
    target.classifyChildImage = null;
    target.classChildeNameTv = null;
  }
}
