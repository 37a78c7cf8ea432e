/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, two per byte.
 */
package news.shuwen.analytics.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String md5(String src) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(src.getBytes());
        byte[] b = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte c : b) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, which gives "ff". A
            // byte like 0x0A gives "a", which is padded below to "0a".
            String hex = Integer.toHexString(c & 0xFF);
            while (hex.length() < 2) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
