/*
 * Forwards the user id, session id and redirect URL to AutoLogin.loginTmy, and passes each result
 * string to the caller's callback.
 */
package com.welmeria.cloudshop;

import android.content.Context;

import com.dravator.client.auto.AutoLogin;

public class CloudRequest {

  public void request(Context context, String user_id, String session_id, String redirectUrl,
      CloudRequestCallback callback) {
    AutoLogin.loginTmy(context, user_id, session_id, redirectUrl, result -> {
      callback.onResult(result);
      return result;
    });
  }

  public interface CloudRequestCallback {

    void onResult(String result);
  }
}
