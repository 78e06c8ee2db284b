/*
 * Lists the rows passed in by the caller in a two-column grid and handles taps on them. initData
 * reads a LookMeBean.DataDTO from the "Rows" intent extra, hands its rows to LookMeDetailAdapter,
 * and registers a child listener. A tap opens UserInfoActivity for the tapped row's user_id. When
 * the stored "is_pay" preference is 0, it instead shows WalkPopWiondow, and choice 2 there opens
 * Login_Pay_Activity.
 */
package com.zentanex.social.yehi.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.usercenter.LookMeBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.adapter.LookMeDetailAdapter;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

public class LookMeDetailActivity extends BaseActivity {
    @BindView(R.id.alllike_rv)
    RecyclerView alllike_rv;
    @BindView(R.id.alllike_layout)
    LinearLayout alllike_layout;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The caller must put a serializable DataDTO under "Rows"; without it dataDTO is null, and
        // the next line that uses it throws NullPointerException.
        dataDTO = (LookMeBean.DataDTO) getIntent().getSerializableExtra("Rows");
        alllike_rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LookMeDetailAdapter(dataDTO.getRows());
        alllike_rv.setAdapter(adapter);
        adapter.setChildListener(new LookMeDetailAdapter.ChildListener() {
            @Override
            public void onclick(int position) {
                // A missing "is_pay" value defaults to 0, so a user without the stored flag gets
                // the popup instead of the profile.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(LookMeDetailActivity.this, alllike_layout);
                    // Only choice 2 navigates; any other value does nothing here.
                    walkPopWiondow.setTg_listener(yes_or_one -> {
                        if (yes_or_one == 2) startActivity(new Intent(LookMeDetailActivity.this, Login_Pay_Activity.class));
                    });
                } else {
                    // position indexes the same rows list given to the adapter, so it maps
                    // directly to the tapped row's user_id.
                    startActivity(new Intent(LookMeDetailActivity.this, UserInfoActivity.class).putExtra("user_id", dataDTO.getRows().get(position).getUser_id()));
                }
            }
        });

    }

    LookMeDetailAdapter adapter;
    LookMeBean.DataDTO dataDTO;

    @Override
    public int addContentView() {
        return R.layout.alllikeactivity;
    }

    /**
     * Only the back arrow is bound here, so the view argument is not inspected.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        finish();
    }
}
