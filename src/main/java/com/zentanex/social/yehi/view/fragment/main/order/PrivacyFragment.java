/*
 * Hosts two PrivacyChildFragment pages in a CustomViewPager under a SlidingTabLayout, with titles
 * taken from the names list built in initAllMembersView. initTab has to run after names holds both
 * entries, because it reads indexes 0 and 1. Selecting a tab, or clicking layout or sort_tv, runs
 * the same stored-preference gate as the child fragment. In the is_pay branch of tab selection,
 * the popup's callback sends the user back to the first tab.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.widget.CustomViewPager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.HeartBRechargeActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.popwindows.CategoryPopWiondow;
import com.zentanex.social.yehi.view.popwindows.RedState_Popwindows;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrivacyFragment extends BaseFragment {

    @BindView(R.id.send_slide_tl)
    SlidingTabLayout SlideTl;
    @BindView(R.id.send_vp)
    CustomViewPager orderVp;
    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;
    @BindView(R.id.layout)
    RelativeLayout layout;
    Activity activity;
    /**
     * onPageSelected keeps this current. Inside onTabSelect the parameter of the same name hides
     * it.
     */
    private int position = 0;
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static PrivacyFragment newInstance(String from) {
        PrivacyFragment fragment = new PrivacyFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The order sets both the tab titles and the "from" argument of each page: index 0 for the
        // first tab, index 1 for the second.
        names.add("全国圈子");
        names.add("附近圈子");
        initTab();
    }

    @Override
    public int getContentViewId() {
        return R.layout.privacyfragment;
    }

    private void initTab() {
        // The copy becomes the title array, with titles in the same order as the fragments added
        // below.
        String[] arr = getArr(new ArrayList<>(names));
        // Clearing first leaves the list with exactly the two pages that are passed to
        // setViewPager.
        mFragments.clear();
        mFragments.add(PrivacyChildFragment.newInstance(names.get(0)));
        mFragments.add(PrivacyChildFragment.newInstance(names.get(1)));
        // The pages are managed by this fragment's child fragment manager, so their lifecycle
        // follows this fragment.
        SlideTl.setViewPager(orderVp, arr, getChildFragmentManager(), mFragments);
        SlideTl.setCurrentTab(0);
        SlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Gate: if is_pay is 0 (the default), WalkPopWiondow opens. Otherwise, if
                // cityUnline or is_member is "1", RedState_Popwindows opens with "11". In any
                // other case CategoryPopWiondow opens, and result 1 starts HeartBRechargeActivity.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, order_parent_layout);
                    walkPopWiondow.setTg_listener(result -> {
                        // position here is the selected tab index. Example: a user with is_pay 0
                        // selects tab 1. When the popup reports any result, the first tab is
                        // selected again, and result 2 also starts Login_Pay_Activity.
                        if (position != 0) {
                            SlideTl.setCurrentTab(0);
                        }
                        if (result == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    new RedState_Popwindows(activity, order_parent_layout, "11");
                } else {
                    CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity, order_parent_layout, 1);
                    categoryPopWiondow.setTg_listener(result -> {
                        if (result == 1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        orderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Only this listener updates the field.
                position = pos;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Copies the strings in list order. An empty list gives an array of length 0.
     */
    public static String[] getArr(List<String> list) {
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }


    /**
     * Both views share one case, so they run the same gate.
     */
    @OnClick({R.id.layout, R.id.sort_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout:
            case R.id.sort_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, order_parent_layout);
                    walkPopWiondow.setTg_listener(result -> {
                        if (result == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    new RedState_Popwindows(activity, order_parent_layout, "11");
                } else {
                    CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity, order_parent_layout, 1);
                    categoryPopWiondow.setTg_listener(result -> {
                        if (result == 1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                }
                break;
        }
    }
}
