package com.zentanex.social.backend;

import com.zentanex.social.yehi.common.api.URLs;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The endpoints BaseActivity calls, and the voice rooms they read. */
public class CoreApi implements Backend.Api {
    /** A voice room: its owner and admins, and the password when it is locked. */
    public static final class Room {
        public final String owner;
        public final Set<String> admins = new HashSet<>();
        public String password;

        Room(String owner) {
            this.owner = owner;
        }
    }

    public final Map<String, Room> rooms = new ConcurrentHashMap<>();

    /** Opens a room of {@code owner}; a non-empty {@code password} locks it. */
    public Room room(String roomId, String owner, String password) {
        Room room = new Room(owner);
        room.password = password;
        rooms.put(roomId, room);
        return room;
    }

    @Override
    public void register(Backend backend) {
        // Whether the room is locked, and the asking user's power in it: 1 owner, 2 admin, 4 visitor.
        backend.route(URLs.ROOMCHECK, r -> {
            Room room = rooms.get(r.param("room_id", ""));
            if (room == null) return Backend.fail("房间不存在");
            String user = backend.userOf(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_lock", room.password == null || room.password.isEmpty() ? 0 : 1);
            data.put("power", room.owner.equals(user) ? 1 : room.admins.contains(user) ? 2 : 4);
            data.put("password", room.password);
            return Backend.ok(data);
        });
    }
}
