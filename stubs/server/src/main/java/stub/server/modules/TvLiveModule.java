package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * TV and radio live: the channel lists of the TV tab (type 0) and the radio tab
 * (type 1), and the temporary play address generated for a TV channel's live activity.
 *
 * Data: "tv_live_channels" (id, type, name, link, pic, activityId, share fields). A generated
 * address is kept in "tv_live_play_urls" with the time it expires.
 */
public class TvLiveModule implements StubModule {
    static final int MAX_MINUTES = 24 * 60;

    @Override
    public void register(StubServer server) {
        // 电视/广播频道列表: type 0 = 电视, 1 = 广播
        server.get("/api/tvLiveChannel/getChannelByType", req -> {
            int type = req.intParam("type", 0);
            return req.store.query("tv_live_channels", c -> c.getIntValue("type") == type);
        });
        // 生成临时播放地址: valid for the given minutes (1..1440)
        server.get("/api/quklive/generateTempPlayUrl", req -> {
            String activityId = req.requireParam("activityId");
            int minutes = req.intParam("minutes", 0);
            if (minutes <= 0 || minutes > MAX_MINUTES) {
                throw new ApiError(400, "minutes 超出范围");
            }
            List<JSONObject> channels = req.store.query("tv_live_channels",
                    c -> activityId.equals(c.getString("activityId")));
            if (channels.isEmpty()) {
                throw new ApiError(404, "直播不存在");
            }
            long expires = System.currentTimeMillis() / 1000 + minutes * 60L;
            String key = Long.toHexString(Math.abs((activityId + ":" + expires).hashCode()));
            String base = "http://127.0.0.1:" + server.port() + "/live/" + activityId;
            Map<String, Object> url = new HashMap<>();
            url.put("activityId", activityId);
            url.put("expires", expires);
            url.put("hlsUrl", base + ".m3u8?expires=" + expires + "&key=" + key);
            url.put("hdlUrl", base + ".flv?expires=" + expires + "&key=" + key);
            url.put("rtmpUrl", "rtmp://127.0.0.1/live/" + activityId + "?expires=" + expires + "&key=" + key);
            JSONObject stored = req.store.add("tv_live_play_urls", url);
            JSONObject answer = new JSONObject(true);
            answer.put("hlsUrl", stored.getString("hlsUrl"));
            answer.put("hdlUrl", stored.getString("hdlUrl"));
            answer.put("rtmpUrl", stored.getString("rtmpUrl"));
            return answer;
        });
    }
}
