/*
 * Merges two accounts on the server and then replaces the locally stored account and session with
 * what the merge returned. accountMerge sends the request with request number 2;
 * handleLoginSuccess consumes an AccountMergeResponse and ends by resetting the login activities
 * with merge_result set to true.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.request.AccountMergeRequest;
import com.pribevan.xsb.loginregister.response.AccountMergeResponse;
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.Session;

public class AccountMergePresenter extends IBasePresenter {

    public void accountMerge(String selected_account_id, String unselected_account_id) {
        // Both ids are required; if either is null or empty no request is made.
        if (TextUtils.isEmpty(selected_account_id) || TextUtils.isEmpty(unselected_account_id)) return;
        AccountMergeRequest request = new AccountMergeRequest();
        request.selected_account_id = selected_account_id;
        request.unselected_account_id = unselected_account_id;
        getHttpData(LoginRegisterApplication.getInstance().accountMergeRequest(request), 2);
    }

    public void handleLoginSuccess(AccountMergeResponse response) {
        AccountMergeResponse.AccountBean accountBean = response.account;
        AccountMergeResponse.SessionBean sessionBean = response.session;
        // A missing account in the response replaces the stored one with a blank Account instead
        // of keeping the old data.
        if (accountBean == null) {
            XSBCoreApplication.getInstance().setAccount(new Account());
        } else {
            // Otherwise the stored account is updated in place, or a new one is created if none is
            // stored, so fields not copied below keep their previous values.
            Account account = XSBCoreApplication.getInstance().getAccount();
            if (account == null) {
                account = new Account();
            }
            account.id = accountBean.id;
            account.image_url = accountBean.image_url;
            account.invitation_number = accountBean.invitation_number;
            account.nick_name = accountBean.nick_name;
            account.phone_number = accountBean.phone_number;
            // mobile and phone_number both receive the response's phone_number.
            account.mobile = accountBean.phone_number;
            account.ref_code = accountBean.ref_code;
            account.ref_user_code = accountBean.ref_user_code;
            account.ref_user_uid = accountBean.ref_user_uid;
            account.total_score = accountBean.total_score;
            XSBCoreApplication.getInstance().setAccount(account);
        }

        // The session is always a fresh object, blank when the response has none, so no field of
        // an earlier session survives.
        if (sessionBean == null) {
            XSBCoreApplication.getInstance().setSessionId(new Session());
        } else {
            Session session = new Session();
            session.account_id = sessionBean.account_id;
            session.anonymous = sessionBean.anonymous;
            session.device_id = sessionBean.device_id;
            session.expired = sessionBean.expired;
            session.id = sessionBean.id;
            XSBCoreApplication.getInstance().setSessionId(session);
        }
        // v must be an Activity; the bundle passes merge_result = true to resetLoginActivities.
        Bundle bundle = new Bundle();
        bundle.putBoolean("merge_result", true);
        LoginModuleRouter.getInstance().resetLoginActivities((Activity) v, bundle);
    }
}
