/*
 * Shows a paged list of the latest needs in a pull-to-refresh RecyclerView and lets the user sign
 * up for one. Refresh resets paging and fetches only when the stored is_pay value is nonzero,
 * while load-more raises page and fetches as long as hasmore is true. getOrder merges each page
 * into the shared data list that the adapter shows. A tap reported through the adapter's voice_iv
 * callback runs inviteUpdate, which checks real-name status, skill and daily quota from the server
 * reply. Only after those checks pass does a chain of popups end in inviteSign, which posts the
 * sign-up.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.zentanex.social.yehi.bean.InviteUpdate;
import com.zentanex.social.yehi.bean.fragment.FristNewBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.login.GirlTrueActivity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.activity.user.Add_Detail_Acticity;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_Frist_New_Adapter;
import com.zentanex.social.yehi.view.popwindows.SkilTruelPopWiondow;
import com.zentanex.social.yehi.view.popwindows.SkillPopWiondow;
import com.zentanex.social.yehi.view.popwindows.TrueRePopWiondow;
import com.zentanex.social.yehi.view.popwindows.UserInfoNeedPopWiondows;

import java.util.ArrayList;
import java.util.List;

public class NewNeedFragment extends BaseFragment implements Fragment_Frist_New_Adapter.InviteSign {
    /**
     * Set in onAttach and used as the context for the layout manager, popups, toasts and intents.
     */
    Activity activity;

    /**
     * One-based page sent to the server: reset to 1 on refresh, raised by load-more, and lowered
     * again when a later page fails.
     */
    private int page = 1;
    /**
     * Copied from the response's hasNext flag; when it is false, load-more only ends its animation
     * and sends no request.
     */
    private boolean hasmore = true;
    Fragment_Frist_New_Adapter adapter;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    /**
     * getOrder posts to this for pages after the first: the merged data is pushed into the adapter
     * and the refresh animation ends after a 1000 ms delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setData(data);
            refreshFind.finishRefresh(1000);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity throws ClassCastException here.
        activity = (Activity) context;
    }

    public static NewNeedFragment newInstance(String from) {
        // The value passed in is stored under the key "from" in the fragment's arguments.
        NewNeedFragment childFragment = new NewNeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Frist_New_Adapter(data);
        firstChildRv.setAdapter(adapter);
        firstChildRv.getLayoutManager().setAutoMeasureEnabled(false);

        // Paging is reset first so that the next load-more asks for page 2; when is_pay reads 0,
        // which is also its default, no request is made and the list keeps its old rows.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0) {
                getOrder();
            }
        });
        // The load-more animation is ended at once in every case, before any response arrives.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setInviteSign(this);
        // Fires the refresh listener above, so the first page loads while the view is being set
        // up.
        refreshFind.autoRefresh();
    }

    /**
     * Posts page to LATESTNEEDS after Tools.getSign has worked on params, then merges the reply
     * into data according to the page number.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);

        OkGo.<String>post(URLs.LATESTNEEDS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Kept in the needsBean field, so each reply overwrites the one before it.
                        needsBean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<FristNewBean>>() {
                        }.getType());
                        if (needsBean.isSuccess()) {
                            hasmore = needsBean.getData().isHasNext();
                            // Page 1 replaces the whole list and sets the adapter again, so rows
                            // from earlier pages are dropped.
                            if (page == 1) {
                                data.clear();
                                data.addAll(needsBean.getData().getData());
                                adapter.setData(data);
                                firstChildRv.setAdapter(adapter);
                                refreshFind.finishRefresh(1000);
                            } else {
                                // Pages above 5 are appended as they come, so from page 6 on the
                                // same user can appear more than once.
                                if (page > 5) {
                                    data.addAll(needsBean.getData().getData());
                                } else {
                                    // Skip entries whose user is already in the list
                                    int size = data.size();
                                    // size is taken before any row is added, so new rows are
                                    // checked only against the old rows and not against each
                                    // other; with old users A and B and a page of A, C, C, both C
                                    // rows are added.
                                    for (int i = 0; i < needsBean.getData().getData().size(); i++) {
                                        boolean listed = false;
                                        for (int j = 0; j < size; j++) {
                                            if (data.get(j).getUser_id().equals(needsBean.getData().getData().get(i).getUser_id())) {
                                                listed = true;
                                            }
                                        }
                                        if (!listed) {
                                            data.add(needsBean.getData().getData().get(i));
                                        }
                                    }
                                }
                                // For later pages the adapter update goes through handler instead
                                // of being made here.
                                handler.obtainMessage().sendToTarget();
                            }
                            // settingLayout is shown only when the list is still empty after the
                            // merge.
                            if (data.size() > 0) {
                                settingLayout.setVisibility(View.GONE);
                            } else {
                                settingLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a failure flag the server message is toasted, and page and data
                            // are left as they are.
                            UIhelper.ToastMessage(needsBean.getMsg());
                            refreshFind.finishRefresh();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The animation is ended and a failed later page is asked for again next
                        // time; data and hasmore stay as they were.
                        refreshFind.finishRefresh();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public int getContentViewId() {
        // Layout that holds the views bound through NewNeedFragment_ViewBinding.
        return R.layout.fragment_order;
    }

    /**
     * Last parsed latest-needs reply, written by getOrder.
     */
    BaseBean<FristNewBean> needsBean;
    /**
     * Shared with the adapter: getOrder clears and fills it, while voice_iv and inviteUpdate read
     * rows from it by position.
     */
    private List<FristNewBean.DataBean> data = new ArrayList<>();

    @Override
    public void voice_iv(int position) {
        // The row's skill id, as a string, is sent as the id for the sign-up check.
        inviteUpdate(data.get(position).getSkill_id() + "", position);
    }

    private void inviteUpdate(String id, int position) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        // posterId is also read from the row now, so the self-sign-up check below uses the row
        // that was tapped.
        final String needId = data.get(position).getId() + "";
        final String posterId = data.get(position).getUser_id();

        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<InviteUpdate> inviteBean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<InviteUpdate>>() {
                        }.getType());
                        if (inviteBean.isSuccess()) {
                            // When getIs_real is 0, the popup leads to verification:
                            // open_auto_check equal to "1" opens GirlTrueActivity, and any other
                            // value opens TwoTrueActivity.
                            if (inviteBean.getData().getIs_real() == 0) {
                                new TrueRePopWiondow(activity, refreshFind, 1, "报名").setTg_listener(s -> {
                                    if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                        startActivity(new Intent(activity, GirlTrueActivity.class));
                                    } else {
                                        startActivity(new Intent(activity, TwoTrueActivity.class));
                                    }
                                });
                            } else {
                                // If getHasSkill is not 1, a type of 0 or one that matches the
                                // row's skill type offers to add the skill with the same id; any
                                // other type only shows a message, chosen by whether the type is
                                // 2.
                                if (inviteBean.getData().getHasSkill() != 1) {
                                    if (inviteBean.getData().getType() == 0 || data.get(position).getSkill_type() == inviteBean.getData().getType()) {
                                        new SkillPopWiondow(activity, refreshFind, -1,
                                                "当前未申请【" + data.get(position).getSkill_name() + "】技能\n无法报名，去申请技能吧").setTg_listener(s -> {
                                            startActivity(new Intent(activity, Add_Detail_Acticity.class).putExtra("id", id));
                                        });
                                    } else {
                                        if (inviteBean.getData().getType() == 2) {
                                            new SkillPopWiondow(activity, refreshFind, data.get(position).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                        } else {
                                            new SkillPopWiondow(activity, refreshFind, data.get(position).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                        }
                                    }
                                } else {
                                    // Daily quota check: with needSignNum 3 and num 3 the toast
                                    // shows and nothing else happens, while with num 1 the next
                                    // popup is given 2 as the number left.
                                    if (inviteBean.getData().getNum() >= inviteBean.getData().getNeedSignNum()) {
                                        Toast.makeText(activity, "今日" + inviteBean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // substring(0, 8) throws StringIndexOutOfBoundsException when
                                    // the stored token is shorter than eight characters.
                                    String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                    // A row whose user id equals those eight characters is taken
                                    // as the user's own need and is refused.
                                    if (posterId.equals(token)) {
                                        Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Chained popups: confirming the remaining count opens the tag
                                    // chooser, and choosing a tag sends the sign-up with that tag.
                                    new SkilTruelPopWiondow(activity, refreshFind, inviteBean.getData().getNeedSignNum() - inviteBean.getData().getNum())
                                            .setTg_listener(() -> new UserInfoNeedPopWiondows(activity, refreshFind, inviteBean.getData().getTags()).setTg_listener(s -> {
                                                // The need id was read from data when the row was
                                                // tapped, not when the tag is chosen.
                                                inviteSign(needId, s);
                                            }));
                                }
                            }
                        } else {
                            UIhelper.ToastMessage(inviteBean.getMsg());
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

    /**
     * Sends need id with the chosen tag as remark and dec_money fixed at 1. The server message is
     * toasted whatever the outcome, and on success MainActivity.changNum is set to 1 before
     * MainActivity is started.
     */
    private void inviteSign(String id, String tag) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dec_money", 1);
        params.put("remark", tag);
        Tools.getSign(params);

        OkGo.<String>post(URLs.INVITESIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                        }.getType());
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            MainActivity.changNum = 1;
                            startActivity(new Intent(activity, MainActivity.class));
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
