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
 * Account: the passport server (/web/...) and the app's login endpoints (zbtxz/...).
 * An SMS code is issued to a phone number (kept in "sms_codes", printed as the SMS would carry it)
 * and accepted once; a passport sign-in gives a one-time auth code ("auth_codes") that zbtxz/login
 * exchanges for the app account ("accounts", made on the first login) bound to the session.
 * A wrong password answers 100004; after PASSWORD_TRIES of them in a row ("password_failures") the
 * number signs in only with the graphic code of the passport session's captcha image ("captcha_codes").
 * Changing the number to one that has an account of its own offers the merge ("account_merges":
 * id = the current number, candidate = the proven one; not when both have a binding of one
 * platform): zbtxz/multi_account_detail shows the two, zbtxz/account_merge keeps one on the new
 * number with both accounts' bindings, points, favourites and comments. zbtxz/bind_third_act binds
 * a third-party user (the OAuth stand-in's uid) to the signed-in passport account, whose
 * third-party login then gives that account's auth code (web/oauth/third_party_auth); a user bound
 * to another number offers the two accounts to merge (status 4), kept on the chosen one's number.
 * A third-party user bound to no account binds a number with its SMS code (web/oauth/register):
 * the number's passport account, made if new, keeps the user, who then signs in as above.
 * One-click login: the one-click SDK's registration gives the carrier AppId/AppKey of a known unvs
 * app ("unvs_apps"), the carrier gateway a login token for the SIM's number ("carrier_tokens"),
 * which zbtxz/onekeylogin takes once.
 * The site switch: the sister sites of a tenant (tenant/list, "tenants" of one group) and those a
 * located district belongs to (tenant/getCascadeTenant). A sign-in's answer carries the download_link of
 * the request's tenant (X-TENANT-ID), the link the invite QR holds.
 */
public class AccountModule implements StubModule {
    static final int WRONG_CODE = 200002;
    static final int CODE_EXPIRED = 200003;
    static final int WRONG_PASSWORD = 100004;
    static final int CAPTCHA_REQUIRED = 200004;
    static final int PASSWORD_TRIES = 3;
    static final int AUTH_INVALID = 200005;
    static final int BAD_PHONE = 200001;
    static final int NO_ACCOUNT = 200006;
    static final int PHONE_TAKEN = 100006;
    static final int NOT_BOUND = 100008;
    static final int MERGEABLE = 100012;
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
            passportOf(req.store, phone);
            return authCode(req.store, phone);
        });

        // 图形验证码: a new code for the passport session, as a PNG (base64) of its digits
        server.get("/web/security/captcha_image", req -> {
            String code = String.format("%04d", random.nextInt(10000));
            String session = String.valueOf(req.header("X-PASSPORT-SESSION"));
            Map<String, Object> captcha = new HashMap<>();
            captcha.put("code", code);
            if (req.store.update("captcha_codes", session, captcha) == null) {
                captcha.put("id", session);
                req.store.add("captcha_codes", captcha);
            }
            JSONObject data = new JSONObject();
            data.put("image", captchaImage(code));
            return data;
        });

        // a number with PASSWORD_TRIES wrong passwords in a row signs in only with the session's captcha
        server.post("/web/oauth/credential_auth", req -> {
            String phone = phone(req.requireParam("phone_number"));
            JSONObject failures = req.store.find("password_failures", phone);
            if (failures != null && failures.getIntValue("count") >= PASSWORD_TRIES) {
                String session = String.valueOf(req.header("X-PASSPORT-SESSION"));
                JSONObject captcha = req.store.find("captcha_codes", session);
                req.store.remove("captcha_codes", session);
                if (captcha == null || !captcha.getString("code").equals(req.param("captcha"))) {
                    throw new ApiError(CAPTCHA_REQUIRED, "请输入图形验证码");
                }
            }
            JSONObject account = req.store.find("passport_accounts", phone);
            if (account == null || account.getString("password") == null
                    || !account.getString("password").equals(req.param("password"))) {
                Map<String, Object> count = new HashMap<>();
                count.put("count", failures == null ? 1 : failures.getIntValue("count") + 1);
                if (req.store.update("password_failures", phone, count) == null) {
                    count.put("id", phone);
                    req.store.add("password_failures", count);
                }
                throw new ApiError(WRONG_PASSWORD, "账号或密码错误");
            }
            req.store.remove("password_failures", phone);
            return authCode(req.store, phone);
        });

        // 第三方登录：whether a passport account has the third-party user (auth_type, auth_uid) bound,
        // and that account's auth code for zbtxz/login
        server.get("/web/oauth/register_check", req -> {
            JSONObject data = new JSONObject();
            data.put("exist", boundTo(req.store, req.requireParam("auth_type"), req.requireParam("auth_uid")) != null);
            return data;
        });

        server.post("/web/oauth/third_party_auth", req -> {
            JSONObject account = boundTo(req.store, req.requireParam("auth_type"), req.requireParam("auth_uid"));
            if (account == null) {
                throw new ApiError(NO_ACCOUNT, "该第三方账号未绑定手机号");
            }
            return authCode(req.store, account.getString("phone_number"));
        });

        // 第三方登录绑定手机号：the SMS code proves the number, whose passport account (made if new)
        // gets the third-party user bound; the client then signs that user in (third_party_auth)
        server.post("/web/oauth/register", req -> {
            String phone = phone(req.requireParam("phone_number"));
            checkSmsCode(req.store, phone, req.param("security_code"));
            bind(req.store, passportOf(req.store, phone), Integer.parseInt(req.requireParam("auth_type")), req.requireParam("auth_uid"));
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
            return signIn(req, auth.getString("phone_number"));
        });

        // 一键登录：the carrier token (ucloud_token) that the carrier gateway issued for the SIM's
        // number, asked once as the app's server asks the carrier; the number signs in as by SMS
        server.post("/api/zbtxz/onekeylogin", req -> {
            JSONObject token = req.store.find("carrier_tokens", req.requireParam("ucloud_token"));
            if (token == null || token.getLongValue("expires") < System.currentTimeMillis()) {
                throw new ApiError(AUTH_INVALID, "一键登录已失效，请重新登录");
            }
            req.store.remove("carrier_tokens", token.getString("id"));
            String phone = token.getString("phone_number");
            passportOf(req.store, phone);
            return signIn(req, phone);
        });

        // The one-click SDK's registration (UnvsManager, POST https://api.example, a host of the
        // TV app's proxy list, hence under /tv): the unvs app id of this package gives the
        // carrier AppId/AppKey ("unvs_apps")
        server.post("/tv", req -> {
            JSONObject app = req.store.find("unvs_apps", String.valueOf(req.param("AppId")));
            JSONObject answer = new JSONObject(true);
            answer.put("ReqUuid", UUID.randomUUID().toString());
            if (app == null || !app.getString("package_name").equals(req.param("PackageName"))) {
                answer.put("RetCode", 230);
                answer.put("Message", "app not registered");
                return new StubServer.Raw(answer);
            }
            JSONObject data = new JSONObject(true);
            data.put("AppId", app.getString("cm_app_id"));
            data.put("AppKey", app.getString("cm_app_key"));
            answer.put("RetCode", 0);
            answer.put("Message", "");
            answer.put("Data", data);
            return new StubServer.Raw(answer);
        });

        // The carrier gateway (the GenAuthnHelper stand-in): for a registered carrier app, the
        // masked number of the SIM, or a login token for it (one use, 2 minutes)
        server.post("/carrier/preload", req -> {
            String phone = carrierPhone(req);
            if (phone == null) {
                return new StubServer.Raw(carrierResult("102203", "appid或appkey错误"));
            }
            JSONObject answer = carrierResult("103000", "成功");
            answer.put("securityphone", phone.substring(0, 3) + "****" + phone.substring(7));
            return new StubServer.Raw(answer);
        });
        server.post("/carrier/token", req -> {
            String phone = carrierPhone(req);
            if (phone == null) {
                return new StubServer.Raw(carrierResult("102203", "appid或appkey错误"));
            }
            Map<String, Object> token = new HashMap<>();
            token.put("id", UUID.randomUUID().toString().replace("-", ""));
            token.put("phone_number", phone);
            token.put("expires", System.currentTimeMillis() + 2 * 60 * 1000);
            JSONObject answer = carrierResult("103000", "成功");
            answer.put("token", req.store.add("carrier_tokens", token).getString("id"));
            return new StubServer.Raw(answer);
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
            JSONObject other = req.store.find("passport_accounts", phone);
            if (other != null) {
                if (sharedPlatform(account, other)) { // two bindings of one platform can't be one account
                    throw new ApiError(PHONE_TAKEN, "该手机号已绑定其他账号");
                }
                Map<String, Object> merge = new HashMap<>(); // the number is proven: the two may merge
                merge.put("candidate", phone);
                if (req.store.update("account_merges", old, merge) == null) {
                    merge.put("id", old);
                    req.store.add("account_merges", merge);
                }
                throw new ApiError(MERGEABLE, "该手机号已有账号，可合并账号");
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

        // 合并账号：手机号(auth_type 0)已有账号时，当前账号与该号码的账号（换绑时已验证的号码）
        server.get("/api/zbtxz/multi_account_detail", req -> {
            if (!"0".equals(req.requireParam("auth_type"))) {
                throw new ApiError(AUTH_INVALID, "不支持的账号类型");
            }
            JSONObject current = passportOfToken(req.store, req.param("auth_token"));
            JSONObject candidate = pendingMerge(req.store, current, req.requireParam("auth_uid"));
            JSONObject data = new JSONObject(true);
            data.put("current_account", mergeCard(req.store, current));
            data.put("candidate_account", mergeCard(req.store, candidate));
            return data;
        });

        // 账号合并：保留 selected 的账号，unselected 的第三方绑定、积分、收藏和评论并入；合并后的账号用换绑的新号码
        server.post("/api/zbtxz/account_merge", req -> {
            JSONObject session = req.session();
            JSONObject app = req.account();
            if (app == null) {
                throw new ApiError(AUTH_INVALID, "未登录");
            }
            JSONObject current = req.store.find("passport_accounts", app.getString("phone_number"));
            String selected = req.requireParam("selected_account_id");
            String unselected = req.requireParam("unselected_account_id");
            if (current == null || !(current.getString("id").equals(selected) || current.getString("id").equals(unselected))) {
                throw new ApiError(AUTH_INVALID, "登录已失效，请重新登录");
            }
            String other = current.getString("id").equals(selected) ? unselected : selected;
            JSONObject candidate = pendingMerge(req.store, current, other);
            String phone = req.store.find("account_merges", current.getString("id")).getBooleanValue("bind")
                    ? selected : candidate.getString("phone_number"); // a binding's merge keeps the chosen account's number
            synchronized (req.store) {
                JSONObject kept = req.store.find("passport_accounts", selected);
                JSONObject gone = req.store.find("passport_accounts", unselected);
                com.alibaba.fastjson.JSONArray parties = thirdParties(kept);
                parties.addAll(thirdParties(gone));
                req.store.remove("passport_accounts", current.getString("id"));
                req.store.remove("passport_accounts", candidate.getString("id"));
                JSONObject merged = (JSONObject) kept.clone();
                merged.put("id", phone);
                merged.put("phone_number", phone);
                merged.put("third_parties", parties);
                req.store.add("passport_accounts", merged);
                req.store.remove("account_merges", current.getString("id"));
                Map<String, Object> moved = new HashMap<>();
                moved.put("phone_number", phone);
                for (JSONObject token : req.store.query("access_tokens", t -> current.getString("id").equals(t.getString("phone_number")))) {
                    req.store.update("access_tokens", token.getString("id"), moved);
                }
                JSONObject keptApp = appAccount(req.store, kept.getString("phone_number"));
                JSONObject goneApp = appAccount(req.store, gone.getString("phone_number"));
                if (keptApp == null) {
                    keptApp = goneApp;
                    goneApp = null;
                }
                Map<String, Object> values = new HashMap<>(moved);
                values.put("mobile", phone);
                if (goneApp != null) {
                    values.put("total_integral", keptApp.getIntValue("total_integral") + goneApp.getIntValue("total_integral"));
                    moveContent(req.store, goneApp.getString("id"), keptApp.getString("id"));
                    req.store.remove("accounts", goneApp.getString("id"));
                }
                app = req.store.update("accounts", keptApp.getString("id"), values);
            }
            JSONObject data = new JSONObject(true);
            data.put("account", app);
            data.put("session", bindSession(req.store, session, app.getString("id"), req.header("token")));
            return data;
        });

        // 绑定第三方（账号信息的绑定微信）：code 为授权所得的第三方用户，validate_type 为其 passport
        // auth_type（缺省微信 1）。status 1 绑定成功，2 已绑定本账号，3 该第三方账号已绑定其他手机号的账号
        server.post("/api/zbtxz/bind_third_act", req -> {
            JSONObject app = req.account();
            JSONObject passport = app == null ? null : req.store.find("passport_accounts", app.getString("phone_number"));
            if (passport == null) {
                throw new ApiError(AUTH_INVALID, "未登录");
            }
            String uid = req.requireParam("code");
            int type = req.intParam("validate_type", 1);
            JSONObject data = new JSONObject(true);
            for (JSONObject other : req.store.query("passport_accounts", p -> !p.getString("id").equals(passport.getString("id")))) {
                for (Object t : thirdParties(other)) {
                    if (uid.equals(((JSONObject) t).getString("auth_uid")) && type == ((JSONObject) t).getIntValue("auth_type")) {
                        if (sharedPlatform(passport, other)) {
                            data.put("status", 3);
                            return data;
                        }
                        Map<String, Object> merge = new HashMap<>(); // the two may merge, on the number kept
                        merge.put("candidate", other.getString("id"));
                        merge.put("bind", true);
                        if (req.store.update("account_merges", passport.getString("id"), merge) == null) {
                            merge.put("id", passport.getString("id"));
                            req.store.add("account_merges", merge);
                        }
                        com.alibaba.fastjson.JSONArray candidates = new com.alibaba.fastjson.JSONArray();
                        candidates.add(candidateCard(req.store, passport, true));
                        candidates.add(candidateCard(req.store, other, false));
                        data.put("status", 4);
                        data.put("candidateAccounts", candidates);
                        return data;
                    }
                }
            }
            data.put("status", bind(req.store, passport, type, uid) ? 2 : 1);
            return data;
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

    /** The app account of the number (made on its first sign-in) now holds the request's session. */
    private static JSONObject signIn(stub.server.StubRequest req, String phone) {
        List<JSONObject> found = req.store.query("accounts", a -> phone.equals(a.getString("phone_number")));
        JSONObject account;
        if (found.isEmpty()) {
            Map<String, Object> values = new HashMap<>();
            values.put("phone_number", phone);
            values.put("mobile", phone);
            values.put("nick_name", "用户" + phone.substring(phone.length() - 4));
            values.put("ref_code", java.util.UUID.randomUUID().toString().substring(0, 6).toUpperCase()); // the invite code (member centre)
            account = req.store.add("accounts", values);
        } else {
            account = found.get(0);
        }
        JSONObject session = bindSession(req.store, req.session(), account.getString("id"), req.header("token"));
        JSONObject data = new JSONObject(true);
        data.put("account", account);
        data.put("session", session);
        JSONObject tenant = req.store.find("tenants", req.header("X-TENANT-ID"));
        data.put("download_link", tenant == null ? "" : tenant.getString("download_link")); // the app's download page (the invite QR)
        return data;
    }

    /** The passport account of the number, made on its first use. */
    private static JSONObject passportOf(stub.server.DataStore store, String phone) {
        JSONObject account = store.find("passport_accounts", phone);
        if (account == null) {
            Map<String, Object> values = new HashMap<>();
            values.put("id", phone);
            values.put("phone_number", phone);
            account = store.add("passport_accounts", values);
        }
        return account;
    }

    /** Binds the third-party user to the passport account, in place of its platform's earlier one; whether it was bound already. */
    private static boolean bind(stub.server.DataStore store, JSONObject passport, int type, String uid) {
        com.alibaba.fastjson.JSONArray bound = thirdParties(passport);
        boolean already = bound.removeIf(t -> type == ((JSONObject) t).getIntValue("auth_type") && uid.equals(((JSONObject) t).getString("auth_uid")));
        bound.removeIf(t -> type == ((JSONObject) t).getIntValue("auth_type")); // one account of a platform
        String[] names = {null, "微信", "QQ", "微博", null, "钉钉"};
        String name = type > 0 && type < names.length && names[type] != null ? names[type] : "第三方";
        JSONObject party = new JSONObject(true);
        party.put("auth_type", type);
        party.put("auth_uid", uid);
        party.put("nick_name", name + "用户");
        party.put("name", name);
        bound.add(party);
        Map<String, Object> values = new HashMap<>();
        values.put("third_parties", bound);
        store.update("passport_accounts", passport.getString("id"), values);
        return already;
    }

    /** The passport account with the third-party user bound, or null. */
    private static JSONObject boundTo(stub.server.DataStore store, String authType, String uid) {
        for (JSONObject account : store.query("passport_accounts", a -> true)) {
            for (Object t : thirdParties(account)) {
                if (authType.equals(((JSONObject) t).getString("auth_type")) && uid.equals(((JSONObject) t).getString("auth_uid"))) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The SIM's number a carrier request names, if its carrier AppId/AppKey are a registered app's. */
    private static String carrierPhone(stub.server.StubRequest req) {
        String id = req.param("appid");
        String key = req.param("appkey");
        boolean known = !req.store.query("unvs_apps", a -> a.getString("cm_app_id").equals(id) && a.getString("cm_app_key").equals(key)).isEmpty();
        return known ? phone(req.requireParam("phone")) : null;
    }

    private static JSONObject carrierResult(String code, String desc) {
        JSONObject result = new JSONObject(true);
        result.put("resultCode", code);
        result.put("desc", desc);
        return result;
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

    /** The passport account of a passport access token. */
    private static JSONObject passportOfToken(stub.server.DataStore store, String accessToken) {
        JSONObject token = accessToken == null ? null : store.find("access_tokens", accessToken);
        JSONObject account = token == null ? null : store.find("passport_accounts", token.getString("phone_number"));
        if (account == null) {
            throw new ApiError(AUTH_INVALID, "登录已失效，请重新登录");
        }
        return account;
    }

    /** The passport account of the number whose merge with current was offered (alter_phone_number). */
    private static JSONObject pendingMerge(stub.server.DataStore store, JSONObject current, String phone) {
        JSONObject merge = store.find("account_merges", current.getString("id"));
        JSONObject candidate = store.find("passport_accounts", phone);
        if (merge == null || !phone.equals(merge.getString("candidate")) || candidate == null) {
            throw new ApiError(AUTH_INVALID, "请先验证要合并的手机号");
        }
        return candidate;
    }

    /** Whether both passport accounts have a binding of the same platform. */
    private static boolean sharedPlatform(JSONObject a, JSONObject b) {
        for (Object t : thirdParties(a)) {
            for (Object u : thirdParties(b)) {
                if (((JSONObject) t).getString("auth_type").equals(((JSONObject) u).getString("auth_type"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app account of a phone number (none before its first login here). */
    private static JSONObject appAccount(stub.server.DataStore store, String phone) {
        List<JSONObject> found = store.query("accounts", a -> phone.equals(a.getString("phone_number")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A passport account as the merge page shows it: its app account's name, points, favourites, comments and bindings. */
    private static JSONObject mergeCard(stub.server.DataStore store, JSONObject passport) {
        String phone = passport.getString("phone_number");
        JSONObject app = appAccount(store, phone);
        String id = app == null ? null : app.getString("id");
        JSONObject card = new JSONObject(true);
        card.put("passport_id", passport.getString("id"));
        card.put("nick_name", app == null ? "用户" + phone.substring(phone.length() - 4) : app.getString("nick_name"));
        card.put("image_url", app == null ? null : app.getString("image_url"));
        card.put("total_score", app == null ? 0 : app.getIntValue("total_integral"));
        card.put("favorite_size", store.query("favorites", f -> id != null && id.equals(f.getString("account_id"))).size());
        card.put("comment_size", store.query("article_comments", c -> id != null && id.equals(c.getString("account_id"))).size());
        JSONObject logos = new JSONObject(true);
        logos.put("phone_number", true);
        String[] platforms = {null, "wei_xin", "qq", "wei_bo", null, "ding_ding"}; // passport auth_type 1 2 3 5
        for (Object t : thirdParties(passport)) {
            int type = ((JSONObject) t).getIntValue("auth_type");
            if (type > 0 && type < platforms.length && platforms[type] != null) {
                logos.put(platforms[type], true);
            }
        }
        card.put("binding_logo_map", logos);
        return card;
    }

    /** A passport account as the binding's account chooser shows it (CandidateAccount). */
    private static JSONObject candidateCard(stub.server.DataStore store, JSONObject passport, boolean current) {
        JSONObject card = mergeCard(store, passport);
        JSONObject logos = card.getJSONObject("binding_logo_map");
        JSONObject map = new JSONObject(true);
        map.put("phone_number", true);
        map.put("weChat", logos.containsKey("wei_xin"));
        map.put("qq", logos.containsKey("qq"));
        map.put("weibo", logos.containsKey("wei_bo"));
        map.put("dingTalk", logos.containsKey("ding_ding"));
        JSONObject candidate = new JSONObject(true);
        candidate.put("accountId", card.get("passport_id"));
        candidate.put("accountLogo", card.get("image_url"));
        candidate.put("collectArticleNum", card.get("favorite_size"));
        candidate.put("commentNum", card.get("comment_size"));
        candidate.put("currentLogin", current);
        candidate.put("nickName", card.get("nick_name"));
        candidate.put("userIntegral", card.get("total_score"));
        candidate.put("bindingLogoMap", map);
        return candidate;
    }

    /** The favourites (id = account id + ":" + article id) and comments of one app account go to another. */
    private static void moveContent(stub.server.DataStore store, String from, String to) {
        for (JSONObject f : store.query("favorites", x -> from.equals(x.getString("account_id")))) {
            store.remove("favorites", f.getString("id"));
            String id = to + ":" + f.getString("article_id");
            if (store.find("favorites", id) == null) {
                Map<String, Object> values = new HashMap<>(f);
                values.put("id", id);
                values.put("account_id", to);
                store.add("favorites", values);
            }
        }
        Map<String, Object> owner = new HashMap<>();
        owner.put("account_id", to);
        for (JSONObject c : store.query("article_comments", x -> from.equals(x.getString("account_id")))) {
            store.update("article_comments", c.getString("id"), owner);
        }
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
    /** the code's digits drawn as seven-segment figures, a PNG in base64 */
    static String captchaImage(String code) {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] rects = {{3, 0, 14, 3}, {17, 3, 3, 14}, {17, 19, 3, 14}, {3, 33, 14, 3}, {0, 19, 3, 14}, {0, 3, 3, 14}, {3, 16, 14, 3}};
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(24 * code.length() + 16, 50, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new java.awt.Color(0x0384EA));
        for (int i = 0; i < code.length(); i++) {
            int on = segments[code.charAt(i) - '0'];
            for (int k = 0; k < rects.length; k++) {
                if ((on & (1 << k)) != 0) {
                    g.fillRect(10 + 24 * i + rects[k][0], 7 + rects[k][1], rects[k][2], rects[k][3]);
                }
            }
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
