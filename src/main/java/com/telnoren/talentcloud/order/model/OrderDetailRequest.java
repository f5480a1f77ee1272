/*
 * Fetches one order's basic detail from order/getOrderDetail; the order id is fixed at
 * construction and can only be read back through its getter.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 订单基本信息
 */
@Post("order/getOrderDetail")
public class OrderDetailRequest extends ZbjTinaBaseRequest {

    private long orderId;

    public OrderDetailRequest(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
