/*
 * Serves the vote and PK component routes from the in-memory store, answering in the
 * status/code/message/data shape that ok and fail build. Access runs token, then session: the
 * forum auth route issues a token for the logged-in account, componentLogin swaps it for a session
 * id, and every later route looks up session_id and refuses without one. The GET component route
 * dispatches on action; voteGetDefault needs no vote, while the other actions first find the
 * stored vote by vote_id. Saving checks the title, items and times, then either creates a vote or
 * overwrites the caller's own under the store lock, and numbered gives each question and option an
 * id such as voteId-1 and voteId-1-2. ballot checks the time window in seconds, refuses a second
 * ballot by the same account on the same vote and adds one to the chosen option's num, which block
 * later renders as escaped HTML in ForumModule's post detail.
 */
package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The vote/PK component service that forum_activity_component's Api calls
 * (tool.vendor.example / pre-tool.vendor.example, answered at this server's root through the
 * test host proxy, app_proxy): its own answer shape BaseData {status, code, message, url, info, data}.
 *
 * The forum issues a token for the signed-in user (bbs/api/component/auth, collection
 * "bbs_component_tokens"); componentLogin turns it into a session ("bbs_component_sessions");
 * getComponentsByUser lists the components the tenant has ("bbs_components": type 101 vote,
 * 103 PK); action voteGetDefault gives the new vote's settings (object "bbs_vote_default"),
 * save stores a vote or PK with its questions and options ("bbs_votes") or updates the caller's
 * own, voteDetail gives it back, deleteVote removes it, vote counts one reader's choice once
 * ("bbs_vote_ballots").
 */
public class ForumComponentModule implements StubModule {
    static final String PATH = "/index.php/console/component/";

    @Override
    public void register(StubServer server) {
        // 论坛给登录用户发组件服务的 token
        server.get("/api/bbs/api/component/auth", req -> {
            JSONObject account = ForumModule.requireLogin(req);
            Map<String, Object> token = new HashMap<>();
            token.put("id", UUID.randomUUID().toString().replace("-", ""));
            token.put("account_id", account.getString("id"));
            return req.store.add("bbs_component_tokens", token).getString("id");
        });

        server.get(PATH + "componentLogin", req -> {
            JSONObject token = req.store.find("bbs_component_tokens", req.param("token"));
            if (token == null) {
                return fail("token 无效");
            }
            Map<String, Object> session = new HashMap<>();
            session.put("id", UUID.randomUUID().toString().replace("-", ""));
            session.put("account_id", token.getString("account_id"));
            JSONObject data = new JSONObject(true);
            data.put("session_id", req.store.add("bbs_component_sessions", session).getString("id"));
            data.put("viewtype", 1);
            return ok(data);
        });

        server.get(PATH + "getComponentsByUser", req -> {
            if (session(req) == null) {
                return fail("请先登录");
            }
            JSONArray components = req.store.list("bbs_components");
            JSONObject data = new JSONObject(true);
            data.put("components", components);
            data.put("page", "1");
            data.put("step", components.size());
            data.put("total", components.size());
            return ok(data);
        });

        server.get(PATH + "component", req -> {
            JSONObject session = session(req);
            if (session == null) {
                return fail("请先登录");
            }
            String action = req.param("action");
            if ("voteGetDefault".equals(action)) {
                JSONObject data = new JSONObject(true);
                data.put("vote", req.store.object("bbs_vote_default"));
                return ok(data);
            }
            JSONObject vote = req.store.find("bbs_votes", req.param("vote_id"));
            if (vote == null) {
                return fail("活动不存在");
            }
            switch (String.valueOf(action)) {
                case "voteDetail": {
                    JSONObject data = new JSONObject(true);
                    data.put("vote", vote);
                    data.put("items", vote.getJSONArray("items"));
                    return ok(data);
                }
                case "deleteVote":
                    if (!session.getString("account_id").equals(vote.getString("account_id"))) {
                        return fail("只能删除自己的活动");
                    }
                    req.store.remove("bbs_votes", vote.getString("id"));
                    return ok(new JSONObject());
                case "vote":
                    return ok(ballot(req, session, vote));
                default:
                    return fail("未知操作");
            }
        });

        // 新建 (无 vote_id) 或修改自己的投票/PK
        server.post(PATH + "component", req -> {
            JSONObject session = session(req);
            if (session == null) {
                return fail("请先登录");
            }
            if (!"save".equals(req.param("action"))) {
                return fail("未知操作");
            }
            JSONObject body = req.body();
            JSONArray items = body.getJSONArray("items");
            if (ForumModule.empty(body.getString("title")) || items == null || items.isEmpty()) {
                return fail("请填写活动标题和选项");
            }
            if (body.getLongValue("end_time") <= body.getLongValue("start_time")) {
                return fail("结束时间必须大于开始时间");
            }
            Map<String, Object> values = new HashMap<>();
            for (String key : new String[]{"title", "activity_type", "start_time", "end_time", "default_template", "vote_type",
                    "allow_guest", "show_result_num", "limit_type", "limit_type_value", "min_votes", "max_votes", "order_rule", "status"}) {
                values.put(key, body.get(key));
            }
            values.put("app_id", req.param("app_id"));
            synchronized (req.store) {
                String id = req.param("vote_id");
                JSONObject vote;
                if (ForumModule.empty(id)) {
                    values.put("account_id", session.getString("account_id"));
                    vote = req.store.add("bbs_votes", values);
                } else {
                    vote = req.store.find("bbs_votes", id);
                    if (vote == null || !session.getString("account_id").equals(vote.getString("account_id"))) {
                        return fail("只能修改自己的活动");
                    }
                    vote.putAll(values);
                }
                vote.put("items", numbered(vote.getString("id"), items));
                JSONObject data = new JSONObject(true);
                data.put("vote_id", vote.getString("id"));
                return ok(data);
            }
        });
    }

