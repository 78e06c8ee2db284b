package com.zentanex.social.backend;

import com.zentanex.social.yehi.common.api.URLs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The home and mine tabs: skill categories, the square's posts, the service list, who follows whom. */
public class SkillsAndSquareApi implements Backend.Api {
    /** The skill categories by list ("online", "online2"): skill_id, skill_name, img, score. */
    public final Map<String, List<Map<String, Object>>> cates = Map.of("online", new CopyOnWriteArrayList<>(), "online2", new CopyOnWriteArrayList<>());
    /** The square's posts, newest first. */
    public final List<Map<String, Object>> posts = new CopyOnWriteArrayList<>();
    /** The customer-service entries. */
    public final List<Map<String, Object>> services = new CopyOnWriteArrayList<>();
    /** The users each user follows. */
    public final Map<String, List<String>> follows = new ConcurrentHashMap<>();

    public void skill(String list, int id, String name, String img, int score) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("skill_id", id);
        s.put("skill_name", name);
        s.put("img", img);
        s.put("score", score);
        cates.get(list).add(s);
    }

    /** A post by {@code userId} with the poster's profile at the time and the post's pictures. */
    public void post(String userId, int sex, int age, String job, String status, List<String> imgs) {
        Map<String, Object> profile = Backend.api(UsersAndRoomsApi.class).user(userId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", userId);
        p.put("nick_name", profile.get("nick_name"));
        p.put("header_img", profile.get("header_img"));
        p.put("sex", sex);
        p.put("age", age);
        p.put("job", job);
        p.put("status", status);
        p.put("imgs", imgs);
        posts.add(0, p);
    }

    @Override
    public void register(Backend backend) {
        backend.route(URLs.CATE, r -> Backend.ok(cates));
        backend.route(URLs.GET_SERVICE, r -> Backend.okRows(services));
        backend.route(URLs.square_top, r -> {
            int size = Math.max(1, r.intParam("pageSize", 10));
            int from = Math.max(0, r.intParam("page", 1) - 1) * size;
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", from >= posts.size() ? new ArrayList<>() : posts.subList(from, Math.min(posts.size(), from + size)));
            return Backend.ok(page);
        });
        backend.route(URLs.ATTENTION_LIST, r -> {
            String user = backend.userOf(r);
            if (user == null) return Backend.fail("请先登录");
            List<Map<String, Object>> users = new ArrayList<>();
            for (String id : follows.getOrDefault(user, new ArrayList<>())) users.add(Backend.api(UsersAndRoomsApi.class).user(id));
            return Backend.ok(users);
        });
    }
}
