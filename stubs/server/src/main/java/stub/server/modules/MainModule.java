package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * Main screen: the bottom tabs (collection "app_nav"), the app versions
 * ("app_versions"), the home pop-up frames ("bullet_frames", article frames list items of
 * "articles"), the floating buoys ("buoys", each at its position) and the feature switches (object "app_feature_switch"; its "app_feature" holds the
 * Mine screens' switches jfsc, yhczdj, sctx, yqhyxz).
 */
public class MainModule implements StubModule {

    @Override
    public void register(StubServer server) {
        // 首页底部导航：启用的 tab，按 sort 排序
        server.get("/api/app_nav/list", req -> {
            List<JSONObject> tabs = req.store.query("app_nav", t -> !Boolean.FALSE.equals(t.getBoolean("enabled")));
            tabs.sort(Comparator.comparingInt(t -> t.getIntValue("sort")));
            JSONObject data = new JSONObject(true);
            data.put("config_json", tabs);
            // 首页频道 (NewsTabResponse: focus / unFocus)
            NewsFeedModule.putNav(req, data);
            return data;
        });

        // 版本检测：已发布的 Android 版本中版本号最大的一个
        server.get("/api/app_version/detail", req -> {
            JSONObject data = new JSONObject(true);
            data.put("latest", latestVersion(req.store.query("app_versions", v -> v.getIntValue("device_type") == 0), null));
            return data;
        });

        // 切换城市时的版本：指定租户、设备类型的最新版本
        server.get("/api/app_version/getLatest", req -> {
            String tenantId = req.requireParam("tenantId");
            int deviceType = req.intParam("deviceType", 0);
            JSONObject v = latestVersion(req.store.query("app_versions", x -> x.getIntValue("device_type") == deviceType), tenantId);
            JSONObject data = new JSONObject(true);
            if (v != null) {
                JSONObject d = new JSONObject(true);
                d.put("id", v.get("id"));
                d.put("device_type", v.get("device_type"));
                d.put("version", v.get("version"));
                d.put("versionCode", v.get("version_code"));
                d.put("pkg_url", v.get("pkg_url"));
                d.put("publish_time", v.get("publish_time"));
                d.put("force_upgraded", v.get("force_upgraded"));
                d.put("remark", v.get("remark"));
                data.put("data", d);
            } else {
                data.put("data", null);
            }
            return data;
        });

        // 首页自定义弹框：当前生效的第一个（按 sort），没有时 data 为 null
        server.get("/api/bullet_frame/detail", req -> {
            long now = System.currentTimeMillis();
            List<JSONObject> frames = req.store.query("bullet_frames", f -> !Boolean.FALSE.equals(f.getBoolean("enabled"))
                    && f.getLongValue("start_time") <= now
                    && (f.getLongValue("end_time") == 0 || now <= f.getLongValue("end_time")));
            if (frames.isEmpty()) {
                return null;
            }
            frames.sort(Comparator.comparingInt(f -> f.getIntValue("sort")));
            JSONObject frame = frames.get(0);
            JSONObject data = new JSONObject(true);
            int type = frame.getIntValue("type");
            data.put("type", type);
            // detail (id, daily_pop_limit) is read for both types: the app counts each frame's daily pops by it
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"id", "mlf_id", "title", "pic_url", "jump_url", "jump_type", "need_login",
                    "daily_pop_limit", "op_jump_type", "op_jump_address"}) {
                detail.put(key, frame.get(key));
            }
            data.put("detail", detail);
            if (type == 2) {
                JSONObject articleDetail = new JSONObject(true);
                articleDetail.put("bullet_frame_title", frame.getString("title"));
                articleDetail.put("display_article_pic", frame.getBooleanValue("display_article_pic"));
                JSONArray list = new JSONArray();
                JSONArray ids = frame.getJSONArray("article_ids");
                if (ids != null) {
                    for (Object id : ids) {
                        JSONObject article = req.store.find("articles", id);
                        if (article == null) {
                            continue;
                        }
                        JSONObject item = new JSONObject(true);
                        item.put("id", article.get("id"));
                        item.put("title", article.get("title"));
                        item.put("img", article.get("img"));
                        item.put("link", article.getString("url") != null ? article.getString("url")
                                : "/news/detail?id=" + article.get("id"));
                        list.add(item);
                    }
                }
                articleDetail.put("article_list", list);
                data.put("article_detail", articleDetail);
            } else if (type != 1) {
                throw new ApiError(50500, "弹框类型错误");
            }
            return data;
        });

        // 浮标：启用的浮标按位置（new_up、new_down、service_up、service_down、mine_up、mine_down）放入
        server.get("/api/buoy/list", req -> {
            JSONObject data = new JSONObject(true);
            for (JSONObject buoy : req.store.query("buoys", b -> !Boolean.FALSE.equals(b.getBoolean("enabled")))) {
                JSONObject slot = new JSONObject(true);
                slot.put("title", buoy.get("title"));
                slot.put("close_type", buoy.getIntValue("close_type"));
                slot.put("icon_list", buoy.get("icon_list"));
                data.put(buoy.getString("position"), slot);
            }
            return data;
        });

        // 功能开关（含黑白模式、应急响应图标）
        server.get("/api/app_feature_switch/list", req -> req.store.object("app_feature_switch"));
    }

    /**
     * 已发布（publish_time 不晚于现在）的版本中 version_code 最大的一个；tenantId 非空时只看该租户
     */
    static JSONObject latestVersion(List<JSONObject> versions, String tenantId) {
        long now = System.currentTimeMillis();
        List<JSONObject> published = new ArrayList<>();
        for (JSONObject v : versions) {
            if (v.getLongValue("publish_time") > now) {
                continue;
            }
            if (tenantId != null && v.getString("tenant_id") != null && !tenantId.equals(v.getString("tenant_id"))) {
                continue;
            }
            published.add(v);
        }
        return published.stream().max(Comparator.comparingInt(v -> v.getIntValue("version_code"))).orElse(null);
    }
}
