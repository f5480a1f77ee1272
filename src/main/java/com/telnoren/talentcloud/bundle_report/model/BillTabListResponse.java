/*
 * Response model whose payload is a list of BillDetailResultVO entries held in data.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;

@AutoMode
public class BillTabListResponse extends ZbjTinaBaseResponse {

    /**
     * Null until set, which is not the same as an empty list, so callers need a null check before
     * iterating.
     */
    private List<BillDetailResultVO> data;

    public List<BillDetailResultVO> getData() {
        return data;
    }

    public void setData(List<BillDetailResultVO> data) {
        this.data = data;
    }
}
