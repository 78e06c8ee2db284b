/*
 * Fills and clears Fragment_True_Love's two view fields. The constructor finds refresh_find and
 * true_love_rv in the inflated view and casts them to the field types, and unbind nulls both
 * fields and its own target.
 */
package com.zentanex.social.yehi.view.fragment.main.startshowchild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Fragment_True_Love_ViewBinding implements Unbinder {
  private Fragment_True_Love target;

  public Fragment_True_Love_ViewBinding(Fragment_True_Love target, View source) {
    this.target = target;

    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.trueLoveRv = Utils.findRequiredViewAsType(source, R.id.true_love_rv, "field 'trueLoveRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_True_Love target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFind = null;
    target.trueLoveRv = null;
  }
}
