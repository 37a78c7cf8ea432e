package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import stub.server.StubModule;
import stub.server.StubServer;

/**
 * Part 10 (account), settings: the texts of the about-us and agreement pages. The copyright line
 * (about/copyright_info), the copyright notice (about/copyright_notice), the user agreement
 * (account/agreement) and the licences page (account/licence), from "settings_about" in
 * settings.json. The version check (app_version/detail) is MainModule's.
 */
public class SettingsModule implements StubModule {
    @Override
    public void register(StubServer server) {
        server.get("/api/about/copyright_info", req -> {
            JSONObject about = req.store.object("settings_about");
            JSONObject data = new JSONObject(true);
            data.put("time", about.getString("copyright_time"));
            data.put("copyrightEnglish", about.getString("copyright_english"));
            data.put("copyrightChinese", about.getString("copyright_chinese"));
            return data;
        });
        server.get("/api/about/copyright_notice", req -> {
            JSONObject data = new JSONObject(true);
            data.put("copyright_notice", req.store.object("settings_about").getString("copyright_notice"));
            return data;
        });
        server.get("/api/account/agreement", req -> {
            JSONObject data = new JSONObject(true);
            data.put("agreement", req.store.object("settings_about").getString("user_agreement"));
            return data;
        });
        server.get("/api/account/licence", req -> {
            JSONObject data = new JSONObject(true);
            data.put("url", req.store.object("settings_about").getString("licence"));
            return data;
        });
    }
}
