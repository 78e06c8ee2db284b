/*
 * Shows a paged list in a pull-to-refresh RecyclerView, collecting the pages in data. Refresh
 * resets page to 1 and hasNext to true, and load-more advances page only while hasNext holds. Both
 * go through getNobilityList, which posts a signed page request to URLs.NONLETLIST and keeps a
 * loading dialog up while it runs. A page-1 reply replaces data, later pages are appended, and the
 * server's hasNext decides whether further load-more calls fetch anything. A failed request steps
 * page back, so the next load-more asks for the same page again.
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
import com.zentanex.social.yehi.bean.fragment.NobilityBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_Nobility_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Nobility extends BaseFragment {
    @BindView(R.id.nobility_rv)
    RecyclerView nobilityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Fragment_Nobility_Adapter adapter;
    Activity activity;

    /**
     * Holds every page loaded so far. It stays null until the first response succeeds.
     */
    private List<NobilityBean.DataBean> data;
    /**
     * Updated from each successful reply; once false, load-more stops requesting until a refresh
     * sets it true again.
     */
    private boolean hasNext = true;
    /**
     * The page number the next request sends; it starts at 1 and is moved before the request, not
     * after the reply.
     */
    int page = 1;

    public static Fragment_Nobility newInstance(String from) {
        Bundle args = new Bundle();
        Fragment_Nobility fragment = new Fragment_Nobility();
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
                hasNext = true;
                page = 1;
                getNobilityList();
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    // Advanced before the request so the request carries the new number; for
                    // example, with page 1 shown, load-more sends page 2.
                    page += 1;
                    getNobilityList();
                }
                // The indicator is closed right away whether or not a request was made, since the
                // reply arrives later.
                refreshFind.finishLoadMore();
            }
        });
        nobilityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Nobility_Adapter();
        nobilityRv.setAdapter(adapter);
        getNobilityList();
    }

    //按页获取贵族列表
    private void getNobilityList(){
        HttpParams params = new HttpParams();
        // The reply is merged by the page it was sent for, so a refresh or load-more in between
        // does not change how it is merged.
        params.put("page",page);
        Tools.getSign(params);
        final int sentPage = page;
        OkGo.<String>post(URLs.NONLETLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the dialog opened in onStart before parsing, so the dialog is
                        // gone whichever way isSuccess comes out.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<NobilityBean>>() {
                        }.getType();
                        BaseBean<NobilityBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // For example, a refresh's page-1 reply of 20 rows replaces data with
                            // those 20, and a following page-2 reply of 20 grows it to 40. The
                            // null check covers a later page succeeding before any page 1 did.
                            if (sentPage == 1 || data == null) {
                                data = bean.getData().getData();
                            }else {
                                data.addAll(bean.getData().getData());
                            }
                            hasNext = bean.getData().isHasNext();
                            adapter.setData(data);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                            // Undoes the load-more increment so the failed page is asked for
                            // again; page 1 is left alone because there is nothing before it.
                            if (page > 1) {
                                page -= 1;
                            }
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
                        UIhelper.stopLoadingDialog();
                        if (page > 1) {
                            page -= 1;
                        }
                    }
                });
    }


}
