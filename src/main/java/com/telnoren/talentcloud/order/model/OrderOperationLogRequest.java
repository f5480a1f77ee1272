/*
 * Asks order/getOperLogs for one order's operation log; the order id is fixed at construction and
 * has no setter.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 订单的操作日志
 */
@Post("order/getOperLogs")
public class OrderOperationLogRequest extends ZbjTinaBaseRequest {

    private long orderId;

    public OrderOperationLogRequest(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
