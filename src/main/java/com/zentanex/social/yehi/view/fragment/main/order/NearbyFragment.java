/*
 * Fragment with the same "from" factory as NationwideFragment that inflates
 * R.layout.nationwidefragment and stores its host Activity on attach. Its initAllMembersView sets
 * nothing up, so the fragment only shows that layout.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseFragment;

public class NearbyFragment extends BaseFragment {

    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.nationwidefragment;
    }

    /**
     * The "from" argument is stored, but nothing in this class reads it back.
     */
    public static NearbyFragment newInstance(String from) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }
}
