/*
 * A tab page that lays out a grid of tiles three columns wide once its view has been created. The
 * adapter is built with no arguments, so the tiles it shows come from Home_Child_Adapter itself.
 * newInstance saves the caller's "from" value in the arguments.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.view.activity.newActivity.adapter.Home_Child_Adapter;

/** The home tab's "大厅" page: the topic tiles, three a row. */
public class Home_Childe_Fragment extends BaseFragment {
    /**
     * Keeping "from" in the arguments Bundle lets it survive fragment recreation.
     */
    public static Home_Childe_Fragment newInstance(String from) {
        Home_Childe_Fragment fragment = new Home_Childe_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_childe_fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView tiles = view.findViewById(R.id.home_child_rv);
        // A span of 3 puts items in rows of three, e.g. seven tiles fill rows of 3, 3 and 1.
        tiles.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        tiles.setAdapter(new Home_Child_Adapter());
    }
}
