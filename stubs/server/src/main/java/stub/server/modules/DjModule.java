package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The channel module: its fusion API (drake-net paths under /api/fusion) and the
 * questions (问政) API under /api/wzapi. Bodies are sent as they are (no envelope): lists as
 * arrays, errors as {"errorCode":n,"errorMsg":text} with the HTTP status n, as the module's GsonConverter
 * and NetworkingErrorHandler read them.
 *
 * Data: "dj_topicals" (topics: id, title, face, remark, view, partake, intime, uptime; a viewer's follow
 * is kept in "dj_topical_follows": id user_topic, user_id, topical_id; "dj_topical_news" files an
 * article under a topic: id, topical_id, news_id), "dj_news"
 * (大江号 articles as list and detail read them: id, type, title, content, face_1..3, user {id, name,
 * logo}, original, view, likeCount, commentCount, intime, releaseTime; a row with ad true and type 8
 * is the list's featured topics, its ads {type 1 = web page, title, param = the page}; a reader's like is kept in
 * "dj_news_likes": id user_article, user_id, news_id),
 * "wz_questions" (id, app_id, title, netname, qtypeid, qtypestr, dateline, hits, replyname,
 * replymess: a question without replymess is being handled), "wz_comments" (id, tid = the
 * question, title, netname, message, send_time), "dj_users" (creators: id, nick, face, cover, ident,
 * idols, fans, autograph, location {city}, zwh: a government account (政务号, DjSubscribeModule's kinds); the fused search finds them by nick, articles by title)
 * and "dj_remarks" (a viewer's names for users: user_id,
 * target, nick) and "dj_follows" (id user_id_target: user_id follows target; counted in the target's fans
 * and, where the follower is a creator, the follower's idols);
 * "dj_territories" (the fields a creator applies for: ID, Name) and "dj_applies" (a user's
 * certification application, by user id, with its examinee state); and
 * "dj_messages" (a user's notices as the message lists read them: id, phone = the recipient account's
 * phone number, type 0 system, 1 comment, 2 like, 3 fans, 4 review, title, content, intime, like,
 * from {id, nick, face}, link {id, type, title, face, comment {id, reply}}).
 *
 * Paging: "size-page" path segments (page from 1) for the fusion lists; {"page"} in the body (10 a
 * page) for the questions API. Questions calls must be signed: header sign = md5 hex of header
 * timestrap + the app's salt.
 */
public class DjModule implements StubModule {
    static final String WZ_SALT = "SIGN_SALT_PLACEHOLDER";
    static final int WZ_PAGE_SIZE = 10;

    @Override
    public void register(StubServer server) {
        // the topics the viewer follows: their ids (a topic's page asks whether it is among them), and
        // the topics whole ("size-page", the latest followed first); follow / unfollow a topic
        server.get("/api/fusion/sblog/topicals/follows", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return error(401, "请先登录");
            }
            JSONArray out = new JSONArray();
            for (JSONObject f : req.store.query("dj_topical_follows", x -> viewer.equals(x.getString("user_id")))) {
                out.add(new JSONObject(true).fluentPut("topical_id", f.getIntValue("topical_id")));
            }
            return new StubServer.Raw(out);
        });
        server.get("/api/fusion/sblog/topicals/follows/{paging}", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return error(401, "请先登录");
            }
            List<JSONObject> topics = new ArrayList<>();
            for (JSONObject f : req.store.query("dj_topical_follows", x -> viewer.equals(x.getString("user_id")))) {
                JSONObject t = req.store.find("dj_topicals", f.getString("topical_id"));
                if (t != null) {
                    topics.add(0, t);
                }
            }
            String[] p = req.pathVar("paging").split("-");
            return new StubServer.Raw(page(topics, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
        server.post("/api/fusion/sblog/topicals/{id}/follow", req -> followTopical(req, true));
        server.delete("/api/fusion/sblog/topicals/{id}/follow", req -> followTopical(req, false));
        // a topic's articles ("size-page", newest first): the dj_news that "dj_topical_news" files under it
        server.get("/api/fusion/sblog/topicals/{id}/news/{paging}", req -> {
            String id = req.pathVar("id");
            if (req.store.find("dj_topicals", id) == null) {
                return error(404, "话题不存在");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject tn : req.store.query("dj_topical_news", x -> id.equals(x.getString("topical_id")))) {
                JSONObject n = req.store.find("dj_news", tn.getString("news_id"));
                if (n != null) {
                    found.add(n);
                }
            }
            found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("intime")).reversed());
            String[] p = req.pathVar("paging").split("-");
            return new StubServer.Raw(page(found, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
        // 话题列表 (newest first) and one topic / circle by id
        server.get("/api/fusion/sblog/topicals/{key}", req -> {
            String key = req.pathVar("key");
            if (key.matches("\\d+-\\d+")) {
                return topicalPage(req, key, t -> true);
            }
            JSONObject topic = req.store.find("dj_topicals", key);
            if (topic == null) {
                return error(404, "话题不存在");
            }
            return new StubServer.Raw(topic);
        });
        // 话题搜索: titles containing the text
        server.get("/api/fusion/sblog/topicals/search/{title}/{paging}", req -> {
            String text = req.pathVar("title");
            return topicalPage(req, req.pathVar("paging"),
                    t -> t.getString("title") != null && t.getString("title").contains(text));
        });

        // a topic's web page (the featured-topics row of the article list links to it; the app opens it in
        // MelneFenNlWebActivity): the topic of dj_topicals, its share info in the meta tags the app reads
        // through the page's ttnews bridge, and the reader the bridge's getInfo names
        server.get("/h5/dj/topicals/{id}", req -> {
            JSONObject topic = req.store.find("dj_topicals", req.pathVar("id"));
            if (topic == null) {
                return new StubServer.Raw("<!DOCTYPE html><html><body>话题不存在</body></html>", 404);
            }
            String title = topic.getString("title");
            String link = "http://" + req.header("Host") + req.path;
            // the page's own 分享 link hands the app its share data (WebShareBean) through ttnews.share
            JSONObject share = new JSONObject(true).fluentPut("title", title).fluentPut("desc", topic.getString("remark"))
                    .fluentPut("link", link).fluentPut("banner", topic.getString("face")).fluentPut("posters", new JSONArray());
            return new StubServer.Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                    + "<meta name=\"shareTitle\" content=\"" + title + "\"><meta name=\"description\" content=\"" + topic.getString("remark") + "\">"
                    + "<meta name=\"shareLogo\" content=\"" + topic.getString("face") + "\"><meta name=\"shareLink\" content=\"" + link
                    + "\"><meta name=\"sharePage\" content=\"1\"></head><body>"
                    + "<h1>" + title + "</h1><p>" + topic.getString("remark") + "</p><p>" + topic.getIntValue("view") + " 阅读 · "
                    + topic.getIntValue("partake") + " 参与</p><p id=\"reader\"></p>"
                    + "<p><a href=\"javascript:void(0)\" onclick=\"window.ttnews.share(JSON.stringify(share))\">分享</a></p><script>\n"
                    + "var share = " + share.toJSONString() + ";\n"
                    + "var info = JSON.parse(window.ttnews.getInfo());\n"
                    + "document.getElementById('reader').textContent = info.user ? info.user.nick + '，欢迎参与讨论' : '登录后参与讨论';\n"
                    + "</script></body></html>");
        });

        // 大江号 articles: the channel's list ("size-page", newest first) and one article by id
        server.get("/api/fusion/sblog/news/{key}", req -> {
            String key = req.pathVar("key");
            if (key.matches("\\d+-\\d+")) {
                String[] p = key.split("-");
                List<JSONObject> found = req.store.query("dj_news", n -> true);
                found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("intime")).reversed());
                return new StubServer.Raw(page(found, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
            }
            JSONObject news = req.store.find("dj_news", key);
            if (news == null) {
                return error(404, "文章不存在");
            }
            // the article with its share (SharedBean: the share panel's title, summary, cover and the article's page)
            JSONObject detail = new JSONObject(true);
            detail.putAll(news);
            detail.put("share", new JSONObject(true).fluentPut("news_id", key).fluentPut("title", news.getString("title"))
                    .fluentPut("description", news.getString("description")).fluentPut("logo", news.getString("face_1"))
                    .fluentPut("link", "/webDetails/topics/news/" + key));
            return new StubServer.Raw(detail);
        });
        // 点赞和阅读数 (NewsCommonApi.postStats: type, id, title; on portal.example, under /tv): an
        // article's reads, likes (hots) and comments as the store holds them
        server.post("/tv/api/fusion/stats", req -> {
            JSONObject news = req.store.find("dj_news", req.body().getString("id"));
            if (news == null) {
                return error(404, "文章不存在");
            }
            JSONObject o = new JSONObject(true);
            o.put("view", news.getIntValue("view"));
            o.put("hots", news.getIntValue("likeCount"));
            o.put("commentCount", news.getIntValue("commentCount"));
            return new StubServer.Raw(o);
        });
        // 点赞自媒体文章 (NewsCommonApi.likeNews): the viewer's like is kept once ("dj_news_likes", id
        // user_article) and counted in the article's likeCount
        server.get("/tv/api/fusion/sblog/news/{key}/like", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return error(401, "请先登录");
            }
            synchronized (req.store) {
                JSONObject news = req.store.find("dj_news", req.pathVar("key"));
                if (news == null) {
                    return error(404, "文章不存在");
                }
                String key = viewer + "_" + news.getString("id");
                if (req.store.find("dj_news_likes", key) != null) {
                    return error(400, "已赞");
                }
                Map<String, Object> like = new HashMap<>();
                like.put("id", key);
                like.put("user_id", viewer);
                like.put("news_id", news.getString("id"));
                req.store.add("dj_news_likes", like);
                news.put("likeCount", news.getIntValue("likeCount") + 1);
                JSONObject o = new JSONObject(true);
                o.put("likeCount", news.getIntValue("likeCount"));
                return new StubServer.Raw(o);
            }
        });
        // 融合搜索 ("/search/{type}/{key}/{size-page}"): type 7 the creators whose nick holds the
        // key, 70 the articles whose title holds it (newest first)
        server.get("/api/fusion/search/{type}/{key}/{paging}", req -> {
            String key = req.pathVar("key");
            String[] p = req.pathVar("paging").split("-");
            List<JSONObject> found;
            if ("7".equals(req.pathVar("type"))) {
                found = req.store.query("dj_users", u -> u.getString("nick") != null && u.getString("nick").contains(key));
            } else if ("70".equals(req.pathVar("type"))) {
                found = req.store.query("dj_news", n -> n.getString("title") != null && n.getString("title").contains(key));
                found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("intime")).reversed());
            } else {
                return error(404, "不支持的搜索类型");
            }
            return new StubServer.Raw(page(found, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
        // 原创榜: the original articles, most read first
        server.get("/api/fusion/sblog/ranking/original", req -> {
            List<JSONObject> found = req.store.query("dj_news", n -> n.getIntValue("original") == 1);
            found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("view")).reversed());
            return new StubServer.Raw(new JSONArray(new ArrayList<>(found)));
        });
        // 人气榜: the creators, most fans first (政务号, sblog/7, is one of DjSubscribeModule's kinds)
        server.get("/api/fusion/ranking/winner", req -> new StubServer.Raw(new JSONArray(new ArrayList<>(creators(req, u -> true)))));
        // the short-video player's videos by id (body ids), in the order asked, as the player reads them (VideoBean)
        server.post("/api/fusion/sblog/news/selfies/search", req -> {
            JSONArray out = new JSONArray();
            JSONArray ids = req.body().getJSONArray("ids");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject n = req.store.find("dj_news", ids.get(i));
                if (n == null || (n.getIntValue("type") != 64 && n.getIntValue("type") != 73)) {
                    continue;
                }
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"id", "type", "title", "video", "face_2", "face_3", "intime", "commentCount", "shareCount", "view"}) {
                    v.put(k, n.get(k));
                }
                v.put("face", n.getString("face_2"));
                v.put("likes", n.getIntValue("likeCount"));
                JSONObject u = n.getJSONObject("user");
                v.put("user", new JSONObject(true).fluentPut("id", u.get("id")).fluentPut("nick", u.getString("name")).fluentPut("logo", u.getString("logo")));
                out.add(v);
            }
            return new StubServer.Raw(out);
        });

        // 头牌号 (creator) homepages: the viewer's remarks on users, a user's profile (works, reads
        // and likes counted from the user's dj_news) and the user's articles, newest first
        server.get("/api/fusion/users/remarks", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return error(401, "请先登录");
            }
            return new StubServer.Raw(new JSONArray(new ArrayList<>(
                    req.store.query("dj_remarks", r -> viewer.equals(r.getString("user_id"))))));
        });
        server.post("/api/fusion/users/remarks", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return error(401, "请先登录");
            }
            String target = req.body().getString("target");
            Map<String, Object> r = new HashMap<>();
            r.put("id", viewer + "_" + target);
            r.put("user_id", viewer);
            r.put("target", target);
            r.put("nick", req.body().getString("nick"));
            req.store.remove("dj_remarks", r.get("id"));
            return new StubServer.Raw(req.store.add("dj_remarks", r));
        });
        // follows: the viewer's followed users, follow / unfollow (counted in the user's fans)
        server.get("/api/fusion/users/follows", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return error(401, "请先登录");
            }
            JSONArray list = new JSONArray();
            for (JSONObject f : req.store.query("dj_follows", x -> viewer.equals(x.getString("user_id")))) {
                JSONObject user = req.store.find("dj_users", f.getString("target"));
                if (user != null) {
                    JSONObject o = new JSONObject(true);
                    for (String k : new String[]{"id", "face", "nick", "ident", "autograph"}) {
                        o.put(k, user.get(k));
                    }
                    o.put("isFollow", true);
                    list.add(o);
                }
            }
            return new StubServer.Raw(list);
        });
        // the viewer's messages of one kind (0 system, 1 comments, 2 likes, 3 fans, 4 review), newest first
        server.get("/api/fusion/users/messages/{type}/{paging}", req -> {
            String viewer = viewer(req);
            JSONObject account = viewer == null ? null : req.store.find("accounts", viewer);
            if (account == null) {
                return error(401, "请先登录");
            }
            String phone = account.getString("phone_number");
            String type = req.pathVar("type");
            List<JSONObject> found = req.store.query("dj_messages",
                    m -> type.equals(m.getString("type")) && phone != null && phone.equals(m.getString("phone")));
            found.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("intime")).reversed());
            String[] p = req.pathVar("paging").split("-");
            return new StubServer.Raw(page(found, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
        // a user's fans and follows, 20 a page ("size-page"): the users following {id} (fans) and
        // the users {id} follows; without {id} the signed-in viewer's
        server.get("/api/fusion/users/{id}/follows/fans/{paging}", req -> graph(req, req.pathVar("id"), true));
        server.get("/api/fusion/users/follows/fans/{paging}", req -> graph(req, viewer(req), true));
        server.get("/api/fusion/users/{id}/follows/{paging}", req -> graph(req, req.pathVar("id"), false));
        server.get("/api/fusion/users/follows/{paging}", req -> graph(req, viewer(req), false));
        server.post("/api/fusion/users/{id}/follows", req -> follow(req, true));
        server.delete("/api/fusion/users/{id}/follows", req -> follow(req, false));
        server.get("/api/fusion/users/{id}", req -> {
            JSONObject user = req.store.find("dj_users", req.pathVar("id"));
            if (user == null) {
                return error(404, "用户不存在");
            }
            JSONObject o = (JSONObject) user.clone();
            List<JSONObject> works = articles(req, user.getString("id"));
            o.put("works", works.size());
            o.put("view", works.stream().mapToInt(n -> n.getIntValue("view")).sum());
            o.put("likes", works.stream().mapToInt(n -> n.getIntValue("likeCount")).sum());
            return new StubServer.Raw(o);
        });
        // the signed-in creator's own profile (made from the account on its first read), with
        // myself = 1 and the creator's draft count
        server.get("/api/fusion/users", req -> {
            JSONObject user = self(req);
            if (user == null) {
                return error(401, "请先登录");
            }
            JSONObject o = (JSONObject) user.clone();
            List<JSONObject> works = articles(req, user.getString("id"));
            o.put("works", works.size());
            o.put("view", works.stream().mapToInt(n -> n.getIntValue("view")).sum());
            o.put("likes", works.stream().mapToInt(n -> n.getIntValue("likeCount")).sum());
            o.put("drafts", req.store.query("dj_drafts", d -> user.getString("id").equals(d.getString("user_id"))).size());
            o.put("myself", 1);
            return new StubServer.Raw(o);
        });
        // 头牌号 certification: the fields (territories) an applicant picks, the application
        // (one a user; a new one replaces a refused one) and its review state (examinee: status 0
        // under review, 1 passed, -1 refused with a remark). Answers {status, message}.
        server.get("/api/fusion/topics/territory", req -> new StubServer.Raw(new JSONArray(new ArrayList<>(
                req.store.query("dj_territories", t -> true)))));
        server.get("/api/fusion/sblog/apply", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return error(401, "请先登录");
            }
            JSONObject apply = req.store.find("dj_applies", viewer);
            return new StubServer.Raw(apply == null ? new JSONObject() : apply);
        });
        server.post("/api/fusion/sblog/apply", req -> {
            String viewer = viewer(req);
            if (viewer == null) {
                return applyAnswer(401, "请先登录");
            }
            JSONObject body = req.body();
            JSONObject master = body.getJSONObject("master");
            if (isEmpty(body.getString("name")) || req.store.find("dj_territories", body.getString("territory_id")) == null
                    || master == null || isEmpty(master.getString("name")) || isEmpty(master.getString("IDNumber"))
                    || isEmpty(master.getString("tel")) || isEmpty(master.getString("city")) || isEmpty(master.getString("photo"))) {
                return applyAnswer(400, "请填写完整的申请信息");
            }
            synchronized (req.store) {
                JSONObject old = req.store.find("dj_applies", viewer);
                if (old != null && old.getJSONObject("examinee").getIntValue("status") != -1) {
                    return applyAnswer(400, old.getJSONObject("examinee").getIntValue("status") == 0
                            ? "您的申请正在审核中，请耐心等待！" : "您已通过认证");
                }
                req.store.remove("dj_applies", viewer);
                Map<String, Object> apply = new HashMap<>(body);
                apply.put("id", viewer);
                apply.put("user_id", viewer);
                JSONObject examinee = new JSONObject(true);
                examinee.put("status", 0);
                examinee.put("remark", "");
                apply.put("examinee", examinee);
                apply.put("intime", System.currentTimeMillis() / 1000);
                req.store.add("dj_applies", apply);
            }
            return applyAnswer(200, "提交申请成功，等待审核");
        });
        // (portal.example, the host of these lists, is one of the TV app's proxied hosts: its
        // requests arrive under the proxy's /tv prefix)
        server.get("/tv/api/fusion/users/{id}/articles/{paging}", req -> {
            String[] p = req.pathVar("paging").split("-");
            return new StubServer.Raw(page(articles(req, req.pathVar("id")), Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
        // a user's articles of one kind (model 0 图文, 1 视频: the video types 64 and 73), newest first;
        // the 问政 page's video row asks for its creator's videos
        server.get("/api/fusion/users/{id}/articles/{model}/{paging}", req -> {
            String[] p = req.pathVar("paging").split("-");
            boolean videos = "1".equals(req.pathVar("model"));
            List<JSONObject> found = articles(req, req.pathVar("id"));
            found.removeIf(n -> (n.getIntValue("type") == 64 || n.getIntValue("type") == 73) != videos);
            return new StubServer.Raw(page(found, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });

        // 问政: questions being handled, replied questions, the comments on a column's questions
        server.post("/api/wzapi/wzzb", req -> questions(req, q -> isEmpty(q.getString("replymess"))));
        server.post("/api/wzapi/wzhy", req -> questions(req, q -> !isEmpty(q.getString("replymess"))));
        server.post("/api/wzapi/newmessagelist", req -> {
            Object unsigned = checkSign(req);
            if (unsigned != null) {
                return unsigned;
            }
            JSONObject body = req.body();
            // the comments on the questions of a column (body cid, the column the pager's tab names)
            String cid = body.getString("cid");
            List<JSONObject> found = req.store.query("wz_comments", c -> {
                JSONObject q = req.store.find("wz_questions", c.getString("tid"));
                return cid != null && q != null && cid.equals(q.getString("app_id"));
            });
            found.sort(Comparator.comparing((JSONObject c) -> String.valueOf(c.getString("send_time"))).reversed());
            return new StubServer.Raw(page(found, body.getIntValue("page"), WZ_PAGE_SIZE));
        });
    }

    /** The viewer follows (or stops following) the topic of the path; kept once in "dj_topical_follows". */
    private static Object followTopical(StubRequest req, boolean follow) {
        String viewer = viewer(req);
        if (viewer == null) {
            return error(401, "请先登录");
        }
        String topic = req.pathVar("id");
        synchronized (req.store) {
            if (req.store.find("dj_topicals", topic) == null) {
                return error(404, "话题不存在");
            }
            String key = viewer + "_" + topic;
            if (follow == (req.store.find("dj_topical_follows", key) != null)) {
                return error(400, follow ? "已关注" : "未关注");
            }
            if (follow) {
                Map<String, Object> f = new HashMap<>();
                f.put("id", key);
                f.put("user_id", viewer);
                f.put("topical_id", topic);
                req.store.add("dj_topical_follows", f);
            } else {
                req.store.remove("dj_topical_follows", key);
            }
        }
        return new StubServer.Raw(follow ? "关注成功" : "已取消关注");
    }

    private static Object follow(StubRequest req, boolean follow) {
        String viewer = viewer(req);
        if (viewer == null) {
            return error(401, "请先登录");
        }
        String target = req.pathVar("id");
        synchronized (req.store) {
            JSONObject user = req.store.find("dj_users", target);
            if (user == null) {
                return error(404, "用户不存在");
            }
            String key = viewer + "_" + target;
            boolean following = req.store.find("dj_follows", key) != null;
            if (follow == following) {
                return error(400, follow ? "已关注" : "未关注");
            }
            if (follow) {
                Map<String, Object> f = new HashMap<>();
                f.put("id", key);
                f.put("user_id", viewer);
                f.put("target", target);
                req.store.add("dj_follows", f);
            } else {
                req.store.remove("dj_follows", key);
            }
            Map<String, Object> fans = new HashMap<>();
            fans.put("fans", user.getIntValue("fans") + (follow ? 1 : -1));
            req.store.update("dj_users", target, fans);
            // the viewer's follows count, where the viewer is a creator too
            JSONObject me = req.store.find("dj_users", viewer);
            if (me != null) {
                Map<String, Object> idols = new HashMap<>();
                idols.put("idols", Math.max(0, me.getIntValue("idols") + (follow ? 1 : -1)));
                req.store.update("dj_users", viewer, idols);
            }
        }
        return new StubServer.Raw(follow ? "关注成功" : "已取消关注");
    }

    /** A page of the users following user (fans) or followed by user, as FansResponse / FollowDetail read them. */
    private static Object graph(StubRequest req, String user, boolean fans) {
        if (user == null) {
            return error(401, "请先登录");
        }
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject f : req.store.query("dj_follows", x -> user.equals(x.getString(fans ? "target" : "user_id")))) {
            String id = f.getString(fans ? "user_id" : "target");
            JSONObject u = req.store.find("dj_users", id);
            JSONObject account = u == null ? req.store.find("accounts", id) : null;
            if (u == null && account == null) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", Integer.valueOf(id));
            o.put("face", u == null ? account.getString("image_url") : u.getString("face"));
            o.put("nick", u == null ? account.getString("nick_name") : u.getString("nick"));
            o.put("ident", u == null ? 0 : u.getIntValue("ident"));
            o.put("autograph", u == null ? "" : u.getString("autograph"));
            o.put("isFollow", !fans);
            users.add(o);
        }
        String[] p = req.pathVar("paging").split("-");
        return new StubServer.Raw(page(users, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
    }

    /** The viewer's own creator record, made from the account on the first read; null when signed out. */
    private static JSONObject self(StubRequest req) {
        String viewer = viewer(req);
        if (viewer == null) {
            return null;
        }
        synchronized (req.store) {
            JSONObject user = req.store.find("dj_users", viewer);
            if (user == null) {
                JSONObject account = req.store.find("accounts", viewer);
                Map<String, Object> u = new HashMap<>();
                u.put("id", viewer);
                u.put("nick", account == null ? "" : account.getString("nick_name"));
                u.put("face", "");
                u.put("cover", "");
                u.put("ident", 0);
                u.put("idols", 0);
                u.put("fans", 0);
                u.put("autograph", "");
                user = req.store.add("dj_users", u);
            }
            return user;
        }
    }

    private static StubServer.Raw applyAnswer(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("status", code == 200 ? 0 : code);
        o.put("message", message);
        return new StubServer.Raw(o, code);
    }

    /** The creators a filter takes, most fans first, as the ranking lists read them, with the viewer's follows. */
    static List<JSONObject> creators(StubRequest req, Predicate<JSONObject> filter) {
        String viewer = viewer(req);
        List<JSONObject> found = req.store.query("dj_users", filter);
        found.sort(Comparator.comparingInt((JSONObject u) -> u.getIntValue("fans")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : found) {
            JSONObject o = new JSONObject(true);
            o.put("id", u.getIntValue("id"));
            o.put("name", u.getString("nick"));
            o.put("logo", u.getString("face"));
            o.put("autograph", u.getString("autograph"));
            o.put("ident", u.getIntValue("ident"));
            o.put("fans", u.getIntValue("fans"));
            o.put("hasFollow", viewer != null && req.store.find("dj_follows", viewer + "_" + u.getString("id")) != null);
            out.add(o);
        }
        return out;
    }

    /** The articles of a user, newest first. */
    private static List<JSONObject> articles(StubRequest req, String userId) {
        List<JSONObject> found = req.store.query("dj_news", n -> n.getJSONObject("user") != null
                && userId.equals(n.getJSONObject("user").getString("id")));
        found.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("intime")).reversed());
        return found;
    }

    /** The signed-in viewer: the account of the session, or the user of the module's Bearer token. */
    static String viewer(StubRequest req) {
        JSONObject account = req.account();
        if (account != null) {
            return account.getString("id");
        }
        String auth = req.header("Authorization");
        JSONObject t = auth == null || !auth.startsWith("Bearer ") ? null : req.store.find("dj_tokens", auth.substring(7));
        return t == null ? null : t.getString("user_id");
    }

    private static Object topicalPage(StubRequest req, String paging, Predicate<JSONObject> filter) {
        String[] p = paging.split("-");
        int size = Integer.parseInt(p[0]);
        int page = Integer.parseInt(p[1]);
        List<JSONObject> found = req.store.query("dj_topicals", filter);
        found.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("intime")).reversed());
        return new StubServer.Raw(page(found, page, size));
    }

    /** The questions of an app (body id), newest first, a page of them (body page). */
    private static Object questions(StubRequest req, Predicate<JSONObject> filter) {
        Object unsigned = checkSign(req);
        if (unsigned != null) {
            return unsigned;
        }
        JSONObject body = req.body();
        String app = body.getString("id");
        List<JSONObject> found = req.store.query("wz_questions",
                q -> filter.test(q) && (isEmpty(app) || app.equals(q.getString("app_id"))));
        found.sort(Comparator.comparingLong((JSONObject q) -> q.getLongValue("dateline")).reversed());
        return new StubServer.Raw(page(found, body.getIntValue("page"), WZ_PAGE_SIZE));
    }

    /** Null when the call is signed, else the error to answer. */
    static Object checkSign(StubRequest req) {
        String time = req.header("timestrap");
        String sign = req.header("sign");
        if (isEmpty(time) || isEmpty(sign) || !sign.equalsIgnoreCase(md5(time + WZ_SALT))) {
            return error(401, "签名错误");
        }
        return null;
    }

    static JSONArray page(List<JSONObject> items, int page, int size) {
        return new JSONArray(new ArrayList<>(DataStore.page(items, (Math.max(page, 1) - 1) * size, size)));
    }

    static StubServer.Raw error(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("errorCode", code);
        o.put("errorMsg", message);
        return new StubServer.Raw(o, code);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
