/*
 * A page of tracks, with hasNext telling whether another page follows. Each track carries server
 * fields and two fields the app fills itself, and only those two have setters.
 */
package com.zentanex.social.yehi.bean;

import java.util.List;

/** A page of the music list (MUSIC). */
public class MusicBean {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A track; {@code music_file} and {@code music_state} (1 = on the device) are the app's own. */
    public static class DataBean {
        private int music_id;
        private String song_name;
        private String music_url;
        /**
         * Set by the app together with music_state, so both change in step.
         */
        private String music_file;
        private int music_state;

        public int getMusic_id() {
            return music_id;
        }

        public String getSong_name() {
            return song_name;
        }

        public String getMusic_url() {
            return music_url;
        }

        public String getMusic_file() {
            return music_file;
        }

        public void setMusic_file(String music_file) {
            this.music_file = music_file;
        }

        public int getMusic_state() {
            return music_state;
        }

        public void setMusic_state(int music_state) {
            this.music_state = music_state;
        }
    }
}
