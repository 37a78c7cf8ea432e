package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

import static stub.server.modules.DjModule.error;
import static stub.server.modules.DjModule.page;
import static stub.server.modules.DjModule.viewer;

/**
 * The channel module's publishing: a creator's manuscripts. The editors post an
 * EditorReleaseRequest (id, circle_id, title, type = the kind: 0 article, 1 micro-headline, 3
 * video; content, face_1, face_2, face_3 (the video), topicals) to /api/fusion/sblog/manage/news (PUT changes the
 * creator's own one by id), or to .../manage/news/drafts to keep a draft; DELETE .../manage/news/{id}
 * removes the creator's own one (or draft). A published manuscript
 * waits for review (examine 0) with the list type of its kind (70 + kind); the creator's lists:
 * manage/news?examine=..&release=.. (newsapp host) and portal's api/djh/listByUser (newsType 0 under
 * review, 1 published, 3 not passed, 5 only me; body {"data":{"dataList":[...]}}), drafts in
 * api/djh/reddraftsbox/{user}. The user is the signed-in viewer; DjModule's /api/fusion/users counts
 * the viewer's drafts.
 *
 * The music library of the video editor: /api/fusion/sblog/musics (recomm: the tracks marked recomm;
 * groups: the categories; list: each category with its newest 3 tracks), a category's tracks
 * (musics/{group}/{size-page}) and a search of titles and singers (musics/search/{text}/{size-page}),
 * newest first.
 *
 * Data: "dj_music_groups" (id, name, icon), "dj_musics" (id, group_id, title, singer, face, url,
 * intime, recomm), "dj_manuscripts" (id, user_id, type, title, content, face_1, face_2, face_3, circle_id,
 * topicals, user {id, name, logo}, examine, release, intime, releaseTime, view, likeCount,
 * commentCount), "dj_drafts" (the same, type = the kind).
 */
