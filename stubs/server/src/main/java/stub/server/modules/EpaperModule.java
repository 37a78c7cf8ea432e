package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The e-newspaper, as com.lorvivan.newspaper.ui.NewsPaperViewModel reads it
 * (epaper-api/epaper/..., each signed in H-SIGNATURE: HmacSHA256 of the key-sorted "k=v&..."
 * params, "#", secret, H-TIMESTAMP and H-APP-CODE, keyed by the secret "epaper_secret"):
 * paperList (the papers), getPaperTimeByDate (a paper's edition on paper_date, else its latest
 * (order 1) or earliest (order 2)), paperDetail (an edition's pages), paperNewsList (an edition's
 * page directory: each page with its articles), paperNewsDetail (an article by b_id).
 * Data: epaper_* of data/epaper.json.
 */
public class EpaperModule implements StubModule {
    static final int SIGNATURE_INVALID = 100401;
    static final int NOT_FOUND = 100404;

    static void checkSignature(StubRequest req, String... names) {
        String secret = req.store.object("epaper_config").getString("epaper_secret");
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String name : names) {
            if (req.param(name) != null) {
                sorted.put(name, req.param(name));
            }
        }
        StringBuilder data = new StringBuilder();
        if (names.length > 0) {
            for (String key : sorted.keySet()) {
                data.append(data.length() == 0 ? "" : "&").append(key).append('=').append(sorted.get(key));
            }
            data.append('#');
        }
        data.append(secret).append(req.header("H-TIMESTAMP")).append(req.header("H-APP-CODE"));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            if (!hex.toString().equals(req.header("H-SIGNATURE"))) {
                throw new ApiError(SIGNATURE_INVALID, "签名错误");
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "2026-12-5" and "2026-12-05" name the same day. */
    static String day(String date) {
        String[] p = date.split("-");
        return p.length == 3 ? String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : date;
    }

    static JSONArray sorted(List<JSONObject> items) {
        items.sort(Comparator.comparingLong(o -> o.getLongValue("sort_number")));
        return new JSONArray(new ArrayList<>(items));
    }

    @Override
    public void register(StubServer server) {
        server.get("/epaper-api/epaper/paperList", req -> {
            checkSignature(req);
            JSONArray papers = new JSONArray();
            for (JSONObject p : req.store.query("epaper_papers", o -> true)) {
                JSONObject item = new JSONObject(true);
                item.put("id", p.getIntValue("id"));
                item.put("name", p.getString("name"));
                papers.add(item);
            }
            return papers;
        });
        server.get("/epaper-api/epaper/getPaperTimeByDate", req -> {
            checkSignature(req, "paper_id", "order", "paper_date");
            String paperId = req.requireParam("paper_id");
            String date = req.param("paper_date");
            List<JSONObject> editions = req.store.query("epaper_editions", o -> paperId.equals(o.getString("paper_id"))
                    && (date == null || day(date).equals(o.getString("paper_date"))));
            editions.sort(Comparator.comparing(o -> o.getString("paper_date")));
            if (editions.isEmpty()) {
                throw new ApiError(NOT_FOUND, "当前日期暂无内容");
            }
            return "2".equals(req.param("order")) ? editions.get(0) : editions.get(editions.size() - 1);
        });
        server.get("/epaper-api/epaper/paperDetail", req -> {
            checkSignature(req, "paper_time_id");
            String editionId = req.requireParam("paper_time_id");
            return sorted(req.store.query("epaper_pages", o -> editionId.equals(o.getString("paper_time_id"))));
        });
        server.get("/epaper-api/epaper/paperNewsList", req -> {
            checkSignature(req, "paper_time_id");
            String editionId = req.requireParam("paper_time_id");
            JSONArray directory = new JSONArray();
            for (Object o : sorted(req.store.query("epaper_pages", p -> editionId.equals(p.getString("paper_time_id"))))) {
                JSONObject page = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("id", page.getIntValue("id"));
                item.put("news_name", page.getString("news_name"));
                JSONArray news = new JSONArray();
                for (Object a : sorted(req.store.query("epaper_articles", x -> page.getString("id").equals(x.getString("section_id"))))) {
                    JSONObject article = (JSONObject) a;
                    JSONObject row = new JSONObject(true);
                    row.put("b_id", article.getString("id"));
                    row.put("id", article.getIntValue("id"));
                    row.put("paper_id", page.getString("paper_id"));
                    row.put("paper_time", page.getString("paper_time"));
                    row.put("news_title", article.getString("news_title"));
                    row.put("section_id", page.getString("id"));
                    row.put("top_tag", article.getString("top_tag"));
                    news.add(row);
                }
                item.put("news_list", news);
                directory.add(item);
            }
            return directory;
        });
        server.get("/epaper-api/epaper/paperNewsDetail", req -> {
            checkSignature(req, "b_id", "paper_id", "section_id");
            JSONObject article = req.store.find("epaper_articles", req.requireParam("b_id"));
            JSONObject page = article == null ? null : req.store.find("epaper_pages", article.getString("section_id"));
            if (page == null || !page.getString("paper_id").equals(req.param("paper_id"))
                    || !page.getString("id").equals(req.param("section_id"))) {
                throw new ApiError(NOT_FOUND, "稿件不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("id", article.getIntValue("id"));
            data.put("paper_id", page.getIntValue("paper_id"));
            data.put("paper_time", page.getString("paper_time"));
            for (String key : new String[]{"news_title", "news_title_2", "news_title_3", "news_title_4", "content"}) {
                data.put(key, article.getString(key));
            }
            JSONObject share = new JSONObject(true);
            share.put("url", req.store.object("epaper_config").getString("share_host") + "/epaper/news/" + article.getString("id"));
            data.put("shareInfo", share);
            return data;
        });
    }
}
