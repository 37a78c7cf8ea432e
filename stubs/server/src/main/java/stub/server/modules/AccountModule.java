package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * Part 10 (account): the passport server (/web/...) and the app's login endpoints (zbtxz/...).
 * An SMS code is issued to a phone number (kept in "sms_codes", printed as the SMS would carry it)
 * and accepted once; a passport sign-in gives a one-time auth code ("auth_codes") that zbtxz/login
 * exchanges for the app account ("accounts", made on the first login) bound to the session.
 * The site switch: the sister sites of a tenant (tenant/list, "tenants" of one group) and those a
 * located district belongs to (tenant/getCascadeTenant).
 */
public class AccountModule implements StubModule {
    static final int WRONG_CODE = 200002;
    static final int CODE_EXPIRED = 200003;
    static final int WRONG_PASSWORD = 200004;
    static final int AUTH_INVALID = 200005;
    static final int BAD_PHONE = 200001;
    static final int NO_ACCOUNT = 200006;
    static final int PHONE_TAKEN = 100006;
    static final int NOT_BOUND = 100008;
    static final long CODE_MINUTES = 5;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.get("/web/init", req -> {
            JSONObject data = new JSONObject(true);
            data.put("signature_key", UUID.randomUUID().toString().replace("-", ""));
            data.put("captcha_type", "");
            data.put("session_id", UUID.randomUUID().toString());
            return data;
        });

        server.post("/web/security/send_security_code", req -> {
            String phone = phone(req.requireParam("phone_number"));
            String code = String.format("%06d", random.nextInt(1000000));
            Map<String, Object> sms = new HashMap<>();
            sms.put("code", code);
            sms.put("expires", System.currentTimeMillis() + CODE_MINUTES * 60 * 1000);
            if (req.store.update("sms_codes", phone, sms) == null) {
                sms.put("id", phone);
                req.store.add("sms_codes", sms);
            }
            System.out.println("[stub sms] " + phone + ": 验证码 " + code + "，" + CODE_MINUTES + "分钟内有效");
            return new JSONObject();
        });

        server.get("/web/account/check_phone_number", req -> {
            JSONObject data = new JSONObject();
            data.put("exist", req.store.find("passport_accounts", phone(req.requireParam("phone_number"))) != null);
            return data;
        });

        server.post("/web/oauth/security_code_auth", req -> {
            String phone = phone(req.requireParam("phone_number"));
            JSONObject sms = req.store.find("sms_codes", phone);
            if (sms == null || !sms.getString("code").equals(req.param("security_code"))) {
                throw new ApiError(WRONG_CODE, "验证码错误");
            }
            req.store.remove("sms_codes", phone);
            if (sms.getLongValue("expires") < System.currentTimeMillis()) {
                throw new ApiError(CODE_EXPIRED, "验证码已过期，请重新获取");
            }
            if (req.store.find("passport_accounts", phone) == null) {
                Map<String, Object> account = new HashMap<>();
                account.put("id", phone);
                account.put("phone_number", phone);
                req.store.add("passport_accounts", account);
            }
            return authCode(req.store, phone);
        });

        server.post("/web/oauth/credential_auth", req -> {
            String phone = phone(req.requireParam("phone_number"));
            JSONObject account = req.store.find("passport_accounts", phone);
            if (account == null || account.getString("password") == null
                    || !account.getString("password").equals(req.param("password"))) {
                throw new ApiError(WRONG_PASSWORD, "账号或密码错误");
            }
            return authCode(req.store, phone);
        });

