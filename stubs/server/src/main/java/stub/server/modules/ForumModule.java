/*
 * Implements the forum routes for posts, replies, circles, labels, reports, likes, collects and
 * settings against the shared store, taking the reader from req.account() and requiring it through
 * requireLogin, which throws a 401. Posts are looked up through post(), which treats a post marked
 * deleted like a missing one, and they are rendered through view(), which works on a copy and adds
 * the author, the reader's like and collect flags and the topics split on "#". zanNum, commentNum
 * and viewCount are stored as strings and parsed on each change, while collectNum is an integer.
 * Each counter update, and each check-and-toggle of a like or collect marker, runs inside
 * synchronized(req.store), so two requests cannot both pass the check. Lists sort by number() of
 * the id, which keeps only its digits, newest first, and are cut by DataStore.page; page() rounds
 * the page count up, so 21 records at size 10 give 3 pages. Replies to a comment point to it by
 * replyId and are paged oldest first in replyPage.
 */
package stub.server.modules;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The forum API that xsb_richEditText's NetApi calls: publishing
 * a post or a draft (bbs/api/post/publish), its detail (bbs/api/post/detail), the video tab's list
 * (bbs/api/post/videoList), liking and collecting a post (bbs/api/post/zan, bbs/api/post/collect; the
 * news list likes by GET bbs/api/post/zan), the posts a news feed carries (feedItem),
 * and replies (bbs/api/reply/add, bbs/api/reply/list); an author deleting a post or a reply
 * (bbs/api/post/delete, bbs/api/reply/delete), a post's like and comment counts (bbs/api/post/num) and its likers
 * (bbs/api/post/zanList); the time a reader spent on a post (bbs/api/post/readTime, collection "bbs_read_times");
 * reporting a post or a reply (bbs/api/post/whistle, bbs/api/reply/whistle, collection "bbs_reports");
 * a circle's detail (bbs/api/subject/detail, collection "bbs_subjects"), the circle picker's categories and
 * circles (bbs/api/subject/categoryList, bbs/api/subject/list) and a circle's labels (bbs/api/label/list,
 * collection "bbs_labels"), the publish screen's
 * switches (bbs/api/post/publishType, object "bbs_publish_type") and the tenant's forum settings
 * (bbs/api/tenant/info, object "bbs_tenant_info"); a tenant's emoji groups ("emoji_groups", the emoji.json that
 * the post editor and the comment boxes load from cdn.example).
 *
 * Data: "bbs_posts" (ForumDetailData: id, title, content, postType 1 image-text / 2 link / 3 video /
 * 4 new image-text, categoryId, subjectId, videoUrl, auditStatus 1 shown / 100 draft, creatorId,
 * zanNum, commentNum, collectNum, viewCount, topicTitleList: its topics joined by "#"), "bbs_replies" (ReplyData: id, postId, content,
 * creatorId, replyId). Kept per user: "bbs_post_zans", "bbs_post_collects" (account_id, post_id).
 * The author of a post or reply is the account of the request's session (collection "accounts").
 */
public class ForumModule implements StubModule {
    static final int DRAFT = 100;
    static final int SHOWN = 1;

