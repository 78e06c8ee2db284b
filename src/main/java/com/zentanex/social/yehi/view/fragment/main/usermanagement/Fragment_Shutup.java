/*
 * Lists the users banned in a room and lets the user lift a ban. The endpoint is chosen from the
 * roomType argument, the whole list is fetched in one request and kept in bannedBean, and its rows
 * go to the adapter. A row tap arrives through the adapter callback and opens a popup; confirming
 * it posts the lift request for that row's user, and success reloads the list. A loading dialog
 * covers each request from start to finish.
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
import com.zentanex.social.yehi.bean.ShutupBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.base.BaseListBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_Shutup_Adapter;
import com.zentanex.social.yehi.view.popwindows.Canbannd_Time_Popwindows;

import java.lang.reflect.Type;

public class Fragment_Shutup extends BaseFragment implements Fragment_Shutup_Adapter.CancleShutup {
    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    Fragment_Shutup_Adapter adapter;
    /**
     * Last successfully parsed list; Onclick maps an adapter position back to a user through it,
     * so it must hold the same rows the adapter shows.
     */
    BaseListBean<ShutupBean> bannedBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * roomType picks the endpoints in both requests: 1, 3, or anything else.
     */
    public static Fragment_Shutup newInstance(String roomId, int roomType) {
        Fragment_Shutup fragment = new Fragment_Shutup();
        Bundle bundle = new Bundle();
        bundle.putString("from", roomId);
        bundle.putInt("roomType", roomType);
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
                // Each load fetches the full list with no page parameter, so a refresh replaces it
                // entirely.
                getBannedList();
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The list is not paged, so load-more only closes the footer.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Shutup_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);
        adapter.setCancleShutup(this);
        // Loads directly rather than through autoRefresh, so the header does not animate and the
        // loading dialog is the only progress shown.
        getBannedList();
    }

    private void getBannedList() {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("from"), new boolean[0]);
        int roomType = getArguments().getInt("roomType");
        String url;
        // An absent roomType reads as 0 and, like 2, falls to the last branch.
        if (roomType == 1) {
            url = URLs.BANDLIST;
        } else if (roomType == 3) {
            url = URLs.DDBANDLIST;
        } else {
            url = URLs.YLBANDLIST;
        }
        Tools.getSign(params);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Stopped in both onSuccess and onError so the dialog from onStart closes either
                // way.
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                // The body is parsed twice: first as a plain BaseBean to test success, returning
                // with no message if it fails, then as a row list whose own failure shows the
                // server message.
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    Type type1 = new TypeToken<BaseListBean<ShutupBean>>() {
                    }.getType();
                    bannedBean = GsonHelper.gson.fromJson(response.body(), type1);
                    if (bannedBean.isSuccess()) {
                        // setList receives the rows of bannedBean, keeping the two in step for
                        // Onclick.
                        adapter.setList(bannedBean.getRows());
                    } else {
                        UIhelper.ToastMessage(bannedBean.getMsg());
                    }
                } else {
                    return;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }

        });

    }

    @Override
    public void Onclick(int position) {
        // The popup receives the refresh layout as its view. The row is looked up when the confirm
        // listener fires, not when the row is tapped, so a reload in between makes position index
        // the new rows.
        Canbannd_Time_Popwindows canbannd_time_popwindows = new Canbannd_Time_Popwindows(activity, refreshFind);
        canbannd_time_popwindows.setTimeListListener(new Canbannd_Time_Popwindows.TimeListListener() {
            @Override
            public void onclick() {
                cancelBanned(bannedBean.getRows().get(position).getUser_id());
            }
        });
    }

    private void cancelBanned(String userId) {
        HttpParams params = new HttpParams();
        // The user id goes under "id" next to the room id.
        params.put("id", userId, new boolean[0]);
        params.put("room_id", getArguments().getString("from"), new boolean[0]);
        int roomType = getArguments().getInt("roomType");
        String url;
        // Same roomType mapping as getBannedList; the two must change together so a lift request
        // goes to the same kind of room as the listing.
        if (roomType == 1) {
            url = URLs.CANBANNED;
        } else if (roomType == 3) {
            url = URLs.DDCANBANNED;
        } else {
            url = URLs.YLCANBANNED;
        }
        Tools.getSign(params);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                // The server message is shown either way; only on success is the list fetched
                // again to match the server.
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    getBannedList();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }

        });
    }


}