    /** the questions and their options with ids and counts (options of a new vote start at 0) */
    static JSONArray numbered(String voteId, JSONArray items) {
        JSONArray out = new JSONArray();
        for (int q = 0; q < items.size(); q++) {
            JSONObject item = new JSONObject(true);
            item.putAll(items.getJSONObject(q));
            item.put("id", voteId + "-" + (q + 1));
            item.put("vote_id", voteId);
            JSONArray options = new JSONArray();
            JSONArray given = item.getJSONArray("options");
            for (int o = 0; given != null && o < given.size(); o++) {
                JSONObject option = new JSONObject(true);
                option.putAll(given.getJSONObject(o));
                option.put("id", item.getString("id") + "-" + (o + 1));
                option.put("vote_id", voteId);
                option.put("item_id", item.getString("id"));
                option.put("num", option.getIntValue("num"));
                options.add(option);
            }
            item.put("options", options);
            out.add(item);
        }
        return out;
    }

    /** a reader's choice (option_id) while the vote runs, once per reader and vote */
    static JSONObject ballot(StubRequest req, JSONObject session, JSONObject vote) {
        long now = System.currentTimeMillis() / 1000;
        if (now < seconds(vote.getLongValue("start_time")) || now > seconds(vote.getLongValue("end_time"))) {
            throw new ApiError(400, "不在投票时间内");
        }
        String optionId = req.requireParam("option_id");
        synchronized (req.store) {
            String accountId = session.getString("account_id");
            if (!req.store.query("bbs_vote_ballots", b -> accountId.equals(b.getString("account_id"))
                    && vote.getString("id").equals(b.getString("vote_id"))).isEmpty()) {
                throw new ApiError(400, "已经投过票了");
            }
            for (Object item : vote.getJSONArray("items")) {
                for (Object o : ((JSONObject) item).getJSONArray("options")) {
                    JSONObject option = (JSONObject) o;
                    if (optionId.equals(option.getString("id"))) {
                        option.put("num", option.getIntValue("num") + 1);
                        Map<String, Object> ballot = new HashMap<>();
                        ballot.put("account_id", accountId);
                        ballot.put("vote_id", vote.getString("id"));
                        ballot.put("option_id", optionId);
                        req.store.add("bbs_vote_ballots", ballot);
                        return option;
                    }
                }
            }
        }
        throw new ApiError(404, "选项不存在");
    }

    /** times come in seconds (the client converts milliseconds before saving) */
    static long seconds(long time) {
        return time > 9_999_999_999L ? time / 1000 : time;
    }

    /**
     * The vote block a post's detail carries after its text: the vote's or PK's title and each
     * option with its count; the empty string when the post has no stored vote.
     */
    static String block(StubRequest req, JSONObject component) {
        JSONObject vote = component == null ? null : req.store.find("bbs_votes", component.getString("activityId"));
        if (vote == null) {
            return "";
        }
        StringBuilder html = new StringBuilder("<div class=\"forum-component\" data-vote-id=\"").append(vote.getString("id")).append("\">");
        html.append("<h4>").append(vote.getIntValue("activity_type") == 2 ? "PK：" : "投票：").append(escape(vote.getString("title"))).append("</h4>");
        List<JSONObject> options = new ArrayList<>();
        for (Object item : vote.getJSONArray("items")) {
            for (Object o : ((JSONObject) item).getJSONArray("options")) {
                options.add((JSONObject) o);
            }
        }
        html.append("<ul>");
        for (JSONObject option : options) {
            html.append("<li data-option-id=\"").append(option.getString("id")).append("\">").append(escape(option.getString("name")))
                    .append(" · ").append(option.getIntValue("num")).append("票</li>");
        }
        return html.append("</ul></div>").toString();
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JSONObject session(StubRequest req) {
        return req.store.find("bbs_component_sessions", req.param("session_id"));
    }

    static StubServer.Raw ok(Object data) {
        JSONObject body = new JSONObject(true);
        body.put("status", true);
        body.put("code", 200);
        body.put("message", "");
        body.put("data", data);
        return new StubServer.Raw(body);
    }

    static StubServer.Raw fail(String info) {
        JSONObject body = new JSONObject(true);
        body.put("status", false);
        body.put("code", 400);
        body.put("message", info);
        body.put("info", info);
        return new StubServer.Raw(body);
    }
}
