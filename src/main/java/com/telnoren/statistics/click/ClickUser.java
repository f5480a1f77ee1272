/*
 * Holds the user and install identity and renders it as URL query parameters that ZbjClickManager
 * appends to every click report.
 */
package com.telnoren.statistics.click;

import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ClickUser implements Serializable {
    private static final long serialVersionUID = 3957220466366675047L;

    private String uuid;
    // 登陆uid
    private String account;

    private String installTime;

    private String bd;

    private String startForce;

    private String ip;

    public ClickUser(String uuid, String account, String bd,
                     String installTime, String startForce, String ip) {
        super();
        this.uuid = uuid;
        this.account = account;
        this.bd = bd;
        this.installTime = installTime;
        this.startForce = startForce;
        this.ip = ip;
    }

    /**
     * Each pair starts with '&' because it follows the manager's own parameters. UDID, UIT, UC and
     * ULS are always written, and UID and LIP only when non-empty. URLEncoder.encode throws
     * NullPointerException for a null uuid, bd or startForce. installTime is concatenated
     * unencoded, so a null value becomes "UIT=null". Example: uuid "a b" gives "&UDID=a+b".
     */
    public String createPath() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        sb.append("&UDID=" + URLEncoder.encode(uuid, "utf-8"));
        if (!TextUtils.isEmpty(account)) {
            sb.append("&UID=" + URLEncoder.encode(account, "utf-8"));
        }
        sb.append("&UIT=" + installTime);
        sb.append("&UC=" + URLEncoder.encode(bd, "utf-8"));
        sb.append("&ULS=" + URLEncoder.encode(startForce, "utf-8"));
        if (!TextUtils.isEmpty(ip)) {
            sb.append("&LIP=" + URLEncoder.encode(ip, "utf-8"));
        }
        return sb.toString();
    }
}
