/*
 * Shows one row holding a video player for a service's work. setVideo stores the video URL and the
 * thumbnail URL. Each bind builds a fresh controller and player config, loads the thumbnail into
 * the controller's thumb image with Glide, and hands the URL, controller and config to the
 * IjkVideoView. setVideo does not notify the adapter, so values set after the row is bound show
 * only on the next bind.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.zentanex.social.yehi.R;

/**
 * 服务详情的作品展示   视频adapter
 */
public class Server_Detail_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both are null until setVideo is called.
     */
    private String video,video_img;

    public void setVideo(String video,String video_img) {
        this.video = video;
        this.video_img = video_img;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_video,parent,false);
        return new Server_Detail_Video_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Server_Detail_Video_AdapterHolder) holder).showServer_Detail_Video_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // The count is one whether or not setVideo has run, so the row can bind with null URLs.
        return 1;
    }

    public class Server_Detail_Video_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_player)
        IjkVideoView video_player;
        private StandardVideoController controller;
        private PlayerConfig playerConfig;
        public Server_Detail_Video_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showServer_Detail_Video_AdapterHolder(){
            int width = itemView.getResources().getDisplayMetrics().widthPixels;

            // A new controller is built on every bind. The thumb image it exposes is the Glide
            // target below.
            controller = new StandardVideoController(itemView.getContext());
            playerConfig = new PlayerConfig.Builder()
                    .addToPlayerManager()
                    .build();

            // A white placeholder shows while the thumbnail loads, and white also shows when
            // loading fails, for example with a null video_img.
            Glide.with(itemView.getContext())
                    .applyDefaultRequestOptions(
                            new RequestOptions()
                                    // 加载成功之前占位图
                                    .placeholder(android.R.color.white)
                                    // 加载错误之后的错误图
                                    .error(android.R.color.white))
                    .load(video_img)
                    .into(controller.getThumb());

            video_player.setPlayerConfig(playerConfig);
            video_player.setUrl(video);
            // Passing an empty title leaves the controller with no title text.
            video_player.setTitle("");
            video_player.setVideoController(controller);

        }
    }
}
