/*
 * Receives a number-verification answer or the exception that stopped it, keyed by request code.
 */
package cn.selvalio.unvs.sdk.listener;

import cn.selvalio.unvs.sdk.bean.VerifyMobileBean;

/** Result of a number-verification request. */
public interface UnvsVerifyMobileListener {
    void onVerified(int requestCode, VerifyMobileBean bean);

    void onVerifiedFailed(int requestCode, Exception e);
}
