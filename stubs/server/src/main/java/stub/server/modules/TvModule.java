package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The TV-station app (com.ixretro.zswl). It calls its servers by full URL; through the
 * {@link stub.server.HostProxy} those requests arrive here under /tv. Replies have the app's own
 * shape ({"status_code":200,"message":"","data":...}, or a bare list for the .php columns and
 * contents). Data: the tv_* collections of data/tv.json.
 */
public class TvModule implements StubModule {
    static final String P = "/tv";
    /** Secret of the captcha request signature (the app's APIConstants.VERIFY_SECRET). */
    static final String VERIFY_SECRET = "zsnc-verify";
    static final long CAPTCHA_MS = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static StubServer.Raw reply(int status, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status_code", status);
        o.put("message", message);
        o.put("data", data);
        return new StubServer.Raw(o);
    }

    static StubServer.Raw ok(Object data) {
        return reply(200, "", data);
    }

    static List<JSONObject> byField(DataStore store, String name, String field, String value) {
        return store.query(name, o -> value == null || value.equals(o.getString(field)));
    }

    @Override
    public void register(StubServer server) {
        // J50 home: columns (by parent) and their contents, paged by offset/count
        server.get(P + "/api/v1/column.php", req ->
                new StubServer.Raw(new JSONArray(new ArrayList<>(byField(req.store, "tv_columns", "father_id", req.param("fid"))))));
        server.get(P + "/api/v1/contents.php", req -> {
            List<JSONObject> items = byField(req.store, "tv_contents", "column_id", req.param("column_id"));
            items.sort((a, b) -> Long.compare(b.getLongValue("publish_time"), a.getLongValue("publish_time")));
            return new StubServer.Raw(new JSONArray(new ArrayList<>(
                    DataStore.page(items, req.intParam("offset", 0), req.intParam("count", 20)))));
        });
        server.get(P + "/api/options", req -> ok(req.store.list("tv_options")));
        server.get(P + "/api/apps/info", req -> ok(req.store.object("tv_app")));
        server.get(P + "/api/categories/info", req -> {
            JSONObject c = req.store.find("tv_categories", req.param("id"));
            return c == null ? reply(404, "栏目不存在", null) : ok(c);
        });
        server.get(P + "/api/links", req -> ok(byField(req.store, "tv_links", "category_id", req.param("category_id"))));
        server.get(P + "/api/links/categories", req -> {
            List<JSONObject> cats = byField(req.store, "tv_categories", "parent_id", req.param("parent_id"));
            JSONArray out = new JSONArray();
            for (JSONObject c : cats) {
                JSONObject o = new JSONObject(true);
                o.putAll(c);
                o.put("links", byField(req.store, "tv_links", "category_id", c.getString("id")));
                out.add(o);
            }
            return ok(out);
        });
        server.get(P + "/api/keywords/recommend", req -> {
            List<JSONObject> words = req.store.query("tv_keywords", null);
            return ok(DataStore.page(words, 0, req.intParam("limit", 10)));
        });

        // comments of a content: listed newest first; posting needs a member token
        server.get(P + "/api/comments/list", req -> {
            List<JSONObject> list = req.store.query("tv_comments", o -> String.valueOf(o.get("content_id")).equals(req.param("content_id")));
            list.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
            return ok(list);
        });
        server.on("*", P + "/api/comments/create", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(401, "请先登录", null);
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return reply(422, "评论内容不能为空", null);
            Map<String, Object> v = new HashMap<>();
            v.put("content_id", req.param("content_id"));
            v.put("content", content.trim());
            v.put("nick_name", member.getString("nick_name"));
            v.put("avatar_url", member.getString("avatar_url"));
            v.put("time", now());
            req.store.add("tv_comments", v);
            return reply(200, "评论成功", null);
        });

