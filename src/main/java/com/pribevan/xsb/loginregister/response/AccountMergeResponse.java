/*
 * Plain fields filled from the merge reply: the profile of the account that is kept and the
 * session now tied to it. There is no logic here; readers take the fields directly.
 */
package com.pribevan.xsb.loginregister.response;

/**
 * Reply of zbtxz/account_merge: the account kept after the merge and its new session.
 */
public class AccountMergeResponse {
    public AccountBean account;
    public SessionBean session;

    public static class AccountBean {
        public String id;
        public String image_url;
        public int invitation_number;
        public String nick_name;
        public String phone_number;
        public String ref_code;
        public String ref_user_code;
        public String ref_user_uid;
        public int total_score;
    }

    public static class SessionBean {
        public String id;
        public String account_id;
        public boolean anonymous;
        public String device_id;
        public long expired;
    }
}
