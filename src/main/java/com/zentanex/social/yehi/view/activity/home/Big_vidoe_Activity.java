/*
 * Plays a list of videos passed in the intent extra vod, one page each in a ViewPager, starting at
 * the page given by the position extra. initData inflates an activity_player layout per video and
 * hides its close button. It gives each IjkVideoView a config, the video URL and a
 * StandardVideoController whose thumbnail Glide loads from that URL. The page listener and
 * onDestroy share the position field to stop whichever player was last current, and the title
 * shows a current/total counter.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.SettingUserInfo;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.view.adapter.activity.BigViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Big_vidoe_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.include_layout)
    RelativeLayout includeLayout;
    @BindView(R.id.big_pager)
    ViewPager viewPager;

    private ArrayList<SettingUserInfo.VodBean> vod;
    /**
     * Index of the page treated as current; the page listener and onDestroy both use it to find
     * the player to stop.
     */
    private int position = 0;
    /**
     * One inflated player layout per video, in the same order as vod, so an index into one matches
     * the other.
     */
    private List<View> datas;

    @Override
    public void initData() {
        darkImmerseFontColor();
        includeLayout.setBackgroundColor(Color.parseColor("#323232"));
        vod = (ArrayList<SettingUserInfo.VodBean>) getIntent().getSerializableExtra("vod");
        position = getIntent().getIntExtra("position", 0);
        // Replaced by the page counter once the pager is set up.
        activityTitleIncludeCenterTv.setText("视频");
        datas = new ArrayList<>();

        for (SettingUserInfo.VodBean video : vod) {
            //初始化视频模块
            View view = LayoutInflater.from(this).inflate(R.layout.activity_player, null, false);
            IjkVideoView ijkVideoView = view.findViewById(R.id.play_player);
            view.findViewById(R.id.close_iv).setVisibility(View.GONE);
            StandardVideoController controller = new StandardVideoController(this);
            PlayerConfig playerConfig = new PlayerConfig.Builder().addToPlayerManager().build();
            // White is shown while the thumbnail loads or if loading fails. The thumbnail is
            // requested from the play URL itself.
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                    .placeholder(android.R.color.white)
                    .error(android.R.color.white)).load(video.getPlay_url()).into(controller.getThumb());
            ijkVideoView.setPlayerConfig(playerConfig);
            ijkVideoView.setUrl(video.getPlay_url());//设置视频地址
            ijkVideoView.setTitle("");//设置视频标题
            ijkVideoView.setVideoController(controller); //设置控制器
            datas.add(view);

        }
        BigViewAdapter bigViewAdapter = new BigViewAdapter(datas);
        viewPager.setAdapter(bigViewAdapter);
        // The starting index comes from the extra and defaults to 0 when the extra is absent.
        viewPager.setCurrentItem(position);

        // position is zero-based: the extra 2 with five videos shows 3/5.
        activityTitleIncludeCenterTv.setText(position + 1 + "/" + vod.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                activityTitleIncludeCenterTv.setText(position + 1 + "/" + vod.size());
                // The player at the stored index is stopped before the new index is adopted. The
                // outer field is reached through Big_vidoe_Activity.this because the parameter
                // shadows it. Scrolling from page 1 to page 2 stops player 1 and then sets
                // position to 2. Each callback stops the stored player, even when the reported
                // position is unchanged.
                IjkVideoView ijkVideoView = datas.get(Big_vidoe_Activity.this.position).findViewById(R.id.play_player);
                ijkVideoView.stopPlayback();
                Big_vidoe_Activity.this.position = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player at the last stored index so it does not keep playing once the activity
        // is destroyed.
        View view = datas.get(position);
        IjkVideoView ijkVideoView = view.findViewById(R.id.play_player);
        ijkVideoView.stopPlayback();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    public int addContentView() {
        // Shares the activity_big_image layout with the image gallery.
        return R.layout.activity_big_image;
    }
}
