/*
 * Helpers that read login state from the application object. isLogin can open the login screen
 * when the user is signed out, setNickNameStatus shows or hides a review label, and
 * fetchUnreadNotification sums the unread counts into the application. The unread fetch runs
 * through CreateTaskFactory, and both its success and failure callbacks run onDone. When signed
 * out, it stores 0 and runs onDone at once without sending a request.
 */
package com.pribevan.xsb_mine.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.UnreadNotifyResponse;

/**
 * 我的模块的账户小工具: 登录检查 (未登录时去登录页), 昵称审核状态, 未读通知数
 */
public class AccountUtil {

    public static boolean isLogin(Object host, boolean toLogin) {
        return isLogin(host, toLogin, -1);
    }

    /**
     * 已登录返回 true; 未登录且 toLogin 时以 requestCode 打开登录页 (host 为 Activity、Fragment 或 Context)
     */
    public static boolean isLogin(Object host, boolean toLogin, int requestCode) {
        boolean login = XSBCoreApplication.getInstance().isLogin();
        if (!login && toLogin && host != null) {
            // A Fragment gives its own context, which is null once the fragment is detached, and
            // then no jump happens; any other host that is not a Context falls back to the
            // application.
            Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                    : host instanceof Context ? (Context) host : XSBCoreApplication.getInstance();
            if (context != null) {
                // The host object, not the resolved context, is passed on together with
                // requestCode.
                JumpUtils.activityObjectJump(host, context.getString(R.string.loginregister_login_path), null, requestCode);
            }
        }
        return login;
    }

    /**
     * 昵称审核标签: statusText 为空 (审核通过) 时隐藏, 否则显示文字 (status 2 为审核中, 其余为未通过)
     */
    public static void setNickNameStatus(TextView statusView, int status, String statusText) {
        if (statusView == null) {
            return;
        }
        if (statusText == null || statusText.isEmpty()) {
            statusView.setVisibility(View.GONE);
            return;
        }
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(statusText);
        // The label is selected for every status except 2: status 3 with text selects it, and
        // status 2 does not.
        statusView.setSelected(status != 2);
    }

    public static void fetchUnreadNotification() {
        fetchUnreadNotification(null);
    }

    /**
     * 取各类未读通知数, 合计存入应用 (getUnReadMessageCount), 之后运行 onDone
     */
    public static void fetchUnreadNotification(Runnable onDone) {
        if (!XSBCoreApplication.getInstance().isLogin()) {
            // When signed out, the stored count is reset to 0 so that a count from an earlier
            // login is not kept.
            XSBCoreApplication.getInstance().setUnReadMessageCount(0);
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult
            public void onUnreadSuccess(UnreadNotifyResponse response) {
                int count = 0;
                if (response != null && response.list != null) {
                    for (UnreadNotifyResponse.UnreadNotifyBean bean : response.list) {
                        // Negative unread values count as 0; for example, entries 3, -1 and 2 sum
                        // to 5.
                        count += Math.max(0, bean.unread);
                    }
                }
                XSBCoreApplication.getInstance().setUnReadMessageCount(count);
                if (onDone != null) {
                    onDone.run();
                }
            }

            @MvpNetResult(isSuccess = false)
            public void onUnreadFail(String msg, int code) {
                if (onDone != null) {
                    onDone.run();
                }
            }
        }, ApiUtil.api().getUnreadNotifyStatistics(), 0);
    }
}
