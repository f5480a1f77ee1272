package cn.com.dorrario.dfp.utils;

/**
 * Standard Base64, as the public keys are given.
 */
public class DfpBase64 {

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
