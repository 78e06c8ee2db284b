package com.zentanex.social.yehi.view.activity.newActivity;

import android.os.Bundle;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseFragment;

/** The home tab's "大厅" page. */
public class Home_Childe_Fragment extends BaseFragment {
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
}
