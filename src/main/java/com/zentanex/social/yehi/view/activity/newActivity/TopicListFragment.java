/*
 * Shows a pull-to-refresh list of square posts for one topic tab. Setup in initAllMembersView
 * wires both refresh and load-more to getSquare, derives the page number from the tab position
 * argument and starts an automatic refresh. getSquare posts the paging parameters and parses the
 * reply. On success it replaces the list, attaches a sign string from the content resource array
 * to each item, and hands the list to the adapter. The page field is assigned only at declaration
 * and in setup, so refresh and load-more both request the same page.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.zentanex.social.yehi.bean.home.SquareBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.newActivity.adapter.TopicListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends BaseFragment {


    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;

    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    TopicListAdapter adapter;
    Activity activity;

    /**
     * Overwritten in initAllMembersView as position + 1, so tab position 0 requests page 1.
     */
    private int page = 1;
    /**
     * Starts at 2 and is not reassigned here, so the get_number parameter is only sent if this
     * becomes 1.
     */
    private int sex = 2;
    /**
     * Reassigned to the list taken from each successful response rather than appended to.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();
    private  BaseBean<SquareBean> squareBeanBaseBean;
    String[] contents;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host context is cast directly, so the fragment must be attached to an Activity or
        // this throws ClassCastException.
        activity = (Activity) context;
    }

    /**
     * The bundle keys set here are the ones read back in initAllMembersView: title goes to the
     * adapter and position picks the page.
     */
    public static TopicListFragment newInstance(String from, String title, int position) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("title", title);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {


        String title = getArguments().getString("title");
        // The refresh indicator is closed after a fixed 1000 ms delay whatever the request
        // outcome; onSuccess and onError also close it when the reply arrives.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            getSquare();
            refreshFind.finishRefresh(1000);
        });
        // finishLoadMore runs right away, before the asynchronous request returns.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            getSquare();
            refreshFind.finishLoadMore();
        });

        firstChildRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TopicListAdapter(title);
        firstChildRv.setAdapter(adapter);
        contents = getResources().getStringArray(R.array.content);

        // For example, position 2 gives page 3, which is sent as the page parameter and also
        // offsets the sign lookup.
        page = getArguments().getInt("position") + 1;

        // Fires the refresh listener above, which performs the first load.
        refreshFind.autoRefresh();


    }





    private void getSquare() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("pageSize", 10);
        if (sex == 1) {
            httpParams.put("get_number", 1);
        }
        httpParams.put("look", 1);
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.square_top).params(httpParams).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {

                Type seType = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                // The TypeToken keeps the generic BaseBean<SquareBean> type so Gson can build the
                // nested data list.
                squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), seType);

                if (squareBeanBaseBean.isSuccess()) {
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    data.clear();
                    if (refreshFind != null) {
                        refreshFind.finishRefresh(1000);
                    }
                    data = squareBeanBaseBean.getData().getData();

                    for (int i = 0; i < data.size(); i++) {
                        Log.v("this", "i=====" + i);
                        Log.v("this", "page=====" + page);
                        Log.v("this", "contents=====" + contents.length);
                        if (contents != null) {
                            // The index assumes pages of 10, matching pageSize. For example, page
                            // 3 and item 4 read contents[(3-1)*10+4] = contents[24].
                            data.get(i).setSign(contents[(page - 1) * 10 + i]);
                        }

                    }

                    // setData gets the new list, and the explicit notify redraws every row.
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();

                } else {
                    // On a non-success reply the server message is shown as a toast and the list
                    // keeps its previous contents.
                    UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                    refreshFind.finishRefresh();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or parse error only stops the refresh indicator; the list is left
                // unchanged.
                refreshFind.finishRefresh();
            }
        });
    }


}
