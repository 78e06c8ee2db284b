/*
 * Abstract base activity that subclasses build on. onCreate sets the layout from addContentView,
 * and each setContentView override runs initConfig for view binding, EventBus registration, the
 * AppManager stack entry and status-bar setup, before initData runs. While DataInterface.isAdd()
 * holds, the screen installs its IM receive listener on create and resume, and on destroy passes
 * it to the new top screen. Incoming IM messages go from that listener to the handlers Handler,
 * which picks a notice text and calls showPop; tapping the popup routes to order, family or main
 * screens, some only after getRoomCheck clears the room's lock. EventBus events open verification,
 * gift-box and red-packet popups.
 */
package com.zentanex.social.yehi.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.zentanex.social.yehi.bean.GetReadBean;
import com.zentanex.social.yehi.bean.Gift_PushBean;
import com.zentanex.social.yehi.bean.RedMsgBean;
import com.zentanex.social.yehi.bean.activity.BoxBean;
import com.zentanex.social.yehi.bean.activity.ConversationCheckBean;
import com.zentanex.social.yehi.bean.activity.MegTextBean;
import com.zentanex.social.yehi.bean.activity.OrderMsgsBean;
import com.zentanex.social.yehi.chatmessage.InviteMessage;
import com.zentanex.social.yehi.chatroom.utils.DataInterface;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.utils.AppManager;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.utils.PopUtil;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.login.Change_Sex_Activity;
import com.zentanex.social.yehi.view.activity.login.GirlTrueActivity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.activity.msg.Family_Msg_Activity;
import com.zentanex.social.yehi.view.activity.msg.SysListActivity;
import com.zentanex.social.yehi.view.popwindows.GiftPopUtil;
import com.zentanex.social.yehi.view.popwindows.Micriopone_Password_Popwindows;
import com.zentanex.social.yehi.view.popwindows.Pack_PopWindows;
import com.zentanex.social.yehi.view.popwindows.RedState_Popwindows;
import com.zentanex.social.yehi.view.popwindows.TrueRePopWiondow;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类
 * <p>
 * 封装了设置状态栏、初始化控件等方法，便于操作<br>
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Stays null when isImmerseBar returns false, so darkImmerseFontColor and onDestroy check it
     * before use.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Holds the last red-state popup built by the BaseBean event handler; each new event replaces
     * it.
     */
    RedState_Popwindows redState_popwindows;

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog through UIhelper whenever this screen leaves view, so a dialog
        // started here does not stay up over the next screen.
        UIhelper.stopLoadingDialog();
    }

    // 设置是否使用状态栏颜色
    public boolean isImmerseBar() {
        // Subclasses override this to return false and skip ImmersionBar setup in initConfig.
        return true;
    }


    // 添加布局
    public abstract int addContentView();

    // 初始化数据方法
    public abstract void initData();

    /**
     * The one notice popup this screen tracks; showPop replaces it, and the handler checks isShow
     * on it so a second notice is not stacked while one is visible.
     */
    PopUtil util;

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume is paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        // Reinstalling here takes the listener back when this screen returns to the front after
        // another screen set its own.
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, so views are bound and EventBus is registered by initConfig
        // before initData runs.
        setContentView(addContentView());
        initData();

        if (DataInterface.isAdd()) {
            // 实现融云消息监听
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload runs initConfig, so binding, EventBus registration and the
        // stack entry happen at each call; EventBus rejects registering the same subscriber twice,
        // so a screen sets its content once.
        initConfig();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initConfig();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initConfig();
    }

    /**
     * onDestroy undoes the EventBus registration and the stack entry made here; AppManager's
     * current activity is what showPop, showGiftPop and the BoxBean handler compare against.
     */
    private void initConfig() {
        //绑定控件
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        // 初始化沉浸式状态栏
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
    }

    // 黑色字体颜色
    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            // Does nothing when no bar was set up because isImmerseBar returned false.
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
        if (util != null) {
            // Closes any notice popup still open so it does not outlive the screen.
            util.setdismiss();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        AppManager.getAppManager().removeActivity(this);
        // The IM client keeps one listener: hand it to the screen now on top, so it doesn't hold this one.
        if (DataInterface.isAdd()) {
            // Read after removeActivity, so top is the screen now leading the stack; if it is null
            // or not a BaseActivity, the listener is cleared with null.
            Activity top = AppManager.getAppManager().currentActivity();
            RongIM.setOnReceiveMessageListener(top instanceof BaseActivity ? ((BaseActivity) top).onReceiveMessageListener : null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard before pausing so it does not stay open over the next screen.
        hideSoftInput();
        MobclickAgent.onPause(this);
    }

    /**
     * The body is empty, so orientation requests from any subclass change nothing.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        // Only a focused view has a window token to hide the keyboard from; with no focus nothing
        // is done.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出软键盘
     */
    protected void showSoftInput(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    /**
     * EventBus 接收消息刷新页面
     */
    @Subscribe
    public void onEventRefresh(String event) {
        // Only this one text is handled; any other posted string is ignored here. The subscriber
        // uses EventBus's default thread mode, so it runs on the poster's thread.
        if (event.equals("真人认证未通过")) {
            ViewGroup vg = findViewById(android.R.id.content);
            // The first child of the content frame is the inflated layout, used as the popup
            // anchor.
            View view = vg.getChildAt(0);
            TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(getApplicationContext(), view, 1, "报名");
            trueRePopWiondow.setTg_listener(i -> {

                // The stored value "1" picks GirlTrueActivity and any other value TwoTrueActivity;
                // both are started from the application context.
                if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                    startActivity(new Intent(getApplicationContext(), GirlTrueActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), TwoTrueActivity.class));
                }

            });
        }


    }


    /**
     * EventBus 接收消息更新礼物other
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BoxBean event) {
        // Only the screen on top opens it, not each one in the back stack.
        if (AppManager.getAppManager().currentActivity() != this) return;
        showPack(event, 4);
    }

    /**
     * EventBus 重写接收红包消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseBean<GetReadBean> event) {
        // EventBus matches this subscriber on the erased class BaseBean, so any BaseBean posted
        // lands here, not only ones carrying GetReadBean.
        ViewGroup vg = findViewById(android.R.id.content);
        View view = vg.getChildAt(0);

        // A failed result still shows the popup, with "-1" in place of the amount; a successful
        // one passes the amount from its GetReadBean.
        if (event.isSuccess()) {
            redState_popwindows = new RedState_Popwindows(getApplicationContext(), view, event.getData().getAmount());
        } else {
            redState_popwindows = new RedState_Popwindows(getApplicationContext(), view, "-1");
        }
    }


    //拆礼物
    public void showPack(BoxBean event, int type) {
        ViewGroup vg = findViewById(android.R.id.content);
        View view = vg.getChildAt(0);
        // The popup is not kept in a field, so nothing here dismisses it later.
        new Pack_PopWindows(getApplicationContext(), view, event, type);

    }

    /**
     * When false, tapping a notice for an ordinary chat message opens nothing; system and order
     * notices ignore this flag.
     */
    public boolean checkboolean = true;
    /**
     * Built with no Looper argument while the activity's fields initialize, so it runs on the
     * thread that creates the activity; code 158 marks system or order messages and 159 all
     * others, as chosen by onReceiveMessageListener.
     */
    public Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case 158: {
                    //系统消息
                    String text = "";
                    io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) msg.obj;
                    // A target of exactly sysOrder gets fixed order text; any target containing
                    // system takes the text message's own content and may carry flags in its
                    // extra.
                    if (message.getTargetId().equals("sysOrder")) {

                        text = "你接收到一条抢单消息!";

                    } else if (message.getTargetId().contains("system")) {
                        if (message.getContent() instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) message.getContent();
                            text = textMessage.getContent();

                            // The extra is matched by substring in this order, so an extra naming
                            // both invite_agree and redPacket only takes the invite branch.
                            if (textMessage.getExtra() != null) {
                                if (textMessage.getExtra().contains("invite_sign")
                                        || textMessage.getExtra().contains("invite_refuse")
                                        || textMessage.getExtra().contains("invite_agree")) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "showOrder");
                                    // The flag is both stored and posted, so subscribers alive now
                                    // hear it and screens opened later can read the preference.
                                    EventBus.getDefault().post("showOrder");
                                } else if (textMessage.getExtra().contains("redPacket")) {
                                    //红包消息
                                    Type type = new TypeToken<RedMsgBean>() {
                                    }.getType();
                                    RedMsgBean redMsgBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                                    // Parsed from the whole extra JSON, then tagged with red type
                                    // 1 before it is posted.
                                    redMsgBean.setRedType(1);

                                    EventBus.getDefault().post(redMsgBean);


                                } else if (textMessage.getExtra().contains("\"type\":\"join\"")) {
                                    // These two extras only update stored flags and still fall
                                    // through to the notice below.
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                                } else if (textMessage.getExtra().contains("\"type\":\"real_check\"")) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", 0);
                                }

                            }

                        }

                    }


                    // A notice already showing blocks the new one: showPop runs only when util is
                    // absent or hidden. A system message whose content is not a TextMessage
                    // reaches here with empty text.
                    if (util != null) {
                        if (!util.isShow()) {
                            util.setdismiss();
                            showPop(text, message);
                        }
                    } else {
                        showPop(text, message);
                    }
                }
                break;

                case 159: {
                    //单聊信息
                    io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) msg.obj;
                    // Default text; only a private-chat InviteMessage switches it to the invite
                    // wording, in both branches below.
                    String text = "你收到一条消息";
                    // Same suppression as case 158: a visible popup swallows this notice.
                    if (util != null) {
                        if (!util.isShow()) {
                            util.setdismiss();
                            if (message.getConversationType() != Conversation.ConversationType.PRIVATE) {
                                text = "你收到一条消息";
                                showPop(text, message);
                            } else {
                                if (message.getContent() instanceof InviteMessage) {
                                    text = "你收到一条邀约消息";
                                    showPop(text, message);
                                } else {
                                    text = "你收到一条消息";
                                    showPop(text, message);
                                }
                            }
                        }
                    } else {
                        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            if (message.getContent() instanceof InviteMessage) {
                                text = "你收到一条邀约消息";
                                showPop(text, message);
                            } else {
                                text = "你收到一条消息";
                                showPop(text, message);
                            }
                        } else {
                            showPop(text, message);
                        }
                    }
                }
                break;
            }

        }
    };
    public RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {

        // It only classifies by target id and hands the message to handlers, so the popup work
        // runs on the handler's thread.
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {
            // 抢单消息或者普通消息
            if (message.getTargetId().equals("sysOrder")) {
                // Both system-style targets share code 158; the message rides in msg.obj for the
                // handler to cast back.
                handlers.obtainMessage(158, message).sendToTarget();
            } else if (message.getTargetId().contains("system")) {
                handlers.obtainMessage(158, message).sendToTarget();
            } else {

                handlers.obtainMessage(159, message).sendToTarget();
            }

            return false;
        }
    };


    /**
     * The popup work is posted on the root view so it runs after pending layout; a screen with no
     * inflated layout skips the notice.
     */
    void showPop(String text, io.rong.imlib.model.Message message) {

        final ViewGroup vg = findViewById(android.R.id.content);
        View view = vg.getChildAt(0);

        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable because the screen may close between the post and
                // the run.
                if (isDestroyed()) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                if (util != null) {
                    if (util.isShow()) {
                        util.setdismiss();
                    }
                }
                // The popup is built on AppManager's current screen, which may differ from this
                // one, so that screen's state is checked too.
                if (AppManager.getAppManager().currentActivity().isDestroyed()) {
                    return;
                }


                //判断是否为麦上,以便关闭


                if (BaseActivity.this.getClass().getName().equals("com.zentanex.social.yehi.view.activity.home.MicrophoneActivity")) {
                    // The third argument is true only when this screen's class is
                    // MicrophoneActivity, matched by full class name.
                    util = new PopUtil(AppManager.getAppManager().currentActivity(), text, true);
                } else {
                    util = new PopUtil(AppManager.getAppManager().currentActivity(), text, false);
                }


                util.setPopOnclickListener(new PopUtil.PopOnclickListener() {
                    @Override
                    public void Onclik() {
                        // Dismisses before routing, so the popup does not stay up behind the
                        // screen opened next.
                        util.setdismiss();
                        if (message.getTargetId().equals("sysOrder")) {
                            TextMessage messages = ((TextMessage) message.getContent());
                            //extra数据处理
                            Type type = new TypeToken<MegTextBean>() {
                            }.getType();
                            // Order notices carry their type in the extra JSON and room data in
                            // the content JSON.
                            MegTextBean bean = GsonHelper.gson.fromJson(messages.getExtra(), type);

                            //content数据处理
                            Type type1 = new TypeToken<OrderMsgsBean>() {
                            }.getType();
                            OrderMsgsBean msgsBean = GsonHelper.gson.fromJson(messages.getContent(), type1);
                            // Type "fast" clears unread state and opens the order list for this
                            // target; any other type checks the room first, and MainActivity opens
                            // only if getRoomCheck allows.
                            if (bean.getType().equals("fast")) {
                                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.getTargetId(), null);
                                startActivity(new Intent(BaseActivity.this, SysListActivity.class).putExtra("id", message.getTargetId()));
                            } else {
                                //跳转抢单大厅进去会话: opened once the room check lets the user in
                                MainActivity.changNum = 0;
                                Intent intent = new Intent(BaseActivity.this, MainActivity.class).putExtra("add", "add");
                                getRoomCheck(msgsBean.getRoom().getRoom_id(), intent);
                            }



                        } else if (message.getTargetId().contains("system")) {
                            if (message.getContent() instanceof TextMessage) {
                                //清除消息
                                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.getTargetId(), null);
                                TextMessage messages = ((TextMessage) message.getContent());
                                //extra数据处理
                                Type type = new TypeToken<MegTextBean>() {
                                }.getType();
                                MegTextBean bean = GsonHelper.gson.fromJson(messages.getExtra(), type);
                                // An extra that parses to nothing or lacks a type ends the tap
                                // here.
                                if (bean == null || bean.getType() == null) return;
                                if (bean.getType().equals("createRoom")) {
                                    //建立会话
                                    String id = bean.getData();
                                    // Passing null makes getRoomCheck run only the lock and
                                    // password check, with no screen to open after.
                                    getRoomCheck(id, null);


                                } else if (bean.getType().equals("apply")) {
                                    //加入家族申请
                                    //跳转进家族消息页面
                                    startActivity(new Intent(BaseActivity.this, Family_Msg_Activity.class).putExtra("groupid", bean.getData()));
                                } else if (bean.getType().equals("guard")) {
                                    MainActivity.changNum = 0;
                                    Intent intent = new Intent(BaseActivity.this, MainActivity.class).putExtra("add", "add");
                                    startActivity(intent);
                                } else if (bean.getType().equals("band")) {
                                    // Shows the message body as a toast, then opens
                                    // Change_Sex_Activity.
                                    Toast.makeText(BaseActivity.this, "" + messages.getContent(), Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(BaseActivity.this, Change_Sex_Activity.class));
                                }
                            }

                        } else {
                            // Any other target opens MainActivity with the add extra, resetting
                            // changNum first.
                            if (checkboolean) {
                                MainActivity.changNum = 0;
                                Intent intent = new Intent(BaseActivity.this, MainActivity.class).putExtra("add", "add");
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a gift popup on AppManager's current screen, with the same MicrophoneActivity test as
     * showPop; tapping it finishes this screen unless this screen is MicrophoneActivity.
     */
    public void showGiftPop(Gift_PushBean message) {

        //判断是否为麦上,以便关闭
        GiftPopUtil giftPopUtil;
        if (getClass().getName().equals("com.zentanex.social.yehi.view.activity.home.MicrophoneActivity")) {
            giftPopUtil = new GiftPopUtil(AppManager.getAppManager().currentActivity(), message, true);
        } else {
            giftPopUtil = new GiftPopUtil(AppManager.getAppManager().currentActivity(), message, false);
        }
        giftPopUtil.setPopOnclickListener(new GiftPopUtil.PopOnclickListener() {
            @Override
            public void Onclik() {
                if (!BaseActivity.this.getClass().getName().equals("com.zentanex.social.yehi.view.activity.home.MicrophoneActivity")) {
                    finish();
                }
            }
        });

    }

    /** Checks the room's lock; {@code next}, if any, opens once the user may enter (the server checks the password). */
    private void getRoomCheck(String id, Intent next) {

        // room_id is added before signing so the signature covers it; the password request below
        // signs again after both fields.
        HttpParams httpParams = new HttpParams();

        httpParams.put("room_id", id);
        Tools.getSign(httpParams);

        // Only onSuccess is overridden, so a failed request neither prompts nor opens next.
        OkGo.<String>post(URLs.ROOMCHECK).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Type type = new TypeToken<BaseBean<ConversationCheckBean>>() {
                }.getType();
                // A password is asked for only when the data shows is_lock 1 and power 4; for
                // example, is_lock 1 with power 3, or missing data, opens next straight away.
                BaseBean<ConversationCheckBean> messageBean = GsonHelper.gson.fromJson(response.body(), type);
                //判断是否上锁和权限
                if (messageBean.getData() != null && messageBean.getData().getIs_lock() == 1 && messageBean.getData().getPower() == 4) {
                    //弹窗输入密码
                    final ViewGroup vg = BaseActivity.this.findViewById(android.R.id.content);
                    View view = vg.getChildAt(0);
                    Micriopone_Password_Popwindows micriopone_password_popwindows = new Micriopone_Password_Popwindows(BaseActivity.this, view);
                    micriopone_password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                        @Override
                        public void Onclick(String data) {
                            HttpParams passwordParams = new HttpParams();
                            passwordParams.put("room_id", id);
                            passwordParams.put("password", data);
                            Tools.getSign(passwordParams);
                            OkGo.<String>post(URLs.ROOMCHECK).params(passwordParams).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only isSuccess is read from the reply, so the raw BaseBean
                                    // class is enough; a failure keeps the popup open for another
                                    // try.
                                    if (GsonHelper.gson.fromJson(response.body(), BaseBean.class).isSuccess()) {
                                        micriopone_password_popwindows.dismiss();
                                        if (next != null) startActivity(next);
                                    } else {
                                        Toast.makeText(BaseActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });


                } else if (next != null) {
                    startActivity(next);
                }
            }
        });
    }

    /**
     * 服务判断
     *
     * @param context 服务所在上下文的类
     * @param cls     服务类名
     */
    public boolean isServiceExisted(Context context, String cls) {
        // Compares each running service's full class name exactly, so a short name without its
        // package never matches.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        // An empty list and a scan with no match both return false.
        if (services.size() > 0) {
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).service.getClassName().equals(cls)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
