/*
 * Fetches one unpaged list from URLs.LOVELIST into a pull-to-refresh RecyclerView with load-more
 * turned off. initAllMembersView sets up the refresh handler and the adapter and makes the first
 * getLoveList call. Each successful reply replaces data and goes to the adapter, while a reported
 * failure shows the server message. The static isServiceExisted stands apart from the list: it
 * scans the running services that ActivityManager reports for an exact class-name match.
 */
package com.zentanex.social.yehi.view.fragment.main.startshowchild;

import android.app.Activity;
import android.app.ActivityManager;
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
import com.zentanex.social.yehi.bean.fragment.True_Love_Bean;
import com.zentanex.social.yehi.bean.login.UserInfo;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_True_Love_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_True_Love extends BaseFragment {
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.true_love_rv)
    RecyclerView trueLoveRv;

    Fragment_True_Love_Adapter adapter;
    Activity activity;
    BaseBean<UserInfo> userInfoBaseBean;

    /**
     * The list from the most recent successful reply; each success swaps it for the new list
     * rather than appending.
     */
    private List<True_Love_Bean.DataBean> data;

    public static Fragment_True_Love newInstance(String from) {
        Bundle args = new Bundle();
        Fragment_True_Love fragment = new Fragment_True_Love();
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
        return R.layout.fragment_true_love;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // With load-more off, the listener below only closes the indicator if it is ever
        // triggered.
        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLoveList();
                // The request is asynchronous, so the header closes after a fixed 1000 ms delay
                // whether or not the reply has arrived.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_True_Love_Adapter();
        trueLoveRv.setLayoutManager(new MyLinearLayoutManager(activity));
        trueLoveRv.setAdapter(adapter);
        getLoveList();
    }

    //获取真爱列表
    private void getLoveList(){
        HttpParams params = new HttpParams();
        // No parameters are put before getSign, so the request carries no list-specific
        // parameters.
        Tools.getSign(params);
        OkGo.<String>post(URLs.LOVELIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the generic argument so Gson can build the nested
                        // True_Love_Bean.
                        Type type = new TypeToken<BaseBean<True_Love_Bean>>() {
                        }.getType();
                        BaseBean<True_Love_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            data = bean.getData().getData();
                            adapter.setData(data);
                        } else {
                            // On a reported failure, the old data and the adapter contents stay as
                            // they were.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Only the base handling runs at start and on error; no dialog is shown
                        // and nothing is rolled back.
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 判断某个服务是否正在运行的方法
     * @param mContext      Context
     * @param serviceClassName 服务类的全路径名: "com.example.mydemo.service.MyService"
     * @return true代表正在运行，false代表服务没有正在运行
     */
    public static boolean isServiceExisted(Context mContext, String serviceClassName){
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE as the limit asks for every running service the system will
        // report.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        // An empty list returns false early; the loop below would give the same answer.
        if (!(serviceList.size()>0)){
            return false;
        }
        for (int i=0; i<serviceList.size(); i++){
            // The match is an exact, case-sensitive comparison of the fully qualified class name.
            // For example, com.example.mydemo.service.MyService matches only that exact string,
            // not MyService alone.
            if (serviceList.get(i).service.getClassName().equals(serviceClassName)){
                return true;
            }
        }
        return false;
    }

}
