// Stand-in for com.cmic.gen.sdk.auth.GenAuthnHelper (China Mobile one-click auth SDK, not served by
// any registry). There is no carrier gateway here: every token, pre-fetch and verify request is
// answered on the main thread with the SDK's "no mobile data network" result (resultCode 200022),
// and the network info reports no operator, so the app falls back to its SMS login.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    public static final String NO_CARRIER_CODE = "200022";
    private static GenAuthnHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private long timeout = 8000;
    private GenAuthThemeConfig themeConfig = new GenAuthThemeConfig.Builder().a0();

    public static synchronized GenAuthnHelper v(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    private void noCarrier(final GenTokenListener listener, final int requestCode) {
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", NO_CARRIER_CODE);
            result.put("desc", "no mobile data network for one-click auth");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onGetTokenComplete(requestCode, result));
    }

    /** Login token (one-click login page). */
    public void z(String appId, String appKey, GenTokenListener listener, int requestCode) {
        noCarrier(listener, requestCode);
    }

    public void m(String appId, String appKey, GenTokenListener listener) {
        noCarrier(listener, -1);
    }

    /** Pre-fetches the masked number. */
    public void y(String appId, String appKey, GenTokenListener listener, int requestCode) {
        noCarrier(listener, requestCode);
    }

    /** Number verification token. */
    public void B(String appId, String appKey, GenTokenListener listener, int requestCode) {
        noCarrier(listener, requestCode);
    }

    public void n(String appId, String appKey, GenTokenListener listener) {
        noCarrier(listener, -1);
    }

    /** Drops a pre-fetched number; the stand-in holds none. */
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

    /** Operator and network type: 0 and 0, none known. */
    public JSONObject k(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("operatortype", 0);
            info.put("networktype", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
