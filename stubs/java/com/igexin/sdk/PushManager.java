// Stand-in for the Getui push SDK (com.getui:gtsdk, not served): PushManager, with the members the
// app calls. It connects to no push server: initialize() records the application and hands out a
// client id made on this device, which the app binds to its account as with the real SDK.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context appContext;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The client id, or null before initialize(), as the SDK answers before registration. */
    public String getClientid(Context context) {
        if (appContext == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("gt_push_stand_in", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }
}
