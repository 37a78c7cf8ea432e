package com.selrovel.passport.net;

import com.selrovel.passport.ZbPassport;

/**
 * Where the passport server is: the host of the passport config, without a trailing slash.
 */
public class ApiManager {

    public static String getBaseUrl() {
        String host = ZbPassport.getZbConfig() == null ? null : ZbPassport.getZbConfig().getHost();
        if (host == null) {
            return "";
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
