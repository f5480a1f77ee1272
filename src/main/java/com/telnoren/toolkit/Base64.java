package com.telnoren.toolkit;

/**
 * Base64 without line breaks, as stored click logs and the request device key use it.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] source) {
        return android.util.Base64.decode(source, android.util.Base64.NO_WRAP);
    }
}
