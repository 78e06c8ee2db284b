/*
 * Fills and clears Fragment_Nobility's two view fields. The constructor finds nobility_rv and
 * refresh_find in the inflated view and casts them to the field types, and unbind nulls both
 * fields and its own target.
 */
package com.zentanex.social.yehi.view.fragment.main.startshowchild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Fragment_Nobility_ViewBinding implements Unbinder {
  private Fragment_Nobility target;

  public Fragment_Nobility_ViewBinding(Fragment_Nobility target, View source) {
    this.target = target;

    target.nobilityRv = Utils.findRequiredViewAsType(source, R.id.nobility_rv, "field 'nobilityRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Nobility target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobilityRv = null;
    target.refreshFind = null;
  }
}
