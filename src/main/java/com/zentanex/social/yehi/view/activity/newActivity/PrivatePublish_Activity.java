/*
 * A screen for writing private text with a required voice clip. Tapping the voice area opens a
 * recording dialog. When the dialog is cancelled, the clip path and length are read from the
 * sp_name_audio preferences, and a clip of valid length is uploaded: first a token is fetched from
 * the server, then the file goes to Qiniu storage and its URL is kept in voice. Publishing needs
 * both voice and non-blank text; it then shows a loading dialog, waits 500 ms, shows a success
 * toast and finishes.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.QNBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.utils.FileSizeUtils;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.fragment.main.usermanagement.RecordAudioDialogFragment;

import java.io.File;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivatePublish_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.yuyin_layout)
    RelativeLayout yuyin_layout;
    @BindView(R.id.private_edt)
    EditText private_edt;
    @Override
    public int addContentView() {
        return R.layout.privatepublish_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("编辑私密内容");
        activityTitleIncludeRightTv.setText("发布");
        activityTitleIncludeRightTv.setTextColor(Color.parseColor("#FdF07a"));
        private_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns once the text passes 100 characters. The text is neither cut nor
                // blocked.
                if (editable.toString().length() > 100) {
                    Toast.makeText(PrivatePublish_Activity.this, "字数不能超过100", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @OnClick({R.id.activity_title_include_right_tv, R.id.activity_title_include_left_iv, R.id.yuyin_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Publishing is refused until an upload has completed and set voice.
                if (Tools.isEmpty(voice)) {
                    Toast.makeText(PrivatePublish_Activity.this, "录一段自己的声音会更有吸引力哦~~", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The text must still be non-empty after trimming.
                if(Tools.isEmpty(private_edt.getText().toString().trim())) {
                    Toast.makeText(PrivatePublish_Activity.this, "录一段自己的声音会更有吸引力哦~~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog stays up for 500 ms before publishedHandler closes it, shows
                // the review toast and finishes the screen.
                UIhelper.showLoadingDialog(PrivatePublish_Activity.this);
                new Thread(() -> {
                    try {
                        Thread.sleep(500);
                        publishedHandler.obtainMessage().sendToTarget();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();

                break;
            case R.id.yuyin_layout:
                createVoice();
                break;
        }
    }
    /**
     * Created on the UI thread with the no-argument constructor, so a message sent from the worker
     * thread is handled on the UI thread's looper.
     */
    Handler publishedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIhelper.stopLoadingDialog();
            Toast.makeText(PrivatePublish_Activity.this, "发布成功，请等待审核中", Toast.LENGTH_SHORT).show();
            finish();
        }
    };
    /**
     * Set once a recorded file is found and cleared when an upload succeeds.
     */
    private boolean voicePending=false;
    /**
     * Empties audio_path and elpased before opening the dialog. A cancel with no new recording
     * then finds an empty path and just closes, instead of reusing the previous clip.
     */
    public void createVoice() {
        SharedPreferences shar = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
        shar.edit()
                .putString("audio_path", "")
                .putLong("elpased", 0)
                .apply();
        final RecordAudioDialogFragment mRecordAudioFragment = RecordAudioDialogFragment.newInstance();
        mRecordAudioFragment.show(getSupportFragmentManager(),
                RecordAudioDialogFragment.class.getSimpleName());
        // Back presses and outside taps cannot close the dialog, so it ends through the cancel
        // listener set below.
        mRecordAudioFragment.setCancelable(false);
        mRecordAudioFragment.setOnCancelListener(() -> {
            SharedPreferences shar1 = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
            String filePath = shar1.getString("audio_path", "");
            if (Tools.isEmpty(filePath)) {
                mRecordAudioFragment.dismiss();
                return;
            }
            // The size is read before the upload and sent as text in the size parameter.
            double fileOrFilesSize = FileSizeUtils.getFileOrFilesSize(filePath, 3);
            mVoiceFile = new File(filePath);
            Log.v("this", "this==" + mVoiceFile.getPath());
            voicePending = true;
            mVoiceExtStr = fileOrFilesSize + "";
            long elapsed = shar1.getLong("elpased", 0);
            // Accepts lengths from 5000 to 61000 ms. For example, 4200 ms or 62000 ms only shows
            // the toast and uploads nothing, while 30000 ms goes on to uploadHandler.
            if (elapsed < 5 * 1000 || elapsed > 61 * 1000) {
                Toast.makeText(PrivatePublish_Activity.this, "录音时间最少 5 秒,最多 60 秒", Toast.LENGTH_SHORT).show();
            } else {
                uploadHandler.obtainMessage(789, elapsed).sendToTarget();
            }
            mRecordAudioFragment.dismiss();
        });

    }
    private File mVoiceFile;
    private String mVoiceExtStr = "";
    /**
     * Starts the token request with the size in mVoiceExtStr and the file in mVoiceFile, both set
     * just before the message was sent. The extension is always mp4.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getUploadToken(mVoiceExtStr, "mp4", mVoiceFile);
        }
    };

    private String voice;
    private String mVoiceQNDomainUrl = "";

    /**
     * Asks GET_QIUNIU_PIC_TOKEN for an upload token and a domain for a file of this size and
     * extension. On success it keeps the domain and calls voiceUpToQN; on failure or error it
     * closes the loading dialog.
     */
    private void getUploadToken(String size, String ext, File file) {
        HttpParams params = new HttpParams();
        params.put("size", size);
        params.put("ext", ext);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BaseBean<QNBean>>() {}.getType();
                        BaseBean<QNBean> tokenWrap = GsonHelper.gson.fromJson(response.body(), type);
                        if (tokenWrap.isSuccess()) {
                            mVoiceQNDomainUrl = tokenWrap.getData().getUrl();
                            SharedPreferences shar = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                            long elapsed = shar.getLong("elpased", 0);
                            // The key joins the saved uuid, the current time in ms and the clip's
                            // whole seconds with underscores. For example, 30500 ms gives 30 as
                            // the last part.
                            String name = Tools.getSharedPreferencesValues(AppContext.applicationContext, "uuid") + "_" + System.currentTimeMillis() + "_" + (int) (elapsed / 1000) ;
                            voiceUpToQN(file, name, ext, tokenWrap.getData().getToken());
                        } else {
                            UIhelper.stopLoadingDialog();
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog shown here stays up through the Qiniu upload and is closed in
                        // voiceUpToQN's completion handler.
                        UIhelper.showLoadingDialog(PrivatePublish_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    private void voiceUpToQN(File file, String name, String ext, String QNToken) {

        // Uploads in 512 KiB chunks over HTTPS, with a 10 s connect timeout and a 30 s response
        // timeout, to FixedZone.zone0.
        Configuration config = new Configuration.Builder().
                chunkSize(512 * 1024)
                .connectTimeout(10).useHttps(true)
                .responseTimeout(30)
                .zone(FixedZone.zone0)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // The object key is name, a dot, then ext, so it ends like "_30.mp4".
        uploadManager.put(file, name + "." + ext, QNToken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    UIhelper.stopLoadingDialog();
                    try {
                        // The public URL is the domain from the token reply followed by the key
                        // Qiniu returns. Setting voice is what lets publishing go ahead.
                        voice=mVoiceQNDomainUrl+response.getString("key");
                        Log.i("qiniu", "Upload Success" + voice);
                        voicePending=false;
                        Uri.parse(voice);
                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + voice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    UIhelper.stopLoadingDialog();
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniuInfo+++", key + ",\r\n " + (info) + ",\r\n " + (response));
            }
        }, null);
    }
}
