/*
 * Hands out per-device AES keys and keeps decrypted event reports: /logserver/key checks appkeyx
 * against the MD5 hex of pkg plus the first matching log_apps appkey, then adds a random
 * 16-character key to log_keys; /logserver/submit needs such a key first, decrypts the Base64 body
 * with the last one listed for that pkg and uid, and stores the JSON with uid, pkg and type.
 */
package stub.server.modules;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * The log server the read-time reports go to (ReportUtils: comeIn / leave, startApp / stopApp).
 * logserver/key: an app registered in "log_apps" proves itself with appkeyx = md5(pkg + appkey) and
 * gets a fresh AES key for its device (uid); logserver/submit: the event, AES/ECB encrypted with
 * that key and Base64 encoded, is decrypted and kept in "log_events".
 */
public class LogServerModule implements StubModule {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.get("/logserver/key", req -> {
            String pkg = req.requireParam("pkg");
            String uid = req.requireParam("uid");
            String appkeyx = req.requireParam("appkeyx");
            List<JSONObject> apps = req.store.query("log_apps", app -> pkg.equals(app.getString("pkg")));
            if (apps.isEmpty() || !md5(pkg + apps.get(0).getString("appkey")).equals(appkeyx)) {
                throw new ApiError(401, "appkey 无效");
            }
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                key.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            }
            Map<String, Object> values = new HashMap<>();
            values.put("pkg", pkg);
            values.put("uid", uid);
            values.put("key", key.toString());
            req.store.add("log_keys", values);
            JSONObject data = new JSONObject();
            data.put("key", key.toString());
            return data;
        });
        server.post("/logserver/submit", req -> {
            String pkg = req.requireParam("pkg");
            String uid = req.requireParam("uid");
            List<JSONObject> keys = req.store.query("log_keys",
                    k -> pkg.equals(k.getString("pkg")) && uid.equals(k.getString("uid")));
            if (keys.isEmpty()) {
                throw new ApiError(401, "没有可用的 key");
            }
            String key = keys.get(keys.size() - 1).getString("key");
            JSONObject event;
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                byte[] plain = cipher.doFinal(Base64.getDecoder().decode(req.rawBody().trim()));
                event = JSON.parseObject(new String(plain, StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new ApiError(400, "无法解密上报内容");
            }
            Map<String, Object> values = new HashMap<>(event);
            values.put("uid", uid);
            values.put("pkg", pkg);
            values.put("type", req.param("type"));
            return req.store.add("log_events", values);
        });
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
