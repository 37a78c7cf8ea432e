package cn.selvalio.unvs.sdk.listener;

import android.content.Context;

import org.json.JSONObject;

/** The login button of the carrier's auth page: tapped, and its request done. */
public interface UnvsLoginClickListener {
    void onLoginClickStart(Context context);

    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
