/*
 * Shows an official-notice conversation and sends taps on its messages to other screens. initData
 * reads the conversation id from the intent and starts two independent requests. getUser posts the
 * id to the system-info endpoint and, on success, loads recent RongIM history for that id into the
 * adapter along with the returned header image; getUserInfo fetches the current user's profile and
 * keeps it for later taps. The adapter reports taps back through ItemListener, which parses each
 * system text message's extra and picks a screen from its type.
 */
package com.zentanex.social.yehi.view.activity.msg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.MegTextBean;
import com.zentanex.social.yehi.bean.activity.UserInfoBean;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Cp_ListActivity;
import com.zentanex.social.yehi.view.activity.login.GirlTrueActivity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.activity.user.HasPutaway_Activity;
import com.zentanex.social.yehi.view.activity.user.Invite_Activity;
import com.zentanex.social.yehi.view.adapter.activity.SysListAdapter;
import com.zentanex.social.yehi.view.fragment.main.usermanagement.NoPayOrderFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SysListActivity extends BaseActivity implements SysListAdapter.OrderListListener {
    /**
     * Message list adapter; initData registers this activity as its tap listener.
     */
    SysListAdapter listAdapter;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.order_list_layout)
    LinearLayout order_list_layout;
    @BindView(R.id.order_msg_rv)
    RecyclerView orderMsgRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Conversation target id from the "id" intent extra. It is used both as the request parameter
     * and as the RongIM conversation to read.
     */
    String id;
    UserInfo userInfo;
    /**
     * Response of the system-info request; its header image goes to the adapter along with the
     * messages.
     */
    BaseBean<UserInfoBean> userInfoBean;
    /**
     * Current user's profile from getUserInfo. It is null until that response arrives, and only
     * the real_check branch of ItemListener reads it.
     */
    BaseBean<com.zentanex.social.yehi.bean.login.UserInfo> userInfoBaseBean;

    @Override
    public int addContentView() {
        return R.layout.ordermgslistactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("官方通知");
        orderMsgRv.setLayoutManager(new MyLinearLayoutManager(this));
        listAdapter = new SysListAdapter();
        orderMsgRv.setAdapter(listAdapter);
        listAdapter.setOrderListListener(this);
        id = getIntent().getStringExtra("id");
        // getUser and getUserInfo are not chained, so their responses can arrive in either order.
        getUser(id);
        getUserInfo();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * Posts the id to the system-info endpoint and, only when that succeeds, asks RongIM for the
     * private conversation's history. The messages reach the adapter from the callback, after this
     * method has already returned.
     */
    public UserInfo getUser(String userId) {
        HttpParams params = new HttpParams();
        params.put("id", userId, new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SYSINFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<BaseBean<UserInfoBean>>() {
                        }.getType();
                        userInfoBean = GsonHelper.gson.fromJson(response.body(), type1);
                        if (userInfoBean.isSuccess()) {
                            // At most 20 messages are requested. A RongIM error leaves the adapter
                            // untouched.
                            RongIM.getInstance()
                                    .getHistoryMessages(Conversation.ConversationType.PRIVATE, id, -1, 20,
                                            new RongIMClient.ResultCallback<List<Message>>() {
                                                @Override
                                                public void onSuccess(List<Message> messageList) {
                                                    List<Message> messages = new ArrayList<>();
                                                    // The returned list is copied in reverse order, so
                                                    // [c, b, a] becomes [a, b, c]. The scroll below then
                                                    // targets the last index, which holds the first
                                                    // element RongIM returned.
                                                    for (int i = messageList.size() - 1; i >= 0; i--) {
                                                        messages.add(messageList.get(i));
                                                    }
                                                    listAdapter.setMessages(messages, userInfoBean.getData().getHeader_img());
                                                    orderMsgRv.scrollToPosition(messageList.size() - 1);
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {

                                                }
                                            });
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
        if (userInfo != null) {
            return userInfo;
        } else {
            return null;
        }
    }

    /**
     * Posts a parameter set holding only what Tools.getSign adds, and stores the parsed profile. A
     * failed request leaves userInfoBaseBean as it was.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<com.zentanex.social.yehi.bean.login.UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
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


    @Override
    public void ItemListener(Message message) {
        // Only messages whose target id contains "system" and whose content is a TextMessage are
        // handled. The extra is parsed as MegTextBean, and its type picks the destination (none
        // without an extra or a type).
        if (message.getTargetId().contains("system")) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                Type type1 = new TypeToken<MegTextBean>() {
                }.getType();
                MegTextBean notice = GsonHelper.gson.fromJson(textMessage.getExtra(), type1);
                if (notice == null || notice.getType() == null) return;
                // A createRoom notice opens nothing.
                if (!notice.getType().equals("createRoom")) {
                    if (notice.getType().equals("apply")) {
                        // An apply notice passes its data as the group id, and a guard notice
                        // passes it as the id extra.
                        startActivity(new Intent(SysListActivity.this, Family_Msg_Activity.class).putExtra("groupid", notice.getData()));
                    } else if (notice.getType().equals("guard")) {
                        startActivity(new Intent(SysListActivity.this, Cp_ListActivity.class).putExtra("id", notice.getData()));
                    } else if (notice.getType().equals("real_check")) {
                        // real_check acts only once the profile has loaded successfully and
                        // is_real is 0. Any other value, or a tap before the response arrives,
                        // does nothing.
                        if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                            if (userInfoBaseBean.getData().getIs_real() == 0) {
                                // The open_auto_check preference picks the verification screen:
                                // "1" opens GirlTrueActivity and anything else opens
                                // TwoTrueActivity. This screen then finishes.
                                if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                                    startActivity(new Intent(SysListActivity.this, GirlTrueActivity.class));
                                } else {
                                    startActivity(new Intent(SysListActivity.this, TwoTrueActivity.class));

                                }
                                finish();
                            }
                        }
                    } else {
                        // Exact type matches are tested first, so contains("invite") only sees the
                        // types left over. A type such as "invite_reward" opens Invite_Activity,
                        // while "apply" never reaches this test.
                        if (notice.getType().contains("invite")) {
                            startActivity(new Intent(SysListActivity.this, Invite_Activity.class));
                        } else {
                            if (notice.getType().equals("text")) {
                                // A text notice opens HasPutaway_Activity only when the message
                                // body contains 的技能; other text notices open nothing.
                                if (textMessage.getContent().contains("的技能")) {
                                    startActivity(new Intent(SysListActivity.this, HasPutaway_Activity.class));
                                }
                            } else if (notice.getType().equals("redPacket")) {
                                // The static values are assigned before the start call, so they
                                // are already in place when MainActivity is launched.
                                MainActivity.changNum = 1;
                                NoPayOrderFragment.index = 2;
                                startActivity(new Intent(SysListActivity.this, MainActivity.class));
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Reports whether a service with exactly the given class name appears among the running
     * services that ActivityManager returns. Integer.MAX_VALUE lifts the count limit, and an empty
     * list returns false at once. Names must match in full, so a simple name such as "MyService"
     * never matches a fully qualified one.
     */
    @Override
    public boolean isServiceExisted(Context mContext, String className) {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

}
