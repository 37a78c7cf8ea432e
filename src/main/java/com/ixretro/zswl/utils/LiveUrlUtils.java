package com.ixretro.zswl.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Token of the stream address service (m3u8.php?token=): the channel id, a time stamp and the
 * MD5 signature of both with the app key, URL-encoded.
 */
public class LiveUrlUtils {
    public static String getLiveToken(String liveId, String appKey) throws UnsupportedEncodingException {
        long time = System.currentTimeMillis() / 1000;
        String sign = MD5Util.getMD5Encoding(liveId + time + appKey).toLowerCase();
        return URLEncoder.encode(liveId + "|" + time + "|" + sign, "UTF-8");
    }
}
