package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * Staff attendance: the OA API of the channel module's host (drake-net paths under
 * /api/fusion). The fusion token (Bearer) is issued by GET users/fusion to the signed-in app account
 * (its X-SESSION-ID) and kept in "dj_tokens" (id = token, user_id = account id); a call without a
 * known token gets 402 {"status":402}, which makes the app fetch one.
 *
 * Data: "oa_staff" (id = the account's phone number, name, department {name}, face: the registered
 * face as a base64 image, empty when none), "oa_attendance_rules" (location {lat, lng} in BD-09, range in metres,
 * clocks: id, label, time, effective {start, end} on time, range {start, end} when the clock is open)
 * and "oa_attendance" (records: user_id, date yyyyMMdd, intime in seconds, status 0 on time, 1 late,
 * 2 early, location, clock).
 */
public class AttendanceModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.get("/api/fusion/users/fusion", req -> {
            JSONObject account = req.account();
            if (account == null) {
                return error(401, "请先登录");
            }
            String token = "oa-" + UUID.randomUUID();
            Map<String, Object> t = new HashMap<>();
            t.put("id", token);
            t.put("user_id", account.getString("id"));
            req.store.add("dj_tokens", t);
            JSONObject o = new JSONObject(true);
            o.put("Token", token);
            return new StubServer.Raw(o);
        });
        // the staff member of the token: name, department, registered face
        server.get("/api/fusion/oa", req -> {
            JSONObject staff = staff(req);
            return staff == null ? denied(req) : new StubServer.Raw(staff);
        });
        // registers the face (base64 photo)
        server.put("/api/fusion/oa", req -> {
            JSONObject staff = staff(req);
            if (staff == null) {
                return denied(req);
            }
            String face = req.body().getString("face");
            if (face == null || face.isEmpty()) {
                return error(400, "请上传人脸照片");
            }
            Map<String, Object> v = new HashMap<>();
            v.put("face", face);
            req.store.update("oa_staff", staff.getString("id"), v);
            return new StubServer.Raw("人脸登记成功");
        });
        // this month's records, or a month's (yyyyMM); "rules" gives the rules with the last record
        server.get("/api/fusion/oa/attendance", req -> records(req, month(System.currentTimeMillis())));
        server.get("/api/fusion/oa/attendance/{month}", req -> {
            String month = req.pathVar("month");
            if (!"rules".equals(month)) {
                return records(req, month);
            }
            JSONObject staff = staff(req);
            if (staff == null) {
                return denied(req);
            }
            JSONObject rules = (JSONObject) req.store.object("oa_attendance_rules").clone();
            JSONObject last = null;
            for (JSONObject r : mine(req, staff, "")) {
                if (last == null || r.getLongValue("intime") > last.getLongValue("intime")) {
                    last = r;
                }
            }
            if (last != null) {
                JSONObject l = new JSONObject(true);
                l.put("intime", last.getLongValue("intime"));
                l.put("status", last.getIntValue("status"));
                rules.put("lastRecord", l);
            }
            return new StubServer.Raw(rules);
        });
        // clocks in: the face must match the registered one (sameFace), the place be inside the range and the
        // time inside an open clock; the record is kept with its status
        server.post("/api/fusion/oa/attendance", req -> {
            JSONObject staff = staff(req);
            if (staff == null) {
                return denied(req);
            }
            JSONObject body = req.body();
            String face = body.getString("face");
            String registered = staff.getString("face");
            if (registered == null || registered.isEmpty()) {
                return error(400, 400000, "请先登记人脸");
            }
            if (face == null || face.isEmpty() || !sameFace(face, registered)) {
                return error(400, 400001, "人脸识别失败");
            }
            JSONObject rules = req.store.object("oa_attendance_rules");
            JSONObject at = body.getJSONObject("location");
            JSONObject office = rules.getJSONObject("location");
            if (at == null || distance(at.getDoubleValue("lng"), at.getDoubleValue("lat"),
                    office.getDoubleValue("lng"), office.getDoubleValue("lat")) > rules.getIntValue("range")) {
                return error(400, 400002, "未进入有效打卡区域");
            }
            long now = System.currentTimeMillis();
            int minute = minutes(new SimpleDateFormat("HH:mm").format(new Date(now)));
            JSONObject clock = null;
            for (Object c : rules.getJSONArray("clocks")) {
                JSONObject range = ((JSONObject) c).getJSONObject("range");
                if (minute >= minutes(range.getString("start")) && minute <= minutes(range.getString("end"))) {
                    clock = (JSONObject) c;
                    break;
                }
            }
            if (clock == null) {
                return error(400, 400003, "不在打卡时间内");
            }
            JSONObject effective = clock.getJSONObject("effective");
            int status = minute < minutes(effective.getString("start")) ? 2 : minute > minutes(effective.getString("end")) ? 1 : 0;
            Map<String, Object> record = new HashMap<>();
            record.put("user_id", staff.getString("id"));
            record.put("date", new SimpleDateFormat("yyyyMMdd").format(new Date(now)));
            record.put("intime", now / 1000);
            record.put("status", status);
            record.put("location", at);
            record.put("clock", clock);
            req.store.add("oa_attendance", record);
            JSONObject o = new JSONObject(true);
            o.put("status", status);
            return new StubServer.Raw(o);
        });
    }

    private static Object records(StubRequest req, String month) {
        JSONObject staff = staff(req);
        if (staff == null) {
            return denied(req);
        }
        return new StubServer.Raw(new JSONArray(new java.util.ArrayList<>(mine(req, staff, month))));
    }

    private static List<JSONObject> mine(StubRequest req, JSONObject staff, String month) {
        String id = staff.getString("id");
        return req.store.query("oa_attendance", r -> id.equals(r.getString("user_id"))
                && String.valueOf(r.getString("date")).startsWith(month));
    }

    /** The staff member of the request's fusion token (by the account's phone number), or null. */
    private static JSONObject staff(StubRequest req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            return null;
        }
        JSONObject token = req.store.find("dj_tokens", auth.substring(7));
        JSONObject account = token == null ? null : req.store.find("accounts", token.getString("user_id"));
        return account == null ? null : req.store.find("oa_staff", account.getString("phone_number"));
    }

    /** 402 (fetch a token) when the token is unknown, 403 for an account that is no staff member. */
    private static Object denied(StubRequest req) {
        String auth = req.header("Authorization");
        boolean known = auth != null && auth.length() > 7 && req.store.find("dj_tokens", auth.substring(7)) != null;
        if (!known) {
            JSONObject o = new JSONObject(true);
            o.put("status", 402);
            o.put("message", "token失效");
            return new StubServer.Raw(o, 402);
        }
        return error(403, "非本单位员工");
    }

    /**
     * Whether a photo (base64) shows the registered face: their 8x8 grey thumbnails differ by at
     * most 24 levels on average; what is no image matches nothing.
     */
    static boolean sameFace(String photo, String registered) {
        int[] a = thumbnail(photo);
        int[] b = thumbnail(registered);
        if (a == null || b == null) {
            return false;
        }
        int diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        return diff / a.length <= 24;
    }

    private static int[] thumbnail(String base64) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (image == null) {
                return null;
            }
            BufferedImage grey = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = grey.createGraphics();
            g.drawImage(image, 0, 0, 8, 8, null);
            g.dispose();
            return grey.getRaster().getPixels(0, 0, 8, 8, (int[]) null);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String month(long time) {
        return new SimpleDateFormat("yyyyMM").format(new Date(time));
    }

    private static int minutes(String hm) {
        String[] p = hm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** metres between two points, longitude first */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double a = Math.toRadians(lat1) - Math.toRadians(lat2);
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    private static StubServer.Raw error(int status, String message) {
        return error(status, status, message);
    }

    private static StubServer.Raw error(int status, int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("errorCode", status);
        o.put("errorMsg", message);
        return new StubServer.Raw(o, status);
    }
}
