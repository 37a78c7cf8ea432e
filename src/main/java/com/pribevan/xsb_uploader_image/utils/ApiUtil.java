package com.pribevan.xsb_uploader_image.utils;

import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_uploader_image.Service.Api;

public class ApiUtil {

    private static volatile Api API = null;

    /**
     * Lazily creates one shared picture service on first call; later calls return the same object.
     */
    public static Api api() {
        if (API == null) {
            synchronized (ApiUtil.class) {
                if (API == null) {
                    API = CreateTaskFactory.createService(Api.class);
                }
            }
        }
        return API;
    }
}
