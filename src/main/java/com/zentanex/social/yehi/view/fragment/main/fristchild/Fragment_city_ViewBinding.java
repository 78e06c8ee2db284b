/*
 * Binds Fragment_city's views and sends clicks on its three tappable labels to the fragment. The
 * constructor assigns five container and list fields, then wires city1_tv, city2_tv and
 * saixuan_tv. Each of these three gets a DebouncingOnClickListener that calls target.onViewClicked
 * with the tapped view, so that method has to tell them apart by view. The clickable views are
 * also kept in this binding's own fields. unbind can then remove their listeners after nulling the
 * fragment's fields and clearing the target.
 */
package com.zentanex.social.yehi.view.fragment.main.fristchild;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Fragment_city_ViewBinding implements Unbinder {
  private Fragment_city target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the two fields
   * below.
   */
  private View city1View;

  private View city2View;

  private View saixuanView;

  public Fragment_city_ViewBinding(final Fragment_city target, View source) {
    this.target = target;

    target.samecityRv = Utils.findRequiredViewAsType(source, R.id.samecity_rv, "field 'samecityRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", RelativeLayout.class);
    target.fragment_city_linear = Utils.findRequiredViewAsType(source, R.id.fragment_city_linear, "field 'fragment_city_linear'", LinearLayout.class);
    View view;
    // city1_tv is both a fragment field and a click source, so one lookup is checked for both uses
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.city1_tv, "field 'city1_tv' and method 'onViewClicked'");
    target.city1_tv = Utils.castView(view, R.id.city1_tv, "field 'city1_tv'", TextView.class);
    city1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city2_tv, "field 'city2_tv' and method 'onViewClicked'");
    target.city2_tv = Utils.castView(view, R.id.city2_tv, "field 'city2_tv'", TextView.class);
    city2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // saixuan_tv has no fragment field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.saixuan_tv, "method 'onViewClicked'");
    saixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_city target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.samecityRv = null;
    target.refreshFind = null;
    target.invite_no_layout = null;
    target.new_layout = null;
    target.fragment_city_linear = null;
    target.city1_tv = null;
    target.city2_tv = null;

    // Removing the listeners drops the anonymous callbacks, which hold the fragment through the
    // final target parameter, so clicks no longer reach it after unbind.
    city1View.setOnClickListener(null);
    city1View = null;
    city2View.setOnClickListener(null);
    city2View = null;
    saixuanView.setOnClickListener(null);
    saixuanView = null;
  }
}
