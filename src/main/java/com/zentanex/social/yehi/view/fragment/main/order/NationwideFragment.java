/*
 * Shows a paged list of posted needs from the server and walks the user through signing up for
 * one. getOrder posts the page number and the filters held in SendOrderFragment's static fields,
 * appends the reply to `data` while dropping users already listed, then messages `handler` so the
 * adapter is told which rows are new. A row tap goes to onclick, which checks a stored pay flag
 * and calls inviteUpdate; its reply picks a popup, and the last popup in the chain calls
 * inviteSign. The "from" argument picks the list's filters and when it first loads.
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
import com.zentanex.social.yehi.bean.InviteUpdate;
import com.zentanex.social.yehi.bean.NationwideBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.login.GirlTrueActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.activity.user.Add_Detail_Acticity;
import com.zentanex.social.yehi.view.adapter.NationwideFragmentAdapter;
import com.zentanex.social.yehi.view.popwindows.SkilTruelPopWiondow;
import com.zentanex.social.yehi.view.popwindows.SkillPopWiondow;
import com.zentanex.social.yehi.view.popwindows.TrueRePopWiondow;
import com.zentanex.social.yehi.view.popwindows.UserInfoNeedPopWiondows;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Registered with the adapter as its NationListener in initAllMembersView, so row taps come back
 * to onclick.
 */
public class NationwideFragment extends BaseFragment implements NationwideFragmentAdapter.NationListener {


    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    Activity activity;
    /**
     * Holds the most recent parsed list reply; each page's reply overwrites it.
     */
    BaseBean<NationwideBean> needsBean;
    NationwideFragmentAdapter adapter;

