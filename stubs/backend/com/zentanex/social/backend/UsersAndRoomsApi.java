package com.zentanex.social.backend;

import com.zentanex.social.yehi.common.api.URLs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The endpoints BaseActivity calls, and the voice rooms they read; the users' profiles and their two endpoints. */
public class UsersAndRoomsApi implements Backend.Api {
    /** A voice room: its owner, the users in it, and the password when it is locked. */
    public static final class Room {
        public final String owner;
        public final Set<String> members = ConcurrentHashMap.newKeySet();
        public String password;

        Room(String owner) {
            this.owner = owner;
        }
    }

    public final Map<String, Room> rooms = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();

    /** The profile of a user ({@code user_id}, {@code nick_name}, {@code header_img}, {@code is_real}, {@code create_time}, ...), made on first use. */
    public Map<String, Object> user(String userId) {
        return users.computeIfAbsent(userId, id -> {
            Map<String, Object> u = new ConcurrentHashMap<>();
            u.put("user_id", id);
            u.put("nick_name", "");
            u.put("header_img", "");
            u.put("is_real", 0);
            u.put("config", new ConcurrentHashMap<String, Object>());
            u.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            return u;
        });
    }

    /** Opens a room of {@code owner}; a non-empty {@code password} locks it. */
    public Room room(String roomId, String owner, String password) {
        Room room = new Room(owner);
        room.password = password;
        rooms.put(roomId, room);
        return room;
    }

    @Override
    public void register(Backend backend) {
        // Whether the room is locked, and the asking user's power in it: 1 owner, 4 visitor. The password
        // never leaves the server: one sent with the check is compared here.
        backend.route(URLs.ROOMCHECK, r -> {
            Room room = rooms.get(r.param("room_id", ""));
            if (room == null) return Backend.fail("房间不存在");
            String password = r.param("password");
            if (password != null && !password.equals(room.password)) return Backend.fail("密码错误");
            String user = backend.userOf(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_lock", room.password == null || room.password.isEmpty() ? 0 : 1);
            data.put("power", room.owner.equals(user) ? 1 : 4);
            return Backend.ok(data);
        });
        // The signed-in user's profile; a change stores each field sent.
        backend.route(URLs.GETUSER_INFO, r -> {
            String user = backend.userOf(r);
            return user == null ? Backend.fail("请先登录") : Backend.ok(user(user));
        });
        backend.route(URLs.CHANGE_USER, r -> {
            String user = backend.userOf(r);
            if (user == null) return Backend.fail("请先登录");
            Map<String, Object> profile = user(user);
            r.params.forEach((k, v) -> {
                if (!k.equals("token") && !k.equals("timestamp") && !k.equals("sign")) profile.put(k, v);
            });
            return Backend.ok(null);
        });
    }
}
