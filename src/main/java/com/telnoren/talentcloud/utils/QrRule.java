/*
 * Decides whether a scanned string points at one of the app's own sites by taking out its host
 * part and checking it against fixed keyword fragments.
 */
package com.telnoren.talentcloud.utils;

import com.telnoren.talentcloud.config.Config;

public class QrRule {

    public static boolean isInsideUrl(String value) {
        value = hostOf(value);
        // Each test is a plain substring check on the host, port included; any single keyword is
        // enough.
        return isContainKeywords(value, ".portal.example")
                || isContainKeywords(value, "." + Config.HOME_HOST)
                || isContainKeywords(value, ".boxportal.example")
                || isContainKeywords(value, "zhubiaoju.")
                || isContainKeywords(value, "zbj.")
                || isContainKeywords(value, ".zbj")
                || isContainKeywords(value, ".efubao")
                || isContainKeywords(value, ".tianpeng")
                || isContainKeywords(value, ".tp")
                || isContainKeywords(value, ".devportal.example");

    }


    public static boolean isContainKeywords(String value, String insideValue) {
        boolean resultValue = value.indexOf(insideValue) != -1;
        return resultValue;
    }


    public static boolean isHttpUrl(String url) {
        return url.startsWith("http");
    }

    private static String hostOf(String value) {
        int start = value.indexOf("://");
        start = start == -1 ? 0 : start + 3;
        int end = start;
        while (end < value.length() && "/?#\\".indexOf(value.charAt(end)) == -1) {
            end++;
        }
        String authority = value.substring(start, end);
        return authority.substring(authority.lastIndexOf('@') + 1);
    }

}
