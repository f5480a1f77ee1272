/*
 * Response model whose payload is a single BillVO in data; data stays null if nothing is assigned
 * to it.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

@AutoMode
public class BillTabDetailResponse extends ZbjTinaBaseResponse {
    private BillVO data;


    public BillVO getData() {
        return data;
    }

    public void setData(BillVO data) {
        this.data = data;
    }
}
