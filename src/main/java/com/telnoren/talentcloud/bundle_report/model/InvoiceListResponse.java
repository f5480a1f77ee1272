/*
 * Response model whose data is a list of InvoiceInfoResponse.Data records, so each entry has the
 * same shape as a single invoice response.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;

@AutoMode
public class InvoiceListResponse extends ZbjTinaBaseResponse {
    private List<InvoiceInfoResponse.Data> data;

    public List<InvoiceInfoResponse.Data> getData() {
        return data;
    }

    public void setData(List<InvoiceInfoResponse.Data> data) {
        this.data = data;
    }
}
