/*
 * A tab fragment whose layout holds one button; once its view exists, tapping the button starts
 * ZFJActivity.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseFragment;

/** The "纸飞机" tab: folding a paper plane opens ZFJActivity. */
public class Fly_Fragment extends BaseFragment {
    /**
     * Create it through here so "from" sits in the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static Fly_Fragment newInstance(String from) {
        Fly_Fragment fragment = new Fly_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fly_fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() is the hosting activity while the view is on screen, so it serves as the
        // intent's context.
        view.findViewById(R.id.zfj_tv).setOnClickListener(v -> startActivity(new Intent(getActivity(), ZFJActivity.class)));
    }
}
