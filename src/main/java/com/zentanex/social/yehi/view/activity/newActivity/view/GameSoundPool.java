/*
 * Loads seven raw clips keyed 1 to 7 into a SoundPool that plays up to eight streams on the music
 * stream, each at the device's current music volume. initGameSound must run before playSound.
 */
package com.zentanex.social.yehi.view.activity.newActivity.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zentanex.social.yehi.R;

import java.util.HashMap;

public class GameSoundPool {
    private Context mainActivity;
    private HashMap<Integer, Integer> map;
    private SoundPool soundPool;
    public GameSoundPool(Context activity) {
        this.mainActivity = activity;
        map = new HashMap<>();
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
    }

    public void initGameSound() {
        map.put(1, soundPool.load(mainActivity, R.raw.littke_rose, 1));
        map.put(2, soundPool.load(mainActivity, R.raw.brick, 1));
        map.put(3, soundPool.load(mainActivity, R.raw.kiss, 1));
        map.put(4, soundPool.load(mainActivity, R.raw.chocolate, 1));
        map.put(5, soundPool.load(mainActivity, R.raw.fireworks, 1));
        map.put(6, soundPool.load(mainActivity, R.raw.hat, 1));
        map.put(7, soundPool.load(mainActivity, R.raw.bruin, 1));



    }


    //播放
    public void playSound(int sound, int number) {
        AudioManager am = (AudioManager) mainActivity
                .getSystemService(Context.AUDIO_SERVICE);
        float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float currentVolume = am
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        float volume = currentVolume / maxVolume;
        // Volume is the current/max ratio, so 9 of 15 gives 0.6 on both channels. number is the
        // loop count, so 0 plays once. A key outside 1 to 7 yields null from the map and fails on
        // unboxing.
        soundPool.play(map.get(sound), volume, volume, 1, number, 1);
    }
}
