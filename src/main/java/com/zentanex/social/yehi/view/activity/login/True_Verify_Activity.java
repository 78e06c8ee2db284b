/*
 * Runs the photo verification step after sign-up. On start it fetches example data from the
 * server. A camera photo is turned upright if needed, uploaded to Qiniu storage with a
 * server-issued token, and its resulting URL is sent to the user-change endpoint; the skip link
 * calls that endpoint without an image. When the change succeeds and a chat token came in the
 * intent, the credentials are saved and a Handler message starts the RongIM connection, whose
 * success routes on sex and the pay switch. The fields girl_img, mQNDomainUrl and true_Bean carry
 * state between these asynchronous callbacks.
 */
package com.zentanex.social.yehi.view.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.ypx.imagepicker.ImagePicker;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.True_Bean;
import com.zentanex.social.yehi.bean.login.QNBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.utils.ImageUtils;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.fragment.main.fristchild.Fragment_Frist_Child;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class True_Verify_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.tiaoguo_tv)
    TextView tiaoguo_tv;
    /**
     * Defaults to 1 when no "sex" extra is passed; in connect only the value 2 takes the
     * direct-to-main branch.
     */
    private int sex = 1;
    /**
     * Filled from intent extras. r_token decides whether a successful changeUser saves the
     * credentials and connects to chat.
     */
    private String nick_name, r_token, uuid, token;
    /**
     * Set by getExample and read later in connect for the pay switch.
     */
    BaseBean<True_Bean> true_Bean;

    @Override
    public int addContentView() {
        return R.layout.rrue_verify_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The extras are read in two independent groups. If "token" is absent, r_token stays null
        // and a successful changeUser ends without saving anything or connecting.
        if (getIntent().hasExtra("sex")) {
            sex = getIntent().getIntExtra("sex", 1);
            nick_name = getIntent().getStringExtra("nick_name");
        }
        if (getIntent().hasExtra("token")) {
            token = getIntent().getStringExtra("token");
            r_token = getIntent().getStringExtra("r_token");
            uuid = getIntent().getStringExtra("uuid");
        }
        activityTitleIncludeCenterTv.setText("真人验证");
        // Underlines the skip link's text.
        tiaoguo_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // getExample shows the loading dialog from its own onStart.
        getExample();
    }

    @OnClick({R.id.next_tv, R.id.activity_title_include_left_iv, R.id.head_iv, R.id.tiaoguo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.head_iv:
            case R.id.next_tv:
                // The avatar image and the next button both open the camera.
                ImagePicker.takePhoto(this, null, true,
                        images -> {
                            // An empty result list shows no dialog and starts no upload.
                            if (images.size() > 0) {
                                UIhelper.showLoadingDialog(this);
                                // When ImageUtils reports a non-zero angle, the bitmap is decoded,
                                // rotated by that angle and saved, and the saved file's path is
                                // uploaded instead of the original.
                                int degree = ImageUtils.getBitmapDegree(images.get(0).getPath());
                                if (degree != 0) {
                                    getUploadToken(ImageUtils.saveImageToGallery(this, ImageUtils.rotateBitmap(ImageUtils.getBitmapFromUri(this, images.get(0).getUri()), degree)));
                                } else {
                                    getUploadToken(images.get(0).getPath());
                                }
                            }
                        });
                break;
            case R.id.tiaoguo_tv:
                changeUser();
                break;
        }
    }

    /**
     * Prefix taken from the token response and joined with the uploaded key to build the image
     * URL.
     */
    String mQNDomainUrl = "";

    /**
     * The loading dialog is already showing from the picker callback. Here it is stopped when the
     * server reports failure or the request fails.
     */
    private void getUploadToken(String imagePath) {
        HttpParams httpParams = new HttpParams();
        // The request carries only what Tools.getSign puts in, because no other parameters are
        // added.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> qnBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (qnBean.isSuccess()) {
                            // Stored before the upload starts because the upload callback builds
                            // the final URL from it.
                            mQNDomainUrl = qnBean.getData().getUrl();
                            // The upload key is the current millisecond time plus ".jpg", e.g.
                            // 1234567890123 becomes "1234567890123.jpg".
                            upToQN(new File(imagePath), System.currentTimeMillis() + "", qnBean.getData().getToken());
                        } else {
                            Tools.showTip(True_Verify_Activity.this, qnBean.getMsg());
                            UIhelper.stopLoadingDialog();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    private void upToQN(File file, String name, String token) {
        // Each chunk is 512 * 1024 = 524288 bytes. The region is fixed, not looked up.
        Configuration config = new Configuration.Builder()
                // chunkSize 分片上传时，每片的大小
                .chunkSize(512 * 1024)
                .connectTimeout(10) // 链接超时
                .useHttps(true)   // 是否使用https上传域名
                .responseTimeout(30) // 服务器响应超时
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, name + ".jpg", token, (key, info, response) -> {
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    // The key returned in the upload response is appended directly to the domain
                    // prefix.
                    String url = mQNDomainUrl + response.getString("key");
                    // Kept in a field so changeUser can send it as "girl_img".
                    girl_img = url;
                    // changeUser runs only while the activity is alive; it closes the loading
                    // dialog on every outcome.
                    if (!isDestroyed()) {
                        changeUser();
                    }
                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + url);
                } catch (JSONException e) {
                    // A response without a readable "key" closes the dialog and sends nothing to
                    // the server.
                    UIhelper.stopLoadingDialog();
                    e.printStackTrace();
                }
            } else {
                UIhelper.stopLoadingDialog();
                Log.i("qiniu", "Upload Fail");
            }
            Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + response);
        }, null);
    }

    private void getExample() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GETEXAMPLE)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is closed before parsing, so an error message from the server
                        // appears without it.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<True_Bean>>() {
                        }.getType();
                        true_Bean = (BaseBean<True_Bean>) GsonHelper.gson.fromJson(response.body(), type);
                        // The success branch does nothing more; the parsed result stays in
                        // true_Bean for connect.
                        if (true_Bean.isSuccess()) {
                        } else {
                            UIhelper.ToastMessage(true_Bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(True_Verify_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    private String girl_img;

    /**
     * Reached from the skip link, where girl_img is normally still null, or after a successful
     * upload.
     */
    private void changeUser() {
        // After an upload the dialog is already open, and this call shows it again.
        UIhelper.showLoadingDialog(this);
        HttpParams httpParams = new HttpParams();
        // An empty or null image URL is left out, so skipping sends only the signature fields.
        if (!Tools.isEmpty(girl_img)) {
            httpParams.put("girl_img", girl_img);
        }
        // Called after girl_img is put, so getSign sees the full parameter set.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            UIhelper.stopLoadingDialog();
                            // Without a chat token, success ends here, with no prefs saved and no
                            // navigation.
                            if (!Tools.isEmpty(r_token)) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", r_token);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", uuid);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "sex", sex);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", nick_name);
                                // The message goes through the Handler, so the connect call runs
                                // on the Handler's thread and not inside the network callback.
                                handler.obtainMessage(111).sendToTarget();
                            }
                        } else {
                            UIhelper.stopLoadingDialog();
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
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. Every message, whatever its code, leads to connect with r_token.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            connect(r_token);
        }
    };

    private void connect(String token) {
        // Connects only when the current process name equals the app package, so secondary
        // processes skip it.
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // Token and connection errors are only logged. The dialog was already closed
                    // in changeUser, so the screen stays open.
                    Log.e("LoginActivity", "--onTokenIncorrecttoken错误");
                }

                @Override
                public void onSuccess(String token) {
                    Log.e("LoginActivity", "--onSuccess" + token);
                    // For sex 2 the login flag and is_pay = 1 are saved, MainActivity.changNum is
                    // set to 1, "finishChange" is posted on EventBus, then the main screen opens
                    // and this activity finishes.
                    if (sex == 2) {
                        Tools.setSharedPreferencesValues(True_Verify_Activity.this, "login", "login");
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                        MainActivity.changNum = 1;
                        EventBus.getDefault().post("finishChange");
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                            startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                        }
                        finish();
                    } else {
                        // 开启支付开关时进入支付引导页面
                        if (true_Bean.getData().isPay_switch()) {
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "reg_jump_type", 0) == 0) {
                                startActivity(new Intent(True_Verify_Activity.this, Login_Pay_Activity.class));
                            } else {
                                Fragment_Frist_Child.refresh = true;
                                MainActivity.changNum = 0;
                                EventBus.getDefault().post("finishChange");
                                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                                    startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                                } else {
                                    startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                                }
                            }
                            finish();
                        } else {
                            // With the pay switch off, the result matches the sex 2 branch except
                            // that changNum is 0.
                            Tools.setSharedPreferencesValues(True_Verify_Activity.this, "login", "login");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                            MainActivity.changNum = 0;
                            EventBus.getDefault().post("finishChange");
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                                startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                            }
                            finish();
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                }
            });
        }
    }
}
