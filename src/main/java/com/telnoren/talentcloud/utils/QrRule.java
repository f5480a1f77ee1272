package com.telnoren.talentcloud.utils;

import com.telnoren.talentcloud.config.Config;

public class QrRule {

    public static boolean isInsideUrl(String value) {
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

}