    /**
     * User ids already present in `data`; a reply row whose user id is already here is skipped, so
     * each user shows once across all loaded pages. It is cleared together with `data` when page 1
     * loads.
     */
    private Set<String> seenUserIds = new HashSet<>();
    /**
     * Index in `data` where the latest page's rows begin, set before appending and read by
     * `handler`. Example: 20 rows are shown and page 2 adds 15 new users, so start is 20 and rows
     * 20 to 34 are inserted.
     */
    private int start = 0;
    /**
     * One-based page number sent to the server; load-more increments it and a failed request steps
     * it back.
     */
    private int page = 1;
    /**
     * The server's hasNext from the last reply; once false, load-more no longer requests a page.
     */
    private boolean hasmore = true;
    private List<NationwideBean.DataEntity> data = new ArrayList<>();
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that builds the
     * fragment; getOrder's callback sends it an empty message to update the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The adapter is handed the fragment's own list object rather than a copy.
            adapter.setData(data);
            // Past page 1 the rows were appended, so only the new range from `start` is announced;
            // on page 1 the list was cleared and rebuilt, so the whole set is refreshed.
            if (page > 1) {
                adapter.notifyItemRangeInserted(start, data.size() - start);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used as the context for layouts, popups and intents; the cast requires the host to be an
        // Activity.
        this.activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    /**
     * Stores "from" in the arguments, which initAllMembersView, Refresh and getOrder read back, so
     * instances need to come from this factory for getArguments() to hold the key.
     */
    public static NationwideFragment newInstance(String from) {
        NationwideFragment fragment = new NationwideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NationwideFragmentAdapter(getArguments().getString("from"));
        firstChildRv.setAdapter(adapter);
        // Pull-to-refresh resets to page 1 and re-enables paging before fetching;
        // finishRefresh(1000) closes the header after a delay whether or not the reply has
        // arrived.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // A page is requested only while the server reported more, and finishLoadMore runs either
        // way so the footer never stays open.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setNationListener(this);
        // Only the "全国" list loads on creation; other lists wait for Refresh.
        if (Objects.equals(getArguments().getString("from"), "全国")) {
            refreshFind.autoRefresh();
        }
    }

    /**
     * Refreshes only lists other than "全国", since that one already loaded itself in
     * initAllMembersView.
     */
    public void Refresh() {
        if (!Objects.equals(getArguments().getString("from"), "全国")) {
            refreshFind.autoRefresh();
        }
    }

    /**
     * Refreshes whatever the "from" value is.
     */
    public void reload() {
        refreshFind.autoRefresh();
    }


    /**
     * 获取列表
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The "附近" list is limited to the city string stored under "City" in shared preferences.
        if (Objects.equals(getArguments().getString("from"), "附近")) {
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));
        }
        // Filters come from static fields shared through SendOrderFragment; each is sent only when
        // not empty.
        if (!Tools.isEmpty(SendOrderFragment.skill_id)) {
            params.put("skill_id", SendOrderFragment.skill_id);
        }
        if (!Tools.isEmpty(SendOrderFragment.skill_type)) {
            params.put("skill_type", SendOrderFragment.skill_type);
        }
        if (!Tools.isEmpty(SendOrderFragment.sort)) {
            // Only the sort value "当前时间排序" maps to "online"; any other sort value sends no sort
            // parameter.
            if (SendOrderFragment.sort.equals("当前时间排序")) {
                params.put("sort", "online");
            }
        }
        // Called once every parameter for this request has been put.
        Tools.getSign(params);
        OkGo.<String>post(URLs.LATESTNEED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<NationwideBean>>() {
                        }.getType();
                        needsBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (needsBean.isSuccess()) {
                            // Read before the list is touched so the load-more listener knows
                            // whether another page exists.
                            hasmore = needsBean.getData().isHasNext();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // A first-page reply replaces the list, so both the rows and the seen
                            // ids start over.
                            if (page == 1) {
                                data.clear();
                                seenUserIds.clear();
                            }
                            // Recorded before appending so `handler` knows where the new rows
                            // start.
                            start = data.size();
                            for (NationwideBean.DataEntity content : needsBean.getData().getData()) {
                                // Set.add returns false for an id already present, which drops
                                // repeat users.
                                if (seenUserIds.add(content.getUser_id())) {
                                    data.add(content);
                                }
                            }
                            refreshFind.finishRefresh(1000);
                            // Hands the adapter update to `handler`.
                            handler.obtainMessage().sendToTarget();
                            // settingLayout is the empty-list view: hidden when any row exists,
                            // shown when none do.
                            if (data.size() > 0) {
                                settingLayout.setVisibility(View.GONE);
                            } else {
                                settingLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UIhelper.ToastMessage(needsBean.getMsg());
                            if (refreshFind != null) {
                                refreshFind.finishRefresh();
                            }
                            // Stepping back lets the next load-more ask for the same page again;
                            // page 1 is never decremented.
                            if (page > 1) {
                                page--;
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
                        // A network error closes the refresh header and rolls the page back the
                        // same way as a failed reply.
                        refreshFind.finishRefresh();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 点击报名
     *
     * @param position
     */
    @Override
    public void onclick(int position) {
        //判断是否支付
        if (Tools.getSharedPreferencesValues(
                AppContext.applicationContext, "is_pay", 0) == 0) {
            // Without the pay flag no sign-up request is sent; the popup's choice 2 opens
            // Login_Pay_Activity, other choices do nothing here.
            WalkPopWiondow walk = new WalkPopWiondow(activity, refreshFind);
            walk.setTg_listener(choice -> {
                if (choice == 2) {
                    Intent intent = new Intent(activity, Login_Pay_Activity.class);
                    startActivity(intent);
                }
            });
            return;
        }
        // The row's skill id is sent as the request id; the position lets inviteUpdate read the
        // row's need and poster.
        inviteUpdate(data.get(position).getSkill_id() + "", position);
    }

    /**
     * 报名前请求
     */
    private void inviteUpdate(String id, int pos) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        // The need is read when the row is tapped: a refresh before the reply may change the list.
        final String needId = data.get(pos).getId() + "";
        final String posterId = data.get(pos).getUser_id();
        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                        }.getType();
                        BaseBean<InviteUpdate> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // Verification is prompted when the server reports is_real 0 and the
                            // stored "sex" is not 1 (missing defaults to 2, which also prompts).
                            if (baseBean.getData().getIs_real() == 0 && Tools.getSharedPreferencesValues(activity, "sex", 2) != 1) {
                                //认证提示
                                TrueRePopWiondow popWiondow = new TrueRePopWiondow(activity, refreshFind, 1, "报名");
                                popWiondow.setTg_listener(position -> {
                                    // The "open_auto_check" value of "1" sends the user to
                                    // GirlTrueActivity; any other value goes to TwoTrueActivity.
                                    if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                        startActivity(new Intent(activity, GirlTrueActivity.class));
                                    } else {
                                        startActivity(new Intent(activity, TwoTrueActivity.class));
                                    }
                                });
                            } else {
                                if (baseBean.getData().getHasSkill() == 1) {//已有技能
                                    // The daily limit is needSignNum and num is how many are used.
                                    // Example: needSignNum 3 and num 3 gives the toast; num 1
                                    // opens the confirm popup showing 2 left.
                                    if (baseBean.getData().getNum() >= baseBean.getData().getNeedSignNum()) {//报名次数已用完
                                        Toast.makeText(activity, "今日" + baseBean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Compares the first eight characters of the stored token
                                        // with the poster's user id; a match blocks signing up.
                                        // The token must be at least eight characters or substring
                                        // throws.
                                        String id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                        if (posterId.equals(id)) {
                                            Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        //报名提示 未超过最大次数
                                        new SkilTruelPopWiondow(activity, refreshFind, baseBean.getData().getNeedSignNum() - baseBean.getData().getNum()).setTg_listener(() -> {
                                            //获取备注 提问
                                            UserInfoNeedPopWiondows remarkPopup = new UserInfoNeedPopWiondows(activity, refreshFind, baseBean.getData().getTags());
                                            // The remark typed in the last popup is sent with the
                                            // need id captured at tap time.
                                            remarkPopup.setTg_listener(remark -> {
                                                inviteSign(needId, remark);
                                            });
                                        });
                                    }
                                } else {
                                    //需要提示技能信息
                                    if (baseBean.getData().getType() != 0) {//是否有技能
                                        // A server type of 2 is an offline skill and other
                                        // non-zero types online; when it differs from the row's
                                        // skill type, the popup only explains and has no action.
                                        if (data.get(pos).getSkill_type() != baseBean.getData().getType()) {//技能类型是否不同
                                            if (baseBean.getData().getType() == 2) {//线下技能
                                                new SkillPopWiondow(activity, refreshFind, data.get(pos).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                            } else {//线上技能提示
                                                new SkillPopWiondow(activity, refreshFind, data.get(pos).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                            }
                                        } else {
                                            // The skill type matches but hasSkill is not 1, so the
                                            // popup offers Add_Detail_Acticity with the skill id
                                            // that inviteUpdate received.
                                            SkillPopWiondow skill = new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + data.get(pos).getSkill_name() + "】技能\n无法报名，去申请技能吧");
                                            skill.setTg_listener(view -> {
                                                //跳转添加技能界面
                                                startActivity(new Intent(activity, Add_Detail_Acticity.class).putExtra("id", id));
                                            });
                                        }
                                    } else {//没有技能提示
                                        // With no skill at all, the same prompt and link to
                                        // Add_Detail_Acticity are shown.
                                        SkillPopWiondow skill = new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + data.get(pos).getSkill_name() + "】技能\n无法报名，去申请技能吧");
                                        skill.setTg_listener(view -> {
                                            //跳转添加技能界面
                                            startActivity(new Intent(activity, Add_Detail_Acticity.class).putExtra("id", id));
                                        });
                                    }
                                }

                            }
                        } else {
                            // Any unsuccessful reply shows the server's message and nothing else.
                            UIhelper.ToastMessage(baseBean.getMsg());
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
     * 报名
     */
    private void inviteSign(String id, String reMark) {
        // Sends the need id, the remark and a fixed dec_money of 1.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dec_money", 1);
        params.put("remark", reMark);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITESIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown whether the sign-up succeeded or not.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            // MainActivity.changNum is set to 1 before MainActivity starts, so the
                            // value is in place when MainActivity reads it.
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
