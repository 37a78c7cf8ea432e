package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The channel module: creators' dynamics, the 订阅 feed and the black list. (Registered
 * before DjModule, whose users/{id} would otherwise take users/black.)
 *
 * Data: "dj_dynamics" (what a creator did: id, user_id, news_id = the article of DjModule's
 * dj_news it is about, dynamic = the act, content = the creator's words, intime) and "dj_blacks"
 * (id user_id_target: user_id has blocked target). A dynamic goes out as its article (the list
 * item the channel's lists read: id, type, title, user ...) with its own dynamic, content and
 * intime.
 */
public class DjFollowModule implements StubModule {

    @Override
    public void register(StubServer server) {
        // a creator's dynamics, newest first ("size-page"; portal.example, under the proxy's /tv)
        server.get("/tv/api/fusion/users/{id}/dynamic/{paging}", req -> {
            String user = req.pathVar("id");
            if (req.store.find("dj_users", user) == null) {
                return DjModule.error(404, "用户不存在");
            }
            return dynamics(req, d -> user.equals(d.getString("user_id")));
        });
        // 订阅: the dynamics of the creators the signed-in viewer follows, newest first
        server.get("/api/fusion/sblog/dynamic/{paging}", req -> {
            String viewer = DjModule.viewer(req);
            if (viewer == null) {
                return DjModule.error(401, "请先登录");
            }
            Set<String> followed = req.store.query("dj_follows", f -> viewer.equals(f.getString("user_id")))
                    .stream().map(f -> f.getString("target")).collect(Collectors.toSet());
            return dynamics(req, d -> followed.contains(d.getString("user_id")));
        });
        // 拉黑: the viewer blocks a user (kept once) and the viewer's black list
        server.post("/tv/api/fusion/users/{id}/black", req -> {
            String viewer = DjModule.viewer(req);
            if (viewer == null) {
                return DjModule.error(401, "请先登录");
            }
            String target = req.pathVar("id");
            if (req.store.find("dj_users", target) == null && req.store.find("accounts", target) == null) {
                return DjModule.error(404, "用户不存在");
            }
            synchronized (req.store) {
                String key = viewer + "_" + target;
                if (req.store.find("dj_blacks", key) == null) {
                    Map<String, Object> b = new HashMap<>();
                    b.put("id", key);
                    b.put("user_id", viewer);
                    b.put("target", target);
                    req.store.add("dj_blacks", b);
                }
            }
            return new StubServer.Raw("已拉黑");
        });
        server.get("/api/fusion/users/black", req -> {
            String viewer = DjModule.viewer(req);
            if (viewer == null) {
                return DjModule.error(401, "请先登录");
            }
            JSONArray list = new JSONArray();
            for (JSONObject b : req.store.query("dj_blacks", x -> viewer.equals(x.getString("user_id")))) {
                list.add(new JSONObject(true).fluentPut("id", b.getIntValue("target")));
            }
            return new StubServer.Raw(list);
        });
    }

    /** A page of the dynamics that match, newest first, each as its article. */
    private static Object dynamics(StubRequest req, Predicate<JSONObject> filter) {
        List<JSONObject> found = req.store.query("dj_dynamics", filter);
        found.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("intime")).reversed());
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject d : found) {
            JSONObject news = req.store.find("dj_news", d.getString("news_id"));
            if (news == null) {
                continue;
            }
            JSONObject o = (JSONObject) news.clone();
            o.put("dynamic", d.getString("dynamic"));
            o.put("content", d.getString("content"));
            o.put("intime", d.getLongValue("intime"));
            items.add(o);
        }
        String[] p = req.pathVar("paging").split("-");
        return new StubServer.Raw(DjModule.page(items, Integer.parseInt(p[1]), Integer.parseInt(p[0])));
    }
}
