/*
 * Shows a paged list fetched from the myUps endpoint in a pull-to-refresh RecyclerView, with an
 * empty-state panel when nothing has been loaded. initAllMembersView wraps the shared data list in
 * a TagsListAdapter2 and wires refresh and load-more listeners that adjust page and hasmore. It
 * then calls getOrder for the first page. getOrder posts the page number and, on success, replaces
 * or extends data before redrawing the adapter. On error it steps page back. The bound views are
 * dereferenced in initAllMembersView, so binding must already have run.
 */
package com.zentanex.social.yehi.view.fragment.main.msgpackage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zentanex.social.yehi.bean.TagsListBean2;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.DynamicAdapter;
import com.zentanex.social.yehi.view.adapter.TagsListAdapter2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//我的点赞
public class MyUpsFragment extends BaseFragment implements DynamicAdapter.DzListener {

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
     * One list instance is shared with the adapter by reference. getOrder clears and appends to it
     * in place, so the adapter sees the same object.
     */
    private List<TagsListBean2.DataDTO> data;
    /**
     * One-based page number sent to the server. Refresh resets it to 1, load-more increments it,
     * and a failed request above 1 decrements it.
     */
    private int page = 1;
    /**
     * Copied from hasNext of the last successful response. Load-more sends a request only while
     * this is true.
     */
    private boolean hasmore = true;
    BaseBean<TagsListBean2> tagsBeanBaseBean;
    TagsListAdapter2 adapter2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. The stored activity is later used for the
        // layout manager, the adapter and the loading dialog.
        activity = (Activity) context;
    }

    /**
     * The argument is stored under the key "from" in the fragment's arguments bundle.
     */
    public static MyUpsFragment newInstance(String from) {
        MyUpsFragment fragment = new MyUpsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // An existing list is kept, so a recreated view gets an adapter over the items already
        // loaded instead of an empty list.
        if (data == null) {
            data = new ArrayList<>();
        }
        adapter2 = new TagsListAdapter2(data, activity);
        firstChildRv.setLayoutManager(new LinearLayoutManager(activity));
        firstChildRv.setAdapter(adapter2);
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // Ends the refresh animation after a fixed 1000 ms delay, independent of when the
            // request finishes.
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // When hasmore is false, page stays put and no request is sent. finishLoadMore still
            // runs, so the footer does not keep spinning.
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter2.setDzListener(this);
        getOrder();
    }

    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }

    /**
     * Posts the current page and merges the parsed result into data. It shows the loading dialog
     * on start and hides it on both success and error.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.myUps)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<TagsListBean2>>() {}.getType();
                        tagsBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (tagsBeanBaseBean.isSuccess()) {
                            // For example, if page 3 returns hasNext false, later load-more pulls
                            // only close the footer.
                            hasmore = tagsBeanBaseBean.getData().isHasNext();
                            // Reads the page field as it is when the reply arrives: page 1
                            // replaces the list, and any other page appends.
                            if (page == 1) data.clear();
                            data.addAll(tagsBeanBaseBean.getData().getData());
                            // Checks the accumulated list, not the page just received. An empty
                            // later page after earlier items therefore keeps the panel hidden.
                            if (data.size() == 0) {
                                dz_layout.setVisibility(View.VISIBLE);
                                dz_tv.setText("暂未点赞TA人");
                            } else {
                                dz_layout.setVisibility(View.GONE);
                            }
                            adapter2.setData(data);
                            adapter2.notifyDataSetChanged();
                        } else {
                            UIhelper.ToastMessage(tagsBeanBaseBean.getMsg());
                            // A server-side failure only closes the refresh header. page is not
                            // rolled back here, unlike in onError.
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
                        // Undoes the increment of a failed load-more so the next pull asks for the
                        // same page. For example, page goes 2 to 3, the request fails, and page
                        // returns to 2. Page 1 never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void OnClick(int position, int id) {

    }
}
