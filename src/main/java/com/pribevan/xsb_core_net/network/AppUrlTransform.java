/*
 * Prefixes each relative URL with the application's base URL, using the backup base when useBackup
 * is true.
 */
package com.pribevan.xsb_core_net.network;

import com.core.network.option.UrlTransform;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class AppUrlTransform implements UrlTransform {
    @Override
    public String onUrlTransform(String url,boolean useBackup) {

        return XSBCoreApplication.getInstance().getBaseUrlWithBackup(useBackup) + url;
    }
}
