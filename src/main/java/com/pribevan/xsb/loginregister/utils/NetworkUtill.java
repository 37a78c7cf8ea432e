/*
 * Returns the module's network-error string when the HTTP code is 408 or -1 or no network is
 * available; otherwise it returns the given errorMessage unchanged.
 */
package com.pribevan.xsb.loginregister.utils;

import android.content.Context;

import com.pribevan.utils.NetUtils;
import com.pribevan.xsb.loginregister.R;

public class NetworkUtill {
    public static String getErrorMessage(Context context, int httpCode, String errorMessage) {
        if (httpCode == 408 || httpCode == -1 || !NetUtils.isNetworkAvailable(context)) {
            return context.getString(R.string.loginregister_network_error);
        }
        return errorMessage;
    }
}
