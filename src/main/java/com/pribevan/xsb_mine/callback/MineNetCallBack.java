/*
 * Shows a failed network request's message as a top toast on the current activity; onFail is
 * marked with @MvpNetResult(isSuccess = false) and ignores the code.
 */
package com.pribevan.xsb_mine.callback;

import android.app.Activity;

import com.pribevan.mvp.utils.AppManager;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

/**
 * <p>
 * <p>
 * 网络请求失败时提示错误信息
 */
public class MineNetCallBack {
    @MvpNetResult(isSuccess = false)
    public void onFail(String msg, int code) {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        // With no current activity the message is dropped.
        if (currentActivity != null) {
            ToastUtils.showTopToast(currentActivity, msg);
        }
    }

}
