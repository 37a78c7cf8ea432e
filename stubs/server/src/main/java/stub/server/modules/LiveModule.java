package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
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
 * The live room: the live detail, the room's sign-in (a token for the account),
 * the pinned comment and the comment pages, sending a comment and a like, reserving a coming live,
 * the tabs' contents, the seats with their tasks, the goods and the clicks on seats and goods.
 *
 * Data: "lives" (the rooms by id), "live_comments" (liveId, type: 0 text, 1 pictures, 2 voice, text, img,
 * name and head: the commenter's, auditTime, top), "live_products",
 * "live_tab_infos" (a rich-text or link tab's content by tab id), "live_recommendations" (tabId),
 * "live_seats" (liveId, place, status: on offer, or else a past one, taskList).
 * The server keeps "live_tokens" (token -> account), "live_reserves" (liveId:accountId) and
 * "live_praises" (liveId, accountId), "live_shares" (liveId, accountId) and "live_watch_finishes" (liveId:seatId:accountId, finishedAt).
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
        // 评论分页: the newest page before auditTime (the first page without it), oldest first as
        // the chat list shows it, so the first comment's auditTime pages on to the older ones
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
            page = DataStore.page(page, 0, COMMENT_PAGE);
            Collections.reverse(page);
            return page;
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
        // 发表评论 (text or pictures), by the account of the room token, with its name and picture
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
            // the chat shows the commenter by the account's name and picture
            JSONObject account = req.store.find("accounts", token.getString("accountId"));
            if (account != null) {
                comment.put("name", account.getString("nick_name"));
                comment.put("head", account.getString("image_url"));
            }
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
        // 导航tab内容: 富文本 (2) and 链接 (3) from "live_tab_infos", 内容推荐 (4) a page (index) of "live_recommendations"
        server.get(BASE + "/live/queryTabInfo", req -> {
            JSONObject live = requireLive(req.store, req.requireParam("liveId"));
            String tabId = req.requireParam("tabId");
            JSONObject tab = null;
            for (Object t : live.getJSONArray("tabList")) {
                if (tabId.equals(((JSONObject) t).getString("id"))) {
                    tab = (JSONObject) t;
                }
            }
            if (tab == null) {
                throw new ApiError(404, "栏目不存在");
            }
            if (tab.getIntValue("type") != 4) {
                JSONObject info = req.store.find("live_tab_infos", tabId);
                return info == null ? null : info.getString("info");
            }
            return listPage(req.store.query("live_recommendations", r -> tabId.equals(r.getString("tabId"))), req.intParam("index", 1));
        });
        // 推荐位: the seats on offer (status) of the live by place (0 the floating one on the left, 1-3 the right column)
        server.get(BASE + "/recommendSeat/querySeat", req -> {
            JSONObject live = requireLive(req.store, req.requireParam("liveId"));
            String[] places = {"left", "right1", "right2", "right3"};
            JSONObject seats = new JSONObject(true);
            for (int i = 0; i < places.length; i++) {
                int place = i;
                seats.put(places[i], req.store.query("live_seats", s -> live.getString("id").equals(s.getString("liveId"))
                        && s.getIntValue("place") == place && s.getBooleanValue("status")));
            }
            return seats;
        });
        // 历史推荐位: a page (index) of the live's seats no longer on offer
        server.get(BASE + "/recommendSeat/queryHistorySeat", req -> {
            String liveId = requireLive(req.store, req.requireParam("liveId")).getString("id");
            return listPage(req.store.query("live_seats", s -> liveId.equals(s.getString("liveId")) && !s.getBooleanValue("status")),
                    req.intParam("index", 1));
        });
        // 推荐位点击量
        server.get(BASE + "/recommendSeat/seatClick", req -> {
            JSONObject seat = requireSeat(req);
            synchronized (req.store) {
                seat.put("clicks", seat.getLongValue("clicks") + 1);
            }
            JSONObject answer = new JSONObject();
            answer.put("id", seat.getString("id"));
            return answer;
        });
        // 推荐位任务: the task types the viewer has done
        server.get(BASE + "/recommendSeat/querySeatTask", req -> {
            JSONObject token = requireToken(req);
            List<Integer> done = new ArrayList<>();
            for (Object t : requireSeat(req).getJSONArray("taskList")) {
                if (taskDone(req.store, token, req.param("recommendSeatId"), (JSONObject) t)) {
                    done.add(((JSONObject) t).getInteger("taskType"));
                }
            }
            return done;
        });
        // 推荐位任务完成情况: finish once every task is done, status while the seat is on offer
        server.get(BASE + "/recommendSeat/querySeatTaskFinish", req -> {
            JSONObject token = requireToken(req);
            JSONObject seat = requireSeat(req);
            boolean finish = true;
            for (Object t : seat.getJSONArray("taskList")) {
                finish &= taskDone(req.store, token, seat.getString("id"), (JSONObject) t);
            }
            JSONObject answer = new JSONObject();
            answer.put("finish", finish);
            answer.put("status", seat.getBooleanValue("status"));
            return answer;
        });
        // 观看时长任务完成: the viewer watched the seat's task time
        server.post(BASE + "/live/watchFinish", req -> {
            JSONObject token = requireToken(req);
            if (token.getString("accountId").isEmpty()) {
                throw new ApiError(401, "请先登录");
            }
            JSONObject body = req.body();
            JSONObject seat = req.store.find("live_seats", body.getString("recommendSeatId"));
            if (seat == null || !seat.getString("liveId").equals(body.getString("liveId"))) {
                throw new ApiError(404, "推荐位不存在");
            }
            String id = seat.getString("liveId") + ":" + seat.getString("id") + ":" + token.getString("accountId");
            req.store.remove("live_watch_finishes", id);
            Map<String, Object> finish = new HashMap<>();
            finish.put("id", id);
            finish.put("finishedAt", System.currentTimeMillis());
            req.store.add("live_watch_finishes", finish);
            return null;
        });
        // 点赞
        server.post(BASE + "/live/praise", req -> {
            JSONObject token = requireToken(req);
            Map<String, Object> praise = new HashMap<>();
            praise.put("liveId", requireLive(req.store, req.body().getString("liveId")).getString("id"));
            praise.put("accountId", token.getString("accountId"));
            req.store.add("live_praises", praise);
            return null;
        });
        // 分享计数: a share of the live by the account
        server.post(BASE + "/live/share", req -> {
            Map<String, Object> share = new HashMap<>();
            share.put("liveId", requireLive(req.store, req.body().getString("liveId")).getString("id"));
            share.put("accountId", req.body().getString("accountId"));
            req.store.add("live_shares", share);
            return null;
        });
        // 商品列表: a page (index) of the live's goods
        server.get(BASE + "/product/getProduct", req -> {
            String liveId = requireLive(req.store, req.requireParam("liveId")).getString("id");
            return listPage(req.store.query("live_products", p -> liveId.equals(p.getString("liveId"))), req.intParam("index", 1));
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

    static JSONObject requireSeat(StubRequest req) {
        JSONObject seat = req.store.find("live_seats", req.requireParam("recommendSeatId"));
        if (seat == null || !seat.getString("liveId").equals(req.requireParam("liveId"))) {
            throw new ApiError(404, "推荐位不存在");
        }
        return seat;
    }

    /** a seat task the account has done: 0 the seat's watch time, 1 a comment with the key word, 2 a like of the live */
    static boolean taskDone(DataStore store, JSONObject token, String seatId, JSONObject task) {
        String liveId = token.getString("liveId");
        String accountId = token.getString("accountId");
        switch (task.getIntValue("taskType")) {
            case 0:
                return store.find("live_watch_finishes", liveId + ":" + seatId + ":" + accountId) != null;
            case 1:
                return !store.query("live_comments", c -> liveId.equals(c.getString("liveId")) && accountId.equals(c.getString("accountId"))
                        && String.valueOf(c.getString("text")).contains(task.getString("taskContent"))).isEmpty();
            case 2:
                return !store.query("live_praises", p -> liveId.equals(p.getString("liveId")) && accountId.equals(p.getString("accountId"))).isEmpty();
            default:
                return false;
        }
    }

    /** page index (from 1) of a live list, 10 a page */
    static JSONObject listPage(List<JSONObject> items, int index) {
        JSONObject page = new JSONObject(true);
        page.put("list", DataStore.page(items, (index - 1) * COMMENT_PAGE, COMMENT_PAGE));
        page.put("index", index);
        page.put("pageSize", COMMENT_PAGE);
        page.put("total", items.size());
        page.put("totalPage", (items.size() + COMMENT_PAGE - 1) / COMMENT_PAGE);
        return page;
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