        // J53 members: SMS code (signed request), login with the code, member info by token
        server.get(P + "/api/members/captcha", req -> {
            if (!signatureOk(req)) return reply(403, "签名错误", null);
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("^1[3-9]\\d{9}$")) return reply(422, "手机号格式不正确", null);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Map<String, Object> v = new HashMap<>();
            v.put("id", mobile);
            v.put("code", code);
            v.put("expires", System.currentTimeMillis() + CAPTCHA_MS);
            req.store.remove("tv_captchas", mobile);
            req.store.add("tv_captchas", v);
            return reply(200, "发送成功", null);
        });
        server.get(P + "/api/members/login", req -> {
            String mobile = req.param("mobile");
            JSONObject issued = req.store.find("tv_captchas", mobile);
            if (issued == null || !issued.getString("code").equals(req.param("captcha"))) return reply(422, "验证码错误", null);
            if (issued.getLongValue("expires") < System.currentTimeMillis()) return reply(422, "验证码已过期", null);
            req.store.remove("tv_captchas", mobile);
            JSONObject member = byField(req.store, "tv_members", "mobile", mobile).stream().findFirst().orElse(null);
            if (member == null) {
                Map<String, Object> v = new HashMap<>();
                v.put("mobile", mobile);
                v.put("nick_name", mobile.substring(0, 3) + "****" + mobile.substring(7));
                v.put("avatar_url", "");
                member = req.store.add("tv_members", v);
            }
            req.store.update("tv_members", member.getString("id"), Map.of("token", UUID.randomUUID().toString()));
            return ok(member);
        });
        server.get(P + "/api/members/info", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            return member == null ? reply(401, "登录已过期", null) : ok(member);
        });

        // J51 live rooms and the city-live switch
        server.get(P + "/api/lives/list", req -> {
            List<JSONObject> lives = byField(req.store, "tv_lives", "category_id", req.param("category_id"));
            int size = req.intParam("page_size", 20);
            return ok(DataStore.page(lives, (req.intParam("page", 1) - 1) * size, size));
        });
        server.get(P + "/api/lives/setting", req -> ok(req.store.object("tv_live_setting")));

        // J52 citizen uploads (subjects): categories, list by category, like
        server.get(P + "/api/categories/list", req -> ok(req.store.list("tv_subject_categories")));
        server.get(P + "/api/subjects/list", req -> {
            List<JSONObject> list = byField(req.store, "tv_subjects", "category_id", req.param("category_id"));
            int size = req.intParam("page_size", 20);
            return ok(DataStore.page(list, (req.intParam("page", 1) - 1) * size, size));
        });
        // a like needs a signed-in member (an unknown token is answered 404, which the app reads
        // as "login timed out"); flag 1 adds a like, any other flag takes one back
        server.on("*", P + "/api/subjects/like", req -> {
            if (memberByToken(req.store, req.param("token")) == null) return reply(404, "登录超时", null);
            JSONObject s = req.store.find("tv_subjects", req.param("id"));
            if (s == null) return reply(422, "内容不存在", null);
            synchronized (req.store) {
                int likes = s.getIntValue("likes") + ("1".equals(req.param("flag")) ? 1 : -1);
                s.put("likes", Math.max(0, likes));
            }
            return reply(200, "", s.getIntValue("likes"));
        });
    }

    static JSONObject memberByToken(DataStore store, String token) {
        if (token == null || token.isEmpty()) return null;
        return byField(store, "tv_members", "token", token).stream().findFirst().orElse(null);
    }

    /** x-api-signature = base64(md5(key & base64(secret) & version & timestamp)). */
    static boolean signatureOk(StubRequest req) {
        String key = req.header("x-api-key"), version = req.header("x-api-version"),
                time = req.header("x-api-timestamp"), sign = req.header("x-api-signature");
        if (key == null || version == null || time == null || sign == null) return false;
        try {
            String secret64 = Base64.getEncoder().encodeToString(VERIFY_SECRET.getBytes(StandardCharsets.UTF_8));
            byte[] md5 = MessageDigest.getInstance("MD5").digest(
                    String.format("%s&%s&%s&%s", key, secret64, version, time).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02x", b));
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8)).equals(sign);
        } catch (Exception e) {
            return false;
        }
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
