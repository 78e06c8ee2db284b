/*
 * Lists the user's music page by page from URLs.MUSIC and marks each song already present in the
 * app's external Downloads/cutechat folder. It lets the user either download a song through the
 * bound DownloadService or pick a downloaded one. A picked song's file path is returned under
 * "music" with result code 11112. page, hasNext and data are shared by the refresh and load-more
 * listeners, the getMusic callbacks and getFile. getFile must run only after data has been set.
 * The service is started and bound in initData and unbound in onDestroy.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.zentanex.social.yehi.bean.MusicBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.common.base.BaseBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.common.utils.UIhelper;
import com.zentanex.social.yehi.manager.MyLinearLayoutManager;
import com.zentanex.social.yehi.service.DownloadService;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.activity.Change_Music_Adapter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class ChangeMusicActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.music_rv)
    RecyclerView musicRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Change_Music_Adapter adapter;
    /**
     * Stays null until onServiceConnected runs, and download clicks (type 0) call through it.
     */
    private DownloadService.DownloadBinder downloadBinder;
    /**
     * onServiceDisconnected does nothing, so downloadBinder keeps its last value.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            downloadBinder = (DownloadService.DownloadBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding matches the bindService call in initData; because the service was also started
        // with startService, it keeps running after this.
        unbindService(connection);
    }

    @Override
    public int addContentView() {
        return R.layout.changemusicactivity;
    }

    /**
     * Pages start at 1, and hasNext holds the flag from the most recent successful response.
     */
    private int page = 1;
    private boolean hasNext = true;
    /**
     * Holds every song loaded so far: page 1 replaces it and later pages are appended to it.
     */
    private List<MusicBean.DataBean> data;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的音乐");
        // Pull-to-refresh goes back to page 1. The refresh indicator closes after 1000 ms whether
        // or not the request succeeds.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1000);
            page = 1;
            getMusic();

        });
        // page only moves forward while hasNext is true, but the load-more indicator is closed in
        // every case.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                page++;
                getMusic();
            }
            refreshLayout.finishLoadMore();
        });


        adapter = new Change_Music_Adapter();
        musicRv.setLayoutManager(new MyLinearLayoutManager(this));
        musicRv.setAdapter(adapter);
        // Type 0 starts a download named "<music_id>_<song_name>", the name getFile later parses.
        // Type 1 returns the song only if its music_file is set. Any other type marks the song as
        // state 1 and redraws the list.
        adapter.setDownListener((position, type) -> {
            if (type == 0) {
                downloadBinder.startDownload(data.get(position).getMusic_url(), data.get(position).getMusic_id()
                        + "_" + data.get(position).getSong_name());
            } else if (type == 1) {//选择音乐
                if(!Tools.isEmpty(data.get(position).getMusic_file())){
                    Intent intent=new Intent();
                    intent.putExtra("music",data.get(position).getMusic_file());
                    setResult(11112,intent);
                    finish();
                }
            } else {
                data.get(position).setMusic_state(1);
                adapter.setData(data);
            }
        });
        // The service is started before it is bound, so it outlives this screen's binding.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
        // Request code 1 is the one onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        getMusic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result, such as a cancelled dialog, is ignored; only an explicit denial
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "拒绝权限将无法使用程序", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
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
     * Posts the current page and fills data on success; the page value is added before
     * Tools.getSign runs on the params.
     */
    private void getMusic() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.MUSIC)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart is closed in both onSuccess and
                        // onError.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<MusicBean>>() {
                        }.getType();
                        BaseBean<MusicBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // For example, loading page 2 appends its songs to page 1's list, and
                            // getFile then re-checks the whole list against the folder.
                            hasNext = bean.getData().isHasNext();
                            if (page == 1) {
                                data = bean.getData().getData();
                            } else {
                                data.addAll(bean.getData().getData());
                            }
                            getFile();
                        } else {
                            // A failed result here only shows its message and does not roll back
                            // page, unlike onError.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(ChangeMusicActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // A failed later page is asked for again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Matches the loaded songs against downloaded files and pushes the marked list to the adapter.
     */
    void getFile() {
        String downloadsPath = AppContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        // listFiles returns null when the folder does not exist, and the list is then shown
        // without any download marks.
        File[] allFiles = new File(downloadsPath + "/cutechat").listFiles();
        if (allFiles == null) {
            adapter.setData(data);
            return;
        }
        // Downloaded files are named "<music_id>_<song_name>"
        for (int i = 0; i < data.size(); i++) {
            for (File file : allFiles) {
                String[] strs = file.getPath().split("/");
                // Only the text before the first underscore of the file name is compared; for
                // example "42_My_Song" yields "42" and matches music_id 42.
                if (strs[strs.length - 1].split("_")[0].equals(String.valueOf(data.get(i).getMusic_id()))) {
                    // Setting music_file here is what allows a type 1 click to return this song.
                    data.get(i).setMusic_state(1);
                    data.get(i).setMusic_file(file.getPath());
                }
            }
        }
        adapter.setData(data);
    }
}
