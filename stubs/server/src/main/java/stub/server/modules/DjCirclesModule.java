package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The channel module: circles under the drake-net host /api/fusion/sblog/circles.
 * The list pages "size-page" (page from 1), recommended circles first, then by sort. Joining and
 * leaving need the user's token (Authorization: Bearer token, as the module's header interceptor
 * sends it; "dj_tokens" maps a token to a user id): a member is kept in "dj_circle_members" and
 * counted in the circle's members. Bodies are sent without the envelope, errors as
 * {"errorCode":n,"errorMsg":text}.
 *
 * The circle square (plaza) lists the groups of "dj_circle_groups" (id, name, sort) with the
 * circles whose group_id is theirs; circles/{id} is one circle's detail; circles/follows/size-page
 * the user's joined circles; POST circles/joins (body ids) whether the user has joined each of them;
 * circles/{id}/vitalities/size-page its members, newest first; circles/{id}/articles/{new|good}/size-page
 * its articles ("dj_circle_news": id, circle_id, news_id = an article of dj_news, good = 精选).
 *
 * Data: "dj_circles" (id, title, description, face, banner, works, members, sort, recommend,
 * intime, group_id), "dj_circle_groups", "dj_tokens" (id = token, user_id).
 */
public class DjCirclesModule implements StubModule {

