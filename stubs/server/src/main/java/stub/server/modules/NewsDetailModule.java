package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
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
 * Reading: the article detail (article/detail), an audio album's programmes
 * (article/audio_album_list), its comments (comment/list,
 * comment/create, comment/create/v2, comment/like, comment/delete), the article like
 * (favorite/like), special topics (the groups in the detail, article/subject_group_list) and
 * search (hot_word/list, article/search_param, article/search/suggestion, article/search: with the
 * articles, the online "service_links" (services tab) and forum "bbs_topics" (id, topicName, topicIcon,
 * link, sort_number) whose name holds the keyword).
 *
 * Data: "articles" (the shared list: id, title or doc_title, summary, channel_id, sort_number),
 * "article_details" (id = article id: the detail-only fields, e.g. content, author, source,
 * album_image_list, subject_group_ids, comment_level, like_enabled, related_article_ids (served as
 * related_news); an audio album's programmes,
 * article_audio_rels: id, audio_video_id, title, url, crtime_str, duration, order), "subject_groups" (id, group_name, sort_number,
 * article_ids), "hot_words" (id, content, sort_number), "hot_articles" (id, article_id, sort_number),
 * "hot_search" (an object: show_type, what the home search box rolls: 0 nothing, 1 the hot words, 2 the
 * hot articles), "search_conditions" (an object: doc_types,
 * app_nav, search_times). Written here: "video_plays" (article/video/play: article_id, video_id,
 * account_id, played_at), "article_comments"
 * (account_id, article_id, content, parent_id, sort_number, region: the commenter's city (area/update) or
 * site's region when commenting; the Mine pages list them as "my comments"),
 * "comment_likes" and "article_likes" (id = account id + ":" + comment or article id); read: the
 * Mine pages' "favorites" (followed: the reader keeps the article).
 *
 * The vertical video feed (article/video_list_more) pages through a channel's videos (articles with a
 * video_url) after the one the app holds last.
 *
 * Read times (article/read_time) are kept in "read_times" (article_id, read_time in ms, is_end,
 * account_id); "read_time_config".seconds is the detail's t.
 *
 * Paging: comments sort by sort_number, newest first, start is the sort_number of the last comment
 * the app holds; search pages by current (from 1) and size.
 */
public class NewsDetailModule implements StubModule {
    static final int PAGE_SIZE = 20;
    static final int GROUP_PREVIEW = 4;
    static final int CONTENT_MAX = 500;

