/*
 * Wires a Fragment_Mine_New to its inflated layout. The constructor looks up the four views the
 * fragment reads as fields. It also attaches click listeners to the nine tappable views, each
 * forwarding to the fragment's onViewClicked. References to those nine views are kept so unbind
 * can detach their listeners and null the fragment's fields. unbind may be called only once.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class Fragment_Mine_New_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private Fragment_Mine_New target;

  /**
   * Each of these view fields is kept only so unbind can remove that view's click listener.
   */
  private View uHelpLayoutView;

  private View uSetLayoutView;

  private View userXieyiTvView;

  private View uHeadImage1View;

  private View userSxieyiTvView;

  private View huatiLayoutView;

  private View blankLayoutView;

  private View attentionLayoutView;

  private View jionHuatiLayoutView;

  public Fragment_Mine_New_ViewBinding(final Fragment_Mine_New target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.u_head_image = Utils.findRequiredViewAsType(source, R.id.u_head_image, "field 'u_head_image'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.u_center_layout = Utils.findRequiredViewAsType(source, R.id.u_center_layout, "field 'u_center_layout'", LinearLayout.class);
    target.attention_Tv = Utils.findRequiredViewAsType(source, R.id.attention_Tv, "field 'attention_Tv'", TextView.class);
    // Click targets use findRequiredView because only a plain View is needed to set a listener.
    view = Utils.findRequiredView(source, R.id.u_help_layout, "method 'onViewClicked'");
    uHelpLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // rapid double tap forwards a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_set_layout, "method 'onViewClicked'");
    uSetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "method 'onViewClicked'");
    userXieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_head_image1, "method 'onViewClicked'");
    uHeadImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "method 'onViewClicked'");
    userSxieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huati_layout, "method 'onViewClicked'");
    huatiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_layout, "method 'onViewClicked'");
    blankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'onViewClicked'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jion_huati_layout, "method 'onViewClicked'");
    jionHuatiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Mine_New target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the views; fragment code that touches them
    // afterwards sees null.
    target.u_head_image = null;
    target.name_tv = null;
    target.u_center_layout = null;
    target.attention_Tv = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the fragment.
    uHelpLayoutView.setOnClickListener(null);
    uHelpLayoutView = null;
    uSetLayoutView.setOnClickListener(null);
    uSetLayoutView = null;
    userXieyiTvView.setOnClickListener(null);
    userXieyiTvView = null;
    uHeadImage1View.setOnClickListener(null);
    uHeadImage1View = null;
    userSxieyiTvView.setOnClickListener(null);
    userSxieyiTvView = null;
    huatiLayoutView.setOnClickListener(null);
    huatiLayoutView = null;
    blankLayoutView.setOnClickListener(null);
    blankLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    jionHuatiLayoutView.setOnClickListener(null);
    jionHuatiLayoutView = null;
  }
}
