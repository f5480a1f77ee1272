package cn.com.dorrario.dfp.android.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * How the device identity is kept in the device's stores: as hex text of its bytes, and an MD5
 * digest as lowercase hex.
 */
public class Codec {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String digest(byte[] data) {
        try {
            return encodeBytes(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeString(String text) {
        return encodeBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeBytes(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return hex.toString();
    }

    /**
     * The text whose encodeString or encodeBytes form this is.
     */
    public static String decode(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
