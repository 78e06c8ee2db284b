/*
 * Shows a tab strip over a view pager with five child lists, one per title. initAllMembersView
 * fills the title list, and initTab then builds one child fragment per title in the same order. It
 * hands titles and fragments together to the SlidingTabLayout, which pairs them by position. So
 * the order of names and the order of mFragments must stay aligned.
 */
package com.zentanex.social.yehi.view.fragment.main.chatchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.widget.CustomViewPager;
import com.zentanex.social.yehi.view.fragment.main.startshowchild.Fragment_CP;
import com.zentanex.social.yehi.view.fragment.main.startshowchild.Fragment_Guard;
import com.zentanex.social.yehi.view.fragment.main.startshowchild.Fragment_LuckList;
import com.zentanex.social.yehi.view.fragment.main.startshowchild.Fragment_Nobility;
import com.zentanex.social.yehi.view.fragment.main.startshowchild.Fragment_True_Love;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChatRoom_Star_Show extends BaseFragment {

    Activity activity;

    @BindView(R.id.chat_room_start_tl)
    SlidingTabLayout chatRoomStartTl;
    @BindView(R.id.chat_room_vp)
    CustomViewPager chatroomVp;

    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException.
        activity = (Activity) context;
    }


    /**
     * Stores s under the argument key "from" before the fragment is attached.
     */
    public static Fragment_ChatRoom_Star_Show newInstance(String s) {
        Fragment_ChatRoom_Star_Show fragment = new Fragment_ChatRoom_Star_Show();
        Bundle b = new Bundle();
        b.putString("from", s);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_chattoom_star_show;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Index 0 to 4 of this list is read by initTab, so the order here decides which title
        // labels which child fragment.
        names.add("真爱");
        names.add("守护");
        names.add("CP");
        names.add("爵位");
        names.add("手气榜");

        initTab();
    }


    private void initTab() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            titles.add(names.get(i));
        }
        // Tab i takes its label from array[i] and its page from mFragments.get(i), for example
        // "CP" at index 2 pairs with Fragment_CP.
        String[] array = getArr(titles);
        mFragments.add(Fragment_True_Love.newInstance(names.get(0)));
        mFragments.add(Fragment_Guard.newInstance(names.get(1)));
        mFragments.add(Fragment_CP.newInstance(names.get(2)));
        mFragments.add(Fragment_Nobility.newInstance(names.get(3)));
        mFragments.add(Fragment_LuckList.newInstance(names.get(4)));
        chatRoomStartTl.setViewPager(chatroomVp, array, getActivity(), mFragments);
    }

    /**
     * Copies the list into an array of the same length, preserving order; an empty list gives a
     * zero-length array.
     */
    public static String[] getArr(List<String> lists) {
        String[] myArr = new String[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            myArr[i] = lists.get(i);
        }
        return myArr;
    }
}
