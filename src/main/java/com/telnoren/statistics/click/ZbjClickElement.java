/*
 * Describes the clicked element and turns its two values into optional EN and EC query parameters
 * for the click report URL.
 */
package com.telnoren.statistics.click;

import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ZbjClickElement implements Serializable {
    private static final long serialVersionUID = 626620691140938437L;


    private String enValue;

    private String ecValue;

    /**
     * Null or empty values are skipped, so with neither value set this returns "" and the URL
     * carries no element parameters.
     */
    public String createPath() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(enValue)) {
            sb.append("&EN=" + URLEncoder.encode(enValue, "utf-8"));
        }
        if (!TextUtils.isEmpty(ecValue)) {
            sb.append("&EC=" + URLEncoder.encode(ecValue, "utf-8"));
        }
        return sb.toString();
    }

    public String getEnValue() {
        return enValue;
    }

    public String getEcValue() {
        return ecValue;
    }
}
