/*
 * Shows one list fetched from the PROTECTLIST endpoint in a RecyclerView inside a pull-to-refresh
 * layout, with no paging. initAllMembersView sets up the listeners and adapter and makes the first
 * request. Each pull-down repeats the same request, and the response replaces the adapter's data.
 * Pull-up only closes its indicator.
 */
package com.zentanex.social.yehi.view.fragment.main.startshowchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.Guard_ListBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_Guard_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Guard extends BaseFragment {
    @BindView(R.id.guard_rv)
    RecyclerView guardRv;
    Activity activity;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Fragment_Guard_Adapter adapter;
    /**
     * Latest list from the server; each successful response replaces it and never appends to it.
     */
    private List<Guard_ListBean.DataBean> data;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_guard;
    }

    public static Fragment_Guard newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        Fragment_Guard fragment = new Fragment_Guard();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resends the identical request; no page is sent, so a refresh can only replace
                // the list.
                getGuardList();
                // The indicator closes after 1000 ms whether or not the response has arrived.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No further data is ever requested, so the load-more gesture ends at once.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Guard_Adapter();
        guardRv.setLayoutManager(new MyLinearLayoutManager(activity));
        guardRv.setAdapter(adapter);
        getGuardList();
    }

    private void getGuardList() {
        HttpParams params = new HttpParams();
        // A size of 30 is the only parameter put here before Tools.getSign is applied to the
        // params.
        params.put("size", 30);
        Tools.getSign(params);
        OkGo.<String>post(URLs.PROTECTLIST).params(params).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<Guard_ListBean>>() {
                }.getType();
                BaseBean<Guard_ListBean> mBeans = GsonHelper.gson.fromJson(response.body(), type);
                if (mBeans.isSuccess()) {
                    data = mBeans.getData().getData();
                    adapter.setData(data);
                } else {
                    UIhelper.ToastMessage(mBeans.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // No loading dialog is opened or closed in this fragment, so an error gets only the
            // base callback's handling.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
