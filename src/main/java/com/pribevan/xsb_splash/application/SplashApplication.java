/*
 * Application class that holds one Api service, created through CreateTaskFactory on the first
 * getApi call and reused afterwards.
 */
package com.pribevan.xsb_splash.application;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_splash.api.Api;

public class SplashApplication extends XSBCoreApplication {
    private static Api api;

    public static Api getApi() {
        if (api == null) {
            api = CreateTaskFactory.createService(Api.class);
        }
        return api;
    }
}
