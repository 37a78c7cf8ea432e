// Stand-in for com.cmic.gen.sdk.auth.GenAuthnHelper (China Mobile one-click auth SDK, not served by
// any registry). The carrier's gateway knows the number of the SIM whose data connection asks; here
// the device's SIM number (TelephonyManager) is sent to the carrier gateway stand-in at GATEWAY
// (the replacement backend, reached as the other fixed hosts are), which checks the app's carrier
// AppId/AppKey and answers the masked number (pre-fetch) or a one-time login token, which the
// app's server exchanges for the number. A device without a SIM number gets the SDK's "no mobile
// data network" answer (resultCode 200022) at once; the stand-in draws no auth page.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class GenAuthnHelper {
    public static final String NO_CARRIER_CODE = "200022";
    public static final String GATEWAY = "https://carrier-gateway.example/carrier/";
    private static GenAuthnHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private long timeout = 8000;
    private GenAuthThemeConfig themeConfig = new GenAuthThemeConfig.Builder().a0();

    public static synchronized GenAuthnHelper v(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    private static JSONObject result(String code, String desc) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", code);
            result.put("desc", desc);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** The number of the SIM, or null without one. */
    private String simNumber() {
        TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = telephony == null ? null : telephony.getLine1Number();
        return TextUtils.isEmpty(number) ? null : number.replace("+86", "");
    }

    /** Asks the carrier gateway (off the main thread) and answers the listener on the main thread. */
    private void gateway(final String what, String appId, String appKey, final GenTokenListener listener, final int requestCode) {
        final String phone = simNumber();
        if (phone == null) {
            final JSONObject none = result(NO_CARRIER_CODE, "未检测到可用的移动数据网络");
            main.post(() -> listener.onGetTokenComplete(requestCode, none));
            return;
        }
        final JSONObject body = new JSONObject();
        try {
            body.put("appid", appId);
            body.put("appkey", appKey);
            body.put("phone", phone);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Thread(() -> {
            JSONObject answer;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(GATEWAY + what).openConnection();
                c.setConnectTimeout((int) timeout);
                c.setReadTimeout((int) timeout);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream read = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[2048];
                    for (int n; (n = in.read(buf)) > 0; ) read.write(buf, 0, n);
                }
                answer = new JSONObject(read.toString("UTF-8"));
            } catch (Exception e) {
                answer = result(NO_CARRIER_CODE, "网络连接失败，请稍后重试");
            }
            final JSONObject done = answer;
            main.post(() -> listener.onGetTokenComplete(requestCode, done));
        }, "carrier-auth").start();
    }

    /** Login token (one-click login page). */
    public void z(String appId, String appKey, GenTokenListener listener, int requestCode) {
        gateway("token", appId, appKey, listener, requestCode);
    }

    public void m(String appId, String appKey, GenTokenListener listener) {
        gateway("token", appId, appKey, listener, -1);
    }

    /** Pre-fetches the masked number. */
    public void y(String appId, String appKey, GenTokenListener listener, int requestCode) {
        gateway("preload", appId, appKey, listener, requestCode);
    }

    /** Number verification token. */
    public void B(String appId, String appKey, GenTokenListener listener, int requestCode) {
        gateway("token", appId, appKey, listener, requestCode);
    }

    public void n(String appId, String appKey, GenTokenListener listener) {
        gateway("token", appId, appKey, listener, -1);
    }

    /** Drops a pre-fetched number; the stand-in keeps none on the device. */
    public void h() {
    }

    public long x() {
        return timeout;
    }

    public void p(long timeout) {
        this.timeout = timeout;
    }

    /** Closes the auth page; the stand-in never opens one. */
    public void C() {
    }

    public void D(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public GenAuthThemeConfig u() {
        return themeConfig;
    }

    /** Operator (from the SIM's MCC+MNC: 1 mobile, 2 unicom, 3 telecom) and network type (1 mobile data with a SIM). */
    public JSONObject k(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? "" : String.valueOf(telephony.getSimOperator());
        int type = 0;
        if (operator.matches("4600[0278]")) type = 1;
        else if (operator.matches("4600[169]")) type = 2;
        else if (operator.matches("460(03|05|11)")) type = 3;
        JSONObject info = new JSONObject();
        try {
            info.put("operatortype", type);
            info.put("networktype", type == 0 ? 0 : 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
