package com.pribevan.xsb_service.utils;

/**
 * 带“#”路由的H5地址（如 http://host/#/page?a=1）在追加参数前后的处理：
 * handleUrl(url, true) 把“#”转成 %23，使 Uri 把整段当作路径和参数；handleUrl(url, false) 再转回“#”。
 */
public class MockUtils {

    public static String handleUrl(String url, boolean encode) {
        if (url == null) return null;
        return encode ? url.replace("#", "%23") : url.replace("%23", "#");
    }
}
