package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The account shown on the Mine tab and its edits (user_mumber/account_detail,
 * account/update_nick_name, account/intro, account/portrait_list, account/update_portrait,
 * account/update_ref_code, account/my_inviter_list, zbtxz/first_login, account/update_device_code,
 * user_mumber/update_address), real-name face verification (face_verify/init,
 * face_verify/describe), the Mine page layout
 * (app_version_customize_config/mine, myPage/list), my favourites (favorite/collect,
 * favorite/collect_list, favorite/collect/clear; the 大江号 tab's collected posts: account/collect_post,
 * account/collect_post/clear), my reading history (article/history,
 * article/history/clear), my comments (account_comment/comment_list), the message centre
 * (notify/unread_list_statistics, notify/unread_list, notify/read, account_dynamic/dynamic_notice,
 * my replies: account_dynamic/dynamic_list, the circle's: account_dynamic/thread_dynamic_list,
 * push_notifies, chuanbo/chuanbo_list, a notify's detail and its comments: notify/detail, notify/preview,
 * notify/my_comment, notify/comment, notify/del_comment, notify/like) and feedback / news tips (account/add_suggest,
 * account/add_revelation; my tips: account/mcn/revelation_list, account/mcn/delete).
 *
 * Data (mine.json): "mine_config" (config_json, header_bg_url, vipGrade_switch, feedback_phoneNum),
 * "mine_recommend" (myPage/list), "portraits" (id, image_url), "notices" (system notices: id,
 * title, content, push_time, style_type, redirect_links; account_id null = everyone),
 * "push_notifies" (id, title, content, url, sort_number), "chuanbo" (id, push_title,
 * push_content, publish_time, link, link_type, link_content = the notify id its detail shows, user,
 * content), "notify_comments" (notify_id, parent_id, account_id or nick_name, content, created_at,
 * is_selected), per account: "favorites" (account_id, article_id,
 * sort_number), "read_history" (account_id, article_id, sort_number), "article_comments"
 * (account_id, article_id, content, sort_number), "notice_reads" (account_id, notice_id),
 * "suggestions", "revelations"; the ID registry the face check asks ("identities": id = the ID
 * number, cert_name) and each account's checks ("face_verifications": id = certify_id,
 * account_id, cert_name, cert_no).
 *
 * Paging: cursor lists sort by sort_number, highest first; start is the sort_number of the last
 * item the app holds (none for the first page), size the page size.
 */
public class MineModule implements StubModule {
    static final int PAGE_SIZE = 10;
    static final int NICK_NAME_MAX = 16;
    static final int INTRO_MAX = 50;
    static final int FACE_VERIFY_MAX = 10;

