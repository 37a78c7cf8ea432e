package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * The four-power analytics collector (SWUtil): a batch of events with the app's common parameters,
 * signed with md5("appkey" + appkey + "timestamp" + timestamp + salt). An app key registered in
 * "analytics_apps" with a valid signature gets each event kept in "analytics_events".
 * The behaviour reports (KafkaReportHelper, https://collector.example:9002/data_receive/, reached
 * through the host proxy's app_proxy hosts): each {topic, body: {event, properties}} is kept in
 * "kafka_reports" as topic, event and properties.
 * The location reports (LocationUtils, map/location/report: status 1 a fix with latitude, longitude
 * and accuracy, 0 none) are kept in "location_reports" with the reporting account (null signed out).
 */
public class AnalyticsModule implements StubModule {
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    @Override
    public void register(StubServer server) {
        server.post("/api/statistics/four_power/report", req -> {
            String appkey = req.header("appkey");
            String timestamp = req.header("timestamp");
            List<JSONObject> apps = req.store.query("analytics_apps", app -> app.getString("appkey").equals(appkey));
            if (appkey == null || timestamp == null || apps.isEmpty()) {
                throw new ApiError(401, "appkey 无效");
            }
            if (!LogServerModule.md5("appkey" + appkey + "timestamp" + timestamp + SIGN_SALT).equals(req.header("sign"))) {
                throw new ApiError(401, "签名错误");
            }
            JSONObject body = req.body();
            JSONArray content = body.getJSONArray("content");
            if (content == null || content.isEmpty()) {
                throw new ApiError(400, "没有事件");
            }
            JSONArray saved = new JSONArray();
            for (Object o : content) {
                Map<String, Object> values = new HashMap<>((JSONObject) o);
                values.put("appkey", appkey);
                values.put("deviceId", body.getString("deviceId"));
                values.put("appPackage", body.getString("appPackage"));
                saved.add(req.store.add("analytics_events", values));
            }
            return saved;
        });
        server.post("/data_receive/", req -> {
            JSONObject body = req.body().getJSONObject("body");
            if (body == null || body.getString("event") == null) {
                throw new ApiError(400, "没有事件");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("topic", req.body().getString("topic"));
            values.put("event", body.getString("event"));
            values.put("properties", body.getJSONObject("properties"));
            req.store.add("kafka_reports", values);
            return null;
        });
        server.post("/api/map/location/report", req -> {
            JSONObject body = req.body();
            int status = req.intParam("status", -1);
            if (status != 0 && status != 1) {
                throw new ApiError(400, "定位状态无效");
            }
            if (status == 1 && (Math.abs(body.getDoubleValue("latitude")) > 90 || Math.abs(body.getDoubleValue("longitude")) > 180)) {
                throw new ApiError(400, "经纬度无效");
            }
            Map<String, Object> values = new HashMap<>(body);
            values.put("account_id", req.account() == null ? null : req.account().getString("id"));
            values.put("reported_at", System.currentTimeMillis());
            req.store.add("location_reports", values);
            return null;
        });
    }
}
