/*
 * Encrypts a string with AES under a caller-supplied secret and returns the ciphertext as
 * single-line Base64; every checked failure is rethrown as SymmetricEncrpytionException.
 */
package news.shuwen.analytics.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    public static String encrypt(String secret, String content)
            throws SymmetricEncrpytionException {
        try {
            // The secret's UTF-8 bytes are used as the key directly, so they must be 16, 24 or 32
            // bytes long; any other length makes init throw InvalidKeyException, which is
            // rewrapped below.
            byte[] raw = secret.getBytes("UTF-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] bytes = cipher.doFinal(content.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new SymmetricEncrpytionException(e);
        } catch (GeneralSecurityException e) {
            throw new SymmetricEncrpytionException(e);
        }
    }

    /**
     * Because it extends GeneralSecurityException, callers can catch it either by this type or by
     * that parent.
     */
    public static class SymmetricEncrpytionException extends GeneralSecurityException {
        public SymmetricEncrpytionException() {}
        public SymmetricEncrpytionException(String msg) {
            super(msg);
        }
        public SymmetricEncrpytionException(String msg, Throwable cause) {
            super(msg, cause);
        }
        public SymmetricEncrpytionException(Throwable cause) {
            super(cause);
        }
    }

}
