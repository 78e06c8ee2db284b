/*
 * Looks up Fragment_Frist_Child's three RecyclerViews, its refresh layout and two container
 * layouts by id, and assigns them to the fragment's fields. Each lookup is required, so a missing
 * id or a mismatched view type fails as soon as binding runs. unbind nulls every field and clears
 * the target, so calling it a second time throws IllegalStateException.
 */
package com.zentanex.social.yehi.view.fragment.main.fristchild;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Fragment_Frist_Child_ViewBinding implements Unbinder {
  private Fragment_Frist_Child target;

  public Fragment_Frist_Child_ViewBinding(Fragment_Frist_Child target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    // The same refresh_find id is bound as a SmartRefreshLayout here but as a NestedScrollView in
    // Fragement_About_Play, so each fragment's layout has to declare the matching type under that
    // id.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.new_rv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'new_rv'", RecyclerView.class);
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", RelativeLayout.class);
    target.new_add_layout = Utils.findRequiredViewAsType(source, R.id.new_add_layout, "field 'new_add_layout'", LinearLayout.class);
    target.class_rv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'class_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_Frist_Child target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.new_rv = null;
    target.new_layout = null;
    target.new_add_layout = null;
    target.class_rv = null;
  }
}
