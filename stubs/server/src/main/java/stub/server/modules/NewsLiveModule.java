package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * Live detail and QuKan channels: the live page (live/original/home, like), its
 * comments (live/original/comment, comment/list), the replies to the reader's comments
 * (live/original/notice/list) and the host's information feed (live/original/information/list);
 * a channel's live list (article/live_channel_list: the channel's "articles", 20 a page);
 * a QuKan channel (quklive/channel/info), its guide by day (quklive/channel/item/list) and a
 * programme's play address (quklive/channel/item/play_url).
 *
 * Data (news_live.json): "live_rooms" (id: the live article id; onair_id, title, start_time and
 * end_time in seconds, live_status, live_status_int, pv, online, menu, template, share),
 * "live_information" (onair_id, publish_timestamp, content, nickname, ...), "qk_channels" (id,
 * name, live_id, url_group, capture, tvSeconds), "qk_programs" (id, channel_id, day as yyyyMMdd,
 * name, type, start and end in milliseconds, url). Written here: "onair_comments" (onair_id,
 * account_id, content, type 1 text / 2 voice, duration, parent_comment_id, sort_number) and "live_likes" (id = account + ":" + room).
 *
 * A programme's play_state comes from the clock: 1 over (replay), 2 on air, 3 not yet.
 */
