/*
 * A non-null recorder marks a recording in progress, and the record button uses it to choose
 * between start and stop. Each start writes a new file in the app's external music folder, named
 * by the current time in ms. The start time used for the length is taken only after recording has
 * begun.
 */
package com.zentanex.social.yehi.view.fragment.main.usermanagement;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zentanex.social.yehi.R;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice clip. The record button starts and stops the microphone; a stop stores the clip's
 * path ({@code audio_path}) and length in ms ({@code elpased}) in the preferences {@code sp_name_audio}.
 * Closing stops a running recording, then tells the listener.
 */
public class RecordAudioDialogFragment extends DialogFragment {
    public interface OnAudioCancelListener {
        void onCancel();
    }

    private OnAudioCancelListener listener;
    private MediaRecorder recorder;
    private File file;
    private long started;
    private TextView record_tv;

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    public void setOnCancelListener(OnAudioCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.record_audio_dialog, container, false);
        record_tv = view.findViewById(R.id.record_tv);
        record_tv.setOnClickListener(v -> {
            if (recorder == null) start();
            else stop();
        });
        // A running recording is stopped and saved before the listener runs, so the listener can
        // read the latest clip from the preferences; this handler does not dismiss the dialog
        // itself.
        view.findViewById(R.id.record_close_tv).setOnClickListener(v -> {
            if (recorder != null) stop();
            if (listener != null) listener.onCancel();
        });
        return view;
    }

    private void start() {
        file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getPath());
        // If prepare or start fails, the recorder is released and cleared so the next tap tries
        // start again; the button text and the saved clip stay as they were.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        // elapsedRealtime is monotonic, so a change to the wall clock does not alter the measured
        // length.
        started = SystemClock.elapsedRealtime();
        record_tv.setText("停止录音");
    }

    private void stop() {
        // The length is taken before stopping, for example a start at 5000 and a stop at 8200 give
        // 3200 ms.
        long elapsed = SystemClock.elapsedRealtime() - started;
        recorder.stop();
        recorder.release();
        recorder = null;
        // Both keys are overwritten on each stop, so the preferences hold only the latest clip;
        // apply writes them in the background.
        requireContext().getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).edit()
                .putString("audio_path", file.getPath())
                .putLong("elpased", elapsed)
                .apply();
        record_tv.setText("重新录音");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the recorder without stop or saving, so a recording still running when the view
        // goes away leaves no preference entry.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
