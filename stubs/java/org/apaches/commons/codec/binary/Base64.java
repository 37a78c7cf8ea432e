// Stand-in for a renamed copy of commons-codec's Base64 (org.apaches.commons.codec, not served),
// backed by java.util.Base64.
package org.apaches.commons.codec.binary;

public class Base64 {
    public static byte[] encodeBase64(byte[] data) { return java.util.Base64.getEncoder().encode(data); }
    public static byte[] decodeBase64(byte[] data) { return java.util.Base64.getMimeDecoder().decode(data); }
    public static byte[] decodeBase64(String data) { return java.util.Base64.getMimeDecoder().decode(data); }
}
