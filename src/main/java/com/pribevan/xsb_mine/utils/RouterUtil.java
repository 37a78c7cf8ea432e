/*
 * Every overload forwards to JumpUtils.activityObjectJump and returns its result. It fills in a
 * null bundle where none is given and -1 as the request code for the plain starts, so only the
 * ForResult overloads pass a caller's code.
 */
package com.pribevan.xsb_mine.utils;

import android.os.Bundle;

import com.pribevan.mvp.utils.JumpUtils;

/**
 * 按路由地址打开页面; from 可以是 Activity、Fragment 或 Context
 */
public class RouterUtil {

    public static boolean startActivity(Object from, String url) {
        return JumpUtils.activityObjectJump(from, url, null, -1);
    }

    public static boolean startActivity(Object from, String url, Bundle bundle) {
        return JumpUtils.activityObjectJump(from, url, bundle, -1);
    }

    public static boolean startActivityForResult(Object from, String url, int requestCode) {
        return JumpUtils.activityObjectJump(from, url, null, requestCode);
    }

    public static boolean startActivityForResult(Object from, String url, Bundle bundle, int requestCode) {
        return JumpUtils.activityObjectJump(from, url, bundle, requestCode);
    }
}
