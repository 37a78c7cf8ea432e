/*
 * Singleton lifecycle observer that attaches a one-shot result callback to one of four screens.
 * The callback is stored with setReceiveCallback, and the next ON_CREATE from an Activity consumes
 * it. If that activity matches one of the four classes, the callback is registered with
 * LocalBroadcastHelper under the matching action and marked pending; otherwise it is simply
 * dropped. sendPendingResult broadcasts on the pending action. ON_DESTROY of the owning activity,
 * or cancelForClass for its class, clears the pending state. Only one action can be pending at a
 * time.
 */
package com.pribevan.xsb.loginregister.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.pribevan.xsb.loginregister.activity.AccountDetailActivity;
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;

import oa.activities.OALoginActivity;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@SuppressWarnings("unused")
public class LoginManager implements LifecycleObserver {
    private static final String LOGIN_ACTION = "login_action";
    private static final String BIND_ACTION = "bind_action";
    private static final String ACCOUNT_INFO = "account_info";
    private static final String OA_ACTION = "oa_action";
    /**
     * Compared case-insensitively with the component class name, or with a Class's canonical name.
     */
    private static final String LOGIN_ACTIVITY_NAME = LoginMainActivity.class.getCanonicalName();
    private static final String BIND_ACTIVITY_NAME = BindPhoneNumberActivity.class.getCanonicalName();
    private static final String ACCOUNT_DETAIL_ACTIVITY_NAME = AccountDetailActivity.class.getCanonicalName();//账号管理
    private static final String OA_LOGIN_ACTIVITY_NAME = OALoginActivity.class.getCanonicalName();
    private static LoginManager INSTANCE = new LoginManager();
    /**
     * Set and cleared together with pending; one of the four action constants, or null.
     */
    private String pendingAction;
    private boolean pending;
    /**
     * One-shot: cleared by the next registerForActivity call, whether or not it registers.
     */
    private LocalBroadcastHelper.ReceiveCallback receiveCallback;
    //登录结果的action
    public final static String LOGIN_RESULT_ACTION = "com.pribevan.xsb.login.result";
    public final static String BIND_RESULT="bind_result";
    public final static String MERGE_RESULT="merge_result";

    private LoginManager() {
    }

    public synchronized static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns "" for any other activity; "" never matches a pending action, so such activities
     * leave the pending state untouched.
     */
    private String getActionForActivity(Activity activity) {
        if (BIND_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())) {
            return BIND_ACTION;
        } else if (LOGIN_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())) {
            return LOGIN_ACTION;
        }else if (ACCOUNT_DETAIL_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())){//账号管理
            return ACCOUNT_INFO;
        }else if (OA_LOGIN_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())){
            return OA_ACTION;
        }
        return "";
    }

    /**
     * Same mapping as getActionForActivity, keyed by a Class instead of a running activity.
     */
    private String getActionForClass(Class clazz) {
        if (BIND_ACTIVITY_NAME.equalsIgnoreCase(clazz.getCanonicalName())) {
            return BIND_ACTION;
        } else if (LOGIN_ACTIVITY_NAME.equalsIgnoreCase(clazz.getCanonicalName())) {
            return LOGIN_ACTION;
        }else if (ACCOUNT_DETAIL_ACTIVITY_NAME.equalsIgnoreCase(clazz.getCanonicalName())){//账号管理
            return ACCOUNT_INFO;
        }else if (OA_LOGIN_ACTIVITY_NAME.equalsIgnoreCase(clazz.getCanonicalName())){//oa登录
            return OA_ACTION;
        }
        return "";
    }

    private void registerForActivity(Activity activity) {
        // While an action is already pending, or no callback is stored, the callback is discarded
        // and nothing is registered. A non-matching activity also discards it, so the callback
        // serves only the very next created Activity.
        if (!pending && receiveCallback != null) {
            if (BIND_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())) {
                pending = true;
                pendingAction = BIND_ACTION;
                LocalBroadcastHelper.getInstance().register(activity, pendingAction, receiveCallback);
            } else if (LOGIN_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())) {
                pending = true;
                pendingAction = LOGIN_ACTION;
                LocalBroadcastHelper.getInstance().register(activity, pendingAction, receiveCallback);
            }else if (ACCOUNT_DETAIL_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())){//账号管理
                pending = true;
                pendingAction = ACCOUNT_INFO;
                LocalBroadcastHelper.getInstance().register(activity, pendingAction, receiveCallback);
            }else if (OA_LOGIN_ACTIVITY_NAME.equalsIgnoreCase(activity.getComponentName().getClassName())){
                pending = true;
                pendingAction = OA_ACTION;
                LocalBroadcastHelper.getInstance().register(activity, pendingAction, receiveCallback);
            }
            receiveCallback = null;
        } else {
            receiveCallback = null;
        }
    }

    private void unregisterForActivity(Activity activity) {
        // Pending state is cleared only by the activity owning the action, but its receivers are
        // always unregistered.
        if (pending && getActionForActivity(activity).equalsIgnoreCase(pendingAction)) {
            pendingAction = null;
            pending = false;
        }
        LocalBroadcastHelper.getInstance().unregister(activity);
    }

    public void setReceiveCallback(LocalBroadcastHelper.ReceiveCallback receiveCallback) {
        this.receiveCallback = receiveCallback;
    }

    public void sendPendingResult(Activity activity) {
        sendPendingResultWithExtras(activity, null);
    }

    public void sendPendingResultWithExtras(Activity activity, Bundle extras) {
        // Sending does not clear the pending action, so it can be broadcast repeatedly until
        // destroy or cancel.
        if (pendingAction == null) return;
        LocalBroadcastHelper.getInstance().sendBroadcast(activity, pendingAction, extras);
    }

    public void cancelForClass(Context context, Class clazz) {
        // Clears the pending state only when clazz maps to the pending action; the class's
        // receivers are unregistered in every case.
        if (pending && getActionForClass(clazz).equalsIgnoreCase(pendingAction)) {
            pendingAction = null;
            pending = false;
        }
        LocalBroadcastHelper.getInstance().unregisterClass(context, clazz);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void register(LifecycleOwner lifecycleOwner) {
        // Non-Activity lifecycle owners are ignored here and in unRegister.
        if (!(lifecycleOwner instanceof Activity)) return;
        registerForActivity((Activity) lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unRegister(LifecycleOwner lifecycleOwner) {
        if (!(lifecycleOwner instanceof Activity)) return;
        unregisterForActivity((Activity) lifecycleOwner);
    }
}
