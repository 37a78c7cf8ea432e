/*
 * Service whose only work is running XSBApplicationUtils.initSdks on the application whenever it
 * is started; binding returns no binder.
 */
package com.pribevan.xsb_main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class WebService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.logCallback("------WebService----onBind------------>");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logCallback("------WebService----onStartCommand------------>");
        // The cast requires the application to be an XSBApplication; each start command runs
        // initSdks again.
        XSBApplicationUtils.initSdks((XSBApplication)XSBCoreApplication.getInstance());
        return super.onStartCommand(intent, flags, startId);
    }
}
