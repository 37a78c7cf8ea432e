/*
 * Supplies device details for analytics: the first non-loopback IPv4 address, a random device id
 * kept in SharedPreferences after first use, and the lowercase hex MD5 of a UTF-8 string. The
 * static helpers share no state beyond that preferences file.
 */
package cn.torvavel.news.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 统计用的设备信息：本机 IP、设备 id（首次生成后保存）、MD5
 */
public class DeviceUtil {
    private static final String PREFS = "analytics_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 第一个非回环的 IPv4 地址，没有时返回 null
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when no interface is found, hence the null
            // check.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached on a socket error or when only loopback or IPv6 addresses exist.
        return null;
    }

    /**
     * 设备 id：第一次调用时生成并保存，之后不变
     */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_DEVICE_ID, null);
        // Being synchronized keeps two first calls in this process from each saving a different
        // id; apply writes to disk later but updates the in-memory preferences at once.
        if (id == null) {
            // A UUID without dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * 小写十六进制 MD5
     */
    public static String encodeMD5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into 0–255, so byte -1 prints as ff; %02x pads 10
                // to 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
