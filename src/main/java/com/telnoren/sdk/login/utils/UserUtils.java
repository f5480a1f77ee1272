package com.telnoren.sdk.login.utils;

public class UserUtils {

    /**
     * 11 digits starting with 1; false for null.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * The 6 digits of an SMS code.
     */
    public static boolean isRightVerifyCode(String text) {
        return text != null && text.matches("\\d{6}");
    }

    /**
     * A name's display length: a Chinese (non-ASCII) character counts 2, any other 1.
     */
    public static int nameLength(String name) {
        int length = 0;
        for (int i = 0; i < name.length(); i++) {
            length += name.charAt(i) > 0x7f ? 2 : 1;
        }
        return length;
    }
}
