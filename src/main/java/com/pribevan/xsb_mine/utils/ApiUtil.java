/*
 * Creates the module's Api service once, on first use, with double-checked locking. The volatile
 * field lets other threads see the finished instance, and the inner null check stops two threads
 * from both creating it.
 */
package com.pribevan.xsb_mine.utils;

import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.api.Api;

public class ApiUtil {

    private static volatile Api API = null;

    /**
     * 我的模块的接口, 首次调用时创建, 之后共用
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
