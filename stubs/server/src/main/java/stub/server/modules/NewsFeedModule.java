package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.ApiError;
import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * Home feed, channels, local news, subscriptions: the channel article lists
 * (article/channel_list, channel_list_by_code, getRecommendArticle, dfh_channel_list), the user's
 * channel order (app_nav/update_by_user, read back in app_nav/list's focus/unFocus), the areas
 * of the local tab (area/nav, area/local, area/list, area/area_list, area/update) and the followed
 * local numbers (place/attention/article_list) with the followers of one (place/attention/list), and the recommendations of
 * local numbers not followed yet (recsys/rec_list), and the local numbers by classification
 * (app_nav/local_number_classfications), and the local-number search (article/post_list).
 *
 * Data: "channels" (NewsTab: id, name, code, nav_type, nav_parameter = the channel id the list asks by, sort_number, focus = shown by default,
 * parent_id: the channel whose second-level tab it is (served in that channel's app_nav, not among the home channels)),
 * "articles" (NewsBean: id, title, channel_id (a channel's, or an area's for the local tab), sort_number, place_id, recommend; forum_post_id: a
 * forum post of "bbs_posts", served as the item's news_forum_bean, also for the posts of a card's form_list_beans; place_number_id: a local number of "place_numbers", served as the item's place_number; local_number_ids / recommend_number_ids / channel_number_ids: comma-joined, served as its localNumberChildren / recommend_list / channel_children (本地号信息)), "banners"
 * (channel_id, id, title, img), "areas" (NewsTab: id, name, nav_parameter, code = what its page asks by, parent_id, latitude, longitude),
 * "place_numbers" (category_id: its classification; related_channel_id: its id, the channel its page asks
 * article/channel_list by; local_url: its page's route), "local_number_classfications" (id, name,
 * status, background_url). Per user (account id, or session id when not logged in):
 * "nav_orders" (id, focus: [channel ids], unfocus: [...]) and "area_choices" (id, area_id).
 *
 * Paging: articles sort by sort_number, highest first; start is the sort_number of the last item
 * the app holds (empty for the first page), size the page size (default 10).
 */
public class NewsFeedModule implements StubModule {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer server) {
        server.get("/api/article/channel_list", req -> {
            String id = req.requireParam("channel_id");
            JSONObject place = req.store.find("channels", id) == null ? req.store.find("place_numbers", id) : null;
            if (place == null) {
                return channelList(req, channelById(req, id));
            }
            // 地方号主页 (NewsLocalNumberDetailActivity asks by its related_channel_id, the number's id): its
            // articles (place_id), and the number, followed or not, as the page's header (channel_children)
            JSONObject data = articlePage(req, a -> id.equals(a.getString("place_id")), null);
            String me = req.account() == null ? null : req.account().getString("id");
            data.put("channel_children", java.util.Collections.singletonList(placeNumber(place, followedBy(req, me), me)));
            return data;
        });
        server.get("/api/article/channel_list_by_code", req -> {
            String code = req.requireParam("channel_code");
            List<JSONObject> found = req.store.query("channels", c -> code.equals(c.getString("code")));
            if (found.isEmpty()) { // the local tab's area pages ask by the area's code
                found = req.store.query("areas", a -> code.equals(a.getString("code")));
            }
            if (found.isEmpty()) {
                throw new ApiError(404, "频道不存在");
            }
            return channelList(req, found.get(0));
        });
        // 推荐: 标记为推荐的文章, 各频道合在一起
        server.get("/api/article/getRecommendArticle", req ->
                articlePage(req, a -> a.getBooleanValue("recommend"), null));
        // 地方号频道: 各地方号的文章
        server.get("/api/article/dfh_channel_list", req ->
                articlePage(req, a -> a.getString("place_id") != null, null));

        // 频道编辑: my_channie 为已添加频道的 id (按顺序, 逗号分隔), cannel_channie 为移除的频道
        server.post("/api/app_nav/update_by_user", req -> {
            List<String> focus = ids(req.param("my_channie"));
            List<String> unfocus = ids(req.param("cannel_channie"));
            for (String id : focus) {
                channelById(req, id);
            }
            for (String id : unfocus) {
                channelById(req, id);
            }
            if (focus.isEmpty()) {
                throw new ApiError(400, "至少保留一个频道");
            }
            String user = user(req);
            Map<String, Object> values = new HashMap<>();
            values.put("focus", focus);
            values.put("unfocus", unfocus);
            synchronized (req.store) {
                if (req.store.find("nav_orders", user) == null) {
                    values.put("id", user);
                    req.store.add("nav_orders", values);
                } else {
                    req.store.update("nav_orders", user, values);
                }
            }
            return null;
        });

        // 下级区域 (一点号, SubordinateFragment): city_name names the area to show (the one the user
        // chose, as the app caches it), else the area the user chose (area/update); own_area is that
        // area (the app sends its name back as city_name), areas its districts (the page's tabs).
        // Nothing chosen: no own_area, and the page asks the user to choose (点我选择).
        server.get("/api/area/nav", req -> {
            String cityName = req.param("city_name");
            List<JSONObject> named = req.store.query("areas", a -> a.getString("parent_id") == null && a.getString("name").equals(cityName));
            JSONObject city = named.isEmpty() ? chosenArea(req) : named.get(0);
            return city == null ? areaResponse(null, new ArrayList<>()) : areaResponse(city, children(req, city.getString("id")));
        });
        // 本地: 离所给经纬度最近的城市及其区县
        server.get("/api/area/local", req -> {
            double lat = number(req.param("latitude"));
            double lng = number(req.param("longitude"));
            JSONObject city = null;
            double best = Double.MAX_VALUE;
            for (JSONObject c : req.store.query("areas", a -> a.getString("parent_id") == null)) {
                double d = Math.pow(c.getDoubleValue("latitude") - lat, 2) + Math.pow(c.getDoubleValue("longitude") - lng, 2);
                if (d < best) {
                    best = d;
                    city = c;
                }
            }
            if (city == null) {
                throw new ApiError(404, "没有地区");
            }
            return areaResponse(city, children(req, city.getString("id")));
        });
        // 更多城市: 全部城市, one list for both pickers (LocalChangeCityActivity and
        // SubordinateChangeActivity send the same request); own_area: the one the user chose (area/update)
        server.get("/api/area/list", req ->
                areaResponse(chosenArea(req), req.store.query("areas", a -> a.getString("parent_id") == null)));
        // 某城市的区县
        server.get("/api/area/area_list", req -> {
            JSONObject city = req.store.find("areas", req.requireParam("area_id"));
            if (city == null) {
                throw new ApiError(404, "地区不存在");
            }
            return areaResponse(city, children(req, city.getString("id")));
        });
        // 确认选择: one of area/list's areas, whose districts area/nav then shows
        server.post("/api/area/update", req -> {
            JSONObject area = req.store.find("areas", req.requireParam("area_id"));
            if (area == null || area.getString("parent_id") != null) {
                throw new ApiError(404, "地区不存在");
            }
            String user = user(req);
            Map<String, Object> values = new HashMap<>();
            values.put("area_id", area.getString("id"));
            synchronized (req.store) {
                if (req.store.find("area_choices", user) == null) {
                    values.put("id", user);
                    req.store.add("area_choices", values);
                } else {
                    req.store.update("area_choices", user, values);
                }
            }
            return null;
        });

        // 更多地方号 (NewsLocalNumberListActivity): each classification with its local numbers (the
        // place_numbers whose category_id is its id); attention: the account follows the number
        server.get("/api/app_nav/local_number_classfications", req -> {
            JSONObject account = req.account();
            String me = account == null ? null : account.getString("id");
            List<JSONObject> classes = new ArrayList<>();
            synchronized (req.store) {
                List<String> followed = followedBy(req, me);
                for (JSONObject c : req.store.query("local_number_classfications", null)) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(c);
                    List<JSONObject> numbers = new ArrayList<>();
                    for (JSONObject p : req.store.query("place_numbers", p -> c.getString("id").equals(p.getString("category_id")))) {
                        numbers.add(placeNumber(p, followed, me));
                    }
                    item.put("place_number_child_dto", numbers);
                    classes.add(item);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("local_number_classfications", classes);
            return data;
        });

        // 订阅号推荐 (commone Api's getRecommendList, on the app's api): the newest articles of the local
        // numbers not followed yet
        server.get("/api/recsys/rec_list", req -> {
            String userId = req.param("user_id");
            if (userId != null && !userId.isEmpty() && req.store.find("accounts", userId) == null) {
                throw new ApiError(404, "用户不存在");
            }
            List<String> followed = followedBy(req, userId);
            return articlePage(req, a -> a.getString("place_id") != null && !followed.contains(a.getString("place_id")), null)
                    .getJSONArray("article_list");
        });

        // 本地号搜索 (NewsLocalNumberSearchActivity, article/post_list): the local numbers whose name holds
        // the keyword, each a row of the list (list_type 5 with its place_number, followed or not) over its
        // newest articles (place_id); paged by current (from 1) and size
        server.get("/api/article/post_list", req -> {
            String keyword = NewsDetailModule.keyword(req);
            String me = req.account() == null ? null : req.account().getString("id");
            List<String> followed = followedBy(req, me);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : req.store.query("place_numbers", p -> p.getString("name").contains(keyword))) {
                JSONObject row = new JSONObject(true);
                row.put("id", p.getString("id"));
                row.put("list_type", 5);
                row.put("place_number", placeNumber(p, followed, me));
                row.put("column_news_list", articlePage(req, a -> p.getString("id").equals(a.getString("place_id")), null).getJSONArray("article_list"));
                rows.add(row);
            }
            int current = Math.max(1, req.intParam("current", 1));
            int size = req.intParam("size", PAGE_SIZE);
            if (size <= 0) {
                size = PAGE_SIZE;
            }
            JSONObject data = new JSONObject(true);
            data.put("article_list", DataStore.page(rows, (current - 1) * size, size));
            data.put("has_more", current * size < rows.size());
            data.put("end", current * size >= rows.size());
            return data;
        });

        // 地方号的关注者 (NewsLocalNumberDetailAttentionListActivity): the accounts that follow
        // place_number_id, their nick_name and icon_url, paged by start (the page: 0, 1, ... as the app counts it)
        server.get("/api/place/attention/list", req -> {
            NewsCommonModule.requireLogin(req.account());
            JSONObject place = req.store.find("place_numbers", req.requireParam("place_number_id"));
            if (place == null) {
                throw new ApiError(404, "地方号不存在");
            }
            JSONArray followers = place.getJSONArray("followers");
            List<JSONObject> fans = new ArrayList<>();
            int size = req.intParam("size", PAGE_SIZE);
            int from = req.intParam("start", 0) * size;
            for (int i = Math.max(from, 0); followers != null && i < followers.size() && fans.size() < size; i++) {
                JSONObject account = req.store.find("accounts", followers.getString(i));
                if (account != null) {
                    JSONObject fan = new JSONObject(true);
                    fan.put("id", account.getString("id"));
                    fan.put("nick_name", account.getString("nick_name"));
                    fan.put("icon_url", account.getString("image_url"));
                    fans.add(fan);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("attention_account_list", fans);
            return data;
        });
        // 已关注地方号的文章
        server.get("/api/place/attention/article_list", req -> {
            NewsCommonModule.requireLogin(req.account());
            List<String> followed = followedBy(req, req.account().getString("id"));
            return articlePage(req, a -> followed.contains(a.getString("place_id")), null);
        });
    }

    /**
     * The channels of app_nav/list: the user's saved order, else the channels marked focus.
     */
    public static void putNav(StubRequest req, JSONObject data) {
        List<JSONObject> channels = req.store.query("channels", c -> c.getString("parent_id") == null); // a channel's second-level tabs are not home channels
        channels.sort(Comparator.comparingInt(c -> c.getIntValue("sort_number")));
        JSONObject order = req.store.find("nav_orders", user(req));
        List<JSONObject> focus = new ArrayList<>();
        List<JSONObject> unfocus = new ArrayList<>();
        if (order != null) {
            for (Object id : order.getJSONArray("focus")) {
                JSONObject c = req.store.find("channels", id);
                if (c != null) {
                    focus.add(c);
                }
            }
            for (JSONObject c : channels) {
                if (!focus.contains(c)) {
                    unfocus.add(c);
                }
            }
        } else {
            for (JSONObject c : channels) {
                (c.getBooleanValue("focus") ? focus : unfocus).add(c);
            }
        }
        data.put("focus", focus);
        data.put("unFocus", unfocus);
    }

    static JSONObject channelById(StubRequest req, String id) {
        JSONObject channel = req.store.find("channels", id);
        if (channel == null) {
            throw new ApiError(404, "频道不存在");
        }
        return channel;
    }

    static JSONObject channelList(StubRequest req, JSONObject channel) {
        String id = channel.getString("id");
        Predicate<JSONObject> inChannel = a -> id.equals(a.getString("channel_id"));
        String day = req.param("publish_date"); // 24小时 (News24HoursFragment): the articles published that day
        if (day != null && !day.isEmpty()) {
            java.time.LocalDate date;
            try {
                date = java.time.LocalDate.parse(day.trim());
            } catch (java.time.format.DateTimeParseException e) {
                throw new ApiError(400, "日期无效");
            }
            inChannel = inChannel.and(a -> a.containsKey("published_at") && java.time.Instant.ofEpochMilli(a.getLongValue("published_at"))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(date));
        }
        JSONObject data = articlePage(req, inChannel, channel);
        data.put("channel", channel);
        // 二级栏目: the channels whose parent_id is this one, in sort_number order; the page shows them as its tabs
        List<JSONObject> tabs = req.store.query("channels", c -> id.equals(c.getString("parent_id")));
        if (!tabs.isEmpty()) {
            tabs.sort(Comparator.comparingInt(c -> c.getIntValue("sort_number")));
            data.put("app_nav", tabs);
        }
        String start = req.param("start");
        if (start == null || start.isEmpty()) {
            data.put("focus_list", req.store.query("banners", b -> id.equals(b.getString("channel_id"))));
        }
        return data;
    }

    static JSONObject articlePage(StubRequest req, Predicate<JSONObject> filter, JSONObject channel) {
        List<JSONObject> articles = req.store.query("articles", filter);
        articles.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
        String start = req.param("start");
        int size = req.intParam("size", PAGE_SIZE);
        if (size <= 0) {
            size = PAGE_SIZE;
        }
        List<JSONObject> after = new ArrayList<>();
        for (JSONObject a : articles) {
            if (start == null || start.isEmpty() || a.getLongValue("sort_number") < Long.parseLong(start.trim())) {
                after.add(a);
            }
        }
        List<JSONObject> page = new ArrayList<>(after.subList(0, Math.min(size, after.size())));
        // a forum post in the feed (forum_post_id): the post as the forum holds it
        page.replaceAll(a -> a.containsKey("forum_post_id") ? ForumModule.feedItem(req, a) : a);
        // a card of forum posts (form_list_beans: 论坛滚动, 广场推荐): each post as the forum holds it
        page.replaceAll(a -> {
            JSONArray posts = a.getJSONArray("form_list_beans");
            if (posts == null) {
                return a;
            }
            JSONObject copy = new JSONObject(true);
            copy.putAll(a);
            JSONArray served = new JSONArray();
            for (int i = 0; i < posts.size(); i++) {
                JSONObject post = posts.getJSONObject(i);
                served.add(post.containsKey("forum_post_id") ? ForumModule.feedItem(req, post) : post);
            }
            copy.put("form_list_beans", served);
            return copy;
        });
        // a local number's card (place_number_id) and rows of local numbers (local_number_ids,
        // recommend_number_ids, channel_number_ids):
        // the numbers, followed or not by the account, and their push
        String me = req.account() == null ? null : req.account().getString("id");
        List<String> followed = followedBy(req, me);
        page.replaceAll(a -> {
            if (!a.containsKey("place_number_id") && !a.containsKey("local_number_ids") && !a.containsKey("recommend_number_ids") && !a.containsKey("channel_number_ids")) {
                return a;
            }
            JSONObject copy = new JSONObject(true);
            copy.putAll(a);
            JSONObject place = req.store.find("place_numbers", String.valueOf(a.get("place_number_id")));
            if (place != null) {
                copy.put("place_number", placeNumber(place, followed, me));
            }
            if (a.containsKey("local_number_ids")) {
                copy.put("localNumberChildren", placeNumbers(req, a.getString("local_number_ids"), followed, me));
            }
            if (a.containsKey("recommend_number_ids")) {
                copy.put("recommend_list", placeNumbers(req, a.getString("recommend_number_ids"), followed, me));
            }
            if (a.containsKey("channel_number_ids")) {
                copy.put("channel_children", placeNumbers(req, a.getString("channel_number_ids"), followed, me));
            }
            return copy;
        });
        JSONObject data = new JSONObject(true);
        data.put("article_list", new JSONArray(new ArrayList<>(page)));
        boolean more = after.size() > page.size();
        data.put("has_more", more);
        data.put("end", !more);
        data.put("time_stamp", String.valueOf(System.currentTimeMillis()));
        return data;
    }

    static JSONObject areaResponse(JSONObject own, List<JSONObject> areas) {
        JSONObject data = new JSONObject(true);
        data.put("own_area", own);
        data.put("areas", areas);
        return data;
    }

    static List<JSONObject> children(StubRequest req, String parentId) {
        return req.store.query("areas", a -> parentId.equals(a.getString("parent_id")));
    }

    static JSONObject chosenArea(StubRequest req) {
        JSONObject choice = req.store.find("area_choices", user(req));
        return choice == null ? null : req.store.find("areas", choice.getString("area_id"));
    }

    /** a local number as the list reads it: attention, whether followed, and push, whether the account wants its push (its followers left out) */
    static JSONObject placeNumber(JSONObject place, List<String> followed, String accountId) {
        JSONObject number = new JSONObject(true);
        number.putAll(place);
        number.remove("followers");
        number.remove("pushers");
        number.put("attention", followed.contains(place.getString("id")));
        number.put("push", listed(place, "pushers", accountId));
        return number;
    }

    /** whether the account is in the number's list (key): "followers" (place/attention), "pushers" (place/push) */
    static boolean listed(JSONObject place, String key, String accountId) {
        JSONArray accounts = place.getJSONArray(key);
        return accountId != null && accounts != null && accounts.contains(accountId);
    }

    /** the local numbers of the comma-joined ids, as the list reads them */
    static JSONArray placeNumbers(StubRequest req, String joined, List<String> followed, String accountId) {
        JSONArray numbers = new JSONArray();
        for (String id : ids(joined)) {
            JSONObject number = req.store.find("place_numbers", id);
            if (number != null) {
                numbers.add(placeNumber(number, followed, accountId));
            }
        }
        return numbers;
    }

    /** the local numbers the account follows (place/attention keeps their followers) */
    static List<String> followedBy(StubRequest req, String accountId) {
        List<String> followed = new ArrayList<>();
        for (JSONObject p : req.store.query("place_numbers", p -> true)) {
            if (listed(p, "followers", accountId)) {
                followed.add(p.getString("id"));
            }
        }
        return followed;
    }

    /** the account id, or the session id for a user not logged in */
    static String user(StubRequest req) {
        JSONObject account = req.account();
        if (account != null) {
            return account.getString("id");
        }
        String session = req.header("X-SESSION-ID");
        return session == null ? "anonymous" : session;
    }

    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String s : Arrays.asList(joined.split(","))) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "经纬度格式错误");
        }
    }
}
