package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * The services tab: web_link/list answers the service page the way
 * com.pribevan.xsb_service.response.ServiceResponse reads it: top_list (the online banners),
 * category_list (top categories with their online links, or with their sub-categories and theirs),
 * custom_list (the column's news, titled as NewsBean's rows read them: list_title, doc_title) and weather. Data: service_* of data/services_edu.json.
 */
public class ServiceModule implements StubModule {

    static boolean online(JSONObject o) {
        return !"offline".equals(o.getString("status"));
    }

    static Comparator<JSONObject> bySortNumber() {
        return Comparator.comparingLong(o -> o.getLongValue("sort_number"));
    }

    static JSONArray links(DataStore store, String categoryId) {
        List<JSONObject> items = store.query("service_links", o -> online(o) && categoryId.equals(o.getString("category_id")));
        items.sort(bySortNumber());
        return new JSONArray(new ArrayList<>(items));
    }

    static JSONObject category(DataStore store, JSONObject c) {
        JSONObject out = new JSONObject(true);
        String id = c.getString("category_id");
        out.put("category_id", id);
        out.put("category_name", c.getString("category_name"));
        out.put("p_id", c.getString("p_id"));
        out.put("sort_number", c.getLongValue("sort_number"));
        out.put("web_link_list", links(store, id));
        List<JSONObject> children = store.query("service_categories", o -> id.equals(o.getString("p_id")));
        children.sort(bySortNumber());
        JSONArray childList = new JSONArray();
        for (JSONObject child : children) {
            childList.add(category(store, child));
        }
        out.put("children", childList);
        return out;
    }

    @Override
    public void register(StubServer server) {
        server.get("/api/web_link/list", req -> {
            JSONObject data = new JSONObject(true);
            List<JSONObject> banners = req.store.query("service_banners", ServiceModule::online);
            data.put("top_list", new JSONArray(new ArrayList<>(banners)));
            List<JSONObject> tops = req.store.query("service_categories",
                    o -> o.getString("p_id") == null || "0".equals(o.getString("p_id")));
            tops.sort(bySortNumber());
            JSONArray categories = new JSONArray();
            for (JSONObject top : tops) {
                categories.add(category(req.store, top));
            }
            data.put("category_list", categories);
            List<JSONObject> columns = req.store.query("service_columns", o -> true);
            columns.sort(bySortNumber().reversed());
            JSONArray news = new JSONArray();
            for (JSONObject column : columns) {
                JSONObject item = (JSONObject) column.clone();
                item.put("list_title", column.getString("title")); // the rows show list_title, the detail doc_title
                item.put("doc_title", column.getString("title"));
                news.add(item);
            }
            data.put("custom_list", news);
            JSONObject weather = req.store.object("service_weather");
            if (!weather.isEmpty()) {
                data.put("weather", weather);
            }
            return data;
        });
    }
}
