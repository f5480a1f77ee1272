/*
 * Asks order/getApprovalRecords for one order's approval records; the order id is set once in the
 * constructor and cannot be changed afterwards.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 订单的审批记录
 */
@Post("order/getApprovalRecords")
public class OrderApplyRecordRequest extends ZbjTinaBaseRequest {

    private long orderId;

    public OrderApplyRecordRequest(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
