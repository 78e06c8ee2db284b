/*
 * Tracks at most one download at a time through downPosition and its progress. Tapping a track
 * that is not on the device marks that row as downloading and asks the listener to fetch it.
 * DownEvents then update the progress text, store the file path, or end the download. EventBus
 * registration follows the list's window attachment, so events are handled only while the list is
 * shown.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.MusicBean;
import com.zentanex.social.yehi.bean.activity.DownEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The music list. A track's button downloads it (type 0) or, once it is on the device, picks it
 * (type 1). While its list is on screen it follows the download's DownEvents; when the file is
 * saved it keeps the file's path on the track and reports type 2.
 */
public class Change_Music_Adapter extends RecyclerView.Adapter<Change_Music_Adapter.Change_Music_AdapterHolder> {
    private List<MusicBean.DataBean> data = new ArrayList<>();
    private DownListener downListener;
    /**
     * Row of the running download, or -1 when none runs; only onDownEvent resets it.
     */
    private int downPosition = -1;
    /**
     * The percent last reported for that row, shown on its button.
     */
    private int progress;

    public void setData(List<MusicBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setDownListener(DownListener downListener) {
        this.downListener = downListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registering on attach and unregistering on detach keeps the two calls paired; EventBus
        // throws if the same subscriber registers twice in a row.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                EventBus.getDefault().register(Change_Music_Adapter.this);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                EventBus.getDefault().unregister(Change_Music_Adapter.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownEvent(DownEvent event) {
        // Events that arrive when no download was started here are ignored.
        if (downPosition < 0) return;
        int position = downPosition;
        // State 0 is progress. Any other state ends the download, and only state 1 also stores the
        // file.
        if (event.getState() == 0) {
            progress = event.getOnProgress();
        } else {
            downPosition = -1;
            if (event.getState() == 1) {
                // The event's success value is saved as the track's file before the listener hears
                // type 2.
                data.get(position).setMusic_file(event.getOnSuccess());
                downListener.Downclick(position, 2);
            }
        }
        // Redraws only that row, e.g. progress 40 shows the downloading label with 40%.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Change_Music_AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Change_Music_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_music_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Change_Music_AdapterHolder holder, int position) {
        MusicBean.DataBean music = data.get(position);
        holder.name_tv.setText(music.getSong_name());
        // The downloading row shows its percent; other rows show the use label for state 1 and the
        // download label otherwise.
        holder.down_tv.setText(position == downPosition ? "下载中 " + progress + "%" : music.getMusic_state() == 1 ? "使用" : "下载");
        holder.down_tv.setOnClickListener(v -> {
            // While a track downloads, it waits for its file and no other download starts.
            if (downPosition >= 0 && music.getMusic_state() != 1) return;
            // State 1 means the track is on the device, so type 1 picks it; anything else is type
            // 0 and starts a download.
            int type = music.getMusic_state() == 1 ? 1 : 0;
            if (type == 0) {
                // position is the value captured at bind time. Marking the row first makes its
                // button show 0% at once.
                downPosition = position;
                progress = 0;
                notifyItemChanged(position);
            }
            // The listener is called only after the row is marked, so events from the download it
            // starts find downPosition already set.
            downListener.Downclick(position, type);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Change_Music_AdapterHolder extends RecyclerView.ViewHolder {
        final TextView name_tv, down_tv;

        Change_Music_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            down_tv = itemView.findViewById(R.id.down_tv);
        }
    }

    public interface DownListener {
        void Downclick(int position, int type);
    }
}
