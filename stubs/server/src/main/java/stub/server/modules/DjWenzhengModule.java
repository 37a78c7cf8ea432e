package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The channel module: the 问政 page (NewsTabsWenzhengFragment) beside the question
 * lists DjModule serves, under the same host (https://api.portal.example/api/wzapi/) and signed
 * the same way (header sign = md5 of timestrap + the app's salt). Bodies without an envelope.
 *
 * - citylist: the columns the question pagers are tabbed by, {id: name} of "wz_cities";
 * - frontend_all_total: the counts of the page's head (replied and handled questions counted from
 *   DjModule's "wz_questions", the warnings summed over "wz_areas");
 * - frontend_all_jjcs: the areas with their orange warnings, most first ("wz_areas": cityname,
 *   areaname, allnum_jjcs, allnum_cs, allnum_bj);
 * - get_lorvivan_messlist: a page of the articles of a channel (body channelid, the 简报 tabs) or
 *   of a survey (body tmid), newest first, as {code, message, data: {article_list}}
 *   ("wz_articles": id, channel, list_title, doc_title, url, list_pics, published_at,
 *   read_count_config, like_count_config; published_at in milliseconds, as NewsBean reads it).
 */
public class DjWenzhengModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.get("/api/wzapi/citylist", req -> {
            Object unsigned = DjModule.checkSign(req);
            if (unsigned != null) {
                return unsigned;
            }
            JSONObject out = new JSONObject(true);
            List<JSONObject> cities = req.store.query("wz_cities", c -> true);
            cities.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
            for (JSONObject c : cities) {
                out.put(c.getString("id"), c.getString("name"));
            }
            return new StubServer.Raw(out);
        });
        server.post("/api/wzapi/frontend_all_total", req -> {
            Object unsigned = DjModule.checkSign(req);
            if (unsigned != null) {
                return unsigned;
            }
            List<JSONObject> questions = req.store.query("wz_questions", q -> true);
            int replied = (int) questions.stream().filter(q -> !isEmpty(q.getString("replymess"))).count();
            JSONObject out = new JSONObject(true);
            out.put("allnum_rep", replied);
            out.put("allnum_zb", questions.size() - replied);
            out.put("allnum_cs", sum(req, "allnum_cs"));
            out.put("allnum_jjcs", sum(req, "allnum_jjcs"));
            out.put("allnum_bj", sum(req, "allnum_bj"));
            return new StubServer.Raw(out);
        });
        server.post("/api/wzapi/frontend_all_jjcs", req -> {
            Object unsigned = DjModule.checkSign(req);
            if (unsigned != null) {
                return unsigned;
            }
            List<JSONObject> areas = req.store.query("wz_areas", a -> true);
            areas.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("allnum_jjcs")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject a : areas) {
                JSONObject j = new JSONObject(true);
                j.put("cityname", a.getString("cityname"));
                j.put("areaname", a.getString("areaname"));
                j.put("allnum_jjcs", a.getIntValue("allnum_jjcs"));
                out.add(j);
            }
            return new StubServer.Raw(out);
        });
        server.post("/api/wzapi/get_lorvivan_messlist", req -> {
            Object unsigned = DjModule.checkSign(req);
            if (unsigned != null) {
                return unsigned;
            }
            JSONObject body = req.body();
            String channel = isEmpty(body.getString("tmid")) ? body.getString("channelid") : body.getString("tmid");
            List<JSONObject> found = req.store.query("wz_articles", a -> channel != null && channel.equals(a.getString("channel")));
            found.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("published_at")).reversed());
            JSONArray list = new JSONArray();
            for (Object a : DjModule.page(found, parsePage(body.getString("page")), DjModule.WZ_PAGE_SIZE)) {
                JSONObject j = new JSONObject(true);
                j.putAll((JSONObject) a);
                j.remove("channel");
                list.add(j);
            }
            JSONObject data = new JSONObject(true);
            data.put("article_list", list);
            JSONObject out = new JSONObject(true);
            out.put("code", 0);
            out.put("message", "success");
            out.put("data", data);
            return new StubServer.Raw(out);
        });
    }

    private static int sum(StubRequest req, String field) {
        return req.store.query("wz_areas", a -> true).stream().mapToInt(a -> a.getIntValue(field)).sum();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int parsePage(String page) {
        try {
            return page == null ? 1 : Integer.parseInt(page.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
