/*
 * Keeps a small draggable overlay window for a chat room, so the room stays one tap away while the
 * user is elsewhere. onCreate registers with EventBus, builds the window layout params and
 * inflates the view. Each onStartCommand reads the room Bundle from the Intent, fills in the name
 * and image, and adds the view to the WindowManager if not already added. It then leaves the view
 * hidden until a MicEvent shows it. The close button posts a room-exit request, and on success the
 * service hides the view, broadcasts an OpenEvent and stops itself, after which onDestroy removes
 * the view.
 */
package com.zentanex.social.yehi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.MicEvent;
import com.zentanex.social.yehi.bean.activity.OpenEvent;
import com.zentanex.social.yehi.chatroom.ChatroomKit;
import com.zentanex.social.yehi.chatroom.message.ChatroomWelcome;
import com.zentanex.social.yehi.chatroom.utils.DataInterface;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.utils.ButtonUtils;
import com.zentanex.social.yehi.utils.PulicVoid;
import com.zentanex.social.yehi.utils.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FloatingService extends Service {
    private WindowManager windowManager;
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Returned from onBind so a bound client can reach this service instance through getService.
     */
    private MyBinder binder = new MyBinder();
    /**
     * Becomes true once the view has been added to the window; it prevents a second addView on
     * later starts and lets onDestroy remove only a view that was actually added.
     */
    private boolean isBind = false;
    private static final String TAG = "FloatingService";
    private int level;
    private int noble_id;
    /**
     * Static visibility state read by other classes: 1 means hidden, while 2 and 3 are the values
     * onEvent stores when it shows the view.
     */
    public static int show = 1;
    String name;
    String image;
    private String roomid;
    /**
     * Only used by the overlay click handler, which checks whether it is empty.
     */
    private String pas;

    public static int getShow() {
        return show;
    }

    public static void setShow(int show) {
        FloatingService.show = show;
    }

    public class MyBinder extends Binder {
        public FloatingService getService() {
            return FloatingService.this;
        }
    }

    @Subscribe
    public void onEvent(MicEvent event) {
        // Show value 2 reveals the overlay and also brings MainActivity to the front in a new
        // task, 3 only reveals it, and 1 hides it; any other value changes nothing.
        if (event.getShow() == 2) {
            floatView.setVisibility(View.VISIBLE);
            setShow(event.getShow());
            MainActivity.changNum = 1;
            Intent launchIntent = new Intent();
            //不加无法启动
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setClass(getApplicationContext(), MainActivity.class);
            startActivity(launchIntent);
        } else if (event.getShow() == 3) {
            floatView.setVisibility(View.VISIBLE);
            setShow(event.getShow());
        } else if (event.getShow() == 1) {
            setShow(event.getShow());
            floatView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy, so MicEvents reach this instance only while it
        // is alive.
        EventBus.getDefault().register(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From API 26 onward, apps must use TYPE_APPLICATION_OVERLAY for overlay windows, so older
        // devices fall back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // 不能获得焦点，不阻塞背后的事件，非模态
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.LEFT;
        //设置悬浮窗width、height
        layoutParams.width = ScreenUtil.getScreenWidthPix(getApplicationContext()) * 150 / 375;
        layoutParams.height = ScreenUtil.getScreenWidthPix(getApplicationContext()) * 40 / 375;
        floatView = View.inflate(getApplicationContext(), R.layout.mic_close_popview, null);
        // Set here and cleared in onDestroy, so MainActivity can tell whether the overlay service
        // exists.
        MainActivity.serviceShow = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On API 26+ the service is put in the foreground on every start, before any overlay work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setForegroundNotification();

        showFloatingWindow(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void setForegroundNotification() {
        //获取NotificationManager实例
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id must match the setChannelId call below; creating a channel with an
        // existing id again does not add a second channel, so repeating this on every start does
        // no harm.
        NotificationChannel notificationChannel = new NotificationChannel("access_log_channe2", "channel_2", NotificationManager.IMPORTANCE_DEFAULT);
        //创建通知渠道
        notificationManager.createNotificationChannel(notificationChannel);
        //将Service置于前台
        startForeground(1, new Notification.Builder(this)
                .setChannelId("access_log_channe2")
                //图标、标题、内容依然是必须设置的
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle("后台运行中")
                .build());
    }

    private void showFloatingWindow(Intent intent) {
        // A null Intent, which the system can deliver when it restarts the service, leaves the
        // view and room data unchanged.
        if (intent == null) return;
        // The room fields are overwritten on every start, so the latest Intent decides which room
        // the overlay shows and exits; level and noble_id default to 0 when absent.
        Bundle bundle = intent.getBundleExtra("room");
        name = bundle.getString("name");
        image = bundle.getString("image");
        roomid = bundle.getString("id");
        pas = bundle.getString("pas");
        level = bundle.getInt("level", 0);
        noble_id = bundle.getInt("noble_id", 0);
        final ImageView close = floatView.findViewById(R.id.close);
        final ImageView mic_head_image = floatView.findViewById(R.id.mic_head_image);
        TextView roomNameTv = floatView.findViewById(R.id.room_name_tv);
        Glide.with(this.getApplicationContext()).load(image).into(mic_head_image);
        roomNameTv.setText(name);
        roomNameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);// 跑马灯效果
        roomNameTv.setSingleLine(true);// 必须单行显示，否则无效果
        roomNameTv.setSelected(true);// 设置是否选中
        roomNameTv.setFocusable(true);// 设置是否获取焦点
        roomNameTv.setFocusableInTouchMode(true);// 设置是否能触摸获取焦点

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit is refused with a toast while PulicVoid.LzTyle is non-zero, and fast repeat
                // taps are dropped; otherwise outRoom(2) performs the full exit that stops the
                // service.
                if (PulicVoid.LzTyle != 0) {
                    Toast.makeText(FloatingService.this, "龙珠开启中，无法退出房间", Toast.LENGTH_SHORT).show();
                    return;
                } else if (ButtonUtils.isFastDoubleClick(R.id.close)) {
                    return;
                }
                outRoom(2);
            }
        });
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Tools.isEmpty(pas)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    } else {

                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    }
                }
            }
        });

        //动画
        mic_head_image.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view's queue so the rotation starts once the view is attached; the
                // linear interpolator keeps the turning speed constant.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_rotate_360);
                animation.setInterpolator(new LinearInterpolator());
                mic_head_image.startAnimation(animation);//开始动画
            }
        });
        // Later starts reuse the view already in the window and only refresh its content and
        // listeners.
        if (!isBind) {
            windowManager.addView(floatView, layoutParams);
        }
        // Each start leaves the overlay hidden with show reset to 1; only a MicEvent with show 2
        // or 3 makes it visible.
        this.floatView.setVisibility(View.INVISIBLE);
        FloatingService.setShow(1);
        floatView.setOnTouchListener(new FloatingOnTouchListener());
        isBind = true;
        initializeAgoraEngine();
    }

    private void initializeAgoraEngine() {
        try {
            // The stored uuid string is parsed as an int for joinChannel; an empty uuid exits the
            // room instead. A value that does not parse throws, which the catch below rethrows as
            // a RuntimeException.
            if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "uuid"))) {
                joinChannel(roomid, Integer.valueOf(Tools.getSharedPreferencesValues(AppContext.applicationContext, "uuid")));
            } else {
                outRoom(2);
            }
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Set to true when outRoom finishes a full exit and stops the service.
     */
    boolean stop = false;

    /**
     * Posts the signed room_id to the exit endpoint. Response code 1 counts as success, and any
     * other code shows the server message. With i equal to 1 a success only broadcasts an
     * OpenEvent; any other value also hides the view, resets the shared state and calls stopSelf.
     */
    private void outRoom(int i) {
        HttpParams params = new HttpParams();
        params.put("room_id", roomid);
        Tools.getSign(params);
        OkGo.<String>post(URLs.OUTROOM).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                BaseBean base_bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                if (base_bean.getCode() == 1) {
                    ChatroomWelcome message = new ChatroomWelcome();
                    message.setLevel(level);
                    message.setNoble_id(noble_id);
                    message.setIsOut("1");
                    // Both branches leave the chat room and drop its event handler before doing
                    // anything else.
                    ChatroomKit.quitChatRoom(null);
                    ChatroomKit.removeEventHandler();
                    if (i != 1) {
                        stop = true;
                        floatView.setVisibility(View.GONE);
                        setShow(1);
                        OpenEvent event = new OpenEvent();
                        event.setChangeID(1);
                        EventBus.getDefault().post(event);
                        // Cleared here so the close button is not blocked the next time the
                        // overlay is used.
                        PulicVoid.LzTyle = 0;
                        DataInterface.setAdd(true);
                        stopSelf();
                    } else {
                        OpenEvent event = new OpenEvent();
                        event.setChangeID(1);
                        EventBus.getDefault().post(event);
                    }
                    // Cleared after every successful exit, whichever branch ran.
                    PulicVoid.new_room_id = "";
                } else {
                    UIhelper.ToastMessage(base_bean.getMsg());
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
     * Moves the overlay by the distance the finger has travelled since the previous event. For
     * example, DOWN at raw (100,200) followed by MOVE at (130,190) adds 30 to layoutParams.x and
     * -10 to layoutParams.y. The last point is then saved, so each MOVE applies only its own step.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {

        private int x;
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    // 更新悬浮窗控件布局
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs and taps still reach the click listeners.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.serviceShow = false;
        EventBus.getDefault().unregister(this);

        // 只移除已添加到窗口的视图
        if (null != floatView && isBind) {
            windowManager.removeViewImmediate(floatView);
        }

    }

    private void joinChannel(String channelID, int uuId) {

    }

}
