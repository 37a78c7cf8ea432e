package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * Community short video: the topic video list (forum/video/list), liking a video or a
 * comment (forum/like), comments (forum/post_comment, forum/video/comment_list), publishing a video
 * (forum/post_thread), reporting (forum/report) and hiding a video from one's list (forum/pull_black).
 *
 * Data: "forums" (id, name, publish_setting, as the app reads it: 0 = no publishing (no camera),
 * 1 = new videos shown at once, another = they wait for review; like_option,
 * comment_option: 1 = its videos offer 赞 / 评论, 0 = hidden),
 * "forum_threads" (CommunityVideoBean: id, forum_id, thread_content, video_url, cover, sort_rank,
 * like_count, comment_count, account_id, status "passed"/"pending"), "videos" (finished uploads:
 * id, url, cover, duration; a video the user uploaded through the storage, UploadModule's media_files, too). Kept: "forum_likes", "forum_comments", "forum_reports", "forum_blacks".
 *
 * Paging: threads sort by sort_rank, highest first; start is the sort_rank of the last one the app
 * holds (empty for the first page); a page holds PAGE_SIZE threads.
 */
public class CommunityModule implements StubModule {
    static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer server) {
        server.get("/api/forum/video/list", req -> {
            JSONObject forum = forum(req, req.param("forum_id"));
            String user = accountId(req);
            String start = req.param("start");
            List<JSONObject> threads = req.store.query("forum_threads", t ->
                    forum.getString("id").equals(t.getString("forum_id"))
                            && visible(t, user)
                            && !blacked(req, user, t.getString("id"))
                            && (empty(start) || rank(t) < number(start)));
            threads.sort(Comparator.comparingDouble(CommunityModule::rank).reversed());
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject t : DataStore.page(threads, 0, PAGE_SIZE)) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(t);
                copy.put("is_like", liked(req, user, t.getString("id"), 1));
                copy.put("like_option", forum.getIntValue("like_option")); // the topic's 赞 and 评论: 1 on, 0 hidden
                copy.put("comment_option", forum.getIntValue("comment_option"));
                page.add(copy);
            }
            JSONObject data = new JSONObject(true);
            data.put("forum_thread_list", page);
            data.put("publish_setting", forum.getIntValue("publish_setting"));
            data.put("name", forum.getString("name"));
            return data;
        });

        // 点赞: type 1 视频, 2 评论; 每人一次
        server.post("/api/forum/like", req -> {
            String user = requireLogin(req);
            String id = req.requireParam("id");
            int type = req.intParam("type", 1);
            String collection = type == 2 ? "forum_comments" : "forum_threads";
            JSONObject target = req.store.find(collection, id);
            if (target == null) {
                throw new ApiError(404, type == 2 ? "评论不存在" : "视频不存在");
            }
            synchronized (req.store) {
                if (liked(req, user, id, type)) {
                    throw new ApiError(400, "已经赞过了");
                }
                Map<String, Object> like = new HashMap<>();
                like.put("account_id", user);
                like.put("target_id", id);
                like.put("type", type);
                req.store.add("forum_likes", like);
                target.put("like_count", target.getLongValue("like_count") + 1);
            }
            return null;
        });

        // 评论视频 (reply_comment_id: 回复的评论)
        server.post("/api/forum/post_comment", req -> {
            JSONObject account = req.account();
            String user = requireLogin(req);
            JSONObject thread = thread(req, req.requireParam("thread_id"));
            String content = req.param("content");
            if (empty(content)) {
                throw new ApiError(400, "评论内容不能为空");
            }
            JSONObject parent = null;
            if (!empty(req.param("reply_comment_id"))) {
                parent = req.store.find("forum_comments", req.param("reply_comment_id"));
                if (parent == null) {
                    throw new ApiError(404, "回复的评论不存在");
                }
            }
            Map<String, Object> values = new HashMap<>();
            values.put("channel_article_id", thread.getString("id"));
            values.put("content", content);
            values.put("account_id", user);
            values.put("nick_name", account.getString("nick_name"));
            values.put("portrait_url", account.getString("image_url"));
            values.put("created_at", System.currentTimeMillis());
            values.put("like_count", 0);
            if (parent != null) {
                values.put("parent_id", parent.getString("id"));
                values.put("parent_content", parent.getString("content"));
                values.put("parent_nick_name", parent.getString("nick_name"));
            }
            JSONObject comment;
            synchronized (req.store) {
                values.put("sort_number", String.valueOf(req.store.list("forum_comments").size() + 1));
                comment = req.store.add("forum_comments", values);
                thread.put("comment_count", thread.getLongValue("comment_count") + 1);
            }
            JSONObject data = new JSONObject(true);
            data.put("comment", comment(req, comment, user));
            return data;
        });

        // 视频的评论, 新的在前; start 为上一页最后一条的 sort_number
        server.get("/api/forum/video/comment_list", req -> {
            String threadId = empty(req.param("id_2")) ? req.requireParam("channel_article_id") : req.param("id_2");
            JSONObject thread = thread(req, threadId);
            String user = accountId(req);
            String start = req.param("start");
            List<JSONObject> all = req.store.query("forum_comments", c -> threadId.equals(c.getString("channel_article_id")));
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject c : all) {
                if (empty(start) || number(c.getString("sort_number")) < number(start)) {
                    comments.add(c);
                }
            }
            comments.sort(Comparator.comparingDouble((JSONObject c) -> number(c.getString("sort_number"))).reversed());
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject c : DataStore.page(comments, 0, PAGE_SIZE)) {
                page.add(comment(req, c, user));
            }
            JSONObject data = new JSONObject(true);
            data.put("comment_list", page);
            data.put("comment_count", thread.getLongValue("comment_count"));
            return data;
        });

        // 发布视频: 上传完成的视频 (videos) 成为话题下的新帖; 需审核的话题先不进列表
        server.post("/api/forum/post_thread", req -> {
            JSONObject account = req.account();
            String user = requireLogin(req);
            JSONObject forum = forum(req, req.param("forum_id"));
            JSONObject video = req.store.find("videos", req.requireParam("video_id"));
            if (video == null) {
                video = uploadedVideo(req, req.param("video_id"), user);
            }
            if (video == null) {
                throw new ApiError(404, "视频不存在");
            }
            String content = req.param("content");
            if (empty(content)) {
                throw new ApiError(400, "请填写视频标题");
            }
            int publishSetting = forum.getIntValue("publish_setting");
            Map<String, Object> values = new HashMap<>();
            values.put("forum_id", forum.getString("id"));
            values.put("thread_type", req.intParam("thread_type", 3));
            values.put("thread_content", content);
            values.put("location_name", req.param("location_name"));
            values.put("video_url", video.getString("url"));
            values.put("cover", video.getString("cover"));
            values.put("duration", video.getString("duration"));
            values.put("account_id", user);
            values.put("account_name", account.getString("nick_name"));
            values.put("portrait", account.getString("image_url"));
            values.put("like_count", 0);
            values.put("comment_count", 0);
            values.put("created_at", System.currentTimeMillis());
            values.put("status", publishSetting == 1 ? "passed" : "pending");
            synchronized (req.store) {
                double top = 0;
                for (Object o : req.store.list("forum_threads")) {
                    top = Math.max(top, rank((JSONObject) o));
                }
                values.put("sort_rank", String.valueOf((long) top + 1));
                JSONObject thread = req.store.add("forum_threads", values);
                thread.put("share_url", "http://127.0.0.1/forum/thread/" + thread.getString("id"));
            }
            JSONObject data = new JSONObject(true);
            data.put("publish_setting", publishSetting);
            return data;
        });

        // 举报: target_type 1 视频, 其他为评论
        server.post("/api/forum/report", req -> {
            String user = requireLogin(req);
            int type = req.intParam("target_type", 1);
            String targetId = req.requireParam("target_id");
            if (req.store.find(type == 1 ? "forum_threads" : "forum_comments", targetId) == null) {
                throw new ApiError(404, "举报的内容不存在");
            }
            if (empty(req.param("reason"))) {
                throw new ApiError(400, "请选择一个举报理由");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("account_id", user);
            values.put("target_type", type);
            values.put("target_id", targetId);
            values.put("reason", req.param("reason"));
            values.put("content", req.param("content"));
            req.store.add("forum_reports", values);
            return null;
        });

        // 屏蔽: 此后该用户的列表里不再有这条视频
        server.post("/api/forum/pull_black", req -> {
            String user = requireLogin(req);
            String threadId = req.requireParam("thread_id");
            thread(req, threadId);
            synchronized (req.store) {
                if (!blacked(req, user, threadId)) {
                    Map<String, Object> values = new HashMap<>();
                    values.put("account_id", user);
                    values.put("thread_id", threadId);
                    req.store.add("forum_blacks", values);
                }
            }
            return null;
        });
    }

    static JSONObject forum(StubRequest req, String id) {
        JSONObject forum = req.store.find("forums", id);
        if (forum == null) {
            throw new ApiError(404, "话题不存在");
        }
        return forum;
    }

    /** a video the user uploaded through the storage (UploadModule's media_files, completed) */
    static JSONObject uploadedVideo(StubRequest req, String id, String user) {
        JSONObject file = req.store.find("media_files", id);
        if (file == null || !"video".equals(file.getString("kind")) || !file.getBooleanValue("done")
                || !user.equals(file.getString("account_id"))) {
            return null;
        }
        return file;
    }

    static JSONObject thread(StubRequest req, String id) {
        JSONObject thread = req.store.find("forum_threads", id);
        if (thread == null) {
            throw new ApiError(404, "视频不存在");
        }
        return thread;
    }

    static JSONObject comment(StubRequest req, JSONObject comment, String user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(comment);
        copy.put("liked", liked(req, user, comment.getString("id"), 2));
        copy.put("own", user != null && user.equals(comment.getString("account_id")));
        copy.put("like_count_general", String.valueOf(comment.getLongValue("like_count")));
        return copy;
    }

    /** passed threads for everyone; a pending one only for its author */
    static boolean visible(JSONObject thread, String user) {
        return !"pending".equals(thread.getString("status"))
                || (user != null && user.equals(thread.getString("account_id")));
    }

    static boolean liked(StubRequest req, String user, String id, int type) {
        return user != null && !req.store.query("forum_likes", l -> user.equals(l.getString("account_id"))
                && id.equals(l.getString("target_id")) && l.getIntValue("type") == type).isEmpty();
    }

    static boolean blacked(StubRequest req, String user, String threadId) {
        return user != null && !req.store.query("forum_blacks", b -> user.equals(b.getString("account_id"))
                && threadId.equals(b.getString("thread_id"))).isEmpty();
    }

    static String accountId(StubRequest req) {
        JSONObject account = req.account();
        return account == null ? null : account.getString("id");
    }

    static String requireLogin(StubRequest req) {
        String user = accountId(req);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    static double rank(JSONObject thread) {
        return number(thread.getString("sort_rank"));
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            throw new ApiError(400, "不是数字: " + value);
        }
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
