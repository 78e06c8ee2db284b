package com.zentanex.social.backend;

import com.zentanex.social.yehi.common.api.URLs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The banners the start screen and the home tab show. */
public class BannersApi implements Backend.Api {
    /** The banners of each place (cid): img, url, title. */
    public final Map<String, List<Map<String, String>>> banners = new ConcurrentHashMap<>();

    /** Adds a banner to place {@code cid}. */
    public void banner(String cid, String img, String url, String title) {
        Map<String, String> b = new LinkedHashMap<>();
        b.put("img", img);
        b.put("url", url);
        b.put("title", title);
        banners.computeIfAbsent(cid, c -> new ArrayList<>()).add(b);
    }

    @Override
    public void register(Backend backend) {
        backend.route(URLs.BANNER, r -> Backend.ok(banners.getOrDefault(r.param("cid", ""), new ArrayList<>())));
    }
}
