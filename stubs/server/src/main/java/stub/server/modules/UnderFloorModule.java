package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubModule;
import stub.server.StubServer;

/**
 * The home feed's second floor (二楼): its setting (object "minus1floor_config", the
 * NewsUnderFloorConfig the app reads: open, style, content_type, enter_words, ...) and, for a floor
 * that shows a list, its articles (collection "minus1floor_articles"), paged by sort_number.
 */
public class UnderFloorModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.get("/api/minus1floor/config", req -> {
            JSONObject data = new JSONObject(true);
            data.put("config", req.store.object("minus1floor_config"));
            return data;
        });

        // start: the sort_number of the last article shown (none: the first page); size: the page's length
        server.get("/api/minus1floor/article_list", req -> {
            List<JSONObject> articles = req.store.query("minus1floor_articles", a -> true);
            articles.sort((a, b) -> Long.compare(b.getLongValue("sort_number"), a.getLongValue("sort_number")));
            String start = req.param("start");
            int size = req.intParam("size", 20);
            List<JSONObject> after = new ArrayList<>();
            for (JSONObject a : articles) {
                if (start == null || start.isEmpty() || a.getLongValue("sort_number") < Long.parseLong(start.trim())) {
                    after.add(a);
                }
            }
            List<JSONObject> page = after.subList(0, Math.min(Math.max(size, 1), after.size()));
            JSONObject data = new JSONObject(true);
            data.put("article_list", new JSONArray(new ArrayList<>(page)));
            data.put("has_more", after.size() > page.size());
            return data;
        });
    }
}
