package com.pribevan.view.webview;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tormenix.xsb_permissions.PermissionsUtils;

public class WebUtils {

    /**
     * 委托申请权限功能
     *
     * @param activity   宿主activity | fragment activity
     * @param rationale  提示权限是用来干嘛的
     * @param requestId  申请权限的请求码
     * @param fragment   宿主Fragment，没有请传null
     * @param permission 权限可以传多个
     * @return 返回是否需要申请：true -> 已经将权限申请出去了，无需关注回调结果;false->权限已经获取了，无需再执行任何动作
     */
    public static boolean requestPermissions(Activity activity, String rationale, int requestId, Fragment fragment,
                                             String... permission) {
        // Passes fragment before rationale, the reverse of this method's parameter order.
        return PermissionsUtils.checkAndRequestCore(activity, fragment, rationale, requestId,
                permission);
    }


}
