/*
 * A response whose data is a list of approval records, each an ApprovalRecordByTaskVO; the list
 * stays null until it is filled.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;

/**
 * 内容摘要 ：申请记录
 */
@AutoMode
public class OrderApplyRecordResponse extends ZbjTinaBaseResponse {
    private List<ApprovalRecordByTaskVO> data;

    public List<ApprovalRecordByTaskVO> getData() {
        return data;
    }

    public void setData(List<ApprovalRecordByTaskVO> data) {
        this.data = data;
    }
}
