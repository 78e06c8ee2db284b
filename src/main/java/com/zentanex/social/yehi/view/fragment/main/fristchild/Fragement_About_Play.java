/*
 * Shows the offline-meetup categories from the server in a two-column grid and decides what
 * happens when one of them is tapped. initAllMembersView sets up the header, the grid and the tap
 * listener, then calls getCate. getCate's success callback stores the parsed response in the
 * cateBean field and passes its "underline" list to the adapter. The tap listener reads that same
 * field later to turn a grid position into a skill id and name, so taps depend on that response
 * having arrived. A tap goes through a login check, then a paid-status check, then a click-count
 * report, and finally opens Frist_Child_List_Activity.
 */
package com.zentanex.social.yehi.view.fragment.main.fristchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.CateBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Frist_Child_List_Activity;
import com.zentanex.social.yehi.view.activity.login.Login_Activity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.adapter.fragment.Fragement_About_Adapter;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;

public class Fragement_About_Play extends BaseFragment {

    /**
     * The bound fields are package-visible because Fragement_About_Play_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    /**
     * Created in initAllMembersView; the success callback in getCate fills it with the category
     * list.
     */
    Fragement_About_Adapter about_adapter;
    /**
     * Holds the last parsed category response; getCate writes it, and the tap listener reads it to
     * map a position to a skill.
     */
    BaseBean<CateBean> cateBean;
    /**
     * Passed to the WalkPopWiondow constructor when an unpaid user taps an item.
     */
    @BindView(R.id.refresh_find)
    NestedScrollView refreshFind;
    @BindView(R.id.class_2)
    TextView class_2;
    @BindView(R.id.class_1)
    TextView class_1;
    /**
     * Host activity, kept for the grid layout manager, the popup and the intents built in the tap
     * listener.
     */
    Activity activity;

    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    /**
     * Puts the given type into the arguments under the key "from".
     */
    public static Fragement_About_Play newInstance(String type) {
        Fragement_About_Play fragment = new Fragement_About_Play();
        Bundle args = new Bundle();
        args.putString("from", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Only the first header label is shown in this fragment; the second is hidden.
        class_2.setVisibility(View.GONE);
        class_1.setText(" 线下交友·5分钟敲定");
        // Two columns, so items fill rows left to right, two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        aboutPlayRv.setLayoutManager(gridLayoutManager);
        about_adapter = new Fragement_About_Adapter(this);
        aboutPlayRv.setAdapter(about_adapter);
        about_adapter.setWarmListener(new Fragement_About_Adapter.WarmListener() {
            @Override
            public void Onclick(int position) {
                // A tap from a user who is not logged in only calls checkLogin and goes no
                // further.
                if (!Login_Activity.isLogin(activity)) {
                    Login_Activity.checkLogin(activity);
                } else {
                    // A missing "is_pay" preference reads as 0, so it is treated the same as an
                    // unpaid account.
                    int is_pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                    if(is_pay == 0){
                        // Only a popup result of 2 opens the payment screen; any other result does
                        // nothing, and the return keeps unpaid users off the list screen.
                        WalkPopWiondow dialog = new WalkPopWiondow(activity, refreshFind);
                        dialog.setTg_listener(result ->{
                            if(result == 2){
                                activity.startActivity( new Intent(activity, Login_Pay_Activity.class));
                            }
                        });
                        return;
                    }
                    if (Login_Activity.checkLogin(activity)) {
                        // If the response has no data, the tap is ignored.
                        if (cateBean.getData() == null) {
                            return;
                        } else {
                            // The click count is posted without waiting for a reply, then the list
                            // opens. For example, a skill_id of 7 becomes the string extra "7",
                            // along with type "2" and the skill name.
                            addSkillClickNum(cateBean.getData().getUnderline().get(position).getSkill_id());
                            startActivity(new Intent(activity, Frist_Child_List_Activity.class)
                                    .putExtra("id", "" + cateBean.getData().getUnderline().get(position).getSkill_id())
                                    .putExtra("type", "2")
                                    .putExtra("name", cateBean.getData().getUnderline().get(position).getSkill_name()));
                        }
                    }
                }
            }
        });
        getCate();
    }

    /**
     * Posts the skill id to the click-count endpoint; the reply and any errors are not used.
     */
    private void addSkillClickNum(int skill_id) {
        HttpParams params = new HttpParams();
        params.put("id", skill_id);
        // The params go through Tools.getSign before posting, the same way as in getCate.
        Tools.getSign(params);
        OkGo.<String>post(URLs.addSkillClickNum).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void getCate() {
        HttpParams params = new HttpParams();
        // Asks for every category with type "getAll"; the grid uses only the underline list from
        // the reply.
        params.put("type", "getAll");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A TypeToken is needed because of type erasure; without the full
                        // BaseBean<CateBean> type, Gson could not build the nested CateBean data.
                        Type type = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A code of 1 counts as success: the raw JSON is cached under "AllCate",
                        // and the adapter gets the list and type "2". Any other code shows the
                        // server's message as a toast.
                        if (cateBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(activity, "AllCate", response.body());
                            about_adapter.setData(cateBean.getData().getUnderline());
                            about_adapter.setType("2");
                        } else {
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
