package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * QuKan chat (NewsQkCommentFragment): a channel's comments by its live id ("h5Id"),
 * newest first and paged by sort_number (quklive/nativeapp/comment/list), a signed-in reader's
 * comment (quklive/nativeapp/comment) and reply to one of them (quklive/nativeapp/comment/reply).
 * Written here: "qk_comments" (h5_id, account_id, msg, parent_id, created_at, sort_number).
 */
public class NewsQkCommentModule implements StubModule {
    static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer server) {
        server.get("/api/quklive/nativeapp/comment/list", req -> {
            String h5Id = req.requireParam("h5Id");
            String start = req.param("start");
            List<JSONObject> all = req.store.query("qk_comments", c -> h5Id.equals(c.getString("h5_id")));
            all.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject c : all) {
                if (page.size() < PAGE_SIZE
                        && (start == null || start.isEmpty() || c.getLongValue("sort_number") < Long.parseLong(start.trim()))) {
                    page.add(view(req, c));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", page);
            return data;
        });
        server.post("/api/quklive/nativeapp/comment", req -> add(req, null));
        server.post("/api/quklive/nativeapp/comment/reply", req -> {
            JSONObject parent = req.store.find("qk_comments", req.requireParam("commentId"));
            if (parent == null) {
                throw new ApiError(404, "回复的评论不存在");
            }
            return add(req, parent);
        });
    }

    private static Object add(StubRequest req, JSONObject parent) {
        JSONObject account = NewsDetailModule.login(req);
        String h5Id = req.requireParam("h5Id");
        String msg = req.param("msg");
        if (msg == null || msg.trim().isEmpty()) {
            throw new ApiError(400, "评论内容不能为空");
        }
        synchronized (req.store) {
            long sort = 0;
            for (JSONObject c : req.store.query("qk_comments", null)) {
                sort = Math.max(sort, c.getLongValue("sort_number"));
            }
            Map<String, Object> values = new HashMap<>();
            values.put("h5_id", h5Id);
            values.put("account_id", account.getString("id"));
            values.put("msg", msg.trim());
            values.put("parent_id", parent == null ? null : parent.getString("id"));
            values.put("created_at", System.currentTimeMillis());
            values.put("sort_number", sort + 1);
            req.store.add("qk_comments", values);
        }
        JSONObject data = new JSONObject(true);
        data.put("msg", "评论成功");
        return data;
    }

    /** a comment as the app reads it (NewsCommentBean) */
    private static JSONObject view(StubRequest req, JSONObject c) {
        JSONObject view = new JSONObject(true);
        view.put("id", c.getString("id"));
        view.put("content", c.getString("msg"));
        view.put("created_at", c.getLongValue("created_at"));
        view.put("sort_number", c.getString("sort_number"));
        view.put("account_id", c.getString("account_id"));
        JSONObject author = req.store.find("accounts", c.getString("account_id"));
        if (author != null) {
            view.put("nick_name", author.getString("nick_name"));
            view.put("portrait_url", author.getString("image_url"));
        }
        JSONObject reader = req.account();
        view.put("own", reader != null && reader.getString("id").equals(c.getString("account_id")));
        JSONObject parent = req.store.find("qk_comments", c.getString("parent_id"));
        if (parent != null) {
            view.put("parent_id", parent.getString("id"));
            view.put("parent_content", parent.getString("msg"));
        }
        return view;
    }
}