    @Override
    public void register(StubServer server) {
        // the circles the user has joined (empty for a guest)
        server.get("/api/fusion/sblog/circles/joins", req -> {
            String user = user(req);
            JSONArray out = new JSONArray();
            if (user != null) {
                for (JSONObject m : req.store.query("dj_circle_members", m -> user.equals(m.getString("user_id")))) {
                    JSONObject j = new JSONObject(true);
                    j.put("circle_id", m.getIntValue("circle_id"));
                    j.put("isJoin", true);
                    out.add(j);
                }
            }
            return new StubServer.Raw(out);
        });
        // whether the user has joined each circle of the body's ids (a circle's detail asks for its own)
        server.post("/api/fusion/sblog/circles/joins", req -> {
            String user = user(req);
            JSONArray out = new JSONArray();
            JSONArray ids = req.body().getJSONArray("ids");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject j = new JSONObject(true);
                j.put("circle_id", ids.getIntValue(i));
                j.put("isJoin", user != null && req.store.find("dj_circle_members", user + "_" + ids.get(i)) != null);
                out.add(j);
            }
            return new StubServer.Raw(out);
        });
        // a circle's active members (vitalities, "size-page"): its members as users, the newest first
        server.get("/api/fusion/sblog/circles/{id}/vitalities/{paging}", req -> {
            if (req.store.find("dj_circles", req.pathVar("id")) == null) {
                return error(404, "圈子不存在");
            }
            List<JSONObject> members = req.store.query("dj_circle_members", m -> req.pathVar("id").equals(m.getString("circle_id")));
            List<JSONObject> users = new ArrayList<>();
            for (int i = members.size() - 1; i >= 0; i--) {
                String id = members.get(i).getString("user_id");
                if (!id.matches("\\d{1,9}")) {
                    continue; // the list's ids are ints: a member known by a phone number is not listed
                }
                JSONObject u = req.store.find("dj_users", id);
                JSONObject account = u == null ? req.store.find("accounts", id) : null;
                if (u == null && account == null) {
                    continue;
                }
                JSONObject o = new JSONObject(true);
                o.put("id", Integer.valueOf(id));
                o.put("nick", u == null ? account.getString("nick_name") : u.getString("nick"));
                o.put("face", u == null ? account.getString("image_url") : u.getString("face"));
                o.put("autograph", u == null ? "" : u.getString("autograph"));
                o.put("ident", u == null ? 0 : u.getIntValue("ident"));
                o.put("fans", u == null ? 0 : u.getIntValue("fans"));
                users.add(o);
            }
            String[] p = req.pathVar("paging").split("-");
            return new StubServer.Raw(DjModule.page(users, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
        // a circle's articles ("new": all, "good": the 精选 ones; "size-page", newest first), the dj_news
        // that "dj_circle_news" files under the circle
        server.get("/api/fusion/sblog/circles/{id}/articles/{kind}/{paging}", req -> {
            String id = req.pathVar("id");
            if (req.store.find("dj_circles", id) == null) {
                return error(404, "圈子不存在");
            }
            boolean good = "good".equals(req.pathVar("kind"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject cn : req.store.query("dj_circle_news", x -> id.equals(x.getString("circle_id")) && (!good || x.getIntValue("good") == 1))) {
                JSONObject n = req.store.find("dj_news", cn.getString("news_id"));
                if (n != null) {
                    found.add(n);
                }
            }
            found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("intime")).reversed());
            String[] p = req.pathVar("paging").split("-");
            return new StubServer.Raw(DjModule.page(found, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
        // the circle square (赣友圈): the groups in their order, each with its circles
        server.get("/api/fusion/sblog/circles/plaza", req -> {
            List<JSONObject> groups = req.store.query("dj_circle_groups", g -> true);
            groups.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
            JSONArray out = new JSONArray();
            for (JSONObject g : groups) {
                List<JSONObject> circles = req.store.query("dj_circles", c -> g.getString("id").equals(c.getString("group_id")));
                circles.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
                JSONObject j = new JSONObject(true);
                j.put("id", g.getIntValue("id"));
                j.put("name", g.getString("name"));
                j.put("circles", new JSONArray(new ArrayList<>(circles)));
                out.add(j);
            }
            return new StubServer.Raw(out);
        });
        // the circles the user has joined, whole (empty for a guest)
        server.get("/api/fusion/sblog/circles/follows/{paging}", req -> {
            String user = user(req);
            JSONArray out = new JSONArray();
            if (user != null) {
                for (JSONObject m : req.store.query("dj_circle_members", m -> user.equals(m.getString("user_id")))) {
                    JSONObject c = req.store.find("dj_circles", m.getString("circle_id"));
                    if (c != null) {
                        out.add(c);
                    }
                }
            }
            return new StubServer.Raw(out);
        });
        server.get("/api/fusion/sblog/circles/{paging}", req -> {
            if (!req.pathVar("paging").contains("-")) {
                // one circle's detail (sblog/circles/{id})
                JSONObject circle = req.store.find("dj_circles", req.pathVar("paging"));
                return circle == null ? error(404, "圈子不存在") : new StubServer.Raw(circle);
            }
            String[] p = req.pathVar("paging").split("-");
            int size = Integer.parseInt(p[0]);
            int page = Math.max(Integer.parseInt(p[1]), 1);
            List<JSONObject> all = req.store.query("dj_circles", c -> true);
            all.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("recommend"))
                    .thenComparingInt(c -> c.getIntValue("sort")));
            return new StubServer.Raw(new JSONArray(new ArrayList<>(DataStore.page(all, (page - 1) * size, size))));
        });
        server.post("/api/fusion/sblog/circles/{id}/join", req -> join(req, true));
        server.delete("/api/fusion/sblog/circles/{id}/join", req -> join(req, false));
    }

    private static Object join(StubRequest req, boolean join) {
        String user = user(req);
        if (user == null) {
            return error(401, "请先登录");
        }
        String circleId = req.pathVar("id");
        synchronized (req.store) {
            JSONObject circle = req.store.find("dj_circles", circleId);
            if (circle == null) {
                return error(404, "圈子不存在");
            }
            String key = user + "_" + circleId;
            boolean member = req.store.find("dj_circle_members", key) != null;
            if (join && !member) {
                Map<String, Object> m = new HashMap<>();
                m.put("id", key);
                m.put("user_id", user);
                m.put("circle_id", circleId);
                req.store.add("dj_circle_members", m);
            } else if (!join && member) {
                req.store.remove("dj_circle_members", key);
            } else {
                return error(400, join ? "已加入该圈子" : "未加入该圈子");
            }
            Map<String, Object> count = new HashMap<>();
            count.put("members", circle.getIntValue("members") + (join ? 1 : -1));
            req.store.update("dj_circles", circleId, count);
        }
        return new StubServer.Raw(join ? "加入成功" : "已退出");
    }

    /** The signed-in user or the user of the Bearer token (as DjModule knows them), or null. */
    private static String user(StubRequest req) {
        return DjModule.viewer(req);
    }

    private static StubServer.Raw error(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("errorCode", code);
        o.put("errorMsg", message);
        return new StubServer.Raw(o, code);
    }
}
