/*
 * Static helpers that read the running app's own package metadata through PackageManager, hash
 * text to an MD5 hex string, and open HTTP or HTTPS connections. The four metadata getters each
 * look up the package named by getPackageName with flags 0. If that lookup throws
 * NameNotFoundException, they print the stack trace and return null, or -1 for the version code.
 * md5 digests the UTF-8 bytes of its input and expands them through toHexChars, while
 * openConnection chooses its setup by the URL scheme.
 */
package com.pribevan.xsb.settings.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class AppUtil {
    /**
     * 获取应用名字
     */
    public static String getAppName(Application application) {
        try {
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(application), 0);
            // The label comes from applicationInfo.loadLabel, so it is the display name as
            // PackageManager resolves it, not a raw resource id.
            return packageInfo != null ? packageInfo.applicationInfo.loadLabel(packageManager).toString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取app图标
     */
    public static Drawable getAppIcon(Application application) {
        try {
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(application), 0);
            // Null comes back only for a null PackageInfo or the caught lookup failure; otherwise
            // the icon is loaded through the same PackageManager.
            return packageInfo != null ? packageInfo.applicationInfo.loadIcon(packageManager) : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Application application) {
        return application.getPackageName();
    }

    /**
     * 获取版本号
     */
    public static String getVersionName(Application application) {
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(getPackageName(application), 0);
            return packageInfo != null ? packageInfo.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取版本编号
     */
    public static int getVersionCode(Application application) {
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(getPackageName(application), 0);
            // -1 marks an unknown version code, so callers comparing versions must treat negative
            // values as unknown.
            return packageInfo != null ? packageInfo.versionCode : -1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Writes two characters per byte, so the output length is b.length doubled by the shift;
     * hexChars must hold at least 16 entries, one per nibble value.
     */
    static char[] toHexChars(byte[] b, char[] hexChars) {
        char[] c = new char[b.length << 1];
        int i = 0;
        int j = 0;
        while (i < b.length) {
            byte k = b[i];
            // Masking before the unsigned shift drops the sign extension of the promoted byte: for
            // byte 0xFF (-1), k & 0xF0 is 0xF0 and >>> 4 gives index 15, not a negative index.
            c[j++] = hexChars[(k & 0xF0) >>> 4];// 高位
            c[j++] = hexChars[(k & 0x0F) >>> 0];// 低位
            i++;
        }
        return c;
    }

    public static String md5(String message) {
        // A null message fails here, before the try, so it throws instead of returning null.
        byte[] b = message.getBytes(Charset.forName("UTF-8"));
        // The table holds lowercase letters, so the result is 32 lowercase hex characters, for
        // example byte 0x3C becomes "3c".
        char[] HEX_UPPER_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(b);
            b = digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return new String(toHexChars(b, HEX_UPPER_CHARS));
    }

    /**
     * 获取httpURLConnection 支持https
     *
     * @param url
     * @return httpURLConnection
     * @throws Exception
     */
    public static HttpURLConnection openConnection(URL url) throws Exception {
        HttpURLConnection httpURLConnection;
        // Only the URL scheme decides whether the connection is treated as HttpsURLConnection.
        if ("https".equalsIgnoreCase(url.getProtocol())) {
            HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
            httpURLConnection = https;
            // 创建SSLContext对象，使用系统默认的信任管理器初始化
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make SSLContext use the platform
            // defaults, so certificate checks follow the system trust store.
            sslContext.init(null, null, null);
            // 从上述SSLContext对象中得到SSLSocketFactory对象
            SSLSocketFactory ssf = sslContext.getSocketFactory();
            https.setSSLSocketFactory(ssf);
        } else {
            // Non-HTTPS URLs are cast straight to HttpURLConnection; a URL whose handler returns
            // another connection type, such as file:, would throw ClassCastException here.
            httpURLConnection = (HttpURLConnection) url.openConnection();
        }
        return httpURLConnection;
    }

}
