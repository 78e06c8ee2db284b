/*
 * Shows a paged feed of posts in a RecyclerView, with pull-to-refresh and load-more that fetch
 * pages from URLs.DYLIST through OkGo. A refresh sets page to 1 so the response replaces the list,
 * while load-more increments page and appends. The server's hasNext flag decides whether another
 * page is asked for, and a failed request rolls page back. The parent calls refresh(posi, sex) to
 * switch between "全国" and "附近" scope and change the sex filter before reloading. Adapter clicks
 * reach OnClick, which may show a TrueRePopWiondow instead, or else toggles a like via POSTUP or
 * posts DELETE from a popup.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zentanex.social.yehi.bean.DyBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.DynamicAdapter1;
import com.zentanex.social.yehi.view.activity.login.GirlTrueActivity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.popwindows.JuBaoPopupWindows;
import com.zentanex.social.yehi.view.popwindows.TrueRePopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//动态
public class DtFragment extends BaseFragment implements DynamicAdapter1.DzListener {
    /**
     * Only "全国" or "附近" are ever assigned; getDy compares against "附近" to add the order=city
     * parameter.
     */
    String city = "全国";
    /**
     * Sent as the sex request parameter; refresh receives "all", "man" or "woman" from the parent.
     */
    String sex = "all";
    Activity activity;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    DynamicAdapter1 adapter;
    @BindView(R.id.dy_layout)
    ConstraintLayout dy_layout;
    private Set<String> seenUserIds = new HashSet<>();
    /**
     * Index where the latest page was appended, used to tell the adapter which range was inserted.
     */
    private int start = 0;
    /**
     * Last hasNext reported by the server; while false, load-more sends no request.
     */
    private boolean hasNext = true;
    /**
     * Page number sent with the next request; 1 means the list is replaced rather than appended.
     */
    private int page = 1;
    /**
     * Same list instance handed to the adapter on every load, so OnClick's posi indexes directly
     * into it.
     */
    private List<DyBean.DataEntity> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
    }

    /**
     * Stores the given string under argument key "from"; the parent passes "全国" or "附近".
     */
    public static DtFragment newInstance(String str) {
        DtFragment fragment = new DtFragment();
        Bundle args = new Bundle();
        args.putString("from", str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        dyRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new DynamicAdapter1(getActivity());
        dyRv.setAdapter(adapter);
        // finishRefresh(1000) closes the header after a fixed delay, independent of when the
        // request finishes; page is reset so onSuccess clears the old list.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            refreshFind.finishRefresh(1000);
            page = 1;
            getDy();
        });

        // When hasNext is false, page stays unchanged and no request goes out; finishLoadMore runs
        // at once either way, before any response.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                page++;
                getDy();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setDzListener(this);
        // Fires the refresh listener above, so the first page loads as soon as the views are set
        // up.
        refreshFind.autoRefresh();
    }

    /**
     * posi 0 maps to "全国" and any other value to "附近"; autoRefresh then reloads from page 1 with
     * the new filters.
     */
    public void refresh(int posi, String sex) {//posi:0:全国，1：附近
        city = posi == 0 ? "全国" : "附近";
        this.sex = sex;
        refreshFind.autoRefresh();
    }

    public void getDy() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // "全国" sends no order parameter at all.
        if (city.equals("附近")) {
            params.put("order", "city");
        }
        params.put("get_all", 1);
        params.put("sex", sex);
        // Runs after every other parameter has been put, so it sees the complete set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.DYLIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An anonymous TypeToken keeps the generic BaseBean<DyBean> type at runtime so
                // Gson can parse the nested data.
                Type type = new TypeToken<BaseBean<DyBean>>() {
                }.getType();
                BaseBean<DyBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // The loading dialog is dismissed whether or not the server reports success.
                UIhelper.stopLoadingDialog();
                if (bean.isSuccess()) {
                    hasNext = bean.getData().isHasNext();
                    // Page 1 replaces the list, so earlier entries are dropped before appending.
                    if (page == 1) {
                        data.clear();
                        seenUserIds.clear();
                    }
                    // Captured before appending: with 20 items held and 10 arriving,
                    // notifyItemRangeInserted(20, 10) is sent.
                    start = data.size();
                    data.addAll(bean.getData().getData());
                    adapter.setData(data, "");
                    if (page > 1) {
                        adapter.notifyItemRangeInserted(start, data.size() - start);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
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
                // Undoing the increment means the next load-more asks for the same page again; for
                // example, a failed page 3 sets page back to 2, then the retry moves it to 3.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * posi indexes data; type 1 toggles a like and any other type opens JuBaoPopupWindows.
     */
    @Override
    public void OnClick(int posi, int type) {
        // When the stored "is_real" is not 1 and stored "sex" is 2, only TrueRePopWiondow is shown
        // and the action is skipped; its listener opens GirlTrueActivity when "open_auto_check" is
        // "1", otherwise TwoTrueActivity.
        if (Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1
                && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
            new TrueRePopWiondow(activity, dy_layout, Tools.getSharedPreferencesValues(activity, "is_real", 0), "").setTg_listener(i1 -> {
                if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                    startActivity(new Intent(activity, GirlTrueActivity.class));
                } else {
                    startActivity(new Intent(activity, TwoTrueActivity.class));
                }
            });
            return;
        }
        if (type == 1) {
            HttpParams params = new HttpParams();
            params.put("id", data.get(posi).getId());
            Tools.getSign(params);
            OkGo.<String>post(URLs.POSTUP).params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Type type = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                    if (bean.isSuccess()) {
                        // Local state flips only after the server succeeds. is_up is set first so
                        // the next line reads the new value: is_up 0 with up_num 5 becomes is_up 1
                        // and up_num 6.
                        data.get(posi).setIs_up(data.get(posi).getIs_up() == 1 ? 0 : 1);
                        data.get(posi).setUp_num(data.get(posi).getIs_up() == 1 ? data.get(posi).getUp_num() + 1 : data.get(posi).getUp_num() - 1);
                        // Redraws only the clicked row instead of the whole list.
                        adapter.notifyItemChanged(posi);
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
        } else {
            // The popup callback posts DELETE for the post at posi and toasts the server message;
            // on success autoRefresh reloads from page 1.
            new JuBaoPopupWindows(activity, dy_layout).setShowPhoto(() -> {
                HttpParams params1 = new HttpParams();
                params1.put("id", data.get(posi).getId());
                Tools.getSign(params1);
                OkGo.<String>post(URLs.DELETE).params(params1).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            refreshFind.autoRefresh();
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
            });
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dtfragment;
    }
}
