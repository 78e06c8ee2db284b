/*
 * The main screen, with four bottom tabs and a gate for logged-out users. initData requests
 * location, storage and camera permissions, connects to the RongIM server when a saved r_token
 * exists, and builds the tab host from four fragment classes. Each onResume while logged out
 * schedules a login popup; dismissing it without logging in or choosing option 4 finishes the
 * activity. An unread-count observer feeds a handler that updates the badge on tab 2. A granted
 * location result starts location and posts the saved coordinates to CHANGE_USER, retrying every
 * second until a longitude is stored.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.login.Change_Sex_Activity;
import com.zentanex.social.yehi.view.activity.login.Login_Activity;
import com.zentanex.social.yehi.view.custom.tabhost.TabItem;
import com.zentanex.social.yehi.view.custom.tabhost.XFragmentTabHost;
import com.zentanex.social.yehi.view.fragment.main.Fragment_Msg;
import com.zentanex.social.yehi.view.popwindows.Main_Ohter_Login_PopWindows;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;

import java.lang.reflect.Type;

public class NewMainActivity extends BaseActivity {

    @BindView(R.id.main_content)
    RelativeLayout main_content;

    @BindView(R.id.main_tabHost)
    XFragmentTabHost mTabHost;

      /**
       * Holds the current login popup. showLoginPopup replaces it with a new instance whenever
       * none is showing.
       */
      Main_Ohter_Login_PopWindows popWindows;
    // 定义数组来存放按钮文字
    private final String mTabTitle[] = new String[]{
            "大厅",
            "纸飞机",
            "消息",
            "我的",
    };
    // 定义数组来存放按钮图标
    private final int mImageResId[] = new int[]{
            R.drawable.new_sel_tab_home,
            R.drawable.new_sel_tab_fly,
            R.drawable.new_sel_tab_message,
            R.drawable.new_sel_tab_mine
    };
    // Fragment数组界面
    private final Class[] mFragClass = new Class[4];

    /**
     * Cleared after the first permission result, so any later initData call skips the permission
     * request.
     */
    boolean getPermissions = true;
    /**
     * The badge of the message tab (index 2), assigned in initTabHost. The unread observer and the
     * handler both write to it, so they assume initTabHost has already run.
     */
    TextView msgNumTv;

    /**
     * True only between onResume and onPause.
     */
    private boolean isFront = false;

    @Override
    public void initData() {
        darkImmerseFontColor();
        if (getPermissions) requestAppPermissions();
         // Only the class of each fragment is kept, and it goes to the tab host with a bundle
         // holding its index. The instances built here, with their titles, are discarded.
         mFragClass[0] = HomeFragment.newInstance("大厅").getClass();
        mFragClass[1] = Fly_Fragment.newInstance("纸飞机").getClass();
        mFragClass[2] = Fragment_Msg.newInstance("消息").getClass();
        mFragClass[3] =Fragment_Mine_New.newInstance("我的").getClass();
         // Connects to the chat server only when a token was saved earlier. An empty stored token
         // skips the connection.
         if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "r_token"))) {
            connect(Tools.getSharedPreferencesValues(AppContext.applicationContext, "r_token"));
        }
        RongPushClient.checkManifest(this);
        // Must come after mFragClass is filled, because initTabHost reads every entry of it.
        initTabHost();
    }

    @Override
    public int addContentView() {
        return R.layout.activity_main;
    }
    /**
     * The request code that onRequestPermissionsResult matches.
     */
    private static final int REQUEST_PERMISSION = 1;
    /**
     * Checks five permissions in a fixed order. If all are granted, it starts location directly.
     * Otherwise the first missing permission triggers one request for all five, handled in
     * onRequestPermissionsResult. changeUser runs only from that result callback, never from the
     * all-granted path.
     */
    public void requestAppPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                   if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            AppContext.initLocation();
                        }else {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    }, REQUEST_PERMISSION);
                        }
                    }else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                }, REQUEST_PERMISSION);
                    }
                }else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, REQUEST_PERMISSION);
                }
            }else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, REQUEST_PERMISSION);
            }
        }else{
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, REQUEST_PERMISSION);
        }

    }
