package com.zentanex.social.backend;

import com.zentanex.social.yehi.common.api.URLs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoints of the anniversary and music screens: the user's own profile, the recharge offer, the music list and its files. */
public class MusicAndRechargeApi implements Backend.Api {
    /** A track of the music list and its file. */
    public static final class Track {
        public final int id;
        public final String name;
        public final byte[] file;

        Track(int id, String name, byte[] file) {
            this.id = id;
            this.name = name;
            this.file = file;
        }
    }

    static final int PAGE_SIZE = 10;

    /** Places left at the anniversary price. */
    public volatile int lastNum = 100;
    public final List<Track> tracks = new ArrayList<>();

    public synchronized Track track(String name, byte[] file) {
        Track t = new Track(tracks.size() + 1, name, file);
        tracks.add(t);
        return t;
    }

    private synchronized Track track(int id) {
        return id >= 1 && id <= tracks.size() ? tracks.get(id - 1) : null;
    }

    @Override
    public void register(Backend backend) {
        // The signed-in user's own profile, from the users UsersAndRoomsApi keeps.
        backend.route(URLs.USER_INFO, r -> {
            String user = backend.userOf(r);
            return user == null ? Backend.fail("请先登录") : Backend.ok(Backend.api(UsersAndRoomsApi.class).user(user));
        });
        backend.route(URLs.RECHARGE, r -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("last_num", lastNum);
            return Backend.ok(Map.of("config", config));
        });
        // Pages of PAGE_SIZE tracks, from page 1.
        backend.route(URLs.MUSIC, r -> {
            int page = Math.max(r.intParam("page", 1), 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, tracks.size()); i++) {
                    Track t = tracks.get(i);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("music_id", t.id);
                    row.put("song_name", t.name);
                    row.put("music_url", backend.url() + "music/file?id=" + t.id);
                    rows.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("hasNext", page * PAGE_SIZE < tracks.size());
                data.put("data", rows);
                return Backend.ok(data);
            }
        });
        // A track's file, fetched by the player or downloader without signing.
        backend.openRoute("music/file", r -> {
            Track t = track(r.intParam("id", 0));
            return t == null ? new Backend.Reply(404, "text/plain", new byte[0]) : new Backend.Reply(200, "audio/mpeg", t.file);
        });
    }
}
