/*
 * Shows the signed-in user's own profile page: avatar, nickname, a followed count read from shared
 * preferences, and entry rows that open other screens. Profile data and the support-staff list are
 * fetched over HTTP with signed parameters. The callbacks keep the parsed responses in
 * userInfoBaseBean and serverBeam. onViewClicked later reads those two fields to decide whether
 * the settings screen or the support popup can open. onResume fetches the profile on every resume,
 * but fetches the support list only until a successful response has been stored. The profile
 * callback also caches several values in shared preferences.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.ServerBeam;
import com.zentanex.social.yehi.bean.login.UserInfo;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.base.BaseFragment;
import com.zentanex.social.yehi.common.base.BaseListBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.WebViewActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Activity;
import com.zentanex.social.yehi.view.activity.msg.Contacts_Activity;
import com.zentanex.social.yehi.view.activity.user.UserSetting_activity;
import com.zentanex.social.yemi.main.me.settings.SettingsActivity;
import com.zentanex.social.yehi.view.popwindows.User_Setting_Server_Popwindows;

import java.lang.reflect.Type;

public class Fragment_Mine_New extends BaseFragment {
    @BindView(R.id.u_head_image)
    ImageView u_head_image;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.u_center_layout)
    LinearLayout u_center_layout;
    @BindView(R.id.attention_Tv)
    TextView attention_Tv;
    /**
     * Host activity captured in onAttach; every click handler and network callback uses it as the
     * Context, so it must be set before the view is built.
     */
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        activity = (Activity) context;
    }

    public static Fragment_Mine_New newInstance(String from) {
        Fragment_Mine_New fragment = new Fragment_Mine_New();
        Bundle bundle = new Bundle();
        // The from argument is only stored here; nothing in this class reads it back.
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_home_fragment3;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Only logged-in users trigger a profile request at view creation; onResume requests it
        // regardless of login state.
        if (Login_Activity.isLogin(activity)) {
            getUserInfo();
        }
    }

    @OnClick({R.id.huati_layout, R.id.blank_layout, R.id.attention_layout, R.id.jion_huati_layout,
            R.id.u_head_image1,  R.id.u_set_layout, R.id.user_xieyi_tv,R.id.u_help_layout,R.id.user_sxieyi_tv})
    public void onViewClicked(View view) {
        // Each case maps one bound view ID to a screen; only IDs listed in the @OnClick annotation
        // reach this switch.
        switch (view.getId()){
            //发布的话题
            case R.id.huati_layout:
                activity.startActivity(new Intent(activity,HuaTiActivity.class).putExtra("title","发布的话题"));
                break;
            //联系人
            case R.id.blank_layout:
                activity.startActivity(new Intent(activity,Contacts_Activity.class));

                break;
            //我的关注
            case R.id.attention_layout:
                activity.startActivity(new Intent(activity,AttentionActivity.class));

                break;
            //参与的话题
            case R.id.jion_huati_layout:
                activity.startActivity(new Intent(activity,HuaTiActivity.class).putExtra("title","参与的话题"));
                break;
            //用户协议
            case R.id.user_xieyi_tv:
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));

                break;
            //跟新头像和昵称
            case R.id.u_head_image1:
                startActivity(new Intent(activity, UserSetting_activity.class));
                break;
            //客服列表弹窗
         case R.id.u_help_layout:
                try {
                    // The popup opens only after getService has stored a list with at least one
                    // row. Before that, or when the list is empty, the tap does nothing. Any
                    // exception thrown while building the popup is swallowed.
                    if(serverBeam!=null&&serverBeam.getRows()!=null&&serverBeam.getRows().size()>0){
                        new User_Setting_Server_Popwindows(activity, u_center_layout, serverBeam.getRows());
                    }

                } catch (Exception e) {
                   // ignored
                }
            break;

            case R.id.u_set_layout:
                //设置
                if(userInfoBaseBean!=null&&userInfoBaseBean.getData()!=null){
                    // Settings opens only once a profile response with data has been parsed; until
                    // then the tap is ignored. The whole profile object is passed as the bean
                    // extra.
                    activity.startActivity(new Intent(activity, SettingsActivity.class).putExtra("bean",userInfoBaseBean.getData()));
                }
                break;
                //隐私协议
            case R.id.user_sxieyi_tv:
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", "file:///android_asset/比心隐私政策.html"));
                break;



        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The attention preference holds a comma-separated list, and its piece count is shown. For
        // example, 3,7,9 gives 3, a non-empty value without a comma gives 1, and a missing or
        // empty value gives 0. split drops trailing empty pieces, so 3,7, counts as 2.
        String attention = Tools.getSharedPreferencesValues(activity, "attention");
        if(!Tools.isEmpty(attention)){
            if(attention.contains(",")){
                String[] split = attention.trim().split(",");
                attention_Tv.setText(""+split.length);
            }else{
                attention_Tv.setText("1");
            }
        }else{
            attention_Tv.setText("0");

        }
        // Refreshes the profile on every resume, so the avatar, nickname and cached preferences
        // are reloaded each time the page becomes visible.
        getUserInfo();
        // serverBeam stays null until a support-list response succeeds, so a failed or
        // still-pending request is retried on the next resume; a second request can start before
        // the first has answered.
        if(serverBeam==null){
            getService();
        }
    }

    /**
     * Last parsed profile response. Every response that parses overwrites it, including
     * unsuccessful ones, and the settings click reads it.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    private void getUserInfo() {
        final HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                final Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                // The field is assigned before any check, so a later failed response replaces an
                // earlier good one.
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                // getView() != null drops responses that arrive after the fragment's view is gone,
                // because after unbind the bound view fields are null.
                if (userInfoBaseBean!=null&&userInfoBaseBean.isSuccess()&&userInfoBaseBean.getData()!=null&&getView()!=null) {
                    if (userInfoBaseBean.getData()!=null) {
                        Glide.with(activity).load(userInfoBaseBean.getData().getHeader_img()).into(u_head_image);
                    }
                    // When coin_sort is 5, the cached Free_nums is getFree_nums() + getFree_num();
                    // otherwise it is getFree_nums() alone.
                    Tools.setSharedPreferencesValues(activity, "Free_nums", userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() +userInfoBaseBean.getData().getFree_num() :userInfoBaseBean.getData().getFree_nums());
                    Tools.setSharedPreferencesValues(activity, "Share", userInfoBaseBean.getData().getShare());
                    Tools.setSharedPreferencesValues(activity, "Nick_name", userInfoBaseBean.getData().getNick_name());
                    // A profile without a config keeps the stored unlock prices.
                    if (userInfoBaseBean.getData().getConfig() != null) {
                        Tools.setSharedPreferencesValues(activity, "unlock_money", userInfoBaseBean.getData().getConfig().getUnlock_money());
                        Tools.setSharedPreferencesValues(activity, "unlock_money_line", userInfoBaseBean.getData().getConfig().getUnlock_money_line());
                    }
                    // Appending "" makes the argument a String; a null nickname would display as
                    // the text null.
                    name_tv.setText(userInfoBaseBean.getData().getNick_name()+"");

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Support-staff list. It is null until the first successful getService response, and once set,
     * this class never clears it.
     */
    BaseListBean<ServerBeam> serverBeam;
    private void getService() {
        final HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_SERVICE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice: first as a plain BaseBean only to read the success
                // flag, then, on success, as the typed list that is kept.
                final Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean b = GsonHelper.gson.fromJson(response.body(), type);

                if (b!=null&&b.isSuccess()) {
                    final Type type2 = new TypeToken<BaseListBean<ServerBeam>>() {
                    }.getType();
                    serverBeam = GsonHelper.gson.fromJson(response.body(), type2);
                    serverBeam.isSuccess();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
