/*
 * A fragment that shows a four-column grid list. After aboutPlayRv is bound, initAllMembersView
 * gives it a GridLayoutManager and a new NewFragment_Warm_Adapter. The layout manager uses the
 * activity that onAttach stored as its Context, so that step relies on onAttach having run first.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.view.activity.newActivity.adapter.NewFragment_Warm_Adapter;

public class NewFragment_Warm extends BaseFragment {

    private Activity activity;

    private NewFragment_Warm_Adapter about_adapter;

    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    @BindView(R.id.refresh_find)
    NestedScrollView refreshFind;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity. Any other Context type throws
        // ClassCastException here.
        activity=(Activity) context;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }
    public static NewFragment_Warm newInstance(String title) {
        NewFragment_Warm aFragment = new NewFragment_Warm();
        Bundle bundle = new Bundle();
        // Putting the title in the arguments bundle under "from" lets it survive when the system
        // recreates the fragment.
        bundle.putString("from", title);
        aFragment.setArguments(bundle);
        return aFragment;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Lays items out four per row. The activity is still null if this runs before onAttach.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,4);
        aboutPlayRv.setLayoutManager(gridLayoutManager);
        about_adapter = new NewFragment_Warm_Adapter();
        aboutPlayRv.setAdapter(about_adapter);
    }

}
