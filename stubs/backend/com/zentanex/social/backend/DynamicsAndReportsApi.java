package com.zentanex.social.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The endpoints of users' posts ("dynamics"), feedback, reports, blacklists and logout.
 * All but the post list are for a logged-in caller (its {@code token}).
 */
public final class DynamicsAndReportsApi implements Backend.Api {
    /** Every post, oldest first: {@code user_id}, {@code content}, {@code images} (the pictures' addresses, in the order sent), {@code time}. */
    public final List<Map<String, Object>> dynamics = new CopyOnWriteArrayList<>();
    /** Feedback and reports as sent: {@code user_id}, {@code content}, {@code images} (sizes in bytes), reports also {@code id}. */
    public final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    /** Each user's blocked users ({@code user_id}, {@code nick_name}). */
    public final Map<String, List<Map<String, Object>>> blacklists = new ConcurrentHashMap<>();
    /** Users who logged out. */
    public final List<String> loggedOut = new CopyOnWriteArrayList<>();

    private static final String LOGIN = "请先登录";

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("dynamic/list", r -> {
            String id = r.param("id", "");
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : dynamics) {
                if (r.intParam("type", 0) != 2 || id.equals(post.get("user_id"))) posts.add(0, post);
            }
            return Backend.ok(posts);
        });
        backend.route("dynamic/publish", r -> {
            Map<String, Object> post = sent(r);
            if (post == null) return Backend.fail(LOGIN);
            if (post.get("content").toString().isEmpty() && r.files.isEmpty()) return Backend.fail("请输入动态内容");
            List<String> images = new ArrayList<>();
            for (String part : r.files.keySet()) images.add(Backend.api(ProfileSetupAndPayApi.class).keep(r, part));
            post.put("images", images);
            post.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            dynamics.add(post);
            return Backend.ok(post);
        });
        backend.route("user/feedback", r -> {
            Map<String, Object> sent = sent(r);
            if (sent == null) return Backend.fail(LOGIN);
            if (sent.get("content").toString().isEmpty()) return Backend.fail("请输入反馈内容");
            feedback.add(sent);
            return Backend.ok(null);
        });
        backend.route("user/report", r -> {
            Map<String, Object> sent = sent(r);
            if (sent == null) return Backend.fail(LOGIN);
            if (r.param("id", "").isEmpty()) return Backend.fail("举报对象不存在");
            if (sent.get("content").toString().isEmpty()) return Backend.fail("请输入举报原因");
            sent.put("id", r.param("id"));
            reports.add(sent);
            return Backend.ok(null);
        });
        backend.route("user/blacklist", r -> {
            String user = backend.userOf(r);
            return user == null ? Backend.fail(LOGIN) : Backend.ok(blacklists.getOrDefault(user, List.of()));
        });
        backend.route("user/logout", r -> {
            String user = backend.userOf(r);
            if (user == null) return Backend.fail(LOGIN);
            loggedOut.add(user);
            return Backend.ok(null);
        });
    }

    /** The caller, its text and the sizes of the images it sent; null if it isn't logged in. */
    private Map<String, Object> sent(Backend.Request r) {
        String user = backend.userOf(r);
        if (user == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user);
        m.put("content", r.param("content", "").trim());
        List<Integer> images = new ArrayList<>();
        for (byte[] image : r.files.values()) images.add(image.length);
        m.put("images", images);
        return m;
    }
}