//强制登录
 @Override
 protected void onPause() {
     super.onPause();
     // isFront false makes any pending showLoginPopup post return without showing the popup. The
     // popup is closed without its dismiss listener, which would finish the activity: onResume
     // shows it again while the user is still logged out.
     isFront = false;
     if (popWindows != null && popWindows.isShowing()) {
         popWindows.setOnDismissListener(null);
         popWindows.dismiss();
     }
 }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initTabHost, so the chat SDK stops calling into this
        // destroyed activity and its badge view.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
    }


    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // Runs on every resume, so coming back from another screen while still logged out
        // schedules the popup again.
        if(!Login_Activity.isLogin(this)){
            showLoginPopupIfLoggedOut();
        }
    }

    /**
     * Checks login again, this time with the application context. When the user is logged in, it
     * closes any popup still showing. That runs the popup's dismiss listener, which sees login as
     * true and leaves the activity open.
     */
    void showLoginPopupIfLoggedOut() {
        if (!Login_Activity.isLogin(AppContext.applicationContext)) {
            // Waits 500 ms off the UI thread; showLoginPopup then posts back to the UI thread.
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                    showLoginPopup();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            if (popWindows != null && popWindows.isShowing()) popWindows.dismiss();
        }
    }

    /**
     * Set when the user picks option 4 and never reset, so from then on every dismiss leaves the
     * activity open.
     */
    private boolean loginChosen = false;

    void showLoginPopup() {
        // Posting through main_content runs the checks and the popup creation on the UI thread
        // after the background delay.
        main_content.post(() -> {
            if (!isFront) return;
            if (!Login_Activity.isLogin(AppContext.applicationContext)) {
                // Keeps a second popup from stacking on the first when several delayed calls
                // arrive, for example after quick pause and resume cycles.
                if (popWindows != null && popWindows.isShowing()) return;
                popWindows = new Main_Ohter_Login_PopWindows(this, main_content);
                // Only type 4 is handled. Any other value the popup reports does nothing here.
                popWindows.setOhterLoginOnclick(type -> {
                    // loginChosen is set before dismiss so the dismiss listener keeps the activity
                    // open. Change_Sex_Activity is started 500 ms later from a background thread.
                    if (type == 4) {
                        loginChosen = true;
                        popWindows.dismiss();

                        new Thread(() -> {
                            try {
                                Thread.sleep(500);
                                startActivity(new Intent(this, Change_Sex_Activity.class));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }).start();
                    }
                });
                // Dismissing while still logged out, without option 4, ends the activity, so the
                // tabs cannot be reached without logging in.
                popWindows.setOnDismissListener(() -> {
                    if (Login_Activity.isLogin(AppContext.applicationContext)||loginChosen) {

                    } else {

                        finish();
                    }
                });
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_PERMISSION:
                // Only the first two results, coarse and fine location, decide whether location
                // starts and changeUser is sent. The other three results are not read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    AppContext.initLocation();
                    changeUser();
                }
                 // Cleared whatever the outcome, even when the user denies the permissions.
                 getPermissions = false;
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sends the stored longitude, latitude, district and city to CHANGE_USER. If no longitude is
     * saved yet, it calls itself again from a new thread after one second, with no limit on the
     * number of attempts.
     */
    private void changeUser() {
        HttpParams params = new HttpParams();
        if(!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"Longitude"))) {
            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext,"Longitude"));
            // Only Longitude is checked. Latitude, district and city are sent as whatever is
            // stored under those keys.
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext,"Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext,"District"));
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext,"City"));
        }else{
            // 位置尚未获取到，一秒后重试
            new Thread(() -> {
                try {
                    Thread.sleep(1000);
                    changeUser();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
            return;
        }
        // getSign receives the parameter set only after it has been filled.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {/**/}
                                .getType();
                        BaseBean userWrap = GsonHelper.gson.fromJson(response.body(), type);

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
     * 初始化底部导航条
     */
    private void initTabHost() {
        // Tab fragments are placed in main_content, the same view that is passed to the login
        // popup and that showLoginPopup posts through.
        mTabHost.setup(NewMainActivity.this, getSupportFragmentManager(), R.id.main_content);
        // Each tab gets its title, icon, fragment class and a bundle with its index under "num".
        // The three arrays must keep the same length and order: index 2, for example, pairs the
        // message title, the message icon and Fragment_Msg.
        for (int i = 0; i < mFragClass.length; i++) {
            Bundle b = new Bundle();
            b.putInt("num", i);
            mTabHost.addTabItem(new TabItem(mTabTitle[i], mImageResId[i]), mFragClass[i], b);
        }
        // Keeps tab 2's badge for unread counts. The loop below hides all four badges at the
        // start, including this one.
        msgNumTv = mTabHost.getMsgNum(2);
        for (int i = 0; i < mFragClass.length; i++) {
            mTabHost.getMsgNum(i).setVisibility(View.INVISIBLE);
        }
        // Only private conversations count toward the badge; registered once the badge is there.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 建立与融云服务器的连接
     *
     * @param token
     */
    private void connect(String token) {

        // Connects only in the main process, where the package name equals the current process
        // name. Any other process of the app skips the connection.
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {

            /**
             * IMKit SDK调用第一步 建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("LoginActivity", "--errorCode" + errorCode);
                }

                @Override
                public void onSuccess(String userId) {
                    Log.e("LoginActivity", "--onSuccess");
                }

                @Override
                public void onTokenIncorrect() {
                }
            });
        }
    }

    /**
     * Posts each new count through msgNumTv, then forwards it to handler as message 1011 with the
     * count as obj.
     */
    IUnReadMessageObserver unReadMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            msgNumTv.post(() -> {
                handler.obtainMessage(1011, i).sendToTarget();
            });
        }
    };

    /**
     * Makes the badge visible, then hides it with GONE for zero or negative counts. Counts of 99
     * and above show "..", and anything else shows the number: 5 shows "5", 99 shows "..", 0 hides
     * the badge.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1011) {
                msgNumTv.setVisibility(View.VISIBLE);
                int num = (int) msg.obj;
                if (num <= 0) {
                    msgNumTv.setVisibility(View.GONE);
                } else if (num >= 99) {
                    msgNumTv.setText("..");
                } else {
                    msgNumTv.setText(num + "");
                }
            }

        }
    };


}
