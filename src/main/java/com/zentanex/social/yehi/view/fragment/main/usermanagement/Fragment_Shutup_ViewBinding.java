/*
 * Fills the banned-user fragment's onlineRv and refreshFind fields from the given view by id and,
 * on unbind, sets them and the held fragment to null so the fragment stops referencing its views.
 */
package com.zentanex.social.yehi.view.fragment.main.usermanagement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Fragment_Shutup_ViewBinding implements Unbinder {
  private Fragment_Shutup target;

  @UiThread
  public Fragment_Shutup_ViewBinding(Fragment_Shutup target, View source) {
    this.target = target;

    // The string names the field, so a failed lookup reports which binding broke.
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Shutup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
