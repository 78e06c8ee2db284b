/*
 * Assigns Fragment_Guard's guardRv and refreshFind from the inflated layout by id, failing with
 * IllegalStateException if either view is absent or has the wrong type. unbind nulls both fields
 * and throws if called again after the bindings were cleared.
 */
package com.zentanex.social.yehi.view.fragment.main.startshowchild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Fragment_Guard_ViewBinding implements Unbinder {
  private Fragment_Guard target;

  public Fragment_Guard_ViewBinding(Fragment_Guard target, View source) {
    this.target = target;

    target.guardRv = Utils.findRequiredViewAsType(source, R.id.guard_rv, "field 'guardRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Guard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guardRv = null;
    target.refreshFind = null;
  }
}
