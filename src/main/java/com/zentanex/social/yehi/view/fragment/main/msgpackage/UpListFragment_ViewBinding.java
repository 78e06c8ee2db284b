/*
 * Assigns UpListFragment's five bound view fields from same-id views under source, and clears them
 * in unbind. Each instance holds one fragment until unbind runs once.
 */
package com.zentanex.social.yehi.view.fragment.main.msgpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class UpListFragment_ViewBinding implements Unbinder {
  private UpListFragment target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, so the layout must
   * define all five.
   */
  public UpListFragment_ViewBinding(UpListFragment target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);
    target.dz_tv = Utils.findRequiredViewAsType(source, R.id.dz_tv, "field 'dz_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UpListFragment target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null afterwards, so code running later cannot rely on them.
    target.firstChildRv = null;
    target.refreshFind = null;
    target.orderLayout = null;
    target.dz_layout = null;
    target.dz_tv = null;
  }
}
