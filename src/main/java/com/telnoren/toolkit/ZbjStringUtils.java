/*
 * Parses text to int or long, returning 0 instead of throwing.
 */
package com.telnoren.toolkit;

public class ZbjStringUtils {

    /**
     * 0 for null, empty or non-numeric text.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * As for parseInt, null, empty or non-numeric text gives 0.
     */
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
