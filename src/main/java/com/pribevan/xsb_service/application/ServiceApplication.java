/*
 * Application subclass that builds the network Api through CreateTaskFactory on the first getApi
 * call and returns that same instance afterwards.
 */
package com.pribevan.xsb_service.application;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_service.api.Api;

public class ServiceApplication extends XSBCoreApplication {

    private static Api api;

    public static Api getApi() {
        if (api == null) {
            api = CreateTaskFactory.createService(Api.class);
        }
        return api;
    }
}
