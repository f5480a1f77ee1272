package com.telnoren.talentcloud.utils;

public class MD5 {

    /**
     * Lowercase hex MD5 of the UTF-8 text.
     */
    public static String Md5(String text) {
        return com.telnoren.sdk.login.core.utils.MD5.md5(text);
    }
}
