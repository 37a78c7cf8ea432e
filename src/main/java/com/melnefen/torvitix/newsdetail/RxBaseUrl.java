package com.melnefen.torvitix.newsdetail;

/**
 * The channel module's base URLs. The drake-net requests take the relative paths (topics,
 * topicals, SELFIE, MTOPIC), which resolve against the host NetInitConfig gives drake-net
 * (BASE_URL); ADS, NEWS_V4 and SEARCH_V3 are the full list hosts, to which the flavour and the
 * list type are appended.
 */
public class RxBaseUrl {
    /** The fusion API that NetInitConfig sets as the drake-net host. */
    public static String BASE_URL = "https://newsapp.example/api/fusion";
    /** Articles, circles, drafts and rankings of the channel accounts. */
    public static String topics = "/sblog";
    /** Topics. */
    public static String topicals = "/sblog/topicals";
    public static String SELFIE = "/sblog/news";
    public static String MTOPIC = "/sblog";
    /** Ads of a flavour: ADS + FLAVOR, then "/TuiTui-lista", "/wz-%d-banner". */
    public static String ADS = "https://tt.melnefen.com.cn/api/v8.1/ads/";
    /** News lists of a flavour: NEWS_V4 + FLAVOR + "-" + type. */
    public static String NEWS_V4 = "https://tt.melnefen.com.cn/api/v8.1/news/";
    /** Search lists: SEARCH_V3 + "/" + type. */
    public static String SEARCH_V3 = "https://tt.melnefen.com.cn/api/v8.1/search";
}