public class DjPublishModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.post("/api/fusion/sblog/manage/news/drafts", req -> keep(req, "dj_drafts", false));
        server.put("/api/fusion/sblog/manage/news/drafts", req -> keep(req, "dj_drafts", true));
        server.post("/api/fusion/sblog/manage/news", req -> keep(req, "dj_manuscripts", false));
        server.put("/api/fusion/sblog/manage/news", req -> keep(req, "dj_manuscripts", true));
        // the creator's manuscripts by review state (examine 0 / 1 / -1, release 1 / 0), newest first
        server.get("/api/fusion/sblog/manage/news", req -> {
            String user = viewer(req);
            if (user == null) {
                return error(401, "请先登录");
            }
            String examine = req.param("examine");
            String release = req.param("release");
            List<JSONObject> found = mine(req, "dj_manuscripts", user, m -> (examine == null || examine.equals(m.getString("examine")))
                    && (release == null || release.equals(m.getString("release"))));
            return new StubServer.Raw(page(found, req.intParam("page", 1), req.intParam("size", 20)));
        });
        // one of the creator's manuscripts (or drafts), to edit it
        server.get("/api/fusion/sblog/manage/news/{id}", req -> {
            String user = viewer(req);
            JSONObject m = req.store.find("dj_manuscripts", req.pathVar("id"));
            if (m == null) {
                m = req.store.find("dj_drafts", req.pathVar("id"));
            }
            return m == null || !m.getString("user_id").equals(user) ? error(404, "文章不存在") : new StubServer.Raw(m);
        });
        // the creator deletes one of its works (or drafts): it leaves its lists
        server.delete("/api/fusion/sblog/manage/news/{id}", req -> {
            String user = viewer(req);
            for (String collection : new String[]{"dj_manuscripts", "dj_drafts"}) {
                JSONObject m = req.store.find(collection, req.pathVar("id"));
                if (m != null && m.getString("user_id").equals(user)) {
                    req.store.remove(collection, m.get("id"));
                    return new StubServer.Raw(m);
                }
            }
            return error(404, "文章不存在");
        });
        server.get("/tv/api/djh/listByUser", req -> {
            String user = viewer(req);
            if (user == null) {
                return error(401, "请先登录");
            }
            int type = req.intParam("newsType", 0);
            List<JSONObject> found = mine(req, "dj_manuscripts", user, m -> type == 0 ? m.getIntValue("examine") == 0
                    : type == 1 ? m.getIntValue("examine") == 1 && m.getIntValue("release") == 1
                    : type == 3 ? m.getIntValue("examine") == -1
                    : type == 5 && m.getIntValue("examine") == 1 && m.getIntValue("release") == 0);
            JSONObject data = new JSONObject(true);
            data.put("dataList", page(found, req.intParam("pageIndex", 1), req.intParam("displayCount", 20)));
            JSONObject o = new JSONObject(true);
            o.put("data", data);
            return new StubServer.Raw(o);
        });
        server.get("/api/fusion/sblog/musics", req -> {
            List<JSONObject> groups = req.store.query("dj_music_groups", g -> true);
            com.alibaba.fastjson.JSONArray lists = new com.alibaba.fastjson.JSONArray();
            for (JSONObject g : groups) {
                JSONObject l = new JSONObject(true);
                l.put("id", g.getIntValue("id"));
                l.put("name", g.getString("name"));
                l.put("musics", page(musics(req, m -> g.getString("id").equals(m.getString("group_id"))), 1, 3));
                lists.add(l);
            }
            JSONObject o = new JSONObject(true);
            o.put("groups", groups);
            o.put("list", lists);
            o.put("recomm", musics(req, m -> m.getIntValue("recomm") == 1));
            return new StubServer.Raw(o);
        });
        server.get("/api/fusion/sblog/musics/{group}/{paging}", req -> musicPage(req, m -> req.pathVar("group").equals(m.getString("group_id"))));
        server.get("/api/fusion/sblog/musics/search/{text}/{paging}", req -> musicPage(req,
                m -> m.getString("title").contains(req.pathVar("text")) || m.getString("singer").contains(req.pathVar("text"))));
        server.get("/tv/api/djh/reddraftsbox/{user}", req -> {
            String user = viewer(req);
            return user == null ? error(401, "请先登录") : new StubServer.Raw(page(mine(req, "dj_drafts", user, d -> true), 1, 100));
        });
    }

    /** Stores (or, by id, changes) the viewer's manuscript or draft from the editor's request. */
    private static Object keep(StubRequest req, String collection, boolean change) {
        String user = viewer(req);
        if (user == null) {
            return error(401, "请先登录");
        }
        JSONObject body = req.body();
        if (body.getString("title") == null || body.getString("title").trim().isEmpty()) {
            return error(400, "请输入标题");
        }
        Map<String, Object> m = new HashMap<>();
        for (String k : new String[]{"title", "content", "face_1", "face_2", "face_3", "circle_id", "topicals"}) {
            m.put(k, body.get(k));
        }
        int kind = body.getIntValue("type") % 70;
        m.put("type", collection.equals("dj_drafts") ? kind : 70 + kind);
        long now = System.currentTimeMillis() / 1000;
        m.put("releaseTime", body.getLongValue("releaseTime") > 0 ? body.getLongValue("releaseTime") : now);
        synchronized (req.store) {
            JSONObject old = req.store.find(collection, body.getString("id"));
            // the editor posts a draft again with the id it was given: that draft changes
            if (change || collection.equals("dj_drafts") && old != null && user.equals(old.getString("user_id"))) {
                if (old == null || !user.equals(old.getString("user_id"))) {
                    return error(404, "文章不存在");
                }
                m.put("examine", 0);
                return new StubServer.Raw(req.store.update(collection, old.get("id"), m));
            }
            JSONObject account = req.store.find("accounts", user);
            Map<String, Object> author = new HashMap<>();
            author.put("id", num(user));
            author.put("name", account == null ? null : account.getString("nick_name"));
            author.put("logo", account == null ? null : account.getString("image_url"));
            m.put("user", author);
            m.put("user_id", user);
            m.putIfAbsent("face_3", ""); // a video's file, as the video editor sends it
            m.put("examine", 0);
            m.put("release", 1);
            m.put("intime", now);
            m.put("view", 0);
            m.put("likeCount", 0);
            m.put("commentCount", 0);
            JSONObject added = req.store.add(collection, m);
            added.put("id", Integer.valueOf(added.getString("id")));
            return new StubServer.Raw(added);
        }
    }

    private static List<JSONObject> musics(StubRequest req, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> found = req.store.query("dj_musics", filter);
        found.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("intime")).reversed());
        return found;
    }

    private static Object musicPage(StubRequest req, java.util.function.Predicate<JSONObject> filter) {
        String[] p = req.pathVar("paging").split("-");
        return new StubServer.Raw(page(musics(req, filter), Integer.parseInt(p[1]), Integer.parseInt(p[0])));
    }

    private static Object num(String id) {
        return id.matches("\\d{1,9}") ? Integer.valueOf(id) : id;
    }

    private static List<JSONObject> mine(StubRequest req, String collection, String user, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> found = req.store.query(collection, m -> user.equals(m.getString("user_id")) && filter.test(m));
        found.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("intime")).reversed());
        return found;
    }
}
