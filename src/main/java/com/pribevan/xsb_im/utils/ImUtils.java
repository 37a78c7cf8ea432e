/*
 * A process-wide singleton that holds the IM state: the logged-in user id, the listeners that
 * receive each dispatched message, and a set of users with do-not-disturb on. login records the
 * user and, on the first login that succeeds in the process, registers the app's IM listeners;
 * logout only clears the user. dispatchNewMessage hands each message to the listeners in the order
 * they were added. The disturb set is guarded by the instance lock, and the listener list is
 * copy-on-write.
 */
package com.pribevan.xsb_im.utils;

import android.text.TextUtils;

import com.pribevan.xsb_im.callback.ImLoginCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.interfaces.C2CChatEventListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 私信 (IM) 入口: 登录的 IM 用户、新消息监听、免打扰. 腾讯 IM SDK 不在本工程, 这里是本地的替身:
 * 登录即成功 (用户 id 不能为空), 消息由 dispatchNewMessage 交给已注册的监听.
 */
public class ImUtils {
    private static final ImUtils INSTANCE = new ImUtils();

    /**
     * Copy-on-write means dispatchNewMessage loops over a snapshot, so a listener can remove
     * itself from inside onRecvNewMessage without breaking the loop.
     */
    private final List<C2CChatEventListener> chatListeners = new CopyOnWriteArrayList<>();
    private final Set<String> disturbUsers = new HashSet<>();
    private String currentLoginUser;
    private boolean listening;

    public interface SimpleCallBack<T> {
        void onSuccess(T t);

        default void onError(int code, String desc) {
        }
    }

    public static ImUtils getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String userSig, ImLoginCallback callback) {
        // A null or empty id fails with code -1 and leaves the current user as it was.
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onLoginFailed(-1, "用户未登录");
            }
            return;
        }
        // A second login replaces the user without logging the first one out.
        currentLoginUser = userId;
        if (!listening) {
            // the app's listeners (new messages as notifications), once for the process
            listening = true;
            com.pribevan.xsb_main.Utils.registerImListeners();
        }
        if (callback != null) {
            callback.onLoginSuccess();
        }
    }

    public void logout() {
        currentLoginUser = null;
    }

    public String getCurrentLoginUser() {
        return currentLoginUser;
    }

    public void addChatListener(C2CChatEventListener listener) {
        // A listener that is already registered is not added again, so it gets each message once.
        if (listener != null && !chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public void removeChatListener(C2CChatEventListener listener) {
        chatListeners.remove(listener);
    }

    /**
     * 收到一条新消息: 交给每个监听
     */
    public void dispatchNewMessage(TUIMessageBean message) {
        for (C2CChatEventListener listener : chatListeners) {
            listener.onRecvNewMessage(message);
        }
    }

    public synchronized void setDisturb(String userId, boolean disturb) {
        // A null id can be stored here, but queryDisturbStatus never reports true for null.
        if (disturb) {
            disturbUsers.add(userId);
        } else {
            disturbUsers.remove(userId);
        }
    }

    /**
     * 对此用户是否开了免打扰
     */
    public void queryDisturbStatus(String userId, SimpleCallBack<Boolean> callBack) {
        if (callBack == null) {
            return;
        }
        boolean disturb;
        synchronized (this) {
            // The set is read under the lock, but the callback runs after the lock is released, so
            // a slow callback does not hold the lock.
            disturb = userId != null && disturbUsers.contains(userId);
        }
        callBack.onSuccess(disturb);
    }
}
