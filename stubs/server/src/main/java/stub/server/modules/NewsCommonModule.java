package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.Endpoint;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * News list items: what the list rows ask for themselves (read reports, following a
 * local number and its push (place/push: "pushers", per account) or a post's author ("bbs_user_focus": account_id follows user_id), the live reminder; liking a forum post is ForumModule's) and the "Wenji" (文记) data column
 * (WJAPI: counts, suggestion lists, county lists, people's letters, cities, experts).
 *
 * Data: "articles" (news items by id), "place_numbers" (local numbers by id),
 * and the data column's "wj_datalist", "wj_jydata" (a suggestion: ptitle, the call it answers; addtime
 * "yyyy-MM-dd HH:mm:ss"; rtype 1 with its replyinfo), "wj_zzzj" (a call: stime and optime, its span in
 * ms), "wj_qzdata", "wj_cities", "wj_experts". The data column answers plain JSON arrays, as its own
 * server does.
 */
public class NewsCommonModule implements StubModule {
    static final String WJ = "/index.php/index/api";
    static final int ZK_PAGE_SIZE = 10;

    @Override
    public void register(StubServer server) {
        // 阅读上报: counts one more read of the article
        server.post("/api/article/read", req -> {
            JSONObject body = req.body();
            String id = body == null ? null : body.getString("id");
            JSONObject article = req.store.find("articles", id);
            if (article == null) {
                throw new ApiError(404, "文章不存在");
            }
            synchronized (req.store) {
                article.put("read_count", Math.max(0, article.getLongValue("read_count")) + 1);
            }
            return null;
        });
        // 关注/取消关注地方号
        server.post("/api/place/attention", req -> {
            JSONObject body = req.body();
            String id = body == null ? null : body.getString("source_id");
            JSONObject place = req.store.find("place_numbers", id);
            if (place == null) {
                throw new ApiError(404, "地方号不存在");
            }
            JSONObject account = req.account();
            requireLogin(account);
            boolean attention = body.getBooleanValue("attention");
            synchronized (req.store) {
                // who follows it, for its followers' list (place/attention/list)
                mark(place, "followers", account.getString("id"), attention);
                if (!attention) { // an unfollowed number's push is off (the page turns its switch off)
                    mark(place, "pushers", account.getString("id"), false);
                }
                place.put("attention", attention);
                long count = Math.max(0, place.getLongValue("attention_count")) + (attention ? 1 : -1);
                place.put("attention_count", Math.max(0, count));
            }
            return null;
        });
        // 地方号推送开关 (the followed number's 推送 switch): who wants its push, answered as the number's push
        server.post("/api/place/push", req -> {
            JSONObject body = req.body();
            JSONObject place = req.store.find("place_numbers", body == null ? null : body.getString("source_id"));
            if (place == null) {
                throw new ApiError(404, "地方号不存在");
            }
            JSONObject account = req.account();
            requireLogin(account);
            synchronized (req.store) {
                mark(place, "pushers", account.getString("id"), body.getBooleanValue("push"));
            }
            return null;
        });
        // 关注/取消关注论坛用户 (广场推荐-横版滑动 的关注按钮; 帖子详情的关注按钮 posts bbs/api/user/focus):
        // each call turns the reader's following of userId over
        Endpoint userFocus = req -> {
            JSONObject account = req.account();
            requireLogin(account);
            String userId = req.requireParam("userId");
            if (req.store.find("accounts", userId) == null) {
                throw new ApiError(404, "用户不存在");
            }
            String id = account.getString("id") + ">" + userId;
            synchronized (req.store) {
                if (!req.store.remove("bbs_user_focus", id)) {
                    Map<String, Object> focus = new HashMap<>();
                    focus.put("id", id);
                    focus.put("account_id", account.getString("id"));
                    focus.put("user_id", userId);
                    req.store.add("bbs_user_focus", focus);
                }
            }
            return null;
        };
        server.get("/api/bbs/api/mine/userFocus", userFocus);
        server.post("/api/bbs/api/user/focus", userFocus);
        // 直播预约提醒
        server.post("/api/live/original/reminder_set", req -> {
            JSONObject body = req.body();
            String id = body == null ? null : body.getString("id");
            JSONObject article = req.store.find("articles", id);
            if (article == null) {
                throw new ApiError(404, "直播不存在");
            }
            requireLogin(req.account());
            Map<String, Object> values = new HashMap<>();
            values.put("live_reminder_set", body.getIntValue("reminder_set") == 1 ? "2" : "1");
            req.store.update("articles", id, values);
            return null;
        });
        // 大江号 精选 (the feed's 大江号 row asks the portal host, through the proxy: /tv): the
        // certified creators (ident 1), most fans first, "size-page"
        server.get("/tv/api/fusion/sblog/elite/{paging}", req -> {
            String[] p = req.pathVar("paging").split("-");
            return new StubServer.Raw(DjModule.page(DjModule.creators(req, u -> u.getIntValue("ident") == 1), parseInt(p[1]), parseInt(p[0])));
        });
        // 文记: counts of every city
        server.get(WJ + "/datalist", req -> raw(req.store.query("wj_datalist", null)));
        // suggestions (建言) of a city / of a county
        server.get(WJ + "/jydata/cid/{cid}", req -> raw(ofCity(req.store, "wj_jydata", req.pathVar("cid"))));
        server.get(WJ + "/jydata_area/aid/{aid}", req -> raw(byInt(req.store, "wj_jydata", "aid", req.pathVar("aid"))));
        // 正在征集 of a city / of a county
        server.get(WJ + "/zzzj/cid/{cid}", req -> raw(ofCity(req.store, "wj_zzzj", req.pathVar("cid"))));
        server.get(WJ + "/zzzjarea/aid/{aid}", req -> raw(byInt(req.store, "wj_zzzj", "aid", req.pathVar("aid"))));
        // 群众热议 of a city / of a county (the county is the item's "area")
        server.get(WJ + "/qzdata/cid/{cid}", req -> raw(ofCity(req.store, "wj_qzdata", req.pathVar("cid"))));
        server.get(WJ + "/qzdata/aid/{aid}", req -> raw(byInt(req.store, "wj_qzdata", "area", req.pathVar("aid"))));
        server.get(WJ + "/cityarea", req -> raw(req.store.query("wj_cities", null)));
        // 智库专家, pages of ten from page 1
        server.get(WJ + "/zklist/page/{page}", req -> {
            int page = parseInt(req.pathVar("page"));
            if (page < 1) {
                throw new ApiError(400, "page starts at 1");
            }
            return raw(DataStore.page(req.store.query("wj_experts", null), (page - 1) * ZK_PAGE_SIZE, ZK_PAGE_SIZE));
        });
    }

    static void requireLogin(JSONObject account) {
        if (account == null) {
            throw new ApiError(401, "请先登录");
        }
    }

    static StubServer.Raw raw(List<JSONObject> items) {
        return new StubServer.Raw(items == null ? new ArrayList<>() : items);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "not a number: " + s);
        }
    }

    /** the items of a city; city 0 (none chosen: the column's whole map) gives every city's */
    static List<JSONObject> ofCity(DataStore store, String name, String cid) {
        return parseInt(cid) == 0 ? store.query(name, null) : byInt(store, name, "cid", cid);
    }

    static List<JSONObject> byInt(DataStore store, String name, String field, String value) {
        int wanted = parseInt(value);
        return store.query(name, item -> item.getIntValue(field) == wanted);
    }

    /** puts the account in (on) or takes it out of a place's list of accounts (key) */
    static void mark(JSONObject place, String key, String account, boolean on) {
        JSONArray accounts = place.getJSONArray(key);
        if (accounts == null) {
            accounts = new JSONArray();
            place.put(key, accounts);
        }
        accounts.remove(account);
        if (on) {
            accounts.add(account);
        }
    }
}
