/*
 * Lazily creates one Api service via CreateTaskFactory and returns it to every caller.
 */
package com.pribevan.xsb_uploader_video.utils;

import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_uploader_video.Service.Api;

public class ApiUtil {

    /**
     * volatile lets the double-checked lock publish the finished instance; the inner null check
     * stops a second creation.
     */
    private static volatile Api API = null;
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
