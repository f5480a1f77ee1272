package com.telnoren.sdk.login.core.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnoren.sdk.login.core.config.AccountConfig;

import java.util.Map;
import java.util.TreeMap;

public class SignatureUtils {

    /**
     * MD5 of the request's fields (all but the signature), sorted by name as name=value&amp;...,
     * followed by the app's secret.
     */
    public static String createSignature(Object request) {
        JSONObject fields = (JSONObject) JSON.toJSON(request);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> field : new TreeMap<>(fields).entrySet()) {
            if (!"signature".equals(field.getKey()) && field.getValue() != null) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        return MD5.md5(text + String.valueOf(AccountConfig.LOGIN_APP_SECRET));
    }
}
