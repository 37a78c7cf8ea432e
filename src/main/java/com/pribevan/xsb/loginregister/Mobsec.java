/*
 * Wraps a device-security SDK so callers can fetch its token synchronously. setAppId stores the id
 * that the lazy, one-time initialization reads, so it must be called before the first getToken.
 * getToken then initializes if needed and turns the SDK's token callback into a blocking call.
 */
package com.pribevan.xsb.loginregister;

import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Mobsec {
    private static String appId;
    private static boolean initialized;

    public static void setAppId(String appId) {
        Mobsec.appId = appId;
    }

    public static String getToken(String appId) {
        ensureInit();

        // A one-element array lets the callback write into a local. The method waits up to three
        // seconds for the callback to run before returning token[0].
        final String[] token = {""};
        final CountDownLatch latch = new CountDownLatch(1);
        WatchMan.getToken(new GetTokenCallback() {
            @Override
            public void onResult(int code, String msg, String rToken) {
                token[0] = rToken;
                latch.countDown();
            }
        });
        try {
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // If the callback has not run within the wait, this returns the initial empty string.
        return token[0];
    }

    /**
     * The flag is checked once outside and once inside the class lock so two threads cannot both
     * run initialization; it is set as soon as init is requested, not when the init callback
     * reports a result.
     */
    static void ensureInit() {
        if (!initialized) {
            synchronized (Mobsec.class) {
                if (!initialized) {
                    WatchManConf conf = new WatchManConf();
                    // 设置渠道
                    conf.setChannel(XSBCoreApplication.getInstance().getChannel());

                    // Sensor and installed-package collection are switched off before init is
                    // called.
                    conf.setCollectSensor(false);
                    conf.setCollectApk(false);

                    WatchMan.init(XSBCoreApplication.getInstance(), appId, conf, new InitCallback() {
                        @Override
                        public void onResult(int code, String msg) {
                            new StringBuilder().append("code:").append(code).append(" msg:").append(msg);
                        }
                    });

                    initialized = true;
                }
            }
        }
    }
}
