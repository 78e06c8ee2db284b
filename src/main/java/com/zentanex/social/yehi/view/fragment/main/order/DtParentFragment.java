/*
 * Hosts two DtFragment pages, "全国" at index 0 and "附近" at index 1, in a CustomViewPager under a
 * top bar of two tabs and a post button. Choosing a sex filter from a tab's dropdown switches the
 * pager, recolors the tab labels and calls refresh on the matching DtFragment with "all", "man" or
 * "woman". Before showing the near dropdown or opening the post screen, shared preferences (login,
 * is_pay, cityUnline, is_member, sex, is_real) are checked, and another popup may be shown
 * instead. position tracks the chosen page and indexes mFragments.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.widget.CustomViewPager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.HeartBRechargeActivity;
import com.zentanex.social.yehi.view.activity.login.GirlTrueActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Activity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.activity.user.DynamicActivity;
import com.zentanex.social.yehi.view.adapter.MyPagerAdapter;
import com.zentanex.social.yehi.view.popwindows.CategoryPopWiondow;
import com.zentanex.social.yehi.view.popwindows.Dt_City_PopupWindows;
import com.zentanex.social.yehi.view.popwindows.Dt_Near_PopupWindows;
import com.zentanex.social.yehi.view.popwindows.TrueRePopWiondow;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//动态
public class DtParentFragment extends BaseFragment {
    @BindView(R.id.order_parent_layout)
    RelativeLayout orderParentLayout;
    /**
     * Page titles; their order fixes which DtFragment gets which "from" argument.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Order matches the pager pages, so index 0 is the "全国" page and index 1 the "附近" page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.send_vp)
    CustomViewPager orderVp;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.all_layout)
    LinearLayout all_layout;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.all_tv1)
    TextView all_tv1;
    @BindView(R.id.all_tv2)
    TextView all_tv2;
    @BindView(R.id.near_layout)
    LinearLayout near_layout;
    @BindView(R.id.near_tv)
    TextView near_tv;
    /**
     * Read once at init with default 2; the post button compares it with 2.
     */
    private int sex = 1;
    /**
     * Index of the selected page, also passed to DtFragment.refresh as its posi.
     */
    private int position = 0;
    Activity activity;
    Dt_City_PopupWindows dt_city_popupWindows;
    Dt_Near_PopupWindows dt_near_popupWindows;
    CategoryPopWiondow categoryPopWiondow;
    WalkPopWiondow walkPopWiondow;

    //根据popwindow不同进行布局显示 将下面显示的视图遮挡显示
    public static void showAsDropDown(PopupWindow mPopWnd, View parent, int xgravity,
                                      int ygravity) {
        // On API 24 and above, the popup height is set to the space from the anchor's visible
        // bottom to the screen bottom (screen 1920 px, anchor bottom 300 px gives 1620 px); older
        // versions keep the popup's own height.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopWnd.setHeight(h);
            mPopWnd.showAsDropDown(parent, xgravity, ygravity);
        } else {
            mPopWnd.showAsDropDown(parent, xgravity, ygravity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    public static DtParentFragment newInstance(String str) {
        DtParentFragment fragment = new DtParentFragment();
        Bundle args = new Bundle();
        args.putString("from", str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        names.add("全国");
        names.add("附近");
        // Falls back to 2 when no "sex" preference is stored.
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        initTab();
    }

    @OnClick({R.id.all_layout, R.id.near_layout, R.id.send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_layout:
                // A new popup is built on every tap; the field is assigned before setPopOnClick so
                // the callback can dismiss that instance.
                showAsDropDown(dt_city_popupWindows = new Dt_City_PopupWindows(activity), top_layout, 0, 0);
                dt_city_popupWindows.setPopOnClick(new Dt_City_PopupWindows.PopOnClick() {
                    @Override
                    public void Onclick(int posi) {
                        dt_city_popupWindows.dismiss();
                        position = 0;
                        orderVp.setCurrentItem(0);
                        // Darkens the "全国" tab labels and lightens the near label to mark the
                        // selected tab.
                        all_tv1.setTextColor(Color.parseColor("#333333"));
                        all_tv.setTextColor(Color.parseColor("#333333"));
                        all_tv2.setTextColor(Color.parseColor("#666666"));
                        near_tv.setTextColor(Color.parseColor("#666666"));
                        ((DtFragment) (mFragments.get(position))).refresh(position, posi == 1 ? "all" :(posi == 2 ? "man" : "woman"));
                        all_tv.setText(posi == 1 ? "(全部)" :posi == 2 ?  "(男生)" : "(女生)");
                    }
                });
                break;
            case R.id.near_layout:
                // Set up front; the branches below may reset it to 0.
                position = 1;
                // When not logged in, no popup is shown and control falls through to the
                // recoloring after the if.
                if (Login_Activity.isLogin(activity)) {
                    // is_pay 0 shows WalkPopWiondow; if one is already showing, the early return
                    // also skips the recoloring.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        if (walkPopWiondow != null && walkPopWiondow.isShowing()) {
                            return;
                        } else {
                            walkPopWiondow = new WalkPopWiondow(activity, orderParentLayout);
                            walkPopWiondow.setTg_listener(new WalkPopWiondow.showListener() {
                                @Override
                                public void showlis(int result) {
                                    // Whatever the result, the view returns to page 0; result 2
                                    // also opens Login_Pay_Activity.
                                    position = 0;
                                    orderVp.setCurrentItem(0);
                                    if (result == 2) {
                                        startActivity(new Intent(activity, Login_Pay_Activity.class));
                                    }
                                }
                            });
                        }
                    } else if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1")
                            && Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "0")
                            && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2) {
                        // Reached when cityUnline is not "1", is_member is "0" and the stored sex
                        // is not 2; the view stays on page 0 and CategoryPopWiondow is shown, with
                        // result 1 opening HeartBRechargeActivity.
                        position = 0;
                        if (categoryPopWiondow != null && categoryPopWiondow.isShowing()) {
                            return;
                        } else {
                            categoryPopWiondow = new CategoryPopWiondow(activity, orderParentLayout, 2);
                            categoryPopWiondow.setTg_listener(new CategoryPopWiondow.showListener() {
                                @Override
                                public void showlis(int result) {
                                    orderVp.setCurrentItem(0);
                                    if (result == 1) {
                                        startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                                    }
                                }
                            });
                        }
                    } else {
                        // All checks passed, so the near dropdown opens; a choice calls refresh(1,
                        // ...), making that DtFragment request with order=city.
                        showAsDropDown(dt_near_popupWindows = new Dt_Near_PopupWindows(activity), top_layout, 0, 0);
                        dt_near_popupWindows.setPopOnClick(new Dt_Near_PopupWindows.PopOnClick() {
                            @Override
                            public void Onclick(int posi) {
                                dt_near_popupWindows.dismiss();
                                position = 1;
                                orderVp.setCurrentItem(1);
                                all_tv1.setTextColor(Color.parseColor("#333333"));
                                all_tv.setTextColor(Color.parseColor("#333333"));
                                all_tv2.setTextColor(Color.parseColor("#666666"));
                                near_tv.setTextColor(Color.parseColor("#666666"));
                                ((DtFragment) (mFragments.get(position))).refresh(position, posi == 1 ? "all" :(posi == 2 ? "man" : "woman"));
                                near_tv.setText(posi == 1 ? "(全部)" :posi == 2 ?  "(男生)" : "(女生)");
                            }
                        });
                    }
                }
                // Highlights the near tab; runs after every branch except the two early returns.
                near_tv.setTextColor(Color.parseColor("#333333"));
                all_tv2.setTextColor(Color.parseColor("#333333"));
                all_tv1.setTextColor(Color.parseColor("#666666"));
                all_tv.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.send_iv:
                // is_pay 0 shows WalkPopWiondow; sex 2 without is_real 1 shows TrueRePopWiondow
                // titled "发布动态"; otherwise DynamicActivity opens.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, orderParentLayout).setTg_listener(new WalkPopWiondow.showListener() {
                        @Override
                        public void showlis(int result) {
                            if (result == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                } else if (sex == 2 && Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1) {
                    new TrueRePopWiondow(activity, orderParentLayout, Tools.getSharedPreferencesValues(activity, "is_real", 0), "发布动态").setTg_listener(i -> {
                        if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                            startActivity(new Intent(activity, GirlTrueActivity.class));
                        } else {
                            startActivity(new Intent(activity, TwoTrueActivity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(activity, DynamicActivity.class));
                }
                break;
        }
    }

    private void initTab() {
        // Each page gets its title as the "from" argument; names must already hold both entries.
        mFragments.add(DtFragment.newInstance(names.get(0)));
        mFragments.add(DtFragment.newInstance(names.get(1)));
        MyPagerAdapter myAdapter = new MyPagerAdapter(getChildFragmentManager());
        myAdapter.setFragments(mFragments);
        // Later overridden to 7 below; with only two pages, any limit of at least 1 keeps both
        // pages attached.
        orderVp.setOffscreenPageLimit(mFragments.size());
        orderVp.setAdapter(myAdapter);
        orderVp.setPagingEnabled(false);
        orderVp.setOffscreenPageLimit(7);
    }

    /**
     * Copies the list into a new array in the same order; an empty list gives an empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] strArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strArr[i] = list.get(i);
        }
        return strArr;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dtparenfragment;
    }
}
