package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * Part 13 (J13, the live room): the live detail, the room's sign-in (a token for the account),
 * the pinned comment and the comment pages, sending a comment, reserving a coming live, and the
 * clicks on goods.
 *
 * Data: "lives" (the rooms by id), "live_comments" (liveId, text, auditTime, top), "live_products".
 * The server keeps "live_tokens" (token -> account) and "live_reserves" (liveId:accountId).
 */
public class LiveModule implements StubModule {
    static final String BASE = "/api/back-live/api";
    static final int COMMENT_PAGE = 10;

    @Override
    public void register(StubServer server) {
        // 直播详情
        server.get(BASE + "/live/getLiveDetail", req -> {
            JSONObject live = requireLive(req.store, req.requireParam("liveId"));
            JSONObject answer = new JSONObject(true);
            answer.putAll(live);
            answer.put("serverTime", String.valueOf(System.currentTimeMillis()));
            return answer;
        });
        // 直播间登录: a token for the account (anonymous viewers get one too)
        server.post(BASE + "/auth/loginByClient", req -> {
            JSONObject live = requireLive(req.store, req.requireParam("liveId"));
            String accountId = req.param("accountId");
            Map<String, Object> token = new HashMap<>();
            token.put("id", UUID.randomUUID().toString());
            token.put("accountId", accountId == null ? "" : accountId);
            token.put("liveId", live.getString("id"));
            JSONObject stored = req.store.add("live_tokens", token);
            JSONObject answer = new JSONObject(true);
            answer.put("accountId", stored.getString("accountId"));
            answer.put("token", stored.getString("id"));
            answer.put("liveId", live.getIntValue("id"));
            answer.put("banStatus", 0);
            return answer;
        });
        // 置顶评论 (null when none is pinned)
        server.get(BASE + "/live/topComment", req -> {
            String liveId = req.requireParam("liveId");
            for (JSONObject c : comments(req.store, liveId)) {
                if (c.getBooleanValue("top")) {
                    return c;
                }
            }
            return null;
        });
        // 评论分页: newest first; auditTime pages on to the older ones
        server.get(BASE + "/live/pageComment", req -> {
            String liveId = req.requireParam("liveId");
            requireLive(req.store, liveId);
            long before = parseLong(req.param("auditTime"));
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject c : comments(req.store, liveId)) {
                if (before <= 0 || c.getLongValue("auditTime") < before) {
                    page.add(c);
                }
            }
            return DataStore.page(page, 0, COMMENT_PAGE);
        });
        // 图文直播分页: sort 0 newest first, 1 oldest first; current is the page, pageSize its size
        server.get(BASE + "/live/pageGraphic", req -> {
            String liveId = req.requireParam("liveId");
            requireLive(req.store, liveId);
            List<JSONObject> list = req.store.query("live_graphics", g -> liveId.equals(g.getString("liveId")));
            Comparator<JSONObject> byTime = Comparator.comparing((JSONObject g) -> g.getString("createdAt"));
            list.sort(req.intParam("sort", 0) == 1 ? byTime : byTime.reversed());
            int size = req.intParam("pageSize", 10);
            JSONObject data = new JSONObject();
            data.put("list", DataStore.page(list, (req.intParam("current", 1) - 1) * size, size));
            data.put("pageSize", size);
            return data;
        });
        // 发表评论 (text or pictures), by the account of the room token
        server.post(BASE + "/live/comment", req -> {
            JSONObject token = requireToken(req);
            JSONObject body = req.body();
            String liveId = body.getString("liveId");
            requireLive(req.store, liveId);
            String text = body.getString("text");
            boolean hasImages = body.getJSONArray("img") != null && !body.getJSONArray("img").isEmpty();
            if ((text == null || text.trim().isEmpty()) && !hasImages) {
                throw new ApiError(400, "评论内容不能为空");
            }
            long now = System.currentTimeMillis();
            Map<String, Object> comment = new HashMap<>(body);
            comment.remove("id");
            comment.put("liveId", Integer.parseInt(liveId));
            comment.put("accountId", token.getString("accountId"));
            comment.put("auditTime", now);
            comment.put("showTimeStamp", now);
            comment.put("top", false);
            req.store.add("live_comments", comment);
            return null;
        });
        // 预约/取消预约 a live that has not started
        server.get(BASE + "/live/reserves", req -> {
            JSONObject token = requireToken(req);
            JSONObject live = requireLive(req.store, req.requireParam("liveId"));
            if (token.getString("accountId").isEmpty()) {
                throw new ApiError(401, "请先登录");
            }
            boolean status = Boolean.parseBoolean(req.requireParam("status"));
            String id = live.getString("id") + ":" + token.getString("accountId");
            req.store.remove("live_reserves", id);
            if (status) {
                Map<String, Object> reserve = new HashMap<>();
                reserve.put("id", id);
                reserve.put("liveId", live.getString("id"));
                reserve.put("accountId", token.getString("accountId"));
                req.store.add("live_reserves", reserve);
                return "预约成功";
            }
            return "已取消预约";
        });
        // 预约状态
        server.get(BASE + "/live/getReservesStatus", req -> {
            JSONObject token = requireToken(req);
            JSONObject live = requireLive(req.store, req.requireParam("liveId"));
            return req.store.find("live_reserves", live.getString("id") + ":" + token.getString("accountId")) != null;
        });
        // 商品点击
        server.get(BASE + "/product/productClick", req -> {
            JSONObject product = req.store.find("live_products", req.requireParam("id"));
            if (product == null) {
                throw new ApiError(404, "商品不存在");
            }
            synchronized (req.store) {
                product.put("clicks", product.getLongValue("clicks") + 1);
            }
            return null;
        });
    }

    static JSONObject requireLive(DataStore store, String liveId) {
        JSONObject live = store.find("lives", liveId);
        if (live == null) {
            throw new ApiError(10010, "直播间不存在");
        }
        return live;
    }

    static JSONObject requireToken(StubRequest req) {
        JSONObject token = req.store.find("live_tokens", req.header("Authorization"));
        if (token == null) {
            throw new ApiError(401, "请先登录直播间");
        }
        return token;
    }

    static List<JSONObject> comments(DataStore store, String liveId) {
        List<JSONObject> list = store.query("live_comments", c -> liveId.equals(c.getString("liveId")));
        list.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("auditTime")).reversed());
        return list;
    }

    static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
