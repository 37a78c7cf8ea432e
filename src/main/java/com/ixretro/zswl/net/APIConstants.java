package com.ixretro.zswl.net;

/**
 * Constants shared by the network calls: log tag, site ids, page size, the special-column list
 * URL and the signature secret of the member API.
 */
public class APIConstants {
    public static final String LOG_TAG = "ZSWL";
    /** Site of the 掌上南充 (ZSCN) portal. */
    public static final int SITE_ID_ZSCN = 8;
    /** Site of the county portal. */
    public static final int SITE_ID_ZSQX = 1;
    public static final int PAGE_SIZE = 20;
    /** Contents of a special column; the column id and offset are appended. */
    public static final String HONECOLUMN_ZHUAN_CONTENT = "http://news-api.example/api/contents/list?site_id=8&count=20&category_id=";
    /** Secret used to sign captcha requests. */
    public static final String VERIFY_SECRET = "zsnc-verify";
}
