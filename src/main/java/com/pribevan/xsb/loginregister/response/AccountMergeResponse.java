package com.pribevan.xsb.loginregister.response;

/**
 * Reply of zbtxz/account_merge: the kept account and the other candidate.
 */
public class AccountMergeResponse {
    public MultiAccountResponse.AccountInfoBean current_account;
    public MultiAccountResponse.AccountInfoBean candidate_account;
}