    @Override
    public void register(StubServer server) {
        server.get("/api/article/detail", req -> {
            JSONObject article = detail(req, req.requireParam("id"));
            // a signed-in reader's history (mine's article/history), the last one opened first
            JSONObject account = req.account();
            if (account != null) {
                MineModule.keep(req.store, "read_history", account, article.getString("id"), true);
            }
            JSONObject data = new JSONObject(true);
            // reading is a member task: its points, shown by the app from score_notify
            data.put("score_notify", account == null ? null : MemberModule.doTask(req.store, account, 2));
            data.put("article", article);
            // t: the seconds of reading after which the app reports the read time (0: none)
            data.put("t", req.store.object("read_time_config").getLongValue("seconds"));
            return data;
        });

        // ---- 评论 ----
        server.get("/api/comment/list", req -> {
            String articleId = articleOf(req).getString("id");
            List<JSONObject> all = comments(req, articleId);
            String start = req.param("start");
            int size = req.intParam("size", PAGE_SIZE);
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject c : all) {
                if (page.size() < (size <= 0 ? PAGE_SIZE : size)
                        && (start == null || start.isEmpty() || c.getLongValue("sort_number") < Long.parseLong(start.trim()))) {
                    page.add(commentView(req, c));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("comment_list", page);
            data.put("comment_count", all.size());
            return data;
        });
        // 视频/音频播放上报: id 为播放的视频 (视频专辑的一集, article_video_rels 的 id), article_id 为它的文章
        server.post("/api/article/video/play", req -> {
            String articleId = req.requireParam("article_id");
            String videoId = req.requireParam("id");
            if (req.store.find("articles", articleId) == null && req.store.find("article_details", articleId) == null) {
                throw new ApiError(404, "文章不存在或已下线");
            }
            JSONObject account = req.account();
            Map<String, Object> values = new HashMap<>();
            values.put("article_id", articleId);
            values.put("video_id", videoId);
            values.put("account_id", account == null ? null : account.getString("id"));
            values.put("played_at", System.currentTimeMillis());
            req.store.add("video_plays", values);
            JSONObject data = new JSONObject(true);
            data.put("play_count", req.store.query("video_plays", p -> videoId.equals(p.getString("video_id"))).size());
            return data;
        });

        // 竖视频更多: id 为 app 已有的最后一条视频, channel_id 为其频道 (未给时取该文章的频道); 答该频道排在它
        // 之后的视频 (有 video_url 的文章, 按 sort_number 从高到低), 至多 size 条; 未给 id 时从频道的第一条起
        server.get("/api/article/video_list_more", req -> {
            String id = req.param("id");
            JSONObject from = id == null || id.isEmpty() ? null : req.store.find("articles", id);
            if (from == null && id != null && !id.isEmpty()) {
                throw new ApiError(404, "文章不存在或已下线");
            }
            String channelId = req.param("channel_id");
            if ((channelId == null || channelId.isEmpty()) && from != null) {
                channelId = from.getString("channel_id");
            }
            if (channelId == null || channelId.isEmpty()) {
                throw new ApiError(400, "缺少频道");
            }
            String channel = channelId;
            List<JSONObject> videos = req.store.query("articles", a -> channel.equals(a.getString("channel_id"))
                    && a.getString("video_url") != null && !a.getString("video_url").isEmpty());
            videos.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
            int size = req.intParam("size", PAGE_SIZE);
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject v : videos) {
                if (page.size() < (size <= 0 ? PAGE_SIZE : size) && !v.getString("id").equals(id)
                        && (from == null || v.getLongValue("sort_number") < from.getLongValue("sort_number"))) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(v);
                    item.put("id_2", v.getString("id")); // NewsBean holds the article id as id_2
                    page.add(item);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("article_list", page);
            return data;
        });

        // 阅读时长上报: id (新闻详情) 或 channel_article_id (直播间) 为文章, read_time 为毫秒, is_end 为离开时的一报
        server.get("/api/article/read_time", req -> {
            String articleId = req.param("id") != null ? req.param("id") : req.requireParam("channel_article_id");
            if (req.store.find("articles", articleId) == null && req.store.find("article_details", articleId) == null) {
                throw new ApiError(404, "文章不存在或已下线");
            }
            JSONObject account = req.account();
            Map<String, Object> values = new HashMap<>();
            values.put("article_id", articleId);
            values.put("read_time", Long.parseLong(req.requireParam("read_time").trim()));
            values.put("is_end", Boolean.parseBoolean(req.param("is_end")));
            values.put("account_id", account == null ? null : account.getString("id"));
            req.store.add("read_times", values);
            return null;
        });

        // 音频专辑节目单: id 为专辑文章, 节目 (article_details 的 article_audio_rels) 按 order 排, asc 为 true
        // 时升序, 否则新的在前; start 为 app 已有的最后一条的 order
        server.get("/api/article/audio_album_list", req -> {
            JSONObject album = detail(req, req.requireParam("id"));
            boolean asc = Boolean.parseBoolean(req.param("asc"));
            List<JSONObject> all = new ArrayList<>();
            JSONArray rels = album.getJSONArray("article_audio_rels");
            for (Object o : rels == null ? new JSONArray() : rels) {
                JSONObject rel = new JSONObject(true);
                rel.putAll((JSONObject) o);
                rel.put("channel_article_id", album.getString("id"));
                rel.put("channel_id", album.getString("channel_id"));
                all.add(rel);
            }
            all.sort((a, b) -> asc ? Long.compare(a.getLongValue("order"), b.getLongValue("order"))
                    : Long.compare(b.getLongValue("order"), a.getLongValue("order")));
            String start = req.param("start");
            List<JSONObject> page = new ArrayList<>();
            boolean more = false;
            for (JSONObject rel : all) {
                long order = rel.getLongValue("order");
                if (start != null && !start.isEmpty() && (asc ? order <= Long.parseLong(start.trim()) : order >= Long.parseLong(start.trim()))) {
                    continue;
                }
                if (page.size() == PAGE_SIZE) {
                    more = true;
                    break;
                }
                page.add(rel);
            }
            JSONObject data = new JSONObject(true);
            data.put("article_audio_rels", page);
            data.put("related_count", all.size());
            data.put("has_more", more);
            return data;
        });

        server.post("/api/comment/create", req -> createComment(req));
        server.post("/api/comment/create/v2", req -> createComment(req));
        server.post("/api/comment/like", req -> {
            JSONObject account = login(req);
            JSONObject comment = req.store.find("article_comments", req.requireParam("comment_id"));
            if (comment == null) {
                throw new ApiError(404, "评论不存在");
            }
            String id = account.getString("id") + ":" + comment.getString("id");
            synchronized (req.store) {
                if (req.store.find("comment_likes", id) != null) {
                    throw new ApiError(400, "已经点过赞了");
                }
                Map<String, Object> values = new HashMap<>();
                values.put("id", id);
                req.store.add("comment_likes", values);
            }
            return null;
        });
        server.post("/api/comment/delete", req -> {
            JSONObject account = login(req);
            // news detail sends comment_id, my comments (xsb_mine DeleteCommentRequest) id
            JSONObject comment = req.store.find("article_comments", req.param("comment_id") != null ? req.param("comment_id") : req.requireParam("id"));
            if (comment == null) {
                throw new ApiError(404, "评论不存在");
            }
            // 只能删除自己的评论
            if (!account.getString("id").equals(comment.getString("account_id"))) {
                throw new ApiError(403, "只能删除自己的评论");
            }
            req.store.remove("article_comments", comment.getString("id"));
            return null;
        });

        // ---- 文章点赞: action true 点赞, false 取消 ----
        server.post("/api/favorite/like", req -> {
            JSONObject account = login(req);
            String articleId = articleOf(req).getString("id");
            String id = account.getString("id") + ":" + articleId;
            synchronized (req.store) {
                req.store.remove("article_likes", id);
                if (Boolean.parseBoolean(req.param("action")) || "1".equals(req.param("action"))) {
                    Map<String, Object> values = new HashMap<>();
                    values.put("id", id);
                    values.put("article_id", articleId);
                    req.store.add("article_likes", values);
                }
            }
            return null;
        });

        // ---- 专题分组的文章 ----
        server.get("/api/article/subject_group_list", req -> {
            JSONObject group = req.store.find("subject_groups", req.requireParam("group_id"));
            if (group == null) {
                throw new ApiError(404, "分组不存在");
            }
            List<JSONObject> articles = groupArticles(req, group);
            String start = req.param("start");
            int size = req.intParam("size", PAGE_SIZE);
            List<JSONObject> after = new ArrayList<>();
            for (JSONObject a : articles) {
                if (start == null || start.isEmpty() || a.getLongValue("sort_number") < Long.parseLong(start.trim())) {
                    after.add(a);
                }
            }
            List<JSONObject> page = after.subList(0, Math.min(size <= 0 ? PAGE_SIZE : size, after.size()));
            JSONObject data = new JSONObject(true);
            data.put("article_list", new ArrayList<>(page));
            data.put("has_more", after.size() > page.size());
            data.put("end", after.size() <= page.size());
            return data;
        });

        // ---- 搜索 ----
        server.get("/api/hot_word/list", req -> {
            List<JSONObject> words = req.store.query("hot_words", null);
            words.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
            // the hot articles the home search box rolls through and the search page scrolls (show_type 2)
            List<JSONObject> hotArticles = new ArrayList<>();
            for (JSONObject h : req.store.query("hot_articles", null)) {
                JSONObject a = req.store.find("articles", h.getString("article_id"));
                if (a != null) {
                    JSONObject item = new JSONObject(true);
                    item.put("article_id", a.getString("id"));
                    item.put("article_title", title(a));
                    item.put("article_pub_url", a.getString("url"));
                    item.put("sort_number", h.getString("sort_number"));
                    hotArticles.add(item);
                }
            }
            hotArticles.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
            JSONObject data = new JSONObject(true);
            data.put("show_type", req.store.object("hot_search").getIntValue("show_type"));
            data.put("hot_word_list", words);
            data.put("hot_article_list", hotArticles);
            return data;
        });
        // 搜索条件: 类型, 频道, 时间 (article/search_param)
        server.get("/api/article/search_param", req -> req.store.object("search_conditions"));
        server.get("/api/article/search/suggestion", req -> {
            String keyword = keyword(req);
            List<String> suggestions = new ArrayList<>();
            for (JSONObject a : matching(req, keyword)) {
                if (suggestions.size() < 10) {
                    suggestions.add(title(a));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("suggestions", suggestions);
            return data;
        });
        server.get("/api/article/search", req -> {
            String keyword = keyword(req);
            List<JSONObject> found = matching(req, keyword);
            int current = Math.max(1, req.intParam("current", 1));
            int size = req.intParam("size", PAGE_SIZE);
            if (size <= 0) {
                size = PAGE_SIZE;
            }
            List<JSONObject> page = DataStore.page(found, (current - 1) * size, size);
            JSONObject data = new JSONObject(true);
            data.put("article_list", page);
            data.put("has_more", current * size < found.size());
            data.put("end", current * size >= found.size());
            // the service and forum-topic rows above the results, sent with every page (the page hides
            // a row an answer leaves out)
            data.put("web_link_list", named(req, "service_links", "name", "pic_url", "service_url", keyword));
            data.put("forum_topic", named(req, "bbs_topics", "topicName", "topicIcon", "link", keyword));
            return data;
        });

        // ---- 举报文章或评论: the reasons, and a signed-in reader's report (related_type 1 文章, 2 评论) ----
        server.get("/api/account_complain/type", req -> req.store.query("complain_types", null));
        server.post("/api/account_complain/create", req -> {
            JSONObject account = login(req);
            String type = req.requireParam("complain_type");
            if (req.store.query("complain_types", t -> type.equals(t.getString("code"))).isEmpty()) {
                throw new ApiError(400, "举报类型不存在");
            }
            String relatedId = req.requireParam("related_id");
            int relatedType = req.intParam("related_type", 0);
            if (relatedType == 1) {
                detail(req, relatedId);
            } else if (relatedType != 2 || req.store.find("article_comments", relatedId) == null) {
                throw new ApiError(404, "举报对象不存在");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("account_id", account.getString("id"));
            values.put("related_type", relatedType);
            values.put("related_id", relatedId);
            values.put("complain_type", type);
            values.put("remark", req.param("remark"));
            values.put("created_at", System.currentTimeMillis());
            req.store.add("complaints", values);
            return null;
        });
    }

    /** the article with its detail fields, the reader's like and the counts */
    static JSONObject detail(StubRequest req, String id) {
        // an article no channel lists (a topic, say) is held in article_details alone
        JSONObject base = req.store.find("articles", id);
        if (base == null) {
            base = req.store.find("article_details", id);
        }
        if (base == null) {
            throw new ApiError(404, "文章不存在或已下线");
        }
        JSONObject article = new JSONObject(true);
        article.putAll(base);
        JSONObject extra = req.store.find("article_details", id);
        if (extra != null) {
            article.putAll(extra);
        }
        article.put("id", id);
        article.put("id_2", id); // NewsBean holds the article id as id_2
        article.put("doc_title", title(article));
        if (article.getString("list_title") == null) {
            article.put("list_title", title(article));
        }
        JSONObject account = req.account();
        article.put("liked", account != null && req.store.find("article_likes", account.getString("id") + ":" + id) != null);
        article.put("followed", account != null && req.store.find("favorites", account.getString("id") + ":" + id) != null);
        // a short drama the reader follows (追剧, ShortPlayModule's shortPlay/like)
        article.put("short_play_like", account != null && req.store.find("short_play_likes", account.getString("id") + ":" + id) != null);
        article.put("like_count", req.store.query("article_likes", l -> id.equals(l.getString("article_id"))).size());
        article.put("comment_count", comments(req, id).size());
        // the related articles (相关推荐) an article names by id
        JSONArray relatedIds = article.getJSONArray("related_article_ids");
        if (relatedIds != null) {
            List<JSONObject> related = new ArrayList<>();
            for (Object rid : relatedIds) {
                JSONObject r = req.store.find("articles", rid);
                if (r != null) {
                    related.add(r);
                }
            }
            article.put("related_news", related);
            article.remove("related_article_ids");
        }
        JSONArray groupIds = article.getJSONArray("subject_group_ids");
        if (groupIds != null) {
            List<JSONObject> groups = new ArrayList<>();
            for (Object gid : groupIds) {
                JSONObject group = req.store.find("subject_groups", gid);
                if (group == null) {
                    continue;
                }
                List<JSONObject> articles = groupArticles(req, group);
                JSONObject g = new JSONObject(true);
                g.put("group_id", group.getLongValue("id"));
                g.put("group_name", group.getString("group_name"));
                g.put("group_articles", new ArrayList<>(articles.subList(0, Math.min(GROUP_PREVIEW, articles.size()))));
                g.put("group_has_more", articles.size() > GROUP_PREVIEW);
                groups.add(g);
            }
            article.put("subject_groups", groups);
            article.remove("subject_group_ids");
        }
        return article;
    }

    static List<JSONObject> groupArticles(StubRequest req, JSONObject group) {
        List<JSONObject> articles = new ArrayList<>();
        JSONArray ids = group.getJSONArray("article_ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject a = req.store.find("articles", ids.get(i));
            if (a != null) {
                articles.add(listItem(a));
            }
        }
        articles.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
        return articles;
    }

    /** an article as the lists show it (NewsBean) */
    static JSONObject listItem(JSONObject a) {
        JSONObject item = new JSONObject(true);
        item.putAll(a);
        item.put("doc_title", title(a));
        if (item.getString("list_title") == null) {
            item.put("list_title", title(a));
        }
        return item;
    }

    static String title(JSONObject a) {
        String title = a.getString("doc_title");
        if (title == null) {
            title = a.getString("list_title");
        }
        return title == null ? a.getString("title") : title;
    }

    static JSONObject articleOf(StubRequest req) {
        String id = req.param("channel_article_id");
        if (id == null || id.isEmpty()) {
            id = req.param("id");
        }
        if (id == null || id.isEmpty()) {
            throw new ApiError(400, "缺少文章 id");
        }
        JSONObject article = req.store.find("articles", id);
        if (article == null) {
            article = req.store.find("article_details", id);
        }
        if (article == null) {
            article = req.store.find("dj_news", id); // a 大江号 article is commented on here too
        }
        if (article == null) {
            throw new ApiError(404, "文章不存在或已下线");
        }
        return article;
    }

    static List<JSONObject> comments(StubRequest req, String articleId) {
        List<JSONObject> all = req.store.query("article_comments", c -> articleId.equals(c.getString("article_id")));
        all.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
        return all;
    }

    /** a stored comment as the app reads it (NewsCommentBean), seen by the request's reader */
    static JSONObject commentView(StubRequest req, JSONObject c) {
        JSONObject view = new JSONObject(true);
        view.putAll(c);
        view.put("channel_article_id", c.getString("article_id"));
        JSONObject author = req.store.find("accounts", c.getString("account_id"));
        if (author != null) {
            view.put("nick_name", author.getString("nick_name"));
            view.put("portrait_url", author.getString("image_url"));
        }
        String commentId = c.getString("id");
        view.put("like_count", req.store.query("comment_likes", l -> l.getString("id").endsWith(":" + commentId)).size());
        JSONObject reader = req.account();
        view.put("own", reader != null && reader.getString("id").equals(c.getString("account_id")));
        view.put("liked", reader != null && req.store.find("comment_likes", reader.getString("id") + ":" + commentId) != null);
        String parentId = c.getString("parent_id");
        JSONObject parent = parentId == null ? null : req.store.find("article_comments", parentId);
        if (parent != null) {
            view.put("parent_content", parent.getString("content"));
            JSONObject parentAuthor = req.store.find("accounts", parent.getString("account_id"));
            view.put("parent_nick_name", parentAuthor == null ? null : parentAuthor.getString("nick_name"));
            view.put("parent_created_at", parent.getLongValue("created_at"));
        }
        return view;
    }

    static Object createComment(StubRequest req) {
        JSONObject account = login(req);
        String articleId = articleOf(req).getString("id");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(400, "评论内容不能为空");
        }
        if (content.replaceAll("<[^>]*>", "").replaceAll("&#?\\w+;", "x").length() > CONTENT_MAX) { // the text the app sends as HTML
            throw new ApiError(400, "评论内容过长");
        }
        String parentId = req.param("parent_id");
        if (parentId != null && !parentId.isEmpty() && req.store.find("article_comments", parentId) == null) {
            throw new ApiError(404, "回复的评论不存在");
        }
        JSONObject comment;
        synchronized (req.store) {
            Map<String, Object> values = new HashMap<>();
            values.put("account_id", account.getString("id"));
            values.put("article_id", articleId);
            values.put("content", content.trim());
            values.put("parent_id", parentId == null || parentId.isEmpty() ? null : parentId);
            values.put("created_at", System.currentTimeMillis());
            values.put("sort_number", nextSortNumber(req.store));
            values.put("region", region(req));
            comment = req.store.add("article_comments", values);
        }
        JSONObject data = new JSONObject(true);
        data.put("comment", commentView(req, comment));
        return data;
    }

    /** the commenter's region: the city they chose (area/update), else their site's (the tenant's location_name) */
    static String region(StubRequest req) {
        JSONObject area = NewsFeedModule.chosenArea(req);
        JSONObject tenant = req.store.find("tenants", req.header("X-TENANT-ID"));
        return area != null ? area.getString("name") : tenant == null ? "" : tenant.getString("location_name");
    }

    static long nextSortNumber(DataStore store) {
        long max = 0;
        for (JSONObject c : store.query("article_comments", null)) {
            max = Math.max(max, c.getLongValue("sort_number"));
        }
        return max + 1;
    }

    static String keyword(StubRequest req) {
        String keyword = req.param("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new ApiError(400, "请输入搜索内容");
        }
        return keyword.trim();
    }

    /** articles whose title or summary holds the keyword, newest first */
    static List<JSONObject> matching(StubRequest req, String keyword) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : req.store.query("articles", null)) {
            String summary = a.getString("summary");
            if (title(a) != null && title(a).contains(keyword) || summary != null && summary.contains(keyword)) {
                found.add(listItem(a));
            }
        }
        found.sort((a, b) -> Long.compare(b.getLongValue("published_at"), a.getLongValue("published_at")));
        return found;
    }

    /**
     * the online services (web_link/list's links) or forum topics whose name holds the keyword, by
     * sort_number, as NewsSearchServiceItemBean reads them; highlight_name marks the keyword
     */
    static List<JSONObject> named(StubRequest req, String collection, String nameKey, String picKey, String urlKey, String keyword) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : req.store.query(collection, o -> ServiceModule.online(o)
                && o.getString(nameKey) != null && o.getString(nameKey).contains(keyword))) {
            String name = o.getString(nameKey);
            JSONObject item = new JSONObject(true);
            item.put("id", o.getString("id"));
            item.put("name", name);
            item.put("highlight_name", name.replace(keyword, "<font color=\"#f44b50\">" + keyword + "</font>"));
            item.put("pic_url", o.getString(picKey));
            item.put("service_url", o.getString(urlKey));
            item.put("sort_number", o.getLongValue("sort_number"));
            item.put("created_at", o.getLong("created_at"));
            found.add(item);
        }
        found.sort(ServiceModule.bySortNumber());
        return found;
    }

    static JSONObject login(StubRequest req) {
        JSONObject account = req.account();
        if (account == null) {
            throw new ApiError(401, "请先登录");
        }
        return account;
    }
}
