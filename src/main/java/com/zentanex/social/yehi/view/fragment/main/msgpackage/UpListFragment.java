/*
 * Shows a paged list from the upList endpoint in a pull-to-refresh RecyclerView, with an
 * empty-state panel when nothing has been loaded. initAllMembersView builds a TagsListAdapter1
 * over the shared data list with MyLinearLayoutManager. It wires refresh, which resets page to 1,
 * and load-more, which increments it while hasmore holds. It then requests the first page.
 * getOrder captures the page it sends, so the reply merges into data against that page, and a
 * failed request rolls page back.
 */
package com.zentanex.social.yehi.view.fragment.main.msgpackage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.TagsBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.TagsListAdapter1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UpListFragment extends BaseFragment {
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    @BindView(R.id.dz_tv)
    TextView dz_tv;
    Activity activity;
    /**
     * Shared by reference with adapter1. getOrder mutates this same list instead of replacing it.
     */
    private List<TagsBean.DataDTO> data;
    /**
     * One-based page. Refresh sets it to 1, load-more increments it, and onError decrements it
     * while above 1.
     */
    private int page = 1;
    private boolean hasmore = true;
    TagsListAdapter1 adapter1;
    BaseBean<TagsBean> tagsBeanBaseBean;

    @Override
    public void onAttach(Context context) {
        // The Context must be an Activity; it is used for the layout manager and the loading
        // dialog.
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static UpListFragment newInstance(String from) {
        UpListFragment fragment = new UpListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // A surviving list is reused, so a recreated view shows the items already loaded.
        if (data == null) {
            data = new ArrayList<>();
        }
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter1 = new TagsListAdapter1(data);
        firstChildRv.setAdapter(adapter1);

        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // The header closes after 1000 ms whether or not the reply has arrived.
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // No request goes out once hasmore is false, but the footer is still closed.
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        getOrder();
    }

    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }

    /**
     * Requests the current value of page. Every caller sets page before calling; this method only
     * steps it back when a later page fails.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        // Snapshot of the page in this request. Example: a refresh sends 1, then load-more bumps
        // page to 2 before the reply arrives; the reply still clears data because sentPage is 1.
        final int sentPage = page;
        OkGo.<String>post(URLs.upList)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<TagsBean>>() {}.getType();
                        tagsBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (tagsBeanBaseBean.isSuccess()) {
                            // hasNext of this reply decides whether load-more may fetch again.
                            hasmore = tagsBeanBaseBean.getData().isHasNext();
                            if (sentPage == 1) data.clear();
                            data.addAll(tagsBeanBaseBean.getData().getData());
                            // Tests the whole list, so the panel appears only when nothing at all
                            // has been loaded.
                            if (data.size() == 0) {
                                dz_layout.setVisibility(View.VISIBLE);
                                dz_tv.setText("暂无TA人点赞");
                            } else {
                                dz_layout.setVisibility(View.GONE);
                            }
                            adapter1.setData(data);
                            adapter1.notifyDataSetChanged();
                        } else {
                            // The server message is toasted and the header closed; page is left as
                            // it was.
                            UIhelper.ToastMessage(tagsBeanBaseBean.getMsg());
                            if (refreshFind != null) refreshFind.finishRefresh();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshFind.finishRefresh();
                        UIhelper.stopLoadingDialog();
                        // Uses the live page field rather than sentPage. A failed load-more from 2
                        // to 3 returns page to 2, so the next pull retries it.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}