    @Override
    public void register(StubServer server) {
        // 发帖 / 编辑自己的帖子 / 存草稿; 发布时标题与正文不能都为空
        server.post("/api/bbs/api/post/publish", req -> {
            JSONObject account = requireLogin(req);
            int auditStatus = req.intParam("auditStatus", 0) == DRAFT ? DRAFT : SHOWN;
            int postType = req.intParam("postType", 0);
            if (postType < 1 || postType > 4) {
                throw new ApiError(400, "帖子类型不对");
            }
            if (auditStatus != DRAFT && empty(req.param("title")) && empty(req.param("content")) && !(req.body().get("attachmentImageUrls") instanceof List
                    && !req.body().getJSONArray("attachmentImageUrls").isEmpty())) {
                throw new ApiError(400, "请输入帖子内容");
            }
            if (postType == 3 && auditStatus != DRAFT && empty(req.param("videoUrl"))) {
                throw new ApiError(400, "请选择视频");
            }
            Map<String, Object> values = new HashMap<>();
            for (String key : new String[]{"title", "content", "categoryId", "subjectId", "subjectLabel", "labelIds",
                    "location", "lng", "lat", "linkPic", "videoUrl", "piecewiseContent", "componentData", "topicTitleList"}) {
                values.put(key, req.param(key));
            }
            values.put("postType", postType);
            // 新图文帖的图片 (已上传的地址)
            values.put("attachmentImageUrls", req.body().get("attachmentImageUrls") instanceof List ? req.body().getJSONArray("attachmentImageUrls") : new ArrayList<>());
            values.put("videoTime", Long.parseLong(empty(req.param("videoTime")) ? "0" : req.param("videoTime")));
            values.put("auditStatus", auditStatus);
            values.put("location", req.param("location"));
            String id = req.param("id");
            synchronized (req.store) {
                if (!empty(id)) {
                    JSONObject post = ownPost(req, id, account);
                    post.putAll(values);
                } else {
                    values.put("creatorId", account.getString("id"));
                    values.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    values.put("zanNum", "0");
                    values.put("commentNum", "0");
                    values.put("collectNum", 0);
                    values.put("viewCount", "0");
                    values.put("deleted", 0);
                    req.store.add("bbs_posts", values);
                }
            }
            return null;
        });

        // 帖子详情: 草稿只有作者能看; 每看一次阅读数加一
        server.get("/api/bbs/api/post/detail", req -> {
            JSONObject account = req.account();
            JSONObject post = post(req, req.requireParam("id"));
            if (post.getIntValue("auditStatus") == DRAFT && !isAuthor(post, account)) {
                throw new ApiError(404, "帖子不存在");
            }
            synchronized (req.store) {
                post.put("viewCount", String.valueOf(Long.parseLong(post.getString("viewCount")) + 1));
            }
            JSONObject detail = view(req, post, account);
            // a post with a vote or PK (componentData, as the publisher sent it): the component,
            // and the vote as it stands after the post's text
            if (!empty(post.getString("componentData"))) {
                JSONObject component = JSON.parseObject(post.getString("componentData"));
                detail.put("componentDataBO", component);
                detail.put("content", (empty(post.getString("content")) ? "" : post.getString("content")) + ForumComponentModule.block(req, component));
            }
            return detail;
        });

        // 举报帖子 / 举报评论: type 1-5 为举报理由, 5 (其他) 须写补充说明; 同一人对同一内容只记一次
        server.post("/api/bbs/api/post/whistle", req -> report(req, "post", post(req, req.requireParam("id")).getString("id")));
        server.post("/api/bbs/api/reply/whistle", req -> {
            JSONObject reply = req.store.find("bbs_replies", req.requireParam("id"));
            if (reply == null) {
                throw new ApiError(404, "评论不存在");
            }
            return report(req, "reply", reply.getString("id"));
        });

        // 圈子(版块)详情: 标题类型、分段标题、是否允许语音 (集合 "bbs_subjects")
        server.get("/api/bbs/api/subject/detail", req -> {
            JSONObject subject = req.store.find("bbs_subjects", req.requireParam("id"));
            if (subject == null) {
                throw new ApiError(404, "圈子不存在");
            }
            return subject;
        });

        // 选圈子: 各分类 (categoryId, categoryName) 与其下的圈子 (subjectList), 按圈子的 sortNum;
        // 给了 categoryId 只列该分类
        server.get("/api/bbs/api/subject/categoryList", req -> {
            String categoryId = req.param("categoryId");
            Map<String, JSONObject> categories = new java.util.LinkedHashMap<>();
            for (JSONObject subject : subjects(req, categoryId, null)) {
                JSONObject category = categories.computeIfAbsent(subject.getString("categoryId"), id -> {
                    JSONObject c = new JSONObject(true);
                    c.put("categoryId", id);
                    c.put("categoryName", subject.getString("categoryName"));
                    c.put("subjectList", new ArrayList<JSONObject>());
                    return c;
                });
                ((List<JSONObject>) category.get("subjectList")).add(subject);
            }
            return new ArrayList<>(categories.values());
        });

        // 选圈子(单分类): 分类下 (categoryId 为空即全部) 名称含 title 的圈子, sortType 1 最热 (帖子多的在前), 0 最新
        server.get("/api/bbs/api/subject/list", req -> {
            List<JSONObject> list = subjects(req, req.param("categoryId"), req.param("title"));
            if (req.intParam("sortType", 1) == 1) {
                list.sort(Comparator.comparingLong((JSONObject s) -> s.getLongValue("discussCount")).reversed());
            } else {
                list.sort(Comparator.comparing((JSONObject s) -> String.valueOf(s.getString("createdAt"))).reversed());
            }
            return list;
        });

        // 圈子下可选的标签 (集合 "bbs_labels": id, subjectId, title, sortNum)
        server.get("/api/bbs/api/label/list", req -> {
            String subjectId = req.requireParam("subjectId");
            List<JSONObject> labels = req.store.query("bbs_labels", l -> subjectId.equals(l.getString("subjectId")));
            labels.sort(Comparator.comparingInt((JSONObject l) -> l.getIntValue("sortNum")));
            return labels;
        });

        // 发帖页的开关 (单个对象 "bbs_publish_type": userCreateTopic, contentComponentSwitch)
        server.get("/api/bbs/api/post/publishType", req -> {
            JSONObject settings = req.store.object("bbs_publish_type");
            JSONObject type = new JSONObject(true);
            type.put("userCreateTopic", settings.getIntValue("userCreateTopic"));
            type.put("contentComponentSwitch", settings.getIntValue("contentComponentSwitch"));
            type.put("name", settings.getString("name"));
            type.put("videoShowTitleInput", settings.getIntValue("videoShowTitleInput"));
            return type;
        });

        // 表情包 (cdn.example 上的 emoji.json, 经测试代理 app_proxy 到这里): 该租户的表情分组 (集合 "emoji_groups")
        server.get("/file/app/xsb-assets/emoji/{tenant}/emoji.json", req -> {
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject group : req.store.query("emoji_groups", g -> req.pathVar("tenant").equals(g.getString("tenant_id")))) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(group);
                copy.remove("tenant_id");
                copy.remove("id");
                groups.add(copy);
            }
            return groups;
        });

        // 租户的社区设置 (单个对象 "bbs_tenant_info": videoLength, requiredSubject 必选圈子, showTopic ...)
        server.get("/api/bbs/api/tenant/info", req -> req.store.object("bbs_tenant_info"));

        // 视频 tab: 已发布的视频帖, 新的在前; lastId 为上一页最后一条
        server.get("/api/bbs/api/post/videoList", req -> {
            JSONObject account = req.account();
            String categoryId = req.param("categoryId");
            String subjectId = req.param("subjectId");
            List<JSONObject> posts = req.store.query("bbs_posts", p -> p.getIntValue("postType") == 3
                    && p.getIntValue("auditStatus") == SHOWN && p.getIntValue("deleted") == 0
                    && (empty(categoryId) || categoryId.equals(p.getString("categoryId")))
                    && (empty(subjectId) || subjectId.equals(p.getString("subjectId"))));
            posts.sort(Comparator.comparingLong((JSONObject p) -> number(p.getString("id"))).reversed());
            int from = 0;
            String lastId = req.param("lastId");
            if (!empty(lastId)) {
                from = posts.size();
                for (int i = 0; i < posts.size(); i++) {
                    if (lastId.equals(posts.get(i).getString("id"))) from = i + 1;
                }
            }
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject p : DataStore.page(posts, from, req.intParam("size", 20))) {
                page.add(view(req, p, account));
            }
            return page;
        });

        // 点赞: type 1 点赞 (每人一次), 0 取消
        server.post("/api/bbs/api/post/zan", req -> {
            JSONObject account = requireLogin(req);
            JSONObject post = post(req, req.requireParam("id"));
            boolean like = req.intParam("type", 1) == 1;
            synchronized (req.store) {
                JSONObject mark = mark(req, "bbs_post_zans", account, post);
                if (like == (mark != null)) {
                    throw new ApiError(400, like ? "已经赞过了" : "还没有赞过");
                }
                toggle(req, "bbs_post_zans", account, post, mark);
                post.put("zanNum", String.valueOf(Long.parseLong(post.getString("zanNum")) + (like ? 1 : -1)));
            }
            return null;
        });

        // 新闻列表里的帖子点赞 (NewsCommonApi.praisePost, GET): status 1 点赞, 0 取消; 已是该状态则不变
        server.get("/api/bbs/api/post/zan", req -> {
            JSONObject account = requireLogin(req);
            JSONObject post = post(req, req.requireParam("id"));
            boolean like = req.intParam("status", 1) == 1;
            synchronized (req.store) {
                JSONObject mark = mark(req, "bbs_post_zans", account, post);
                if (like != (mark != null)) {
                    toggle(req, "bbs_post_zans", account, post, mark);
                    post.put("zanNum", String.valueOf(Math.max(0, Long.parseLong(post.getString("zanNum")) + (like ? 1 : -1))));
                }
            }
            return null;
        });

        // 收藏: 再次收藏即取消
        server.post("/api/bbs/api/post/collect", req -> {
            JSONObject account = requireLogin(req);
            JSONObject post = post(req, req.requireParam("id"));
            synchronized (req.store) {
                JSONObject mark = mark(req, "bbs_post_collects", account, post);
                toggle(req, "bbs_post_collects", account, post, mark);
                post.put("collectNum", post.getIntValue("collectNum") + (mark == null ? 1 : -1));
            }
            return null;
        });

        // 作者删除自己的帖子: 删除后详情与列表都不再有它
        server.post("/api/bbs/api/post/delete", req -> {
            JSONObject account = requireLogin(req);
            JSONObject post = post(req, req.requireParam("id"));
            if (!isAuthor(post, account)) {
                throw new ApiError(403, "只能删除自己的帖子");
            }
            synchronized (req.store) {
                post.put("deleted", 1);
            }
            return "删除成功";
        });

        // 帖子当前的点赞数、评论数
        server.get("/api/bbs/api/post/num", req -> {
            JSONObject post = post(req, req.requireParam("postId"));
            JSONObject data = new JSONObject(true);
            data.put("zanNum", Long.parseLong(post.getString("zanNum")));
            data.put("commentNum", post.getString("commentNum"));
            return data;
        });

        // 读者离开帖子时上报的阅读时长 (毫秒, 集合 "bbs_read_times"); 答帖子当前的点赞数、评论数
        server.post("/api/bbs/api/post/readTime", req -> {
            JSONObject post = post(req, req.requireParam("postId"));
            JSONObject account = req.account();
            Map<String, Object> values = new HashMap<>();
            values.put("post_id", post.getString("id"));
            values.put("account_id", account == null ? null : account.getString("id"));
            values.put("readTime", (long) Double.parseDouble(empty(req.param("readTime")) ? "0" : req.param("readTime")));
            req.store.add("bbs_read_times", values);
            JSONObject data = new JSONObject(true);
            data.put("zanNum", Long.parseLong(post.getString("zanNum")));
            data.put("commentNum", post.getString("commentNum"));
            return data;
        });

        // 帖子的点赞用户, 新赞的在前, 按页 (current 从 1 开始)
        server.get("/api/bbs/api/post/zanList", req -> {
            JSONObject post = post(req, req.requireParam("postId"));
            List<JSONObject> zans = req.store.query("bbs_post_zans", z -> post.getString("id").equals(z.getString("post_id")));
            zans.sort(Comparator.comparingLong((JSONObject z) -> number(z.getString("id"))).reversed());
            int current = Math.max(1, req.intParam("current", 1));
            int size = req.intParam("size", 10);
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject z : DataStore.page(zans, (current - 1) * size, size)) {
                records.add(user(req, z.getString("account_id")));
            }
            return page(records, current, zans.size(), size);
        });

        // 评论的作者删除评论: 帖子的评论数减一
        server.post("/api/bbs/api/reply/delete", req -> {
            JSONObject account = requireLogin(req);
            JSONObject reply = req.store.find("bbs_replies", req.requireParam("ids"));
            if (reply == null) {
                throw new ApiError(404, "评论不存在");
            }
            if (!account.getString("id").equals(reply.getString("creatorId"))) {
                throw new ApiError(403, "只能删除自己的评论");
            }
            synchronized (req.store) {
                req.store.remove("bbs_replies", reply.getString("id"));
                JSONObject post = req.store.find("bbs_posts", reply.getString("postId"));
                if (post != null) {
                    post.put("commentNum", String.valueOf(Math.max(0, Long.parseLong(post.getString("commentNum")) - 1)));
                }
            }
            return "删除成功";
        });

        // 评论帖子 (replyId: 回复的评论)
        server.post("/api/bbs/api/reply/add", req -> {
            JSONObject account = requireLogin(req);
            JSONObject post = post(req, req.requireParam("postId"));
            if (post.getIntValue("auditStatus") == DRAFT) {
                throw new ApiError(400, "草稿不能评论");
            }
            if (empty(req.param("content")) && empty(req.param("replyImgs"))) {
                throw new ApiError(400, "评论内容不能为空");
            }
            JSONObject replyTo = null;
            if (!empty(req.param("replyId"))) {
                replyTo = req.store.find("bbs_replies", req.param("replyId"));
                if (replyTo == null) {
                    throw new ApiError(404, "回复的评论不存在");
                }
            }
            Map<String, Object> values = new HashMap<>();
            values.put("postId", post.getString("id"));
            values.put("content", req.param("content"));
            values.put("replyImages", empty(req.param("replyImgs")) ? new ArrayList<>() : List.of(req.param("replyImgs").split(",")));
            values.put("replyId", req.param("replyId"));
            values.put("relationReplyId", req.param("relationReplyId"));
            values.put("creatorId", account.getString("id"));
            values.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            values.put("zanCount", 0);
            values.put("isZan", 0);
            JSONObject reply;
            synchronized (req.store) {
                reply = req.store.add("bbs_replies", values);
                post.put("commentNum", String.valueOf(Long.parseLong(post.getString("commentNum")) + 1));
            }
            JSONObject data = new JSONObject(true);
            data.put("replyCommentVO", reply(req, reply));
            return data;
        });

        // 帖子的评论, 新的在前: 按页 (current 从 1 开始) 或 lastId 之后
        server.get("/api/bbs/api/reply/list", req -> {
            String postId = req.requireParam("postId");
            post(req, postId);
            int size = req.intParam("size", 10);
            // the post's comments (replies to a comment come in its replyPage); total counts all, as commentNum
            List<JSONObject> all = req.store.query("bbs_replies", r -> postId.equals(r.getString("postId")));
            List<JSONObject> replies = new ArrayList<>();
            for (JSONObject r : all) {
                if (empty(r.getString("replyId"))) replies.add(r);
            }
            replies.sort(Comparator.comparingLong((JSONObject r) -> number(r.getString("id"))).reversed());
            int current = 1;
            int from;
            String lastId = req.param("lastId");
            if (lastId != null) {
                from = 0;
                if (!empty(lastId) && !"null".equals(lastId)) {
                    from = replies.size();
                    for (int i = 0; i < replies.size(); i++) {
                        if (lastId.equals(replies.get(i).getString("id"))) from = i + 1;
                    }
                }
            } else {
                current = Math.max(1, req.intParam("current", 1));
                from = (current - 1) * size;
            }
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject r : DataStore.page(replies, from, size)) {
                JSONObject record = reply(req, r);
                record.put("replyPage", replyPage(req, r.getString("id"), 1, 2));
                records.add(record);
            }
            JSONObject data = page(records, current, replies.size(), size);
            data.put("total", all.size());
            return data;
        });

        // 一条评论与它的回复 (replyId 为它的回复), 回复按时间先后, 按页 (current 从 1 开始)
        server.get("/api/bbs/api/reply/replyList", req -> {
            JSONObject comment = req.store.find("bbs_replies", req.requireParam("replyId"));
            if (comment == null) {
                throw new ApiError(404, "评论不存在");
            }
            JSONObject data = reply(req, comment);
            data.put("replyPage", replyPage(req, comment.getString("id"), Math.max(1, req.intParam("current", 1)), req.intParam("size", 20)));
            return data;
        });
    }

    static String report(StubRequest req, String target, String targetId) {
        JSONObject account = requireLogin(req);
        int type = req.intParam("type", 0);
        if (type < 1 || type > 5) {
            throw new ApiError(400, "请选择一个举报理由");
        }
        if (type == 5 && empty(req.param("content"))) {
            throw new ApiError(400, "请填写其他补充说明");
        }
        synchronized (req.store) {
            if (!req.store.query("bbs_reports", r -> target.equals(r.getString("target")) && targetId.equals(r.getString("target_id"))
                    && account.getString("id").equals(r.getString("account_id"))).isEmpty()) {
                throw new ApiError(400, "已经举报过了");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("target", target);
            values.put("target_id", targetId);
            values.put("type", type);
            values.put("content", req.param("content"));
            values.put("account_id", account.getString("id"));
            values.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            req.store.add("bbs_reports", values);
        }
        return "举报成功";
    }

    static JSONObject view(StubRequest req, JSONObject post, JSONObject account) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(post);
        JSONObject author = user(req, post.getString("creatorId"));
        author.put("isFocus", focused(req, account, author.getString("userId")) ? 1 : 0);
        copy.put("apiSimpleUserVO", author);
        copy.put("isZan", mark(req, "bbs_post_zans", account, post) == null ? 0 : 1);
        copy.put("isCollect", mark(req, "bbs_post_collects", account, post) == null ? 0 : 1);
        // the topics the publisher sent joined by "#" (topicTitleList), as the post's topic list
        List<JSONObject> topics = new ArrayList<>();
        for (String name : empty(post.getString("topicTitleList")) ? new String[0] : post.getString("topicTitleList").split("#")) {
            if (!name.trim().isEmpty()) {
                JSONObject topic = new JSONObject(true);
                topic.put("topicName", name.trim());
                topics.add(topic);
            }
        }
        copy.put("relatedTopicList", topics);
        // the post's page that a share carries
        copy.put("shareLinkUrl", "http://127.0.0.1/bbs/post/" + post.getString("id"));
        return copy;
    }

    /**
     * A feed item (NewsFeedModule's "articles") that carries forum_post_id, with the post as the
     * news list reads it (NewsBean.news_forum_bean, NewsForumBean's names) and id_2, the post id
     * the list likes it by; its url opens ForumDetailActivity (/forum/detail?id=).
     */
    static JSONObject feedItem(StubRequest req, JSONObject item) {
        JSONObject post = req.store.find("bbs_posts", item.getString("forum_post_id"));
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        if (post == null || post.getIntValue("deleted") == 1) {
            return copy;
        }
        JSONObject account = req.account();
        JSONObject bean = new JSONObject(true);
        bean.put("id", post.getString("id"));
        bean.put("title", post.getString("title"));
        bean.put("category_id", post.getString("categoryId"));
        bean.put("subject_id", post.getString("subjectId"));
        bean.put("created_at", post.getString("createdAt"));
        bean.put("audit_status", post.getIntValue("auditStatus"));
        bean.put("link_pic", post.getString("linkPic"));
        bean.put("post_type", post.getIntValue("postType"));
        bean.put("channel_article_url", "/forum/detail?id=" + post.getString("id"));
        bean.put("zan_num", post.getString("zanNum"));
        bean.put("comment_num", post.getString("commentNum"));
        bean.put("view_count", post.getString("viewCount"));
        bean.put("is_zan", mark(req, "bbs_post_zans", account, post) == null ? 0 : 1);
        JSONObject user = user(req, post.getString("creatorId"));
        JSONObject author = new JSONObject(true);
        author.put("user_id", user.getString("userId"));
        author.put("nickname", user.getString("nickname"));
        author.put("headimgurl", user.getString("headimgurl"));
        author.put("is_focus", focused(req, account, user.getString("userId")) ? 1 : 2);
        bean.put("api_simple_user_vo", author);
        bean.put("videoUrl", post.getString("videoUrl"));
        bean.put("videoTime", post.getLongValue("videoTime"));
        copy.put("id_2", post.getString("id"));
        copy.put("news_forum_bean", bean);
        return copy;
    }

    /** the replies to comment commentId, oldest first, as page current of size */
    static JSONObject replyPage(StubRequest req, String commentId, int current, int size) {
        List<JSONObject> replies = req.store.query("bbs_replies", r -> commentId.equals(r.getString("replyId")));
        replies.sort(Comparator.comparingLong((JSONObject r) -> number(r.getString("id"))));
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject r : DataStore.page(replies, (current - 1) * size, size)) {
            records.add(reply(req, r));
        }
        return page(records, current, replies.size(), size);
    }

    static JSONObject page(List<JSONObject> records, int current, int total, int size) {
        JSONObject data = new JSONObject(true);
        data.put("current", current);
        data.put("pages", (total + size - 1) / size);
        data.put("records", records);
        data.put("searchCount", true);
        data.put("size", size);
        data.put("total", total);
        return data;
    }

    static JSONObject reply(StubRequest req, JSONObject reply) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(reply);
        copy.put("simpleUser", user(req, reply.getString("creatorId")));
        JSONObject replyTo = req.store.find("bbs_replies", reply.getString("replyId"));
        if (replyTo != null) {
            copy.put("replyUser", user(req, replyTo.getString("creatorId")));
        }
        return copy;
    }

    static JSONObject user(StubRequest req, String accountId) {
        JSONObject account = req.store.find("accounts", accountId);
        JSONObject user = new JSONObject(true);
        user.put("userId", accountId);
        user.put("nickname", account == null ? null : account.getString("nick_name"));
        user.put("headimgurl", account == null ? null : account.getString("image_url"));
        return user;
    }

    /** whether the reader follows the forum user userId ("bbs_user_focus", NewsCommonModule's userFocus) */
    static boolean focused(StubRequest req, JSONObject account, String userId) {
        return account != null && req.store.find("bbs_user_focus", account.getString("id") + ">" + userId) != null;
    }

    static JSONObject mark(StubRequest req, String collection, JSONObject account, JSONObject post) {
        if (account == null) {
            return null;
        }
        List<JSONObject> marks = req.store.query(collection, m -> account.getString("id").equals(m.getString("account_id"))
                && post.getString("id").equals(m.getString("post_id")));
        return marks.isEmpty() ? null : marks.get(0);
    }

    static void toggle(StubRequest req, String collection, JSONObject account, JSONObject post, JSONObject mark) {
        if (mark != null) {
            req.store.remove(collection, mark.getString("id"));
        } else {
            Map<String, Object> values = new HashMap<>();
            values.put("account_id", account.getString("id"));
            values.put("post_id", post.getString("id"));
            req.store.add(collection, values);
        }
    }

    static JSONObject post(StubRequest req, String id) {
        JSONObject post = req.store.find("bbs_posts", id);
        if (post == null || post.getIntValue("deleted") == 1) {
            throw new ApiError(404, "帖子不存在");
        }
        return post;
    }

    static JSONObject ownPost(StubRequest req, String id, JSONObject account) {
        JSONObject post = post(req, id);
        if (!isAuthor(post, account)) {
            throw new ApiError(403, "只能编辑自己的帖子");
        }
        return post;
    }

    static boolean isAuthor(JSONObject post, JSONObject account) {
        return account != null && account.getString("id").equals(post.getString("creatorId"));
    }

    static JSONObject requireLogin(StubRequest req) {
        JSONObject account = req.account();
        if (account == null) {
            throw new ApiError(401, "请先登录");
        }
        return account;
    }

    /**
     * the circles ("bbs_subjects", but those with isShow 0) in a category (any when empty) whose title holds the text (any when
     * empty), by sortNum, each with discussCount: its shown posts
     */
    private static List<JSONObject> subjects(StubRequest req, String categoryId, String title) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject subject : req.store.query("bbs_subjects", s -> !Integer.valueOf(0).equals(s.getInteger("isShow"))
                && (empty(categoryId) || categoryId.equals(s.getString("categoryId")))
                && (empty(title) || String.valueOf(s.getString("title")).contains(title)))) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(subject);
            copy.put("discussCount", String.valueOf(req.store.query("bbs_posts", p -> subject.getString("id").equals(p.getString("subjectId"))
                    && p.getIntValue("auditStatus") == SHOWN && p.getIntValue("deleted") == 0).size()));
            list.add(copy);
        }
        list.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("sortNum")));
        return list;
    }

    static long number(String id) {
        try {
            return Long.parseLong(id.replaceAll("\\D", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
