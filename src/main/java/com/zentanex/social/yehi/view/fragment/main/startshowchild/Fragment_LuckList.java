/*
 * Loads a ranking list into a pull-to-refresh RecyclerView. initAllMembersView wires the refresh
 * and load-more handlers, installs the adapter and makes the first getRank call. getRank posts a
 * signed request with cid "2" to URLs.RANKLIST and, when the parsed reply reports success, hands
 * its inner list to the adapter. Every refresh repeats that same request, so the list is fetched
 * whole and never paged. The host activity captured in onAttach serves as the layout manager's
 * context.
 */
package com.zentanex.social.yehi.view.fragment.main.startshowchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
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
import com.zentanex.social.yehi.bean.activity.LuckBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.activity.LuckList_Adapter;

import java.lang.reflect.Type;

public class Fragment_LuckList extends BaseFragment {
    @BindView(R.id.nobility_rv)
    RecyclerView nobilityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Created in initAllMembersView before the first getRank call, because getRank's success
     * callback writes into it.
     */
    LuckList_Adapter adapter;
    /**
     * Set in onAttach, which the fragment lifecycle runs before any view is created;
     * initAllMembersView uses it as the layout manager's context.
     */
    Activity activity;

    public static Fragment_LuckList newInstance(String from) {
        Bundle args = new Bundle();
        Fragment_LuckList fragment = new Fragment_LuckList();
        // The argument is kept under the key "from"; this class does not read it back.
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nobility;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRank();
                // The request is asynchronous, so the header closes after a fixed 1000 ms delay
                // whether or not the reply has arrived.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The whole ranking comes in one request, so load-more has nothing to fetch and
                // only ends its indicator.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new LuckList_Adapter();
        nobilityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        nobilityRv.setAdapter(adapter);
        getRank();
    }

    //获取排行榜
    private void getRank(){
        HttpParams params = new HttpParams();
        params.put("cid","2");
        // Called once every parameter is in place and before the post, so it sees the full set
        // that is sent.
        Tools.getSign(params);
        OkGo.<String>post(URLs.RANKLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A TypeToken keeps the generic argument that erasure would drop, so Gson
                        // can build the nested LuckBean.
                        Type type = new TypeToken<BaseBean<LuckBean>>() {}.getType();
                        BaseBean<LuckBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            adapter.setData(bean.getData().getData());
                        } else {
                            // On a reported failure the server message is shown and the adapter
                            // keeps whatever it held.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
