/*
 * Serializable snapshot of one click event; ZbjClickManager Java-deserializes it from stored
 * Base64 content and reads it through the getters when it builds the report URL.
 */
package com.telnoren.statistics.click;

import java.io.Serializable;

public class ClickLog implements Serializable {
    /**
     * Keep this value fixed, because stored records written under a different value fail to
     * deserialize, and doNextLog then deletes them unsent.
     */
    private static final long serialVersionUID = 5042244779959880342L;

    private ZbjClickPage clickPage;

    private ZbjClickElement clickElement;

    // 记录时间
    private long time;
    // 当前版本
    private String version;

    private String imei;

    public ZbjClickPage getClickPage() {
        return clickPage;
    }

    public ZbjClickElement getClickElement() {
        return clickElement;
    }

    public long getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public String getImei() {
        return imei;
    }
}
