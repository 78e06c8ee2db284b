/*
 * Shows two grids of categories fetched from the server, each with two items per row.
 * initAllMembersView creates both lists and their click listeners, then calls getCate, which posts
 * a "getAll" request. On success, getCate parses the reply into cateBean, caches the raw JSON and
 * fills one adapter from getOnline() and the other from getOnline2(). A tap, once the login check
 * passes, opens Frist_Child_List_Activity for the tapped entry. cateBean is the state shared
 * between the network callback and both click listeners.
 */
package com.zentanex.social.yehi.view.fragment.main.chatchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.CateBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Frist_Child_List_Activity;
import com.zentanex.social.yehi.view.activity.login.Login_Activity;
import com.zentanex.social.yehi.view.adapter.fragment.Fragment_Warm_Adapter;

import java.lang.reflect.Type;

public class Fragment_Warm extends BaseFragment {

    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    @BindView(R.id.refresh_find)
    NestedScrollView refreshFind;
    @BindView(R.id.about_play1_rv)
    RecyclerView about_play1_rv;

    private Fragment_Warm_Adapter about_adapter;
    private Fragment_Warm_Adapter about_adapter1;


    private Activity activity;

    /**
     * Assigned only in getCate's success callback; both click listeners read the tapped entry from
     * it by position.
     */
    BaseBean<CateBean> cateBean;

    public static Fragment_Warm newInstance(String s) {
        Fragment_Warm fragment = new Fragment_Warm();
        Bundle b = new Bundle();
        b.putString("from", s);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Span count 2 lays the items out two per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        aboutPlayRv.setLayoutManager(manager);
        about_adapter = new Fragment_Warm_Adapter(this);
        aboutPlayRv.setAdapter(about_adapter);


        GridLayoutManager manager1 = new GridLayoutManager(activity, 2);
        about_play1_rv.setLayoutManager(manager1);
        about_adapter1 = new Fragment_Warm_Adapter(this);
        about_play1_rv.setAdapter(about_adapter1);


        // position indexes getOnline(), the same list the success callback gave to about_adapter.
        about_adapter.setWarmListener(new Fragment_Warm_Adapter.WarmListener() {
            @Override
            public void Onclick(int position) {
                // The activity is opened only when checkLogin returns true.
                if (Login_Activity.checkLogin(activity)) {
                    if (cateBean.getData() == null) return;
                    // The numeric skill id is turned into a string by concatenation, e.g. 7
                    // becomes "7"; type is "1" for both grids.
                    startActivity(new Intent(activity, Frist_Child_List_Activity.class)
                            .putExtra("id", "" + cateBean.getData().getOnline().get(position).getSkill_id())
                            .putExtra("name", cateBean.getData().getOnline().get(position).getSkill_name())
                            .putExtra("type", "1")
                    );
                }

            }
        });

        // Mirrors the first listener but reads getOnline2(), matching the data given to
        // about_adapter1.
        about_adapter1.setWarmListener(new Fragment_Warm_Adapter.WarmListener() {
            @Override
            public void Onclick(int position) {
                if (Login_Activity.checkLogin(activity)) {
                    if (cateBean.getData() == null) return;
                    startActivity(new Intent(activity, Frist_Child_List_Activity.class)
                            .putExtra("id", "" + cateBean.getData().getOnline2().get(position).getSkill_id())
                            .putExtra("name", cateBean.getData().getOnline2().get(position).getSkill_name())
                            .putExtra("type", "1")
                    );
                }
            }
        });
        // The request is sent last, after both adapters and listeners exist, so the success
        // callback always has adapters to fill.
        getCate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Posts the given id to the click-count endpoint; the reply body is not read, and errors fall
     * through to the superclass handling.
     */
    private void addSkillClickNum(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<String>post(URLs.addSkillClickNum)
                .params(params)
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
        params.put("type", "getAll");
        // Tools.getSign is applied after all fields are put and before the post is built.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the generic type BaseBean<CateBean>, so Gson builds
                        // a CateBean for the data instead of a generic map.
                        Type jsonType = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        cateBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        // Code 1 is treated as success; any other code shows the server's msg as a
                        // toast and leaves both adapters as they were.
                        if (cateBean.getCode() == 1) {
                            // The raw body is cached under "AllCate" only after a successful code.
                            Tools.setSharedPreferencesValues(activity, "AllCate", response.body());
                            about_adapter.setData(cateBean.getData().getOnline());
                            // The type values "0" and "1" tell the two adapters apart.
                            about_adapter.setType("0");
                            about_adapter1.setData(cateBean.getData().getOnline2());
                            about_adapter1.setType("1");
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
