package com.zentanex.social.backend;

import com.zentanex.social.yehi.common.api.URLs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The endpoints of the floating room chip and the push receiver: leaving a voice room, the user's push id. */
public class LeaveRoomAndPushIdApi implements Backend.Api {
    /** Each user's push id. */
    public final Map<String, String> pushIds = new ConcurrentHashMap<>();

    @Override
    public void register(Backend backend) {
        backend.route(URLs.OUTROOM, r -> {
            String user = backend.userOf(r);
            UsersAndRoomsApi.Room room = Backend.api(UsersAndRoomsApi.class).rooms.get(r.param("room_id", ""));
            if (user == null) return Backend.fail("请先登录");
            if (room == null) return Backend.fail("房间不存在");
            room.members.remove(user);
            return Backend.ok(null);
        });
        backend.route(URLs.SKILL_EDITEXTRA, r -> {
            String user = backend.userOf(r);
            if (user == null) return Backend.fail("请先登录");
            pushIds.put(user, r.param("j_push_id", ""));
            return Backend.ok(null);
        });
    }
}
