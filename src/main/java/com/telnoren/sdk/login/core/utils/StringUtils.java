package com.telnoren.sdk.login.core.utils;

public class StringUtils {

    /**
     * 0 for null, empty or non-numeric text.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
