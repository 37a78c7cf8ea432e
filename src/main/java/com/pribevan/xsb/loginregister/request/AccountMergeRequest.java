package com.pribevan.xsb.loginregister.request;

/**
 * Body of zbtxz/account_merge: the account to keep and the one merged into it.
 */
public class AccountMergeRequest {
    public String selected_account_id;
    public String unselected_account_id;
}
