/*
 * Receives a login-token result or failure, each tagged with the caller's request code.
 */
package cn.selvalio.unvs.sdk.listener;

import cn.selvalio.unvs.sdk.bean.TokenBean;

/** Result of a login-token request. */
public interface UnvsTokenListener {
    void onGetToken(int requestCode, TokenBean tokenBean);

    void onGetTokenFailed(int requestCode, Exception e);
}