    @Override
    public void register(StubServer server) {
        // ---- 账户 ----
        server.get("/api/user_mumber/account_detail", req -> {
            JSONObject account = login(req);
            JSONObject data = new JSONObject(true);
            data.put("rst", account);
            JSONObject config = req.store.object("mine_config");
            data.put("feedback_phoneNum", config.getString("feedback_phoneNum"));
            return data;
        });
        server.post("/api/account/update_nick_name", req -> {
            JSONObject account = login(req);
            String name = trim(req.param("nick_name"));
            if (name.isEmpty()) {
                throw new ApiError(400, "昵称不能为空");
            }
            if (name.length() > NICK_NAME_MAX) {
                throw new ApiError(400, "昵称不能超过" + NICK_NAME_MAX + "个字");
            }
            for (JSONObject other : req.store.query("accounts", a -> name.equals(a.getString("nick_name")))) {
                if (!other.getString("id").equals(account.getString("id"))) {
                    throw new ApiError(400, "昵称已被使用");
                }
            }
            update(req, account, "nick_name", name);
            return null;
        });
        server.post("/api/account/intro", req -> {
            JSONObject account = login(req);
            String intro = trim(req.param("content"));
            if (intro.length() > INTRO_MAX) {
                throw new ApiError(400, "简介不能超过" + INTRO_MAX + "个字");
            }
            update(req, account, "account_intro", intro);
            return null;
        });
        server.get("/api/account/portrait_list", req -> {
            JSONObject account = login(req);
            List<JSONObject> portraits = new ArrayList<>();
            for (JSONObject p : req.store.query("portraits", null)) {
                JSONObject item = new JSONObject(true);
                item.putAll(p);
                item.put("default_flag", Objects.equals(p.getString("image_url"), account.getString("image_url")));
                portraits.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("portrait_list", portraits);
            return data;
        });
        server.post("/api/account/update_portrait", req -> {
            JSONObject account = login(req);
            String url = trim(req.param("icon_url"));
            if (url.isEmpty()) {
                JSONObject portrait = req.store.find("portraits", req.param("id"));
                if (portrait == null) {
                    throw new ApiError(404, "头像不存在");
                }
                url = portrait.getString("image_url");
            }
            update(req, account, "image_url", url);
            return null;
        });
        // 填写邀请码: 邀请人是 ref_code 等于此码的另一个账户
        server.post("/api/account/update_ref_code", req -> {
            JSONObject account = login(req);
            String code = trim(req.requireParam("ref_code"));
            if (account.getString("ref_user_code") != null) {
                throw new ApiError(400, "已填写过邀请码");
            }
            List<JSONObject> found = req.store.query("accounts", a -> code.equalsIgnoreCase(a.getString("ref_code")));
            if (found.isEmpty()) {
                throw new ApiError(404, "邀请码不存在");
            }
            JSONObject inviter = found.get(0);
            if (inviter.getString("id").equals(account.getString("id"))) {
                throw new ApiError(400, "不能填写自己的邀请码");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("ref_user_code", inviter.getString("ref_code"));
            values.put("ref_user_nick_name", inviter.getString("nick_name"));
            values.put("ref_time", System.currentTimeMillis()); // listed by the inviter's account/invitedList
            values.put("ref_scene_name", "填写邀请码"); // how this inviter was named, listed by account/my_inviter_list
            req.store.update("accounts", account.getString("id"), values);
            return values;
        });
        // 邀请我的人: the account whose invite code this account filled in, page by page (current from 1)
        server.get("/api/account/my_inviter_list", req -> {
            JSONObject account = login(req);
            String code = account.getString("ref_user_code");
            List<JSONObject> inviters = req.store.query("accounts", a -> code != null && code.equalsIgnoreCase(a.getString("ref_code")));
            int current = Math.max(1, req.intParam("current", 1));
            int size = pageSize(req);
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject inviter : DataStore.page(inviters, (current - 1) * size, size)) {
                JSONObject record = new JSONObject(true);
                record.put("inviter_nick_name", inviter.getString("nick_name"));
                record.put("inviter_ref_code", inviter.getString("ref_code"));
                record.put("scene_name", account.getString("ref_scene_name"));
                record.put("invite_time", account.getLongValue("ref_time"));
                records.add(record);
            }
            JSONObject data = new JSONObject(true);
            data.put("records", records);
            data.put("has_more", current * size < inviters.size());
            return data;
        });
        // 绑定或修改设备识别码 (个人信息页, 租户 305)
        server.post("/api/account/update_device_code", req -> {
            JSONObject account = login(req);
            update(req, account, "device_code", trim(req.requireParam("device_code")));
            return null;
        });
        // 是否首次登录: 未填写过邀请码的账户可填写 (个人信息页的"填写邀请码")
        server.get("/api/zbtxz/first_login", req -> {
            JSONObject data = new JSONObject(true);
            data.put("first_login", login(req).getString("ref_user_code") == null);
            return data;
        });
        server.post("/api/user_mumber/update_address", req -> {
            JSONObject account = login(req);
            Map<String, Object> values = new HashMap<>();
            for (String key : new String[]{"contact_person", "contact_number", "delivery_address"}) {
                String value = req.param(key);
                if (value != null) {
                    values.put(key, value.trim());
                }
            }
            Object phone = values.get("contact_number");
            if (phone != null && !String.valueOf(phone).matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            req.store.update("accounts", account.getString("id"), values);
            return null;
        });

        // ---- 实名认证 (人脸) ----
        // init: 姓名与身份证号, 返回本次认证的 certify_id; 每个账户至多 FACE_VERIFY_MAX 次
        server.post("/api/face_verify/init", req -> {
            JSONObject account = login(req);
            String accountId = account.getString("id");
            if (req.store.query("face_verifications", v -> accountId.equals(v.getString("account_id"))).size() >= FACE_VERIFY_MAX) {
                throw new ApiError(50501, "认证次数超过限制");
            }
            String name = trim(req.param("certName"));
            String number = trim(req.param("certNo")).toUpperCase(java.util.Locale.ROOT);
            if (name.isEmpty() || number.isEmpty()) {
                throw new ApiError(400, "请输入姓名和身份证号");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("id", java.util.UUID.randomUUID().toString().replace("-", ""));
            values.put("account_id", accountId);
            values.put("cert_name", name);
            values.put("cert_no", number);
            values.put("created_at", System.currentTimeMillis());
            JSONObject data = new JSONObject(true);
            data.put("certify_id", req.store.add("face_verifications", values).getString("id"));
            return data;
        });
        // describe: 身份库 ("identities") 中有此号码且姓名一致即通过, 通过的账户记为已实名
        server.get("/api/face_verify/describe", req -> {
            JSONObject account = login(req);
            JSONObject verification = req.store.find("face_verifications", req.requireParam("certifyId"));
            if (verification == null || !account.getString("id").equals(verification.getString("account_id"))) {
                throw new ApiError(404, "认证不存在");
            }
            JSONObject identity = req.store.find("identities", verification.getString("cert_no"));
            boolean pass = identity != null && identity.getString("cert_name").equals(verification.getString("cert_name"));
            JSONObject data = new JSONObject(true);
            data.put("pass", pass);
            data.put("code", pass ? "200" : "201");
            data.put("subCode", pass ? "200" : identity == null ? "206" : "205");
            data.put("message", pass ? "认证通过" : identity == null ? "身份证号不存在" : "姓名与身份证号不一致");
            if (pass) {
                data.put("realname", verification.getString("cert_name"));
                data.put("idcard", verification.getString("cert_no"));
                Map<String, Object> values = new HashMap<>();
                values.put("is_face_verify", 1);
                values.put("realname", verification.getString("cert_name"));
                values.put("idcard", verification.getString("cert_no"));
                req.store.update("accounts", account.getString("id"), values);
            }
            return data;
        });

        // ---- 我的页面布局 ----
        server.get("/api/app_version_customize_config/mine", req -> {
            JSONObject data = new JSONObject(true);
            data.putAll(req.store.object("mine_config"));
            return data;
        });
        server.get("/api/myPage/list", req -> req.store.object("mine_recommend"));

        // ---- 收藏 ----
        server.post("/api/favorite/collect", req -> {
            JSONObject account = login(req);
            String articleId = req.requireParam("id");
            if (req.store.find("articles", articleId) == null) {
                throw new ApiError(404, "文章不存在");
            }
            boolean collect = Boolean.parseBoolean(req.param("action")) || "1".equals(req.param("action"));
            keep(req.store, "favorites", account, articleId, collect);
            return null;
        });
        server.get("/api/favorite/collect_list", req -> {
            JSONObject account = login(req);
            List<JSONObject> page = cursorPage(req, "favorites", account);
            JSONObject data = new JSONObject(true);
            data.put("collection_list", articles(req, page));
            data.put("has_more", page.size() == pageSize(req));
            return data;
        });
        server.get("/api/favorite/collect/clear", req -> {
            clear(req, "favorites", login(req));
            return null;
        });

        // ---- 大江号收藏 (我的收藏的大江号页): 收藏过的帖子 (bbs_post_collects), 后收藏的在前 ----
        server.get("/api/account/collect_post", req -> {
            JSONObject account = login(req);
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject mark : req.store.query("bbs_post_collects", m -> account.getString("id").equals(m.getString("account_id")))) {
                JSONObject post = req.store.find("bbs_posts", mark.getString("post_id"));
                if (post != null && post.getIntValue("deleted") == 0) {
                    posts.add(0, post);
                }
            }
            int current = Math.max(1, req.intParam("current", 1));
            int size = req.intParam("size", 20);
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject post : DataStore.page(posts, (current - 1) * size, size)) {
                JSONObject record = new JSONObject(true);
                record.put("linkUrl", "/forum/detail?id=" + post.getString("id"));
                record.put("title", post.getString("title"));
                record.put("auditPassTime", post.getString("createdAt"));
                record.put("postType", post.getIntValue("postType"));
                record.put("commentNum", post.getIntValue("commentNum"));
                record.put("bannerUrl", post.getString("linkPic"));
                records.add(record);
            }
            JSONObject page = new JSONObject(true);
            page.put("records", records);
            page.put("total", posts.size());
            page.put("size", size);
            page.put("current", current);
            page.put("pages", size <= 0 ? 0 : (posts.size() + size - 1) / size);
            JSONObject data = new JSONObject(true);
            data.put("page", page);
            return data;
        });
        server.get("/api/account/collect_post/clear", req -> {
            clear(req, "bbs_post_collects", login(req));
            return null;
        });

        // ---- 阅读历史 ----
        server.get("/api/article/history", req -> {
            JSONObject account = login(req);
            List<JSONObject> page = cursorPage(req, "read_history", account);
            JSONObject data = new JSONObject(true);
            data.put("article_list", articles(req, page));
            data.put("has_more", page.size() == pageSize(req));
            return data;
        });
        server.get("/api/article/history/clear", req -> {
            clear(req, "read_history", login(req));
            return null;
        });

        // ---- 我的评论 ----
        server.get("/api/account_comment/comment_list", req -> {
            JSONObject account = login(req);
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject c : cursorPage(req, "article_comments", account)) {
                comments.add(myComment(req, c));
            }
            JSONObject data = new JSONObject(true);
            data.put("comment_list", comments);
            data.put("has_more", comments.size() == pageSize(req));
            return data;
        });
        // 我的回复: others' replies to this account's comments, as comment_list shows them; start is the
        // sort_number of the last one the app holds
        server.get("/api/account_dynamic/dynamic_list", req -> {
            String me = login(req).getString("id");
            Long start = longParam(req, "start");
            List<JSONObject> replies = req.store.query("article_comments", c -> !me.equals(c.getString("account_id"))
                    && (start == null || c.getLongValue("sort_number") < start)
                    && req.store.find("article_comments", c.getString("parent_id")) != null
                    && me.equals(req.store.find("article_comments", c.getString("parent_id")).getString("account_id")));
            replies.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("sort_number")).reversed());
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject c : DataStore.page(replies, 0, pageSize(req))) {
                comments.add(myComment(req, c));
            }
            JSONObject data = new JSONObject(true);
            data.put("comment_list", comments);
            data.put("has_more", comments.size() == pageSize(req));
            return data;
        });
        // 圈子动态: others' comments on this account's circle videos (message_type 1) and replies to its
        // comments there (2), newest first; start is the created_at of the last one the app holds
        server.get("/api/account_dynamic/thread_dynamic_list", req -> {
            String me = login(req).getString("id");
            Long start = longParam(req, "start");
            List<JSONObject> messages = new ArrayList<>();
            for (JSONObject c : req.store.query("forum_comments", c -> !me.equals(c.getString("account_id"))
                    && (start == null || c.getLongValue("created_at") < start))) {
                JSONObject thread = req.store.find("forum_threads", c.getString("channel_article_id"));
                JSONObject parent = req.store.find("forum_comments", c.getString("parent_id"));
                int type = parent != null ? (me.equals(parent.getString("account_id")) ? 2 : 0)
                        : (thread != null && me.equals(thread.getString("account_id")) ? 1 : 0);
                if (type == 0) {
                    continue;
                }
                JSONObject m = new JSONObject(true);
                if (c.getString("id").matches("\\d+")) {
                    m.put("id", c.getLongValue("id"));
                    m.put("comment_id", c.getLongValue("id"));
                }
                m.put("message_type", type);
                m.put("comment_content", c.getString("content"));
                m.put("from_account_id", c.getString("account_id"));
                m.put("from_account_name", c.getString("nick_name"));
                m.put("from_account_portrait", c.getString("portrait_url"));
                m.put("thread_title", thread == null ? null : thread.getString("thread_title"));
                m.put("thread_content", thread == null ? null : thread.getString("thread_content"));
                m.put("parent_comment_content", parent == null ? null : parent.getString("content"));
                m.put("created_at", c.getLongValue("created_at"));
                m.put("url", thread == null ? null : thread.getString("share_url"));
                messages.add(m);
            }
            messages.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("created_at")).reversed());
            JSONObject data = new JSONObject(true);
            data.put("message_list", DataStore.page(messages, 0, pageSize(req)));
            return data;
        });

        // ---- 消息 ----
        // 各类未读数: type 1 热点推送, 4 系统通知
        server.get("/api/notify/unread_list_statistics", req -> {
            JSONObject account = login(req);
            List<JSONObject> list = new ArrayList<>();
            list.add(unread(1, countUnread(req, account, "push_notifies")));
            list.add(unread(4, countUnread(req, account, "notices")));
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        server.get("/api/notify/unread_list", req -> {
            JSONObject account = login(req);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject n : notices(req, account)) {
                if (!isRead(req, account, n.getString("id"))) {
                    list.add(n);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        server.post("/api/notify/read", req -> {
            JSONObject account = login(req);
            String id = req.requireParam("notify_id");
            if (req.store.find("notices", id) == null && req.store.find("push_notifies", id) == null
                    && req.store.find("chuanbo", id) == null) {
                throw new ApiError(404, "通知不存在");
            }
            markRead(req, account, id);
            return null;
        });
        // 系统通知, 按 push_time 由新到旧, start 为已取到的最后一条的 push_time; 列出即为已读
        server.get("/api/account_dynamic/dynamic_notice", req -> {
            JSONObject account = login(req);
            List<JSONObject> all = notices(req, account);
            Long start = longParam(req, "start");
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject n : all) {
                if (page.size() >= pageSize(req)) {
                    break;
                }
                if (start == null || n.getLongValue("push_time") < start) {
                    page.add(n);
                }
            }
            List<JSONObject> wrapped = new ArrayList<>();
            for (JSONObject n : page) {
                JSONObject w = new JSONObject(true);
                w.put("account_notice_dto", n);
                wrapped.add(w);
                markRead(req, account, n.getString("id"));
            }
            JSONObject data = new JSONObject(true);
            data.put("notice_list", wrapped);
            return data;
        });
        server.get("/api/push_notifies", req -> {
            JSONObject account = login(req);
            List<JSONObject> all = req.store.query("push_notifies", null);
            all.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("sort_number")).reversed());
            Long start = longParam(req, "start");
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject n : all) {
                if (page.size() < pageSize(req) && (start == null || n.getLongValue("sort_number") < start)) {
                    page.add(n);
                    markRead(req, account, n.getString("id"));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("push_notifies", page);
            return data;
        });
        // 传播通知, 按页 (current 从 1 起)
        server.get("/api/chuanbo/chuanbo_list", req -> {
            JSONObject account = login(req);
            int current = Math.max(1, req.intParam("current", 1));
            int size = pageSize(req);
            List<JSONObject> all = req.store.query("chuanbo", null);
            all.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("publish_time")).reversed());
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject n : DataStore.page(all, (current - 1) * size, size)) {
                JSONObject item = new JSONObject(true);
                item.putAll(n);
                item.put("readed", isRead(req, account, n.getString("id")) ? 1 : 0);
                records.add(item);
            }
            JSONObject page = new JSONObject(true);
            page.put("records", records);
            page.put("current", current);
            page.put("pages", (all.size() + size - 1) / size);
            JSONObject data = new JSONObject(true);
            data.put("chuanbo_list", page);
            return data;
        });

        // 传播通知详情 (notify_id = 通知的 link_content): 标题、作者、正文; 预览同样取出
        server.get("/api/notify/detail", req -> notifyDetail(req, 0));
        server.get("/api/notify/preview", req -> notifyDetail(req, 1));
        // 通知下的留言: my 为本账号的留言 (含回复), selected 为精选的他人留言, 按页 (current 从 1 起)
        server.get("/api/notify/my_comment", req -> {
            JSONObject account = login(req);
            String notifyId = req.requireParam("notify_id");
            int current = Math.max(1, req.intParam("current", 1));
            int size = pageSize(req);
            List<JSONObject> my = new ArrayList<>();
            List<JSONObject> selected = new ArrayList<>();
            for (JSONObject c : notifyComments(req, notifyId, null)) {
                if (account.getString("id").equals(c.getString("account_id"))) {
                    my.add(notifyComment(req, account, c));
                } else if (c.getIntValue("is_selected") == 1) {
                    selected.add(notifyComment(req, account, c));
                }
            }
            JSONObject page = new JSONObject(true);
            page.put("records", DataStore.page(selected, (current - 1) * size, size));
            page.put("current", current);
            page.put("pages", (selected.size() + size - 1) / size);
            JSONObject data = new JSONObject(true);
            data.put("my", current == 1 ? my : new ArrayList<>());
            data.put("selected", page);
            return data;
        });
        // 留言或回复 (preview_id 为所回复的留言)
        server.post("/api/notify/comment", req -> {
            JSONObject account = login(req);
            String notifyId = req.requireParam("notify_id");
            if (req.store.find("chuanbo", notifyId) == null) {
                throw new ApiError(404, "通知不存在");
            }
            String content = trim(req.param("content"));
            if (content.isEmpty()) {
                throw new ApiError(400, "请输入留言内容");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("notify_id", notifyId);
            values.put("parent_id", req.param("preview_id"));
            values.put("account_id", account.getString("id"));
            values.put("content", content);
            values.put("created_at", System.currentTimeMillis());
            JSONObject data = new JSONObject(true);
            data.put("comment", notifyComment(req, account, req.store.add("notify_comments", values)));
            return data;
        });
        server.post("/api/notify/del_comment", req -> {
            JSONObject account = login(req);
            JSONObject comment = req.store.find("notify_comments", req.requireParam("comment_id"));
            if (comment == null) {
                throw new ApiError(404, "留言不存在");
            }
            if (!account.getString("id").equals(comment.getString("account_id"))) {
                throw new ApiError(403, "只能删除自己的留言");
            }
            req.store.remove("notify_comments", comment.getString("id"));
            return null;
        });
        server.post("/api/notify/like", req -> {
            JSONObject account = login(req);
            JSONObject comment = req.store.find("notify_comments", req.requireParam("comment_id"));
            if (comment == null) {
                throw new ApiError(404, "留言不存在");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("id", account.getString("id") + ":" + comment.getString("id"));
            synchronized (req.store) {
                if (req.store.find("notify_comment_likes", values.get("id")) != null) {
                    throw new ApiError(400, "已经点过赞了");
                }
                req.store.add("notify_comment_likes", values);
            }
            return null;
        });

        // ---- 意见反馈与报料 ----
        server.post("/api/account/add_suggest", req -> {
            JSONObject account = login(req);
            String content = trim(req.param("content"));
            if (content.isEmpty()) {
                throw new ApiError(400, "请输入反馈内容");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("account_id", account.getString("id"));
            values.put("content", content);
            values.put("picture_ids", req.param("picture_ids"));
            values.put("video_ids", req.param("video_ids"));
            values.put("created_at", System.currentTimeMillis());
            req.store.add("suggestions", values);
            return null;
        });
        server.post("/api/account/add_revelation", req -> {
            JSONObject account = login(req);
            String content = trim(req.param("content"));
            if (content.isEmpty()) {
                throw new ApiError(400, "请输入报料内容");
            }
            String phone = trim(req.param("phone_number"));
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("account_id", account.getString("id"));
            values.put("content", content);
            values.put("related_name", req.param("related_name"));
            values.put("phone_number", phone);
            values.put("picture_ids", req.param("picture_ids"));
            values.put("video_ids", req.param("video_ids"));
            values.put("sort_number", nextSortNumber(req.store, "revelations"));
            values.put("created_at", System.currentTimeMillis());
            req.store.add("revelations", values);
            return null;
        });
        // 报料的分类 (mine.json's revelation_tags: a tag and its children, each child under a channel)
        server.get("/api/account/mcn/channels_tags", req -> {
            JSONObject data = new JSONObject(true);
            data.put("tags", req.store.list("revelation_tags"));
            return data;
        });
        // 报料 from my tips: text, a child category of revelation_tags, contact and phone, place, pictures (URLs) and videos (ids)
        server.post("/api/account/mcn/add_revelation", req -> {
            JSONObject account = login(req);
            String content = trim(req.param("article_content"));
            if (content.isEmpty()) {
                throw new ApiError(400, "请输入报料内容");
            }
            JSONObject[] tag = revelationTag(req, req.param("second_tag_id"));
            if (tag == null || !String.valueOf(tag[1].get("parentId")).equals(req.param("first_tag_id"))
                    || !String.valueOf(tag[1].get("channelId")).equals(req.param("channel_id"))) {
                throw new ApiError(400, "请选择报料分类");
            }
            String phone = trim(req.param("phone_number"));
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("account_id", account.getString("id"));
            values.put("content", content);
            values.put("related_name", req.param("related_name"));
            values.put("phone_number", phone);
            values.put("picture_ids", req.param("picture_ids"));
            values.put("video_ids", req.param("video_id"));
            values.put("detail", req.param("detail"));
            values.put("second_tag_id", req.param("second_tag_id"));
            values.put("sort_number", nextSortNumber(req.store, "revelations"));
            values.put("created_at", System.currentTimeMillis());
            req.store.add("revelations", values);
            return null;
        });
        // 我的报料: the account's tips, newest first; start is the postTime of the last tip the app holds
        server.get("/api/account/mcn/revelation_list", req -> {
            String accountId = login(req).getString("id");
            Long start = longParam(req, "start");
            List<JSONObject> tips = req.store.query("revelations", r -> accountId.equals(r.getString("account_id"))
                    && (start == null || r.getLongValue("created_at") < start));
            tips.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("created_at")).reversed());
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject r : DataStore.page(tips, 0, pageSize(req))) {
                records.add(revelationView(req, r));
            }
            JSONObject data = new JSONObject(true);
            data.put("records", records);
            data.put("has_more", records.size() == pageSize(req));
            return data;
        });
        server.post("/api/account/mcn/delete", req -> {
            JSONObject account = login(req);
            JSONObject tip = req.store.find("revelations", req.requireParam("id"));
            if (tip == null || !account.getString("id").equals(tip.getString("account_id"))) {
                throw new ApiError(404, "报料不存在");
            }
            req.store.remove("revelations", tip.getString("id"));
            return null;
        });
    }

    /**
     * a stored tip as the app reads it (MineBrokeNewsBean): its pictures (URLs) and videos (stored file ids) as appendixMsg
     */
    static JSONObject revelationView(StubRequest req, JSONObject r) {
        JSONObject bean = new JSONObject(true);
        bean.put("id", r.getString("id"));
        bean.put("articleContent", r.getString("content"));
        bean.put("relatedName", r.getString("related_name"));
        bean.put("phoneNumber", r.getString("phone_number"));
        bean.put("postTime", r.getLongValue("created_at"));
        List<JSONObject> appendix = new ArrayList<>();
        for (String url : NewsFeedModule.ids(r.getString("picture_ids"))) {
            appendix.add(appendix(r, url, 0));
        }
        for (String id : NewsFeedModule.ids(r.getString("video_ids"))) {
            JSONObject file = req.store.find("media_files", id);
            if (file != null) {
                appendix.add(appendix(r, file.getString("url"), 1));
            }
        }
        bean.put("appendixMsg", appendix);
        if (!trim(r.getString("detail")).isEmpty()) {
            JSONObject address = new JSONObject(true);
            address.put("detail", r.getString("detail"));
            bean.put("address", address);
            bean.put("eventAddress", r.getString("detail"));
        }
        JSONObject[] tag = revelationTag(req, r.getString("second_tag_id"));
        if (tag != null) {
            JSONObject t = new JSONObject(true);
            t.put("firstTagName", tag[0].getString("tagName"));
            t.put("firstClassTag", tag[0].getString("id"));
            t.put("secondTagName", tag[1].getString("tagName"));
            t.put("secondClassTag", tag[1].getString("id"));
            t.put("channelId", tag[1].getString("channelId"));
            List<JSONObject> tagList = new ArrayList<>();
            tagList.add(t);
            bean.put("tagList", tagList);
        }
        return bean;
    }

    /**
     * the category with this id among revelation_tags' children: {its tag, the child}, or null
     */
    static JSONObject[] revelationTag(StubRequest req, String childId) {
        for (JSONObject tag : req.store.query("revelation_tags", null)) {
            for (Object c : tag.getJSONArray("children")) {
                JSONObject child = (JSONObject) c;
                if (childId != null && childId.equals(child.getString("id"))) {
                    return new JSONObject[]{tag, child};
                }
            }
        }
        return null;
    }

    static JSONObject appendix(JSONObject r, String url, int fileType) {
        JSONObject a = new JSONObject(true);
        a.put("articleId", r.getString("id"));
        a.put("filePath", url);
        a.put("url", url);
        a.put("fileType", fileType);
        return a;
    }

    /** an article comment as the account's comment lists show it (MineCommentBean extends NewsCommentBean), with its article */
    static JSONObject myComment(StubRequest req, JSONObject c) {
        JSONObject item = NewsDetailModule.commentView(req, c);
        JSONObject article = req.store.find("articles", c.getString("article_id"));
        item.put("is_normal", article == null ? 0 : 1);
        if (article != null) {
            String title = article.getString("title") != null ? article.getString("title") : article.getString("doc_title");
            item.put("title", title);
            item.put("doc_title", title);
            item.put("list_pic", article.getString("list_pic"));
            item.put("url", article.getString("url"));
        }
        return item;
    }

    static JSONObject login(StubRequest req) {
        JSONObject account = req.account();
        if (account == null) {
            throw new ApiError(401, "请先登录");
        }
        return account;
    }

    static JSONObject notifyDetail(StubRequest req, int preview) {
        login(req);
        JSONObject n = req.store.find("chuanbo", req.requireParam("notify_id"));
        if (n == null) {
            throw new ApiError(404, "通知不存在");
        }
        JSONObject notify = new JSONObject(true);
        notify.put("id", n.getString("id"));
        notify.put("title", n.getString("push_title"));
        notify.put("user", n.getString("user"));
        notify.put("date_time", n.getLongValue("publish_time"));
        notify.put("content", n.getString("content") != null ? n.getString("content") : n.getString("push_content"));
        notify.put("push_icon", n.getString("push_icon"));
        notify.put("push_summary", n.getString("push_content"));
        notify.put("is_share", n.getIntValue("is_share"));
        notify.put("is_preview", preview);
        JSONObject data = new JSONObject(true);
        data.put("notify", notify);
        return data;
    }

    /** a notify's comments under parentId (null: the top ones), newest first */
    static List<JSONObject> notifyComments(StubRequest req, String notifyId, String parentId) {
        List<JSONObject> list = req.store.query("notify_comments", c -> notifyId.equals(c.getString("notify_id"))
                && Objects.equals(parentId, c.getString("parent_id") == null || c.getString("parent_id").isEmpty() ? null : c.getString("parent_id")));
        list.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("created_at")).reversed());
        return list;
    }

    /** a comment as MineMessageNotifyDetailComment reads it, with its replies as children */
    static JSONObject notifyComment(StubRequest req, JSONObject account, JSONObject c) {
        JSONObject author = req.store.find("accounts", c.getString("account_id"));
        JSONObject view = new JSONObject(true);
        view.put("id", c.getString("id"));
        view.put("user_id", c.getString("account_id"));
        view.put("nickname", author == null ? c.getString("nick_name") : author.getString("nick_name"));
        view.put("head_img", author == null ? null : author.getString("image_url"));
        view.put("content", c.getString("content"));
        view.put("like_num", req.store.query("notify_comment_likes", l -> l.getString("id").endsWith(":" + c.getString("id"))).size());
        view.put("is_liked", req.store.find("notify_comment_likes", account.getString("id") + ":" + c.getString("id")) == null ? 0 : 1);
        view.put("is_selected", c.getIntValue("is_selected"));
        view.put("created_at", c.getLongValue("created_at"));
        List<JSONObject> children = new ArrayList<>();
        for (JSONObject r : notifyComments(req, c.getString("notify_id"), c.getString("id"))) {
            children.add(notifyComment(req, account, r));
        }
        view.put("children", children);
        return view;
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static void update(StubRequest req, JSONObject account, String key, Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        req.store.update("accounts", account.getString("id"), values);
    }

    static int pageSize(StubRequest req) {
        int size = req.intParam("size", PAGE_SIZE);
        return size <= 0 ? PAGE_SIZE : size;
    }

    static Long longParam(StubRequest req, String name) {
        String value = req.param(name);
        if (value == null || value.trim().isEmpty() || "null".equals(value)) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "not a number: " + value);
        }
    }

    /**
     * the account's entry for an article in a collection (favorites, read_history): put first, or removed
     */
    static void keep(DataStore store, String collection, JSONObject account, String articleId, boolean keep) {
        String id = account.getString("id") + ":" + articleId;
        synchronized (store) {
            store.remove(collection, id);
            if (keep) {
                Map<String, Object> values = new HashMap<>();
                values.put("id", id);
                values.put("account_id", account.getString("id"));
                values.put("article_id", articleId);
                values.put("sort_number", nextSortNumber(store, collection));
                store.add(collection, values);
            }
        }
    }

    static long nextSortNumber(DataStore store, String collection) {
        long max = 0;
        for (JSONObject o : store.query(collection, null)) {
            max = Math.max(max, o.getLongValue("sort_number"));
        }
        return max + 1;
    }

    /**
     * the account's items of a collection, highest sort_number first, after the start cursor
     */
    static List<JSONObject> cursorPage(StubRequest req, String collection, JSONObject account) {
        String accountId = account.getString("id");
        Long start = longParam(req, "start");
        Predicate<JSONObject> mine = o -> accountId.equals(o.getString("account_id"))
                && (start == null || o.getLongValue("sort_number") < start);
        List<JSONObject> items = req.store.query(collection, mine);
        items.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("sort_number")).reversed());
        return DataStore.page(items, 0, pageSize(req));
    }

    /**
     * the articles the items point at, as list items (NewsBean), with the item's sort_number for paging
     */
    static List<JSONObject> articles(StubRequest req, List<JSONObject> items) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items) {
            JSONObject article = req.store.find("articles", item.getString("article_id"));
            if (article == null) {
                continue;
            }
            JSONObject bean = new JSONObject(true);
            bean.putAll(article);
            bean.put("id_2", article.getString("id"));
            bean.put("doc_title", article.getString("title"));
            bean.put("list_title", article.getString("title"));
            bean.put("sort_number", item.getString("sort_number"));
            out.add(bean);
        }
        return out;
    }

    static void clear(StubRequest req, String collection, JSONObject account) {
        synchronized (req.store) {
            for (JSONObject o : req.store.query(collection, x -> account.getString("id").equals(x.getString("account_id")))) {
                req.store.remove(collection, o.getString("id"));
            }
        }
    }

    static List<JSONObject> notices(StubRequest req, JSONObject account) {
        String accountId = account.getString("id");
        List<JSONObject> all = req.store.query("notices",
                n -> n.getString("account_id") == null || accountId.equals(n.getString("account_id")));
        all.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("push_time")).reversed());
        return all;
    }

    static boolean isRead(StubRequest req, JSONObject account, String id) {
        return req.store.find("notice_reads", account.getString("id") + ":" + id) != null;
    }

    static void markRead(StubRequest req, JSONObject account, String id) {
        synchronized (req.store) {
            if (!isRead(req, account, id)) {
                Map<String, Object> values = new HashMap<>();
                values.put("id", account.getString("id") + ":" + id);
                values.put("account_id", account.getString("id"));
                values.put("notice_id", id);
                req.store.add("notice_reads", values);
            }
        }
    }

    static int countUnread(StubRequest req, JSONObject account, String collection) {
        List<JSONObject> items = "notices".equals(collection) ? notices(req, account) : req.store.query(collection, null);
        int count = 0;
        for (JSONObject n : items) {
            if (!isRead(req, account, n.getString("id"))) {
                count++;
            }
        }
        return count;
    }

    static JSONObject unread(int type, int count) {
        JSONObject o = new JSONObject(true);
        o.put("type", type);
        o.put("unread", count);
        return o;
    }
}
