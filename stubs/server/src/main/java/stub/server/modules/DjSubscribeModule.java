package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import stub.server.StubModule;
import stub.server.StubServer;

import static stub.server.modules.DjModule.creators;
import static stub.server.modules.DjModule.error;
import static stub.server.modules.DjModule.page;

/**
 * The channel module: the kinds of creators (the 推荐订阅 screen's tabs and the 政务号
 * list): sblog/types lists the kinds in their order ({id, name}); sblog/{kind}/size-page the creators
 * of a kind, most fans first, with the viewer's follows (as DjModule's rankings). A kind takes the
 * creators ("dj_users") whose zwh (a government account) equals its own.
 *
 * Data: "dj_types" (id, name, sort, zwh). Its sblog/{kind}/{paging} route takes any two segments
 * after sblog, so this module is registered after the other Dj* modules (by name), whose
 * sblog/x/y routes come first.
 */
public class DjSubscribeModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.get("/api/fusion/sblog/types", req -> {
            List<JSONObject> types = req.store.query("dj_types", t -> true);
            types.sort(Comparator.comparingInt(t -> t.getIntValue("sort")));
            JSONArray out = new JSONArray();
            for (JSONObject t : types) {
                out.add(new JSONObject(true).fluentPut("id", t.getIntValue("id")).fluentPut("name", t.getString("name")));
            }
            return new StubServer.Raw(out);
        });
        server.get("/api/fusion/sblog/{kind}/{paging}", req -> {
            JSONObject kind = req.store.find("dj_types", req.pathVar("kind"));
            if (kind == null || !req.pathVar("paging").matches("\\d+-\\d+")) {
                return error(404, "no api " + req.path);
            }
            String[] p = req.pathVar("paging").split("-");
            boolean zwh = kind.getBooleanValue("zwh");
            return new StubServer.Raw(page(creators(req, u -> u.getBooleanValue("zwh") == zwh),
                    Integer.parseInt(p[1]), Integer.parseInt(p[0])));
        });
    }
}
