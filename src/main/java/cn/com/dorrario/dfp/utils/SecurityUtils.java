/*
 * Encodes and decodes bytes with the 64-character URL-safe alphabet by packing power bits per
 * character, writing no "=" padding; it also parses an RSA public key from an X.509 string decoded
 * by DfpBase64. Encoding and decoding share the alphabet, the charIndex reverse map built in the
 * static block, and power.
 */
package cn.com.dorrario.dfp.utils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * Utils for dfp.
 */
public final class SecurityUtils {

    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    private static Map<Character, Integer> charIndex = new HashMap<Character, Integer>(alphabet.length);

    /**
     * Bits per character, derived from the alphabet size: 64 has 25 leading zeros, so power is
     * 31-25 = 6.
     */
    public static final int power = 31 - Integer.numberOfLeadingZeros(alphabet.length);

    static {
        int index = 0;
        for (char c : alphabet) {
            charIndex.put(c, index++);
        }
    }

    public static byte[] base64Decode(String str) {
        if (str == null || str.length() == 0)
            return null;
        if (power > 8) {
            throw new RuntimeException("power over 8");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int tmpData = 0;
        int count = 0;
        for (char c : str.toCharArray()) {
            // A character outside the alphabet, including "=" padding, has no entry, and unboxing
            // the null throws NullPointerException.
            int index = charIndex.get(c);
            tmpData = (tmpData << power) + index;
            count += power;
            if (count >= 8) {
                // Left-aligning the pending count bits and keeping the top 8 emits the oldest
                // byte; "AQ" gives indices 0 and 16, so 12 bits hold 000000010000, the output is
                // {1} and the 4 trailing zero bits are dropped.
                baos.write(tmpData << (32 - count) >>> 24);
                count -= 8;
                // Java masks shift distances to 5 bits, so shifting by 32 would keep every bit;
                // the zero check is what clears the buffer when no bits remain.
                tmpData = count == 0 ? 0 : tmpData << (32 - count) >>> (32 - count);
            }
        }
        return baos.toByteArray();
    }

    public static String base64Encode(byte[] data) {
        if (data == null || data.length == 0)
            return null;
        if (power > 8) {
            throw new RuntimeException("power over 8");
        }
        StringBuilder b64Encoded = new StringBuilder();
        int tmpData = 0;
        int count = 0;
        for (byte b : data) {
            // The shift pair turns the signed byte into 0 to 255 before it is appended to the bit
            // buffer.
            tmpData = (tmpData << 8) + (b << 24 >>> 24);
            count += 8;
            tmpData = tmpData << (32 - count) >>> (32 - count);
            while (true) {
                int index = tmpData >>> (count - power);
                b64Encoded.append(alphabet[index]);
                count -= power;
                tmpData = count == 0 ? 0 : tmpData << (32 - count) >>> (32 - count);
                if (count < power) break;
            }
        }
        if (count > 0) {
            // Pads the last partial group with zeros on the right, so {1} encodes as "A" for
            // 000000 and then "Q" for 01 followed by 0000.
            int index = tmpData << (power - count);
            b64Encoded.append(alphabet[index]);
        }
        return b64Encoded.toString();
    }

    /**
     * A malformed key string throws InvalidKeySpecException from generatePublic.
     */
    public static PublicKey getPubKey(String pubKey) throws InvalidKeySpecException, NoSuchAlgorithmException, UnsupportedEncodingException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(DfpBase64.decode(pubKey));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

}
