package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

@Post("user/getInvoiceInfo")
public class InvoiceInfoRequest extends ZbjTinaBaseRequest {
    /**
     * Primitive long, so if it is never set it holds 0, not null.
     */
    private long gtId;

    public long getGtId() {
        return gtId;
    }

    public void setGtId(long gtId) {
        this.gtId = gtId;
    }
}
