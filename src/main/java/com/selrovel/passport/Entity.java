package com.selrovel.passport;

import java.util.List;

/**
 * The passport SDK's data, as the passport server sends it in "data" (fields named as in the JSON).
 */
public class Entity {

    /** Passport init: the client's signature key, the captcha style and the passport session. */
    public static class ClientInfo {
        public String signature_key;
        public String captcha_type;
        public String session_id;

        public String getSignature_key() {
            return signature_key;
        }
    }

    /** A sign-in: the one-time code the app exchanges at its own server. */
    public static class AuthInfo {
        public String code;

        public String getCode() {
            return code;
        }
    }

    /** Whether a phone number (or third-party account) has a passport account. */
    public static class CheckPhoneInfo {
        public boolean exist;

        public boolean isExist() {
            return exist;
        }
    }

    /** The passport account: its phone number and bound third-party accounts. */
    public static class AccountInfo {
        public String phone_number;
        public List<ThirdPartiesBean> third_parties;

        public String getPhone_number() {
            return phone_number;
        }

        public List<ThirdPartiesBean> getThird_parties() {
            return third_parties;
        }

        public static class ThirdPartiesBean {
            public int auth_type;
            public String auth_uid;
            public String nick_name;
            /** the platform's name as the account screen shows it (微信, QQ, ...) */
            public String name;

            public String getName() {
                return name;
            }

            public int getAuth_type() {
                return auth_type;
            }
        }
    }

    /** The uid of a DingTalk sign-in code. */
    public static class UidInfo {
        public String uid;

        public String getUid() {
            return uid;
        }
    }

    /** A slider/word captcha: its key and the image as base64. */
    public static class ImageInfo {
        public String captcha_key;
        public String image;
    }
}