public class NewsLiveModule implements StubModule {
    static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer server) {
        server.get("/api/live/original/home", req -> {
            JSONObject room = room(req, req.requireParam("id"));
            JSONObject data = new JSONObject(true);
            data.putAll(room);
            String roomId = room.getString("id");
            data.put("like_number", room.getLongValue("like_number")
                    + req.store.query("live_likes", l -> roomId.equals(l.getString("room_id"))).size());
            return data;
        });
        server.post("/api/live/original/like", req -> {
            JSONObject account = NewsDetailModule.login(req);
            JSONObject room = room(req, req.requireParam("id"));
            String id = account.getString("id") + ":" + room.getString("id");
            synchronized (req.store) {
                if (req.store.find("live_likes", id) != null) {
                    throw new ApiError(400, "已经点过赞了");
                }
                Map<String, Object> values = new HashMap<>();
                values.put("id", id);
                values.put("room_id", room.getString("id"));
                req.store.add("live_likes", values);
            }
            return null;
        });

        server.post("/api/live/original/comment", req -> {
            JSONObject account = NewsDetailModule.login(req);
            String onairId = onair(req);
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(400, "评论内容不能为空");
            }
            String parent = req.param("parent_comment_id");
            if (parent != null && !parent.isEmpty() && req.store.find("onair_comments", parent) == null) {
                throw new ApiError(404, "回复的评论不存在");
            }
            synchronized (req.store) {
                long sort = 0;
                for (JSONObject c : req.store.query("onair_comments", null)) {
                    sort = Math.max(sort, c.getLongValue("sort_number"));
                }
                Map<String, Object> values = new HashMap<>();
                values.put("onair_id", onairId);
                values.put("account_id", account.getString("id"));
                values.put("content", content.trim());
                values.put("type", req.intParam("type", 1)); // 2: a voice comment, its content the uploaded audio's URL
                values.put("duration", req.intParam("duration", 0));
                values.put("parent_comment_id", parent == null || parent.isEmpty() ? null : parent);
                values.put("created_at", System.currentTimeMillis());
                values.put("sort_number", sort + 1);
                req.store.add("onair_comments", values);
            }
            return null;
        });
        server.get("/api/live/original/comment/list", req -> {
            String onairId = onair(req);
            String start = req.param("start");
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject c : comments(req, onairId)) {
                if (page.size() < PAGE_SIZE
                        && (start == null || start.isEmpty() || c.getLongValue("sort_number") < Long.parseLong(start.trim()))) {
                    page.add(commentView(req, c));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("result_list", page);
            return data;
        });
        // 通知: 别人对我的评论的回复
        server.get("/api/live/original/notice/list", req -> {
            JSONObject account = NewsDetailModule.login(req);
            JSONObject room = room(req, req.requireParam("id"));
            String onairId = room.getString("onair_id");
            List<JSONObject> notices = new ArrayList<>();
            for (JSONObject c : comments(req, onairId)) {
                JSONObject parent = req.store.find("onair_comments", c.getString("parent_comment_id"));
                if (parent == null || !account.getString("id").equals(parent.getString("account_id"))
                        || account.getString("id").equals(c.getString("account_id"))) {
                    continue;
                }
                JSONObject replier = req.store.find("accounts", c.getString("account_id"));
                JSONObject n = new JSONObject(true);
                n.put("comment_id", c.getString("id"));
                n.put("content", text(parent.getString("content")));
                n.put("reply", text(c.getString("content")));
                n.put("reply_nickname", replier == null ? null : replier.getString("nick_name"));
                n.put("reply_headimage", replier == null ? null : replier.getString("image_url"));
                n.put("ctime", c.getLongValue("created_at") / 1000);
                notices.add(n);
            }
            JSONObject group = new JSONObject(true);
            group.put("list", notices);
            JSONObject data = new JSONObject(true);
            data.put("notice", notices.size());
            data.put("result_list", notices.isEmpty() ? new ArrayList<>() : List.of(group));
            return data;
        });
        // 资讯: start 为已有的最新 (asc) 或最早一条的 publish_timestamp
        server.get("/api/live/original/information/list", req -> {
            String onairId = onair(req);
            boolean asc = Boolean.parseBoolean(req.param("asc"));
            String start = req.param("start");
            List<JSONObject> items = req.store.query("live_information", i -> onairId.equals(i.getString("onair_id")));
            items.sort((a, b) -> Long.compare(b.getLongValue("publish_timestamp"), a.getLongValue("publish_timestamp")));
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject i : items) {
                long t = i.getLongValue("publish_timestamp");
                boolean after = start == null || start.isEmpty()
                        || (asc ? t > Long.parseLong(start.trim()) : t < Long.parseLong(start.trim()));
                if (after && page.size() < PAGE_SIZE) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(i);
                    item.put("broadcast_id", i.getString("id")); // the message's id, by which the app tells its messages apart
                    page.add(item);
                }
            }
            JSONObject group = new JSONObject(true);
            group.put("list", page);
            JSONObject data = new JSONObject(true);
            data.put("result_list", List.of(group));
            return data;
        });

        // 直播频道列表: 频道 (channels) 的文章, sort_number 从高到低, start 为已有最后一条的 sort_number
        server.get("/api/article/live_channel_list", req -> {
            JSONObject channel = NewsFeedModule.channelById(req, req.requireParam("channel_id"));
            String channelId = channel.getString("id");
            String start = req.param("start");
            List<JSONObject> articles = req.store.query("articles", a -> channelId.equals(a.getString("channel_id"))
                    && (start == null || start.isEmpty() || a.getLongValue("sort_number") < Long.parseLong(start.trim())));
            articles.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
            JSONObject data = new JSONObject(true);
            data.put("channel", channel);
            data.put("article_list", new ArrayList<>(articles.subList(0, Math.min(PAGE_SIZE, articles.size()))));
            return data;
        });

        // ---- 趣看 ----
        server.get("/api/quklive/channel/info", req -> {
            JSONObject channel = req.store.find("qk_channels", req.requireParam("id"));
            if (channel == null) {
                throw new ApiError(404, "频道不存在");
            }
            String channelId = channel.getString("id");
            Set<String> days = new LinkedHashSet<>();
            List<JSONObject> programs = req.store.query("qk_programs", p -> channelId.equals(p.getString("channel_id")));
            programs.sort((a, b) -> Long.compare(a.getLongValue("start"), b.getLongValue("start")));
            for (JSONObject p : programs) {
                days.add(p.getString("day"));
            }
            String today = day(System.currentTimeMillis());
            String active = days.contains(today) ? today : (days.isEmpty() ? null : new ArrayList<>(days).get(days.size() - 1));
            List<JSONObject> calendar = new ArrayList<>();
            for (String d : days) {
                JSONObject c = new JSONObject(true);
                c.put("day_year", d);
                c.put("day", d.substring(4, 6) + "-" + d.substring(6));
                c.put("week_day_name", d.equals(today) ? "今天" : weekDay(d));
                c.put("active", d.equals(active));
                calendar.add(c);
            }
            JSONObject detail = new JSONObject(true);
            detail.putAll(channel);
            detail.put("calendar", calendar);
            JSONObject data = new JSONObject(true);
            data.put("detail", detail);
            return data;
        });
        server.get("/api/quklive/channel/item/list", req -> {
            String channelId = req.requireParam("id");
            if (req.store.find("qk_channels", channelId) == null) {
                throw new ApiError(404, "频道不存在");
            }
            String day = req.requireParam("day");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : req.store.query("qk_programs", p -> channelId.equals(p.getString("channel_id")) && day.equals(p.getString("day")))) {
                list.add(program(p));
            }
            list.sort((a, b) -> Long.compare(a.getLongValue("start"), b.getLongValue("start")));
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        server.get("/api/quklive/channel/item/play_url", req -> {
            JSONObject p = req.store.find("qk_programs", req.requireParam("item_id"));
            if (p == null) {
                throw new ApiError(404, "节目不存在");
            }
            JSONObject program = program(p);
            JSONObject detail = new JSONObject(true);
            detail.put("id", program.getString("id"));
            detail.put("play_state", program.getIntValue("play_state"));
            // 未开始的节目没有播放地址
            detail.put("url", program.getIntValue("play_state") == 3 ? null : p.getString("url"));
            JSONObject data = new JSONObject(true);
            data.put("detail", detail);
            return data;
        });
    }

    /** a comment as the app sent it (HTML, Html.toHtml's) in the plain text a notice row shows */
    static String text(String html) {
        if (html == null) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("&#(\\d+);").matcher(html.replaceAll("<[^>]*>", ""));
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1))))));
        }
        m.appendTail(out);
        return out.toString().replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&").trim();
    }

    /** by the live article id, or by its onair_id: the page sends that one once home has answered */
    static JSONObject room(StubRequest req, String id) {
        JSONObject room = req.store.find("live_rooms", id);
        if (room == null) {
            List<JSONObject> onair = req.store.query("live_rooms", r -> id.equals(r.getString("onair_id")));
            room = onair.isEmpty() ? null : onair.get(0);
        }
        if (room == null) {
            throw new ApiError(404, "直播不存在");
        }
        return room;
    }

    static String onair(StubRequest req) {
        String onairId = req.param("onair_id");
        if (onairId == null || onairId.isEmpty()) {
            throw new ApiError(400, "缺少直播 id");
        }
        if (req.store.query("live_rooms", r -> onairId.equals(r.getString("onair_id"))).isEmpty()) {
            throw new ApiError(404, "直播不存在");
        }
        return onairId;
    }

    static List<JSONObject> comments(StubRequest req, String onairId) {
        List<JSONObject> all = req.store.query("onair_comments", c -> onairId.equals(c.getString("onair_id")));
        all.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
        return all;
    }

    /** a live comment as the app reads it (NewsCommentBean) */
    static JSONObject commentView(StubRequest req, JSONObject c) {
        JSONObject view = new JSONObject(true);
        view.putAll(c);
        JSONObject author = req.store.find("accounts", c.getString("account_id"));
        if (author != null) {
            view.put("nick_name", author.getString("nick_name"));
            view.put("portrait_url", author.getString("image_url"));
        }
        JSONObject reader = req.account();
        view.put("own", reader != null && reader.getString("id").equals(c.getString("account_id")));
        JSONObject parent = req.store.find("onair_comments", c.getString("parent_comment_id"));
        if (parent != null) {
            view.put("parent_id", parent.getString("id"));
            view.put("parent_content", parent.getString("content"));
            JSONObject parentAuthor = req.store.find("accounts", parent.getString("account_id"));
            view.put("parent_nick_name", parentAuthor == null ? null : parentAuthor.getString("nick_name"));
        }
        return view;
    }

    static JSONObject program(JSONObject p) {
        long now = System.currentTimeMillis();
        JSONObject program = new JSONObject(true);
        program.putAll(p);
        program.put("play_state", now >= p.getLongValue("end") ? 1 : now >= p.getLongValue("start") ? 2 : 3);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        hm.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        program.put("play_start_time", hm.format(new Date(p.getLongValue("start"))));
        program.remove("url");
        return program;
    }

    static String day(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(millis));
    }

    static String weekDay(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            SimpleDateFormat w = new SimpleDateFormat("EEEE", java.util.Locale.CHINA);
            w.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return w.format(f.parse(day));
        } catch (java.text.ParseException e) {
            return day;
        }
    }
}
