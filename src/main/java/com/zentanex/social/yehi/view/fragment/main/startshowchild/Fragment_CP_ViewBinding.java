/*
 * Assigns Fragment_CP's cpRv and refreshFind from the inflated layout by id, throwing
 * IllegalStateException if either view is missing or has the wrong type. unbind nulls both fields
 * and throws if the bindings were already cleared.
 */
package com.zentanex.social.yehi.view.fragment.main.startshowchild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Fragment_CP_ViewBinding implements Unbinder {
  private Fragment_CP target;

  public Fragment_CP_ViewBinding(Fragment_CP target, View source) {
    this.target = target;

    target.cpRv = Utils.findRequiredViewAsType(source, R.id.cp_rv, "field 'cpRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_CP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpRv = null;
    target.refreshFind = null;
  }
}
