/*
 * Implemented by the app and read by the statistics setup for its context, keys and the current
 * user's login state.
 */
package com.pribevan.xsb_statistics;

import android.content.Context;

/**
 * 应用提供给统计初始化（SWUtil.init）的信息
 */
public interface SWInitInterface {
    Context getApplicationContext();

    /**
     * 四环统计的 key，为空时不开启四环统计
     */
    String getSHWAnalyticsKey();

    /**
     * TA 统计
     */
    String getWMAppKey();

    long getWMAppId();

    String getWMAppUrl();

    String getAccountId();

    boolean isLogin();
}
