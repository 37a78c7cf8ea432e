/*
 * Answers the TV-station app's requests under /tv from the tv_* collections of the data store,
 * most in the status_code/message/data envelope that reply and ok build, the rest as bare lists,
 * objects or JSONP text. Members sign in with a six-digit SMS code kept in tv_captchas for five
 * minutes; login stores a fresh UUID token on the member, and memberByToken finds the member by
 * it, so comments, favourites, votes, reservations and uploads work only after a login. Counters
 * of lives, subjects and vote items change while the store is locked. Uploaded files are kept
 * Base64-encoded in tv_files and served back by id.
 */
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
        // home: columns (by parent) and their contents, paged by offset/count
        server.get(P + "/api/v1/column.php", req ->
                new StubServer.Raw(new JSONArray(new ArrayList<>(byField(req.store, "tv_columns", "father_id", req.param("fid"))))));
        // a search (SearchActivity) names several columns (column_id=401,402,365) and the words of
        // the title (title=...); the home's columns name one column and no title
        server.get(P + "/api/v1/contents.php", req -> {
            List<String> columns = req.param("column_id") == null ? null : java.util.Arrays.asList(req.param("column_id").split(","));
            String title = req.param("title") == null ? "" : req.param("title").trim();
            List<JSONObject> items = req.store.query("tv_contents", o -> (columns == null || columns.contains(o.getString("column_id")))
                    && o.getString("title").contains(title));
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
            List<JSONObject> list = req.store.query("tv_comments", o -> String.valueOf(o.get("content_id")).equals(req.param("content_id"))
                    && (req.param("is_admin") == null || req.param("is_admin").equals(String.valueOf(o.getIntValue("is_admin")))));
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
            v.put("content_type", req.param("content_type"));
            v.put("diff_time", req.param("review_msec"));
            v.put("nick_name", member.getString("nick_name"));
            v.put("avatar_url", member.getString("avatar_url"));
            v.put("time", now());
            req.store.add("tv_comments", v);
            return reply(200, "评论成功", null);
        });

        // a live room's chat since the newest message the room shows (last_id), newest first
        server.get(P + "/api/comments/owns", req -> {
            long last = req.intParam("last_id", 0);
            List<JSONObject> list = req.store.query("tv_comments", o -> String.valueOf(o.get("content_id")).equals(req.param("content_id"))
                    && o.getLongValue("id") > last);
            list.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
            return ok(list);
        });
        // a content's comments in the mapi shape (a bare list, newest first, by offset/count)
        server.get(P + "/api/v1/comment.php", req -> {
            List<JSONObject> list = req.store.query("tv_comments", o -> String.valueOf(o.get("content_id")).equals(req.param("cid")));
            list.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
            JSONArray out = new JSONArray();
            for (JSONObject c : DataStore.page(list, req.intParam("offset", 0), req.intParam("count", 20))) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.getIntValue("id"));
                o.put("content", c.getString("content"));
                o.put("created_at", c.getString("time"));
                o.put("like_num", c.getIntValue("like_num"));
                JSONObject m = new JSONObject(true);
                m.put("nick_name", c.getString("nick_name"));
                m.put("avatar_url", c.getString("avatar_url"));
                o.put("member_info", m);
                out.add(o);
            }
            return new StubServer.Raw(out);
        });
        // an article's comment (the mapi comment_create.php): the content comes URL-encoded once more;
        // answered [{"state":0}], or {"ErrorCode":"NO_ACCESS_TOKEN"} for an unknown member
        server.on("*", P + "/api/v1/comment_create.php", req -> {
            JSONObject member = memberByToken(req.store, req.param("access_token"));
            if (member == null) {
                JSONObject e = new JSONObject(true);
                e.put("ErrorCode", "NO_ACCESS_TOKEN");
                e.put("ErrorText", "请先登录");
                return new StubServer.Raw(e);
            }
            String content = java.net.URLDecoder.decode(String.valueOf(req.param("content")), StandardCharsets.UTF_8).trim();
            if (content.isEmpty()) return new StubServer.Raw("[{\"state\":1}]");
            Map<String, Object> v = new HashMap<>();
            v.put("content_id", req.param("content_id"));
            v.put("content", content);
            v.put("nick_name", member.getString("nick_name"));
            v.put("avatar_url", member.getString("avatar_url"));
            v.put("time", now());
            JSONObject stored = req.store.add("tv_comments", v);
            return new StubServer.Raw("[{\"id\":" + stored.getString("id") + ",\"state\":0}]");
        });

        // favourites, kept per member: create (404 for an unknown member), exist (200 kept, 404 not,
        // 401 not signed in), delete, and the member's list in the news-list shape
        server.on("*", P + "/api/favorites/create", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            JSONObject content = favoured(req.store, req.param("content_id"));
            if (content == null) return reply(404, "内容不存在", null);
            if (favourite(req.store, member, req.param("content_id")) == null) {
                Map<String, Object> v = new HashMap<>();
                v.put("member_id", member.getString("id"));
                v.put("content_id", req.param("content_id"));
                v.put("time", now());
                req.store.add("tv_favorites", v);
            }
            return reply(200, "收藏成功", null);
        });
        server.on("*", P + "/api/favorites/exist", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(401, "未登录", null);
            return favourite(req.store, member, req.param("content_id")) == null ? reply(404, "未收藏", null) : reply(200, "已收藏", null);
        });
        server.on("*", P + "/api/favorites/delete", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            JSONObject kept = favourite(req.store, member, req.param("content_id"));
            if (kept != null) req.store.remove("tv_favorites", kept.getString("id"));
            return reply(200, "取消收藏", null);
        });
        server.get(P + "/api/favorites/list", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            List<JSONObject> kept = byField(req.store, "tv_favorites", "member_id", member.getString("id"));
            kept.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
            int size = req.intParam("page_size", 20);
            JSONArray out = new JSONArray();
            for (JSONObject f : DataStore.page(kept, (req.intParam("page", 1) - 1) * size, size)) {
                JSONObject c = favoured(req.store, f.getString("content_id"));
                if (c == null) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", f.getIntValue("content_id"));
                o.put("type", "video".equals(c.getString("type")) ? 2 : "images".equals(c.getString("type")) ? 3 : 1);
                o.put("title", c.getString("title"));
                o.put("summary", c.containsKey("brief") ? c.getString("brief") : c.getString("summary"));
                o.put("time", f.getString("time"));
                o.put("link", c.getString("link"));
                o.put("image_url", c.getString("image_url"));
                out.add(o);
            }
            return ok(out);
        });

        // likes of a content (by type and id): the count, and a like, once per member where the
        // request names one (the app itself keeps one like per content)
        server.get(P + "/api/likes/count", req -> {
            JSONObject o = new JSONObject(true);
            int n = likes(req.store, req.param("type"), req.param("id")).size();
            o.put("liked", n);
            o.put("likes", n);
            return ok(o);
        });
        server.on("*", P + "/api/likes/do", req -> {
            String type = req.param("type"), id = req.param("id");
            if (type == null || id == null) return reply(422, "参数错误", null);
            JSONObject member = memberByToken(req.store, req.param("token"));
            synchronized (req.store) {
                if (member != null && likes(req.store, type, id).stream().anyMatch(l -> member.getString("id").equals(l.getString("member_id")))) {
                    return reply(422, "您已经点过赞了", null);
                }
                Map<String, Object> v = new HashMap<>();
                v.put("type", type);
                v.put("content_id", id);
                v.put("member_id", member == null ? "" : member.getString("id"));
                req.store.add("tv_likes", v);
            }
            return reply(200, "点赞成功", null);
        });

        // a live room's like (flag 1) or its taking back (other flags), on the room's count
        server.get(P + "/api/contents/ncrm_like", req -> {
            JSONObject live = req.store.find("tv_lives", req.param("id"));
            if (live == null) return reply(422, "直播不存在", null);
            synchronized (req.store) {
                live.put("likes", Math.max(0, live.getIntValue("likes") + ("1".equals(req.param("flag")) ? 1 : -1)));
            }
            return reply(200, "", null);
        });

        // members: SMS code (signed request), login with the code, member info by token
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
        // the token's member; a POST (my info) changes the member's nick_name
        server.on("*", P + "/api/members/info", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member != null && "POST".equals(req.method) && req.param("nick_name") != null) {
                member = req.store.update("tv_members", member.getString("id"), Map.of("nick_name", req.param("nick_name")));
            }
            return member == null ? reply(401, "登录已过期", null) : ok(member);
        });
        // my info's avatar (multipart avatar_file): kept as a file, the member's avatar_url is its address
        server.post(P + "/api/members/avatar", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            StubRequest.UploadedFile upload = req.file("avatar_file");
            if (member == null) return reply(401, "登录已过期", null);
            if (upload == null || upload.content.length == 0) return reply(422, "文件为空", null);
            JSONObject file = req.store.add("tv_files", Map.of("fileName", upload.fileName,
                    "content", Base64.getEncoder().encodeToString(upload.content)));
            return ok(req.store.update("tv_members", member.getString("id"), Map.of("avatar_url",
                    "http://media-files.example/files/" + file.getString("id") + "/" + upload.fileName)));
        });

        // live rooms and the city-live switch
        server.get(P + "/api/lives/list", req -> {
            List<JSONObject> lives = byField(req.store, "tv_lives", "category_id", req.param("category_id"));
            int size = req.intParam("page_size", 20);
            return ok(DataStore.page(lives, (req.intParam("page", 1) - 1) * size, size));
        });
        server.get(P + "/api/lives/setting", req -> ok(req.store.object("tv_live_setting")));
        // a room's info counts a visit (clicks, and one more watching); leaving takes the watcher back
        server.get(P + "/api/lives/info", req -> {
            JSONObject live = req.store.find("tv_lives", req.param("id"));
            if (live == null) return reply(404, "直播不存在", null);
            synchronized (req.store) {
                live.put("clicks", live.getIntValue("clicks") + 1);
                live.put("online", live.getIntValue("online") + 1);
            }
            return ok(live);
        });
        server.get(P + "/api/lives/leave", req -> {
            JSONObject live = req.store.find("tv_lives", req.param("id"));
            if (live == null) return reply(404, "直播不存在", null);
            synchronized (req.store) {
                live.put("online", Math.max(0, live.getIntValue("online") - 1));
            }
            return reply(200, "", null);
        });
        // city live (the portal's own list, newest first)
        server.get(P + "/api/lives", req -> {
            List<JSONObject> lives = req.store.query("tv_city_lives", null);
            lives.sort((a, b) -> b.getString("published_at").compareTo(a.getString("published_at")));
            int size = req.intParam("page_size", 20);
            return ok(DataStore.page(lives, (req.intParam("page", 1) - 1) * size, size));
        });

        // votes of a live room; a member answers each vote once, and each chosen item is counted
        server.get(P + "/api/votes/list", req -> ok(byField(req.store, "tv_votes", "live_id", req.param("id"))));
        server.post(P + "/api/lives/votes/commit", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            JSONArray answers = req.body().getJSONArray("items");
            if (answers == null || answers.isEmpty()) return reply(422, "请选择答案", null);
            synchronized (req.store) {
                List<JSONObject> votes = new ArrayList<>();
                List<List<String>> chosen = new ArrayList<>();
                for (int i = 0; i < answers.size(); i++) {
                    JSONObject answer = answers.getJSONObject(i);
                    JSONObject vote = req.store.find("tv_votes", answer.getString("vote_id"));
                    if (vote == null) return reply(422, "投票不存在", null);
                    List<String> ids = new ArrayList<>();
                    for (String itemId : String.valueOf(answer.getString("item_ids")).split(",")) {
                        if (itemId.trim().isEmpty()) continue;
                        if (itemOf(vote, itemId.trim()) == null) return reply(422, "选项不存在", null);
                        ids.add(itemId.trim());
                    }
                    if (ids.isEmpty() || (vote.getIntValue("is_multiple") == 0 && ids.size() > 1)) return reply(422, "请选择答案", null);
                    String key = vote.getString("id") + "|" + member.getString("id");
                    if (req.store.find("tv_vote_records", key) != null) return reply(422, "您已经投过票了", null);
                    votes.add(vote);
                    chosen.add(ids);
                }
                for (int i = 0; i < votes.size(); i++) {
                    JSONObject vote = votes.get(i);
                    for (String itemId : chosen.get(i)) {
                        JSONObject item = itemOf(vote, itemId);
                        item.put("count", item.getIntValue("count") + 1);
                    }
                    Map<String, Object> record = new HashMap<>();
                    record.put("id", vote.getString("id") + "|" + member.getString("id"));
                    record.put("item_ids", String.join(",", chosen.get(i)));
                    req.store.add("tv_vote_records", record);
                }
            }
            return reply(200, "投票成功", null);
        });

        // TV and radio channels: the mixed TV list, a category's list, a channel's info
        server.get(P + "/api/contents/mixed", req -> {
            List<String> categories = List.of(String.valueOf(req.param("category_ids")).split(","));
            return channels(req, req.store.query("tv_channels", o -> categories.contains(o.getString("category_id"))));
        });
        server.get(P + "/api/contents/list", req -> channels(req, byField(req.store, "tv_channels", "category_id", req.param("category_id"))));
        server.get(P + "/api/contents/info", req -> {
            JSONObject c = req.store.find("tv_channels", req.param("id"));
            if (c == null) c = req.store.find("tv_contents", req.param("id"));
            return c == null ? reply(404, "内容不存在", null) : ok(c);
        });
        // the video detail's related videos: the column's other contents of its type, newest first
        server.get(P + "/api/contents/about", req -> {
            JSONObject c = req.store.find("tv_contents", req.param("id"));
            List<JSONObject> items = c == null ? new ArrayList<>() : req.store.query("tv_contents", o -> !o.getString("id").equals(c.getString("id"))
                    && o.getString("column_id").equals(c.getString("column_id")) && o.getString("type").equals(c.getString("type")));
            items.sort((a, b) -> Long.compare(b.getLongValue("publish_time"), a.getLongValue("publish_time")));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : DataStore.page(items, 0, req.intParam("limit", 4))) {
                JSONObject video = o.getJSONObject("video"), v = new JSONObject(true);
                v.put("id", o.getIntValue("id"));
                v.put("title", o.getString("title"));
                v.put("image_url", o.getString("index_pic"));
                v.put("clicks", o.getIntValue("clicks"));
                v.put("time", java.time.Instant.ofEpochSecond(o.getLongValue("publish_time")).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
                v.put("video_duration", o.getString("format_duration"));
                v.put("video_url", video == null ? "" : video.getString("host") + video.getString("filepath") + video.getString("filename"));
                out.add(v);
            }
            return ok(out);
        });
        // a channel's programme guide (epg.json, JSONP): its day schedule laid over each day from
        // Monday of the week of the request's timestamp to its Sunday, or two days after the timestamp if later (weekend days use the
        // weekend schedule where the channel has one)
        server.get(P + "/{code}/epg.json", req -> {
            JSONObject epg = req.store.find("tv_epg", req.pathVar("code"));
            if (epg == null) return new StubServer.Raw("not found", 404);
            long ts = req.param("timestamp") == null ? System.currentTimeMillis() / 1000 : Long.parseLong(req.param("timestamp"));
            java.time.LocalDate day = java.time.Instant.ofEpochSecond(ts).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            java.time.LocalDate sunday = day.with(java.time.DayOfWeek.SUNDAY), last = day.plusDays(2).isAfter(sunday) ? day.plusDays(2) : sunday;
            JSONArray programs = new JSONArray();
            for (java.time.LocalDate d = day.with(java.time.DayOfWeek.MONDAY); !d.isAfter(last); d = d.plusDays(1)) {
                boolean weekend = d.getDayOfWeek().getValue() >= 6 && epg.containsKey("weekend");
                for (Object o : epg.getJSONArray(weekend ? "weekend" : "daily")) {
                    JSONObject slot = (JSONObject) o;
                    JSONObject p = new JSONObject(true);
                    p.put("name", slot.getString("name"));
                    p.put("start_time", d + " " + slot.getString("start") + ":00");
                    p.put("end_time", d + " " + ("24:00".equals(slot.getString("end")) ? "23:59:59" : slot.getString("end") + ":00"));
                    p.put("liveid", epg.getString("liveid"));
                    programs.add(p);
                }
            }
            return new StubServer.Raw("jsonp_program(" + programs.toJSONString() + ")");
        });
        // the stream address service: token = liveid|time|md5(liveid + time + app key), fresh for ten minutes
        server.get(P + "/apiv3.2.3/m3u8.php", req -> {
            String[] token = String.valueOf(req.param("token")).split("\\|");
            JSONObject stream = token.length == 3 ? req.store.find("tv_streams", token[0]) : null;
            if (stream == null || !streamTokenOk(req.store, token)) {
                JSONObject o = new JSONObject(true);
                o.put("status", 0);
                o.put("message", "token无效");
                return new StubServer.Raw(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("status", 1);
            o.put("address", stream.getString("address"));
            o.put("tss", stream.getString("tss"));
            return new StubServer.Raw(o);
        });
        // programme reservations, kept per member (by token) and channel
        server.get(P + "/api/programs/list", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            return ok(req.store.query("tv_programs", o -> member.getString("id").equals(o.getString("member_id"))
                    && o.getString("liveid").equals(req.param("liveid"))));
        });
        server.get(P + "/api/programs/commit", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            String liveid = req.param("liveid"), time = req.param("time");
            if (liveid == null || time == null || liveid.isEmpty() || time.isEmpty()) return reply(422, "节目不存在", null);
            if (reservation(req.store, member, liveid, time) == null) {
                Map<String, Object> v = new HashMap<>();
                v.put("member_id", member.getString("id"));
                v.put("liveid", liveid);
                v.put("time", time);
                v.put("title", req.param("title"));
                v.put("content_id", req.param("content_id"));
                v.put("content_type", req.param("content_type"));
                req.store.add("tv_programs", v);
            }
            return reply(200, "预约成功", null);
        });
        server.get(P + "/api/programs/delete", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            JSONObject kept = reservation(req.store, member, req.param("liveid"), req.param("time"));
            return kept != null && req.store.remove("tv_programs", kept.getString("id")) ? reply(200, "取消成功", null) : reply(422, "未预约该节目", null);
        });

        // citizen uploads (subjects): categories, list by category, like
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
        // a member's report (UploadSubjectsActivity): kept under its category with the member's name;
        // its pictures are the addresses files/upload answered (comma-joined), or one video address
        server.on("*", P + "/api/subjects/commit", req -> {
            JSONObject member = memberByToken(req.store, req.param("token"));
            if (member == null) return reply(404, "登录超时", null);
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return reply(422, "请输入爆料内容", null);
            JSONArray images = new JSONArray();
            for (String url : (req.param("images") == null ? "" : req.param("images")).split(",")) {
                if (url.isEmpty()) continue;
                JSONObject image = new JSONObject(true);
                image.put("url", url);
                images.add(image);
            }
            Map<String, Object> v = new HashMap<>();
            v.put("category_id", req.param("category_id"));
            v.put("member_id", member.getString("id"));
            v.put("nick_name", member.getString("nick_name"));
            v.put("avatar_url", member.getString("avatar_url"));
            v.put("title", req.param("title"));
            v.put("content", content.trim());
            v.put("address", req.param("address"));
            v.put("lnglat", req.param("lnglat"));
            v.put("video_url", req.param("video_url") == null ? "" : req.param("video_url"));
            v.put("images", images);
            v.put("time", now().substring(0, 16));
            v.put("comments", 0);
            v.put("favorites", 0);
            v.put("likes", 0);
            req.store.add("tv_subjects", v);
            return reply(200, "发送成功", null);
        });
        // a member's picture or video for a report, kept whole; answers the address it is served at
        server.on("*", P + "/api/files/upload", req -> {
            if (memberByToken(req.store, req.param("token")) == null) return reply(404, "登录超时", null);
            StubRequest.UploadedFile upload = req.file("image_file") != null ? req.file("image_file") : req.file("video_file");
            if (upload == null || upload.content.length == 0) return reply(422, "文件为空", null);
            Map<String, Object> v = new HashMap<>();
            v.put("fileName", upload.fileName);
            v.put("content", Base64.getEncoder().encodeToString(upload.content));
            JSONObject file = req.store.add("tv_files", v);
            return ok("http://media-files.example/files/" + file.getString("id") + "/" + upload.fileName);
        });
        // the pictures of the data (index_pics, http://media.example/pics/...): plain placeholders, stubs/server/files/{name}
        server.get(P + "/pics/{name}", StartModule::file);
        server.get(P + "/files/{id}/{name}", req -> {
            JSONObject file = req.store.find("tv_files", req.pathVar("id"));
            return file == null ? reply(404, "文件不存在", null) : new StubServer.Raw(Base64.getDecoder().decode(file.getString("content")));
        });
    }

    static List<JSONObject> likes(DataStore store, String type, String id) {
        return store.query("tv_likes", o -> o.getString("type").equals(type) && o.getString("content_id").equals(id));
    }

    static JSONObject favourite(DataStore store, JSONObject member, String contentId) {
        return store.query("tv_favorites", o -> member.getString("id").equals(o.getString("member_id"))
                && o.getString("content_id").equals(contentId)).stream().findFirst().orElse(null);
    }

    /** The content a favourite names: a news content, a live room or a channel. */
    static JSONObject favoured(DataStore store, String id) {
        JSONObject c = store.find("tv_contents", id);
        if (c == null) c = store.find("tv_lives", id);
        return c == null ? store.find("tv_channels", id) : c;
    }

    static JSONObject reservation(DataStore store, JSONObject member, String liveid, String time) {
        return store.query("tv_programs", o -> member.getString("id").equals(o.getString("member_id"))
                && o.getString("liveid").equals(liveid) && o.getString("time").equals(time)).stream().findFirst().orElse(null);
    }

    static JSONObject itemOf(JSONObject vote, String itemId) {
        for (Object o : vote.getJSONArray("items")) {
            if (itemId.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }

    /** A page of channels in the contents shape ({"status_code":200,"total":n,"data":[...]}). */
    static StubServer.Raw channels(StubRequest req, List<JSONObject> list) {
        int size = req.intParam("page_size", 20);
        JSONObject o = new JSONObject(true);
        o.put("status_code", 200);
        o.put("message", "");
        o.put("total", list.size());
        o.put("data", DataStore.page(list, (req.intParam("page", 1) - 1) * size, size));
        return new StubServer.Raw(o);
    }

    /** token = liveid|time|sign with sign = md5(liveid + time + key) for one of the app keys, at most ten minutes old. */
    static boolean streamTokenOk(DataStore store, String[] token) {
        long time;
        try {
            time = Long.parseLong(token[1]);
        } catch (NumberFormatException e) {
            return false;
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - time) > 600) return false;
        for (Object key : store.object("tv_stream_keys").getJSONArray("keys")) {
            if (md5(token[0] + token[1] + key).equalsIgnoreCase(token[2])) return true;
        }
        return false;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
