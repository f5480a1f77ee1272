/*
 * Describes the page a click happened on and renders its four values as optional PN, PI, PP and
 * PPI query parameters for the click report URL.
 */
package com.telnoren.statistics.click;

import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ZbjClickPage implements Serializable {
    private static final long serialVersionUID = -3748353004767900562L;


    private volatile String pnValue;

    private volatile String piValue;

    private volatile String ppValue;

    private volatile String ppiValue;

    /**
     * Writes only non-empty values, each URL-encoded as UTF-8 and prefixed with '&'. For example,
     * pnValue "home" with the others unset yields "&PN=home", and with all four unset the result
     * is "".
     */
    public String createPath() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(pnValue)) {
            sb.append("&PN=" + URLEncoder.encode(pnValue, "utf-8"));
        }
        if (!TextUtils.isEmpty(piValue)) {
            sb.append("&PI=" + URLEncoder.encode(piValue, "utf-8"));
        }
        if (!TextUtils.isEmpty(ppValue)) {
            sb.append("&PP=" + URLEncoder.encode(ppValue, "utf-8"));
        }
        if (!TextUtils.isEmpty(ppiValue)) {
            sb.append("&PPI=" + URLEncoder.encode(ppiValue, "utf-8"));
        }
        return sb.toString();
    }

    public String getPnValue() {
        return pnValue;
    }

    public String getPiValue() {
        return piValue;
    }


}
