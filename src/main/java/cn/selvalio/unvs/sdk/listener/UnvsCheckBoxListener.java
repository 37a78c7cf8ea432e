package cn.selvalio.unvs.sdk.listener;

import android.content.Context;

import org.json.JSONObject;

/** The login button was tapped while the privacy box is not ticked. */
public interface UnvsCheckBoxListener {
    void onLoginClick(Context context);

    void onLoginClick(Context context, JSONObject jsonObject);
}
