/*
 * Shows an anniversary page with two server values: a count from the recharge endpoint in num_tv,
 * and a countdown in time_tv that ends three days after the user's creation time. initData fires
 * both signed POST requests. The user-info callback stores the milliseconds left in endtime and
 * the whole seconds left in count, then starts a one-second loop. In that loop, runnable lowers
 * both values and messages mHander, which redraws the text and schedules the next tick until count
 * reaches zero, then closes the page. endtime and count are shared by the callback, runnable and
 * handler.
 */
package com.zentanex.social.yehi.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.SettingUserInfo;
import com.zentanex.social.yehi.bean.usercenter.HeartBRechBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.DateUtil;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.HeartBRechargeActivity;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * @discription 周年庆
 */
public class AnniversaryActivity extends BaseActivity {
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;

    @Override
    public void initData() {
        MemberView();
        UserInfo();
    }
    /**
     * Seconds left, checked against zero by mHander to decide whether to stop; the 60 is
     * overwritten as soon as user info arrives.
     */
    private int count = 60;
    /**
     * Milliseconds left until the deadline; Tools.date_format turns it into display text, and each
     * tick lowers it by 1000.
     */
    long endtime;
    BaseBean<SettingUserInfo> userInfoBaseBean;

    /**
     * The back arrow closes the page; the open-VIP button opens HeartBRechargeActivity and leaves
     * this page on the stack.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.open_vip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.open_vip_tv:
                startActivity(new Intent(this, HeartBRechargeActivity.class));
                break;
        }
    }
    /**
     * Signs the params with Tools.getSign and posts them to URLs.USER_INFO; a loading dialog
     * covers the request and is dismissed on both success and error.
     */
    private void UserInfo() {
        HttpParams httpParams = new HttpParams();
        //设置data参数
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.USER_INFO).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(AnniversaryActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();

                Type type = new TypeToken<BaseBean<SettingUserInfo>>() {
                }.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                    long time = new Date().getTime();
                    // The deadline is the creation time plus three days: 1000*60*60*24*3 =
                    // 259,200,000 ms, which fits in an int, so the int product does not overflow
                    // before it is added to the long. For example, an account created two days ago
                    // leaves endtime at about 86,400,000 ms.
                    long minTiem = DateUtil.dateToTimeStamp2(userInfoBaseBean.getData().getCreate_time())+ (1000*60*60*24*3);
                    endtime = minTiem-time;
                    // endtime/1000 is a long integer division, so count holds whole seconds; for
                    // example, 86,400,500 ms gives 86,400.
                    count = (int) Math.floor(endtime/1000);
                    // The loop starts even when the deadline has passed; count is then zero or
                    // negative, and the first handled message finishes the activity.
                    mHander.postDelayed(runnable, 1000);
                    // Only a positive remainder is shown at once; otherwise time_tv keeps its
                    // layout text until the page closes.
                    if (endtime>0){
                        time_tv.setText(Tools.date_format(endtime));
                    }

                }

            }

            // On failure only the dialog is dismissed; no countdown starts, so the page stays open
            // without a timer.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
    BaseBean<HeartBRechBean> baseBean;
    /**
     * Uses the same signing and POST pattern as UserInfo, but against URLs.RECHARGE and without a
     * loading dialog.
     */
    private void MemberView() {
        HttpParams httpParams = new HttpParams();
        //设置data参数
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.RECHARGE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

                Type type = new TypeToken<BaseBean<HeartBRechBean>>() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean != null && baseBean.isSuccess()) {
                   // The ""+ concatenation turns the value into a String before it reaches
                   // setText.
                   num_tv.setText(""+baseBean.getData().getConfig().getLast_num());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    // 倒计时线程
    Runnable runnable = new Runnable() {

        // Each tick takes one second off endtime and puts the pre-decrement count into the bundle.
        // With count 2, the messages carry 2, 1 and then 0, and the handler closes the page on the
        // one carrying 0.
        @Override
        public void run() {
            // handler自带方法实现定时器
            Message msg = new Message();
            msg.what = 0;
            endtime -= 1000;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            msg.setData(bundle);
            // 发送消息
            mHander.sendMessage(msg);
        }
    };

    // 更新倒计时显示，倒计时结束时关闭页面
    private Handler mHander = new Handler() {
        // The text is redrawn from endtime, not from the bundle value; the bundle value only
        // decides between scheduling the next tick through time_tv.postDelayed and finishing.
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // 从msg拿出消息，和倒计时结束判断
                int currentTime = msg.getData().getInt("count");
                if (currentTime > 0) {
                    time_tv.setText(Tools.date_format(endtime));
                    time_tv.postDelayed(runnable, 1000);
                }else {
                    finish();
                }
            }
        }
    };
    /**
     * The returned layout must contain num_tv, time_tv, the back arrow and open_vip_tv, since all
     * four are looked up by id.
     */
    @Override
    public int addContentView() {
        return R.layout.anniversaryactivity;
    }
}
