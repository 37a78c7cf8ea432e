// Stand-in for com.cmic.gen.sdk.auth.GenTokenListener (China Mobile one-click auth SDK, not served):
// the answer of a token, pre-fetch or verify request.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
