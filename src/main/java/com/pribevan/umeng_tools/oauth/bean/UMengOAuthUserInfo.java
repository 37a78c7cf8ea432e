/*
 * Holds a login's uid, unionid and access token as public Strings, which BeanMapUtil.mapToBean can
 * fill from map keys with the same names.
 */
package com.pribevan.umeng_tools.oauth.bean;

/**
 * 授权返回的用户信息（按友盟返回 map 的键填充）
 */
public class UMengOAuthUserInfo {
    public String uid;
    public String unionid;
    public String accessToken;

    public String getUid() {
        return uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
