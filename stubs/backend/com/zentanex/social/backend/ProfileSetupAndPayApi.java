package com.zentanex.social.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The profile screens' endpoints (profile setup, greeting, voice signature, tags, occupation) and the
 * pay page's referer and page. Keeps what the app sends; uploaded files are served back at their address.
 */
public final class ProfileSetupAndPayApi implements Backend.Api {
    public static final int AUDITING = 1;

    public final Map<String, String> profile = new LinkedHashMap<>();
    public final Map<String, Object> greeting = new LinkedHashMap<>();
    public final Map<String, Object> voiceSignature = new LinkedHashMap<>();
    public final List<String> tags = new ArrayList<>();
    public String occupation = "";
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public final List<String> allTags = new ArrayList<>(Arrays.asList(
            "旅行", "电影", "美食", "健身", "音乐", "读书", "摄影", "游戏", "宠物", "唱歌", "跳舞", "篮球"));
    public final List<String> occupations = new ArrayList<>(Arrays.asList(
            "学生", "教师", "医生", "工程师", "设计师", "销售", "自由职业"));
    public final List<String> readingTexts = new ArrayList<>(Arrays.asList(
            "今天的阳光很好，适合出门走走，你愿意陪我一起吗？",
            "我喜欢安静的夜晚，一杯茶，一首歌，和一个懂我的人。",
            "生活不止眼前的苟且，还有诗和远方。"));

    private static final String[] ADJECTIVES = {"快乐的", "安静的", "勇敢的", "温柔的", "可爱的"};
    private static final String[] MEN = {"少年", "骑士", "大叔", "船长"};
    private static final String[] WOMEN = {"少女", "公主", "小姐姐", "仙子"};

    private final Random random = new Random();
    private final AtomicInteger fileCount = new AtomicInteger();
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("user/randomNickname", r -> {
            String[] nouns = "2".equals(r.param("sex")) ? WOMEN : MEN;
            return Backend.ok(ADJECTIVES[random.nextInt(ADJECTIVES.length)] + nouns[random.nextInt(nouns.length)]);
        });
        backend.route("user/uploadAvatar", r -> r.files.containsKey("avatar") ? Backend.ok(keep(r, "avatar")) : Backend.fail("请选择头像"));
        backend.route("user/setupProfile", r -> {
            for (String field : new String[]{"sex", "nickname", "birthday"}) {
                if (r.param(field, "").isEmpty()) return Backend.fail("缺少" + field);
            }
            synchronized (profile) {
                profile.clear();
                profile.putAll(r.params);
            }
            return Backend.ok(null);
        });
        backend.route("greeting/get", r -> Backend.ok(greeting));
        backend.route("greeting/submit", r -> {
            if (r.files.containsKey("voice")) {
                greeting.put("voice", keep(r, "voice"));
                greeting.put("seconds", r.intParam("seconds", 0));
            } else if (!greeting.containsKey("voice")) {
                return Backend.fail("请录制语音");
            }
            greeting.put("text", r.param("text", ""));
            greeting.put("status", AUDITING);
            return Backend.ok(null);
        });
        backend.route("voice/texts", r -> Backend.ok(readingTexts));
        backend.route("voice/upload", r -> {
            if (!r.files.containsKey("voice")) return Backend.fail("请录制语音");
            voiceSignature.put("voice", keep(r, "voice"));
            voiceSignature.put("seconds", r.intParam("seconds", 0));
            return Backend.ok(voiceSignature.get("voice"));
        });
        backend.route("tags/all", r -> Backend.ok(allTags));
        backend.route("tags/save", r -> {
            String given = r.param("tags", "");
            List<String> chosen = given.isEmpty() ? List.of() : Arrays.asList(given.split(","));
            if (chosen.size() > 10 || !allTags.containsAll(chosen)) return Backend.fail("标签有误");
            synchronized (tags) {
                tags.clear();
                tags.addAll(chosen);
            }
            return Backend.ok(null);
        });
        backend.route("occupation/list", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", occupations);
            data.put("current", occupation);
            return Backend.ok(data);
        });
        backend.route("occupation/save", r -> {
            String chosen = r.param("occupation", "");
            if (!occupations.contains(chosen)) return Backend.fail("请选择职业");
            occupation = chosen;
            return Backend.ok(null);
        });
        // The pay site is this server: the page's path from the app is joined to this address.
        backend.route("pay/referer", r -> Backend.ok(backend.url()));
        backend.openRoute("pay/h5", r -> new Backend.Reply(200, "text/html; charset=utf-8", ("<html><body><p>订单 "
                + r.param("order", "") + "</p><p>此处无法付款</p></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** Keeps the uploaded file {@code part} and serves it to anyone; returns its address. */
    String keep(Backend.Request r, String part) {
        String path = "files/" + part + fileCount.incrementAndGet();
        byte[] data = r.files.get(part);
        files.put(path, data);
        backend.openRoute(path, get -> new Backend.Reply(200, "application/octet-stream", data));
        return backend.url() + path;
    }
}
