package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The staff canteen's meal card (CanteenViewModel), on the channel module's
 * host (drake-net paths under /api/fusion). The paths are named after the view model's requests
 * (the code names no canteen address). GET canteen/token issues the canteen accessToken to the
 * account of the fusion token (Bearer; unknown: 402, which makes the app fetch one); the POSTs
 * carry accessToken and sign (MD5, lowercase hex, of the other fields as k=v sorted by name,
 * joined with &): canteen/userInfo finds the card by the account's phone number (uniqueId),
 * canteen/qrCode issues a payment code for the card (accNum), canteen/history lists its records
 * between startDealTime and endDealTime, oldest first, page start (from 1) of limit rows.
 * Answers: {code, msg, data}; code "0" (the token's: 0) is success.
 *
 * Data (mine.json): "canteen_cards" (id = accNum, the card holder's fields: accName, phoneNo,
 * balance, accDepName, eWalletId, ...), "canteen_records" (accNum, dealTime yyyy-MM-dd HH:mm:ss,
 * monDeal, businessName, feeName, ...); issued: "canteen_tokens" (id = token, account_id),
 * "canteen_qrcodes" (id = code, accNum, time).
 */
public class CanteenModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.get("/api/fusion/canteen/token", req -> {
            JSONObject account = fusionAccount(req);
            if (account == null) {
                JSONObject o = new JSONObject(true);
                o.put("status", 402);
                o.put("message", "token失效");
                return new StubServer.Raw(o, 402);
            }
            Map<String, Object> t = new HashMap<>();
            t.put("id", "ct-" + UUID.randomUUID());
            t.put("account_id", account.getString("id"));
            JSONObject token = req.store.add("canteen_tokens", t);
            JSONObject o = new JSONObject(true);
            o.put("code", 0);
            o.put("msg", "success");
            o.put("data", token.getString("id"));
            return new StubServer.Raw(o);
        });
        server.post("/api/fusion/canteen/userInfo", req -> {
            JSONObject body = req.body();
            JSONObject account = canteenAccount(req, body);
            if (account == null) {
                return answer("401", "accessToken无效或签名错误", null);
            }
            String phone = account.getString("phone_number");
            if (phone == null || !phone.equals(body.getString("uniqueId"))) {
                return answer("403", "只能查询本人的餐卡", null);
            }
            List<JSONObject> cards = req.store.query("canteen_cards", c -> phone.equals(c.getString("phoneNo")));
            if (cards.isEmpty()) {
                return answer("404", "未查询到餐卡账户", null);
            }
            JSONObject data = (JSONObject) cards.get(0).clone();
            data.remove("id");
            data.put("sign", sign(data));
            return answer("0", "success", data);
        });
        server.post("/api/fusion/canteen/qrCode", req -> {
            JSONObject body = req.body();
            JSONObject card = card(req, body);
            if (card == null) {
                return answer("401", "accessToken无效、签名错误或非本人餐卡", null);
            }
            Map<String, Object> q = new HashMap<>();
            q.put("id", card.getString("accNum") + System.currentTimeMillis() + (int) (Math.random() * 9000 + 1000));
            q.put("accNum", card.getString("accNum"));
            q.put("time", System.currentTimeMillis());
            JSONObject code = req.store.add("canteen_qrcodes", q);
            JSONObject data = new JSONObject(true);
            data.put("qrCode", code.getString("id"));
            data.put("sign", sign(data));
            return answer("0", "success", data);
        });
        server.post("/api/fusion/canteen/history", req -> {
            JSONObject body = req.body();
            JSONObject card = card(req, body);
            if (card == null) {
                return answer("401", "accessToken无效、签名错误或非本人餐卡", null);
            }
            String accNum = card.getString("accNum");
            String from = body.getString("startDealTime");
            String to = body.getString("endDealTime");
            List<JSONObject> records = req.store.query("canteen_records", r -> accNum.equals(r.getString("accNum"))
                    && (from == null || r.getString("dealTime").compareTo(from) >= 0)
                    && (to == null || r.getString("dealTime").compareTo(to) <= 0));
            records.sort(Comparator.comparing(r -> r.getString("dealTime")));
            int limit = Integer.parseInt(body.getString("limit"));
            int start = Integer.parseInt(body.getString("start"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : DataStore.page(records, (start - 1) * limit, limit)) {
                JSONObject row = (JSONObject) r.clone();
                row.remove("id");
                rows.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("count", String.valueOf(records.size()));
            data.put("list", rows);
            return answer("0", "success", data);
        });
    }

    /** the account of the request's fusion token (Bearer), or null */
    private static JSONObject fusionAccount(StubRequest req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            return null;
        }
        JSONObject token = req.store.find("dj_tokens", auth.substring(7));
        return token == null ? null : req.store.find("accounts", token.getString("user_id"));
    }

    /** the account of the body's canteen accessToken when its sign is right, or null */
    private static JSONObject canteenAccount(StubRequest req, JSONObject body) {
        JSONObject token = req.store.find("canteen_tokens", body.getString("accessToken"));
        if (token == null) {
            return null;
        }
        JSONObject fields = (JSONObject) body.clone();
        fields.remove("sign");
        return sign(fields).equals(body.getString("sign")) ? req.store.find("accounts", token.getString("account_id")) : null;
    }

    /** the body's card (accNum) when it is the token account's, or null */
    private static JSONObject card(StubRequest req, JSONObject body) {
        JSONObject account = canteenAccount(req, body);
        JSONObject card = account == null ? null : req.store.find("canteen_cards", body.getString("accNum"));
        return card != null && card.getString("phoneNo").equals(account.getString("phone_number")) ? card : null;
    }

    static String sign(JSONObject fields) {
        StringBuilder text = new StringBuilder();
        for (String key : new TreeSet<>(fields.keySet())) {
            text.append(text.length() == 0 ? "" : "&").append(key).append('=').append(fields.get(key));
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer.Raw answer(String code, String msg, JSONObject data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return new StubServer.Raw(o);
    }
}
