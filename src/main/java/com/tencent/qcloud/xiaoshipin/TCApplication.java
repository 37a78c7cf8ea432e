package com.tencent.qcloud.xiaoshipin;

import android.app.Application;

/**
 * The short-video kit's hold on the app: DjhApplication starts it with the Application, which the
 * video choosers then read (getApplication) for their content queries.
 */
public final class TCApplication {
    private static Application application;

    private TCApplication() {
    }

    public static void onCreate(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
