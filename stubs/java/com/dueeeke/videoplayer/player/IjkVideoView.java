package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * Stand-in for DKPlayer's IjkVideoView: plays its address through Android's own media player
 * (a VideoView) when the controller starts it. Views the player manager keeps play one at a time.
 */
public class IjkVideoView extends FrameLayout {
    private static IjkVideoView managed;
    private final VideoView video;
    private PlayerConfig config;
    private String url;
    private String title;
    private StandardVideoController controller;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        video.setOnCompletionListener(mp -> stopPlayback());
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) controller.setTitle(title);
    }

    public void setVideoController(StandardVideoController controller) {
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setTitle(title);
        controller.setMediaPlayer(this);
    }

    public void start() {
        if (config != null && config.addToPlayerManager) {
            if (managed != null && managed != this) managed.stopPlayback();
            managed = this;
        }
        // Each call reloads the address, so playback restarts from the beginning, unlike DKPlayer,
        // whose start resumes a paused player.
        video.setVideoURI(Uri.parse(url));
        video.start();
        if (controller != null) controller.setPlaying(true);
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public void stopPlayback() {
        video.stopPlayback();
        if (managed == this) managed = null;
        if (controller != null) controller.setPlaying(false);
    }
}
