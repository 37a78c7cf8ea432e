package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * The start: the splash's start pages and HZ ad configuration, and a plain stand-in of
 * the HZ ad server (com.ads.adscore) that answers ad requests with the ads of its data and keeps
 * the impressions and clicks the app reports.
 * <p>
 * Data: "start_page" (show_type, app_start_page_bottom_type), "start_pages" (the pages, with a
 * "sort"), "hz_ad_configs" (ad places), "hz_ads" (ads, by "tagid"); reported events go to
 * "hz_ad_events". Images of the data are the files of stubs/server/files (GET /files/{name}).
 */
public class StartModule implements StubModule {

    @Override
    public void register(StubServer server) {
        // start pages of a cold (launchType 1) or hot (2) start; a page of launchType 3 is for both
        server.post("/api/app_start_page/list", req -> {
            int launchType = req.body().getIntValue("launchType");
            List<JSONObject> pages = req.store.query("start_pages",
                    p -> p.getIntValue("launchType") == 3 || p.getIntValue("launchType") == launchType);
            pages.sort(Comparator.comparingInt(p -> p.getIntValue("sort")));
            JSONObject config = req.store.object("start_page");
            JSONObject data = new JSONObject(true);
            data.put("show_type", config.getIntValue("show_type"));
            data.put("app_start_page_bottom_type", config.getIntValue("app_start_page_bottom_type"));
            data.put("app_start_page_list", pages);
            return data;
        });

        server.get("/api/hongze_ad/config", req -> req.store.list("hz_ad_configs"));

        // OpenRTB-like ad request of com.ads.adscore: the ad of the requested place (imp[0].tagid)
        server.post("/adscore/ads", req -> {
            JSONObject request = req.body();
            JSONArray imps = request.getJSONArray("imp");
            int tagId = imps == null || imps.isEmpty() ? -1 : imps.getJSONObject(0).getIntValue("tagid");
            List<JSONObject> ads = req.store.query("hz_ads", a -> a.getIntValue("tagid") == tagId);
            JSONObject result = new JSONObject(true);
            result.put("id", request.getString("id"));
            if (ads.isEmpty()) {
                result.put("nbr", 2);
                return new StubServer.Raw(result);
            }
            JSONObject ad = ads.get(0);
            String base = "http://" + req.header("Host") + "/adscore";
            JSONObject bid = new JSONObject(true);
            bid.put("id", ad.getString("id"));
            bid.put("impid", "0");
            bid.put("adid", ad.getString("id"));
            bid.put("crid", ad.getString("id"));
            bid.put("title", ad.getString("title"));
            bid.put("desc", ad.getString("desc"));
            bid.put("clickurl", ad.containsKey("clickurl") ? ad.getString("clickurl") : base + "/landing/" + ad.getString("id"));
            bid.put("deeplink", ad.getString("deeplink"));
            List<JSONObject> images = new ArrayList<>();
            if (ad.getString("image") != null) {
                JSONObject image = new JSONObject(true);
                image.put("url", ad.getString("image"));
                image.put("w", 1080);
                image.put("h", 1920);
                image.put("type", "image/png");
                image.put("size", 0);
                images.add(image);
            }
            bid.put("images", images);
            if (ad.getString("video") != null) {
                JSONObject video = new JSONObject(true);
                video.put("url", ad.getString("video"));
                bid.put("video", video);
            }
            List<JSONObject> tracking = new ArrayList<>();
            for (String event : new String[]{"IMP", "CLICK", "VIDEO_CLICK", "VIDEO_SKIP"}) {
                JSONObject t = new JSONObject(true);
                t.put("event", event);
                List<String> urls = new ArrayList<>();
                urls.add(base + "/track?ad=" + ad.getString("id") + "&event=" + event);
                t.put("urls", urls);
                tracking.add(t);
            }
            bid.put("tracking", tracking);
            JSONObject seatbid = new JSONObject(true);
            List<JSONObject> bids = new ArrayList<>();
            bids.add(bid);
            seatbid.put("bid", bids);
            List<JSONObject> seatbids = new ArrayList<>();
            seatbids.add(seatbid);
            result.put("bidid", "bid-" + request.getString("id"));
            result.put("seatbid", seatbids);
            return new StubServer.Raw(result);
        });

        // tracking url of an ad event (impression, click, skip): the event is kept
        server.get("/adscore/track", req -> {
            Map<String, Object> values = new HashMap<>();
            values.put("ad", req.param("ad"));
            values.put("event", req.param("event"));
            values.put("time", System.currentTimeMillis());
            req.store.add("hz_ad_events", values);
            return new StubServer.Raw("");
        });

        // images of the data (start pages, ads): stubs/server/files/{name}
        server.get("/files/{name}", StartModule::file);

        // landing page of an ad without its own click url
        server.get("/adscore/landing/{id}", req -> {
            JSONObject ad = req.store.find("hz_ads", req.pathVar("id"));
            String title = ad == null ? "" : ad.getString("title");
            return new StubServer.Raw("<html><head><title>" + title + "</title></head><body><h1>" + title
                    + "</h1></body></html>");
        });
    }

    /** GET .../{name}: the file stubs/server/files/{name} */
    static StubServer.Raw file(stub.server.StubRequest req) throws java.io.IOException {
        File file = new File("stubs/server/files", new File(req.pathVar("name")).getName());
        if (!file.isFile()) {
            throw new ApiError(404, "no file " + req.pathVar("name"));
        }
        return new StubServer.Raw(Files.readAllBytes(file.toPath()));
    }
}
