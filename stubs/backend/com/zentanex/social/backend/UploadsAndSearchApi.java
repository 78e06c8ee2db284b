package com.zentanex.social.backend;

import com.zentanex.social.yehi.common.api.URLs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoints of real-person verification, friend search, the notices list and private publishing;
 * and the storage that stands in for Qiniu's: upload tickets, form uploads to {@code qiniu/up}, each
 * stored file then served at {@code qiniu/<key>}.
 */
public class UploadsAndSearchApi implements Backend.Api {
    /** Whether real-person verification is paid (GETEXAMPLE's {@code pay_switch}): paid unless a test says otherwise. */
    public volatile boolean paySwitch = true;
    /** Uploaded files by key. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Set<String> upTokens = ConcurrentHashMap.newKeySet();

    @Override
    public void register(Backend backend) {
        backend.route(URLs.GETEXAMPLE, r -> Backend.ok(Collections.singletonMap("pay_switch", paySwitch)));
        backend.route(URLs.GET_QIUNIU_PIC_TOKEN, r -> {
            if (backend.userOf(r) == null) return Backend.fail("请先登录");
            String token = UUID.randomUUID().toString();
            upTokens.add(token);
            Map<String, Object> data = new ConcurrentHashMap<>();
            data.put("url", backend.url() + "qiniu/");
            data.put("token", token);
            return Backend.ok(data);
        });
        // Users whose nickname holds the term.
        backend.route(URLs.SEARCH, r -> {
            String term = r.param("nick_name", "");
            if (term.isEmpty()) return Backend.fail("请输入昵称");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : Backend.api(UsersAndRoomsApi.class).users.values()) {
                if (String.valueOf(user.get("nick_name")).contains(term)) found.add(user);
            }
            return Backend.ok(Collections.singletonMap("data", found));
        });
        // Another account's public profile (the sender of the notices).
        backend.route(URLs.SYSINFO, r -> {
            String id = r.param("id", "");
            return id.isEmpty() ? Backend.fail("用户不存在") : Backend.ok(Backend.api(UsersAndRoomsApi.class).user(id));
        });
        backend.openRoute("qiniu/up", r -> {
            String key = r.param("key", "");
            byte[] file = r.files.get("file");
            if (!upTokens.contains(r.param("token", ""))) return error(401, "bad token");
            if (key.isEmpty() || file == null || file.length == 0) return error(400, "no file");
            uploads.put(key, file);
            backend.openRoute("qiniu/" + key, get -> new Backend.Reply(200, "application/octet-stream", file));
            return Collections.singletonMap("key", key);
        });
    }

    private static Backend.Reply error(int status, String error) {
        return new Backend.Reply(status, "application/json", ("{\"error\":\"" + error + "\"}").getBytes(StandardCharsets.UTF_8));
    }
}
