package com.pribevan.xsb.loginregister.utils;

import android.app.Activity;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;

/**
 * The one-click auth page's lifecycle with every callback empty, so a page config overrides only
 * the ones it needs.
 */
public class LoginActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }
}
