/*
 * Shows a paged list of PrivacyBean.Data items in a RecyclerView with pull-to-refresh and
 * load-more, fetching each page by posting page parameters to URLs.ACTCIRCLZE. The refresh and
 * load-more listeners set page and hasmore, then call getOrder. Its callback parses the body into
 * BaseBean<PrivacyBean>, replaces or extends the data list that the adapter also holds, and shows
 * setting_layout only while that list is empty. onResume starts an automatic refresh, so every
 * return to the fragment reloads from page 1. Adapter item events and clicks on the list run a
 * gate on the stored "is_pay", "cityUnline" and "is_member" values that picks which popup to show.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.PrivacyBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.HeartBRechargeActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.adapter.PrivacyChildAdapter;
import com.zentanex.social.yehi.view.popwindows.CategoryPopWiondow;
import com.zentanex.social.yehi.view.popwindows.RedState_Popwindows;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrivacyChildFragment extends BaseFragment {
    @BindView(R.id.child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find1)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.privacy_layout)
    LinearLayout privacy_layout;
    PrivacyChildAdapter adapter;
    Activity activity;
    /**
     * The adapter holds this same instance, and getOrder changes it in place, so
     * notifyDataSetChanged is enough to show new rows; assigning a new list here would leave the
     * adapter on the old one.
     */
    private List<PrivacyBean.Data> data = new ArrayList<>();
    /**
     * The page index starts at 1. Refresh resets it to 1, load-more adds one, and a failed request
     * past page 1 takes one away.
     */
    private int page = 1;
    private boolean hasmore = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host to be an Activity; any other Context throws ClassCastException
        // when the fragment is attached.
        activity = (Activity) context;
    }

    /**
     * The "from" value goes into the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static PrivacyChildFragment newInstance(String from) {
        PrivacyChildFragment fragment = new PrivacyChildFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The empty-state view stays hidden until a successful response leaves the list empty.
        setting_layout.setVisibility(View.GONE);
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new PrivacyChildAdapter(data);
        firstChildRv.setAdapter(adapter);
        //添加下拉刷新监听
        refreshFind.setOnRefreshListener(refreshLayout -> {
            // page must be back at 1 before getOrder runs, so the request asks for the first page
            // and the callback clears the old rows instead of appending to them.
            page = 1;
            hasmore = true;
            // This closes the header after a 1000 ms delay whether or not the request has finished
            // yet.
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // 添加上拉加载监听
        refreshFind.setOnLoadMoreListener(refreshLayout -> {

            // Example: on page 1 a load-more asks for page 2; if that fails, onError sets page
            // back to 1, so the next load-more asks for page 2 again.
            if (hasmore) {
                page++;
                getOrder();
            }
            // Load-more is closed at once, without waiting for the response.
            refreshFind.finishLoadMore();
        });
        // Gate: if is_pay is 0, WalkPopWiondow opens, and result 2 starts Login_Pay_Activity.
        // Otherwise, if cityUnline or is_member is "1", RedState_Popwindows opens with "11". In
        // any other case CategoryPopWiondow opens, and result 1 starts HeartBRechargeActivity.
        adapter.setRecycleListener(() -> {
            // Because the default is 0, an is_pay value that was never stored takes the first
            // branch.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, refreshFind);
                walkPopWiondow.setTg_listener(result -> {
                    if (result == 2) {
                        startActivity(new Intent(activity, Login_Pay_Activity.class));
                    }
                });
            } else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                new RedState_Popwindows(activity, refreshFind, "11");
            } else {
                CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity, refreshFind, 1);
                categoryPopWiondow.setTg_listener(result -> {
                    if (result == 1) {
                        startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                    }
                });
            }
        });
    }

    private void getOrder() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        // Each request asks for 20 items per page.
        httpParams.put("pageSize", 20);
        httpParams.put("getPublish", 1);
        // getSign is called after every parameter has been put, so whatever it reads from or adds
        // to httpParams sees the full set.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.ACTCIRCLZE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // BaseBean with its nested PrivacyBean.
                Type type = new TypeToken<BaseBean<PrivacyBean>>() {
                }.getType();
                BaseBean<PrivacyBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // Page 1 replaces the list and later pages add to it. Example: after three
                    // pages (60 rows), a refresh clears all 60 and loads the first 20.
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(baseBean.getData().getData());
                    adapter.notifyDataSetChanged();
                    // This is checked after the merge, so the empty view reflects the whole list,
                    // not only the page that just arrived.
                    if (data.size() == 0) {
                        setting_layout.setVisibility(View.VISIBLE);
                    } else {
                        setting_layout.setVisibility(View.GONE);
                    }
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                    // The header is closed only while the fragment is visible.
                    if (isVisible()) {
                        refreshFind.finishRefresh();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh header is closed, and a failed load-more page is requested again
                // next time.
                refreshFind.finishRefresh();
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh calls the refresh listener set in initAllMembersView, which resets page to 1
        // and reloads.
        refreshFind.autoRefresh();
    }


    /**
     * 刷新
     */
    public void Refresh() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.privacychildfragment;
    }


    /**
     * Clicking the list itself runs the same gate as the adapter listener, except that when
     * cityUnline or is_member is "1" no popup opens.
     */
    @OnClick({R.id.child_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.child_rv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, refreshFind);
                    walkPopWiondow.setTg_listener(result -> {
                        if (result == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    // 已开通，无需弹窗
                } else {
                    CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity, refreshFind, 1);
                    categoryPopWiondow.setTg_listener(result -> {
                        if (result == 1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
