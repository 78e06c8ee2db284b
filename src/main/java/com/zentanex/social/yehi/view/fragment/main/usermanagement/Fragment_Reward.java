/*
 * Shows a paged list of a room's gift records, fetched by POST with the room id from the fragment
 * arguments and a page number. Pull-to-refresh resets page to 1, and autoRefresh also fires it on
 * first display; load-more advances page while the server reports more. getGiftList is the single
 * request path: success replaces or extends the data list and hands it to the adapter, and failure
 * undoes a page advance. hasNext, page and data are shared between the listeners and the response
 * callback.
 */
package com.zentanex.social.yehi.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.GiftListBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_Reward_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Reward extends BaseFragment {

    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    Fragment_Reward_Adapter adapter;
    private boolean hasNext = true;
    private int page = 1;
    private List<GiftListBean.DataBean> data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * The room id is stored under the key "from", which getGiftList reads back; a fragment built
     * without this factory has no arguments to read.
     */
    public static Fragment_Reward newInstance(String roomId) {
        Fragment_Reward fragment = new Fragment_Reward();
        Bundle bundle = new Bundle();
        bundle.putString("from", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getGiftList();
                // Closes the header after one second whether or not the request has returned.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (hasNext) {
                    page++;
                    getGiftList();
                }
                // Runs even when hasNext is false, so the footer stops spinning without a request.
                refreshFind.finishLoadMore();
            }
        });
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Reward_Adapter();
        onlineRv.setAdapter(adapter);
        refreshFind.autoRefresh();
    }

    private void getGiftList() {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("from"), new boolean[0]);
        params.put("page", page, new boolean[0]);
        Tools.getSign(params);
        // Captured so the response is merged by the page it asked for: if page 3 is in flight and
        // a refresh sets page to 1, the page 3 result still appends.
        final int sentPage = page;
        OkGo.<String>post(URLs.ROOMGIFT).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<GiftListBean>>() {
                }.getType();
                BaseBean<GiftListBean> listBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (listBaseBean.isSuccess()) {
                    hasNext = listBaseBean.getData().isHasNext();
                    // data is null before any success, so even a later page replaces it instead of
                    // calling addAll on null; after each append the adapter gets the same list
                    // object.
                    if (sentPage == 1 || data == null) {
                        data = listBaseBean.getData().getData();
                    } else {
                        data.addAll(listBaseBean.getData().getData());
                    }
                    adapter.setData(data);
                } else {
                    UIhelper.ToastMessage(listBaseBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment: after page 2 fails, page is back at 1 and the
                // next load-more asks for 2 again; page never goes below 1.
                if (page > 1) {
                    page--;
                }
            }

        });

    }

}
