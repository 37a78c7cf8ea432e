package com.pribevan.xsb_service.utils;

/**
 * 带“#”路由的H5地址（如 http://host/#/page?a=1）在追加参数前后的处理：
 * handleUrl(url, true) 把“#”换成占位，使 Uri 把整段当作路径和参数；handleUrl(url, false) 换回“#”。
 */
public class MockUtils {
    public static final String HASH_MOCK = "__xsb_hash__";

    public static String handleUrl(String url, boolean mock) {
        if (url == null) return null;
        return mock ? url.replace("#", HASH_MOCK) : url.replace(HASH_MOCK, "#");
    }
}