        server.post("/web/oauth/reset_password", req -> {
            String phone = phone(req.requireParam("phone_number"));
            checkSmsCode(req.store, phone, req.param("security_code"));
            JSONObject account = req.store.find("passport_accounts", phone);
            if (account == null) {
                throw new ApiError(NO_ACCOUNT, "该手机号未注册");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("password", req.requireParam("new_password"));
            req.store.update("passport_accounts", phone, values);
            return new JSONObject();
        });

        server.post("/api/zbtxz/login", req -> {
            JSONObject auth = req.store.find("auth_codes", req.requireParam("code"));
            if (auth == null) {
                throw new ApiError(AUTH_INVALID, "登录已失效，请重新登录");
            }
            req.store.remove("auth_codes", auth.getString("id"));
            String phone = auth.getString("phone_number");
            List<JSONObject> found = req.store.query("accounts", a -> phone.equals(a.getString("phone_number")));
            JSONObject account;
            if (found.isEmpty()) {
                Map<String, Object> values = new HashMap<>();
                values.put("phone_number", phone);
                values.put("mobile", phone);
                values.put("nick_name", "用户" + phone.substring(phone.length() - 4));
                values.put("ref_code", java.util.UUID.randomUUID().toString().substring(0, 6).toUpperCase()); // the invite code (part 12)
                account = req.store.add("accounts", values);
            } else {
                account = found.get(0);
            }
            JSONObject session = bindSession(req.store, req.session(), account.getString("id"), req.header("token"));
            JSONObject data = new JSONObject(true);
            data.put("account", account);
            data.put("session", session);
            data.put("download_link", "");
            return data;
        });

        server.get("/web/security/check_security_code", req -> {
            String phone = phone(req.requireParam("phone_number"));
            JSONObject sms = req.store.find("sms_codes", phone);
            if (sms == null || !sms.getString("code").equals(req.param("security_code"))) {
                throw new ApiError(WRONG_CODE, "验证码错误");
            }
            if (sms.getLongValue("expires") < System.currentTimeMillis()) {
                throw new ApiError(CODE_EXPIRED, "验证码已过期，请重新获取");
            }
            return new JSONObject(); // checked only: the reset that follows takes the code
        });

        server.get("/web/account/detail", req -> {
            JSONObject account = passportAccount(req);
            JSONObject data = new JSONObject(true);
            data.put("phone_number", account.getString("phone_number"));
            data.put("third_parties", thirdParties(account));
            return data;
        });

        // 解绑第三方：the platform of auth_type leaves the account's bindings
        server.post("/web/account/unbind_third_party", req -> {
            JSONObject account = passportAccount(req);
            com.alibaba.fastjson.JSONArray bound = thirdParties(account);
            String type = req.requireParam("auth_type");
            if (!bound.removeIf(t -> type.equals(((JSONObject) t).getString("auth_type")))) {
                throw new ApiError(NOT_BOUND, "未绑定该第三方账号");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("third_parties", bound);
            req.store.update("passport_accounts", account.getString("id"), values);
            return new JSONObject();
        });

        // 更换手机号：the SMS code of the new number moves the passport account, with the app
        // account and the tokens of the old number, to the new one
        server.post("/web/account/alter_phone_number", req -> {
            JSONObject account = passportAccount(req);
            String old = account.getString("phone_number");
            String phone = phone(req.requireParam("new_phone_number"));
            checkSmsCode(req.store, phone, req.param("security_code"));
            if (req.store.find("passport_accounts", phone) != null) {
                throw new ApiError(PHONE_TAKEN, "该手机号已绑定其他账号");
            }
            synchronized (req.store) {
                req.store.remove("passport_accounts", old);
                JSONObject moved = (JSONObject) account.clone();
                moved.put("id", phone);
                moved.put("phone_number", phone);
                req.store.add("passport_accounts", moved);
                Map<String, Object> values = new HashMap<>();
                values.put("phone_number", phone);
                for (JSONObject token : req.store.query("access_tokens", t -> old.equals(t.getString("phone_number")))) {
                    req.store.update("access_tokens", token.getString("id"), values);
                }
                values.put("mobile", phone);
                for (JSONObject app : req.store.query("accounts", a -> old.equals(a.getString("phone_number")))) {
                    req.store.update("accounts", app.getString("id"), values);
                }
            }
            return new JSONObject();
        });

        server.get("/api/zbtxz/get_access_token", req -> {
            JSONObject session = req.session();
            JSONObject account = session == null || session.getString("account_id") == null ? null
                    : req.store.find("accounts", session.getString("account_id"));
            if (account == null) {
                throw new ApiError(AUTH_INVALID, "未登录");
            }
            Map<String, Object> token = new HashMap<>();
            token.put("id", UUID.randomUUID().toString());
            token.put("phone_number", account.getString("phone_number"));
            JSONObject data = new JSONObject();
            data.put("access_token", req.store.add("access_tokens", token).getString("id"));
            return data;
        });

        server.post("/api/zbtxz/log_out", req -> {
            JSONObject session = req.session();
            if (session == null || session.getString("account_id") == null) {
                throw new ApiError(AUTH_INVALID, "未登录");
            }
            if ("true".equals(req.param("logout"))) { // cancelling the account deletes it
                req.store.remove("accounts", session.getString("account_id"));
            }
            JSONObject data = new JSONObject(true);
            data.put("session", bindSession(req.store, session, null, req.header("token")));
            data.put("account", new JSONObject()); // the anonymous account: no id, so not signed in
            return data;
        });

        // 关联客户端：the sister apps of this one (name, logo, download link)
        server.get("/api/account/related_client", req -> {
            JSONObject data = new JSONObject();
            data.put("list", req.store.list("related_clients"));
            return data;
        });

        // 站点切换：与 tenant_id 同组的站点（"tenants"），各带漫游/定位开关
        server.get("/api/tenant/list", req -> {
            JSONObject data = new JSONObject();
            data.put("data", sisterTenants(req.store, req.requireParam("tenant_id")));
            return data;
        });

        // 定位到的地区（division_name 含站点的 location_name）可漫游去的同组站点
        server.get("/api/tenant/getCascadeTenant", req -> {
            String division = req.requireParam("division_name");
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (JSONObject t : sisterTenants(req.store, req.requireParam("tenant_id"))) {
                if (t.getIntValue("roaming_switch") == 1 && !t.getString("location_name").isEmpty() && division.contains(t.getString("location_name"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", t.getString("id"));
                    item.put("name", t.getString("name"));
                    item.put("app_logo", t.getString("app_logo"));
                    list.add(item);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("pop_reminder_switch", req.store.object("cascade_tenant_settings").getIntValue("pop_reminder_switch"));
            data.put("list", list);
            return data;
        });
    }

    /** The tenants of the tenant's group (itself included); none for an unknown tenant. */
    private static List<JSONObject> sisterTenants(stub.server.DataStore store, String tenantId) {
        JSONObject own = store.find("tenants", tenantId);
        return own == null ? new java.util.ArrayList<>() : store.query("tenants", t -> own.getString("group").equals(t.getString("group")));
    }

    /** The passport account of the request's access token (X-ACCESS-TOKEN). */
    private static JSONObject passportAccount(stub.server.StubRequest req) {
        JSONObject token = req.store.find("access_tokens", String.valueOf(req.header("X-ACCESS-TOKEN")));
        JSONObject account = token == null ? null : req.store.find("passport_accounts", token.getString("phone_number"));
        if (account == null) {
            throw new ApiError(AUTH_INVALID, "登录已失效，请重新登录");
        }
        return account;
    }

    /** The third-party accounts bound to the passport account (auth_type, auth_uid, nick_name, name). */
    private static com.alibaba.fastjson.JSONArray thirdParties(JSONObject account) {
        com.alibaba.fastjson.JSONArray bound = account.getJSONArray("third_parties");
        return bound == null ? new com.alibaba.fastjson.JSONArray() : (com.alibaba.fastjson.JSONArray) bound.clone();
    }

    /** The SMS code issued to the phone, accepted once and before it expires. */
    private static void checkSmsCode(stub.server.DataStore store, String phone, String code) {
        JSONObject sms = store.find("sms_codes", phone);
        if (sms == null || !sms.getString("code").equals(code)) {
            throw new ApiError(WRONG_CODE, "验证码错误");
        }
        store.remove("sms_codes", phone);
        if (sms.getLongValue("expires") < System.currentTimeMillis()) {
            throw new ApiError(CODE_EXPIRED, "验证码已过期，请重新获取");
        }
    }

    private static String phone(String phone) {
        String trimmed = phone.trim();
        if (!trimmed.matches("1\\d{10}")) {
            throw new ApiError(BAD_PHONE, "手机号格式错误");
        }
        return trimmed;
    }

    private JSONObject authCode(stub.server.DataStore store, String phone) {
        Map<String, Object> auth = new HashMap<>();
        auth.put("id", UUID.randomUUID().toString());
        auth.put("phone_number", phone);
        JSONObject data = new JSONObject();
        data.put("code", store.add("auth_codes", auth).getString("id"));
        return data;
    }

    /** The session now belongs to the account (null: anonymous); a request without one gets a new one. */
    private static JSONObject bindSession(stub.server.DataStore store, JSONObject session, String accountId, String deviceId) {
        Map<String, Object> values = new HashMap<>();
        values.put("account_id", accountId);
        values.put("anonymous", accountId == null);
        if (session != null) {
            return store.update("sessions", session.getString("id"), values);
        }
        values.put("id", UUID.randomUUID().toString());
        values.put("device_id", deviceId);
        values.put("expired", System.currentTimeMillis() + SessionModule.SESSION_DAYS * 24 * 3600 * 1000L);
        return store.add("sessions", values);
    }
}
