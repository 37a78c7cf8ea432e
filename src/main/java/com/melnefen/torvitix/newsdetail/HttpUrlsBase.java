/*
 * Address constants: BASE_URL and PRIMARY_URL_V4 both take RxBaseUrl.BASE_URL, and USER_V4 and
 * NEWS_V3 append their paths to it.
 */
package com.melnefen.torvitix.newsdetail;

public class HttpUrlsBase {

    public static String IMAGE_URL = "https://pic.newsapp.example";
    public static String BASE_URL;
    public static final String PRIMARY_URL_V4 = BASE_URL =RxBaseUrl.BASE_URL;
    public static String USER_V4 = PRIMARY_URL_V4 + "/users";
    public static String NEWS_V3 = PRIMARY_URL_V4 + "/news/";

    public static String VISION_URL_BASE = "https://vision.newsapp.example";
}
