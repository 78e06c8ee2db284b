/*
 * Shows the category rows passed in the "rows" extra as two grids and returns the tapped row to
 * the caller. initData splits the rows by getType into an online list (type 1) and an offline list
 * (any other type), and gives each list its own Category_Adapter. An online tap always returns the
 * row with result code 120. An offline tap returns the row only when the "cityUnline" or
 * "is_member" preference equals "1"; otherwise it opens a CategoryPopWiondow. The view fields are
 * filled by Category_Activity_ViewBinding, and initData reads them.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.OfferBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.Category_Adapter;
import com.zentanex.social.yehi.view.popwindows.CategoryPopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Category_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;


    /**
     * Both grids use the same adapter class, and each adapter holds only its own list, so a click
     * position indexes that list.
     */
    Category_Adapter onlineAdapter,offlineAdapter;
    OfferBean offerBean;
    /**
     * Both lists stay null when the "rows" extra is absent, and the null checks below depend on
     * that.
     */
    private List<OfferBean.RowsBean> onlinerows;
    private List<OfferBean.RowsBean> offlinerows;
    @BindView(R.id.online_rv)
    RecyclerView online_rv;
    @BindView(R.id.offline_rv)
    RecyclerView offline_rv;
    @BindView(R.id.online_tv)
    TextView online_tv;
    @BindView(R.id.offline_tv)
    TextView offline_tv;
    @Override
    public int addContentView() {
        return R.layout.activity_category;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("品类");
        // Rows are split by type, for example types [1, 2, 1] give two online rows and one offline
        // row, with the incoming order kept in each list.
        if(getIntent().hasExtra("rows")){
            offerBean= (OfferBean) getIntent().getSerializableExtra("rows");
            onlinerows=new ArrayList<>();
            offlinerows=new ArrayList<>();
            for (int i=0;i<offerBean.getRows().size();i++){
                if(offerBean.getRows().get(i).getType()==1){
                    onlinerows.add(offerBean.getRows().get(i));
                }else {
                    offlinerows.add(offerBean.getRows().get(i));
                }
            }
        }
        // Each label is hidden when its own list has no rows.
        if(onlinerows!=null&&onlinerows.size()==0){
            online_tv.setVisibility(View.GONE);
        }
        if(offlinerows!=null&&offlinerows.size()==0){
            offline_tv.setVisibility(View.GONE);
        }
        // The online grid has two columns and the offline grid has four.
        online_rv.setLayoutManager(new GridLayoutManager(this,2));
        onlineAdapter=new Category_Adapter();
        online_rv.setAdapter(onlineAdapter);
        // Without the extra no rows are set and the label is hidden, so the empty grid shows no
        // heading.
        if(onlinerows!=null)
            onlineAdapter.setRows(onlinerows);
        else
            online_tv.setVisibility(View.GONE);
        // The chosen row goes back under "RowsBean" with result code 120, which the caller has to
        // match.
        onlineAdapter.setCategoryOnclik(position -> {
            Intent intent=new Intent();
            intent.putExtra("RowsBean",onlinerows.get(position));
            setResult(120,intent);
            finish();
        });

        offline_rv.setLayoutManager(new GridLayoutManager(this,4));
        offlineAdapter=new Category_Adapter();
        offline_rv.setAdapter(offlineAdapter);
        if(offlinerows!=null)
            offlineAdapter.setRows(offlinerows);
        else
            offline_tv.setVisibility(View.GONE);
        offlineAdapter.setCategoryOnclik(position -> {
            // Either preference equal to "1" is enough to let the offline pick through.
            if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"cityUnline").equals("1")||
                    Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")){
                Intent intent=new Intent();
                intent.putExtra("RowsBean",offlinerows.get(position));
                setResult(120,intent);
                finish();
                return;
            }
            // The popup gets cate_layout as its view argument, and a which value of 1 opens
            // HeartBRechargeActivity. Any other value does nothing, and this screen stays open
            // without setting a result.
            new CategoryPopWiondow(this, cate_layout, 1).setTg_listener(which -> {
                if(which==1){
                    startActivity(new Intent(this, HeartBRechargeActivity.class));
                }
            });
        });
    }


    /**
     * The back arrow finishes without setResult, so the caller receives RESULT_CANCELED and no
     * row.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * This container is passed only to the offline popup.
     */
    @BindView(R.id.cate_layout)
    LinearLayout cate_layout;
}
