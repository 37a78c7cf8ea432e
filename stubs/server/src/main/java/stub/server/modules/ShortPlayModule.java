package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * Short drama: following a drama (追剧: shortPlay/like, shortPlay/cancelLike, listed
 * by shortPlay/getLikeList) and the watch history (shortPlay/saveHistory: the episode watched,
 * current_size of total_size; listed by shortPlay/getHistoryList).
 *
 * Data: a drama is an article of the short-drama channel (data.json "articles", channel c7: forumId =
 * its id, subject_group_ids = the group of its episodes, news_detail.json "subject_groups"); the
 * detail's short_play_like (NewsDetailModule) says whether the reader follows it. Written here, per
 * account: "short_play_likes" and "short_play_history" (id = account id + ":" + drama id,
 * account_id, channel_article_id, current_size, total_size, channel_id = the episode, update_time).
 *
 * Paging: current (from 1) and size; newest first.
 */
public class ShortPlayModule implements StubModule {
    static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer server) {
        server.post("/api/shortPlay/like", req -> {
            JSONObject account = NewsDetailModule.login(req);
            String dramaId = NewsDetailModule.articleOf(req).getString("id");
            Map<String, Object> values = new HashMap<>();
            values.put("channel_article_id", dramaId);
            values.put("like_flag", 1);
            keep(req.store, "short_play_likes", account, dramaId, values);
            return null;
        });
        server.post("/api/shortPlay/cancelLike", req -> {
            JSONObject account = NewsDetailModule.login(req);
            String dramaId = NewsDetailModule.articleOf(req).getString("id");
            req.store.remove("short_play_likes", account.getString("id") + ":" + dramaId);
            return null;
        });
        server.post("/api/shortPlay/saveHistory", req -> {
            JSONObject account = NewsDetailModule.login(req);
            String dramaId = NewsDetailModule.articleOf(req).getString("id");
            int total = req.intParam("total_size", 0);
            int current = req.intParam("current_size", 0);
            if (current < 1 || current > total) {
                throw new ApiError(400, "集数不正确");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("channel_article_id", dramaId);
            values.put("current_size", current);
            values.put("total_size", total);
            values.put("channel_id", req.param("channel_id"));
            keep(req.store, "short_play_history", account, dramaId, values);
            return null;
        });
        server.get("/api/shortPlay/getLikeList", req -> {
            JSONObject data = new JSONObject(true);
            data.put("likeList", page(req, "short_play_likes"));
            return data;
        });
        server.get("/api/shortPlay/getHistoryList", req -> {
            JSONObject data = new JSONObject(true);
            data.put("history_List", page(req, "short_play_history"));
            return data;
        });
    }

    /** adds or replaces the account's record of one drama, as the newest */
    static void keep(DataStore store, String collection, JSONObject account, String dramaId, Map<String, Object> values) {
        String id = account.getString("id") + ":" + dramaId;
        synchronized (store) {
            JSONObject old = store.find(collection, id);
            store.remove(collection, id);
            values.put("id", id);
            values.put("account_id", account.getString("id"));
            values.put("create_time", old == null ? System.currentTimeMillis() : old.getLongValue("create_time"));
            values.put("update_time", System.currentTimeMillis());
            values.put("sort_number", MineModule.nextSortNumber(store, collection));
            store.add(collection, values);
        }
    }

    /** the reader's records, newest first, each with its drama (ShortDramaHistoryListBean) */
    static JSONObject page(StubRequest req, String collection) {
        String accountId = NewsDetailModule.login(req).getString("id");
        List<JSONObject> mine = req.store.query(collection, r -> accountId.equals(r.getString("account_id")));
        mine.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
        int current = Math.max(1, req.intParam("current", 1));
        int size = req.intParam("size", PAGE_SIZE);
        if (size <= 0) {
            size = PAGE_SIZE;
        }
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject r : DataStore.page(mine, (current - 1) * size, size)) {
            JSONObject record = new JSONObject(true);
            record.putAll(r);
            record.put("user_id", accountId);
            record.put("article_id", r.getString("channel_article_id"));
            record.put("channel_article", NewsDetailModule.detail(req, r.getString("channel_article_id")));
            records.add(record);
        }
        JSONObject list = new JSONObject(true);
        list.put("current", current);
        list.put("size", size);
        list.put("total", mine.size());
        list.put("pages", (mine.size() + size - 1) / size);
        list.put("records", records);
        return list;
    }
}
