package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

/** Stand-in for DKPlayer's StandardVideoController: a cover picture, the title, and a play button that starts the video; a tap on a playing video stops it. */
public class StandardVideoController extends FrameLayout {
    private final ImageView thumb;
    private final TextView title;
    private final TextView play;

    /**
     * DKPlayer's controller also builds a seek bar, times, full-screen and lock controls; this
     * stub builds only a cover, a title and a start button.
     */
    public StandardVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = new TextView(context);
        play.setText("播放");
        play.setTextColor(Color.WHITE);
        play.setBackgroundColor(0x99000000);
        play.setPadding(40, 20, 40, 20);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getThumb() {
        return thumb;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMediaPlayer(IjkVideoView player) {
        play.setOnClickListener(v -> player.start());
        setOnClickListener(v -> {
            if (player.isPlaying()) player.stopPlayback();
        });
    }

    public void setPlaying(boolean playing) {
        thumb.setVisibility(playing ? View.GONE : View.VISIBLE);
        play.setVisibility(playing ? View.GONE : View.VISIBLE);
    }
}
