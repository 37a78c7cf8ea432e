package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * Account settings: the texts of the about-us and agreement pages. The copyright line
 * (about/copyright_info), the copyright notice (about/copyright_notice), the user agreement
 * (account/agreement) and the licences page (account/licence), from "settings_about" in
 * settings.json; a tenant's user agreement and privacy policy (tenant/config, "tenant_configs" by
 * tenant id, signed with md5(timestamp + "tenant_secret")). The version check (app_version/detail)
 * is MainModule's. The elder-care home page (/h5/elder, "elder_home" of settings_about).
 */
public class SettingsModule implements StubModule {
    static final int SIGNATURE_INVALID = 100401;
    static final int NO_TENANT = 100404;

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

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
            data.put("user_agreement", data.getString("agreement")); // the login module's protocol page reads this name
            return data;
        });
        server.get("/api/tenant/config", req -> {
            String timestamp = req.requireParam("timestamp");
            if (!md5(timestamp + req.store.object("settings_about").getString("tenant_secret")).equals(req.param("signature"))) {
                throw new ApiError(SIGNATURE_INVALID, "签名错误");
            }
            JSONObject tenant = req.store.find("tenant_configs", req.requireParam("tenant_id"));
            if (tenant == null) {
                throw new ApiError(NO_TENANT, "租户不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("user_agreement", tenant.getString("user_agreement"));
            data.put("privacy_policy", tenant.getString("privacy_policy"));
            return data;
        });
        server.get("/h5/elder", req -> new StubServer.Raw("<html><head><title>关怀模式</title></head><body>"
                + req.store.object("settings_about").getString("elder_home") + "</body></html>"));
        server.get("/api/account/licence", req -> {
            JSONObject data = new JSONObject(true);
            data.put("url", req.store.object("settings_about").getString("licence"));
            return data;
        });
    }
}
