/*
 * Shows a paged list fetched from the GUARDTLIST endpoint in a RecyclerView inside a
 * pull-to-refresh layout. initAllMembersView sets up the listeners and adapter, then loads page 1.
 * Pull-down resets page and hasNext and fetches page 1 again; pull-up asks for the next page only
 * while the last response reported more. getCpList shares page, hasNext and data with these
 * listeners: page 1 replaces data, later pages append to it, and a failed request steps page back.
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
import com.zentanex.social.yehi.bean.fragment.CPbean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_CP_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_CP extends BaseFragment {

    @BindView(R.id.cp_rv)
    RecyclerView cpRv;
    Activity activity;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Fragment_CP_Adapter adapter;
    /**
     * Rows handed to the adapter; null until the first successful response, then replaced or
     * appended to.
     */
    private List<CPbean.DataBean> data;
    /**
     * Next page to request, starting at 1; advanced by load more and stepped back on error.
     */
    int page=1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cp;
    }

    public static Fragment_CP newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        Fragment_CP fragment = new Fragment_CP();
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
                hasNext = true;
                page =1;
                getCpList();
                // finishRefresh(1000) closes the indicator after a 1000 ms delay without waiting
                // for the response.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When the last response said there is no more, page stays put and no request is
                // sent; the indicator is closed either way.
                if (hasNext){
                    page++;
                    getCpList();
                }
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_CP_Adapter();
        cpRv.setLayoutManager(new MyLinearLayoutManager(activity));
        cpRv.setAdapter(adapter);
        getCpList();
    }
    /**
     * Taken from the response's isHasNext flag; reset to true on refresh so loading more can work
     * again.
     */
    private boolean hasNext = true;
    private void getCpList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        // Captures the page this request asks for, since page can change before the callback runs.
        final int sentPage = page;
        OkGo.<String>post(URLs.GUARDTLIST).params(params).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<CPbean>>() {
                }.getType();
                BaseBean<CPbean> mBeans = GsonHelper.gson.fromJson(response.body(), type);
                if (mBeans.isSuccess()) {
                    // Page 1 takes the server's list as it is. Later pages append to that list, or
                    // take the server's list when no page-1 response has arrived.
                    if (sentPage == 1 || data == null){
                        data = mBeans.getData().getData();
                    }else{
                        data.addAll(mBeans.getData().getData());
                    }
                    hasNext = mBeans.getData().isHasNext();
                    adapter.setData(data);
                } else {
                    UIhelper.ToastMessage(mBeans.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
                // Undoes the load-more increment so the same page is asked for again: a failed
                // request for page 3 leaves page at 2, and the next pull-up asks for 3. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
