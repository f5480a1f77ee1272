/*
 * Fetches an order's agreement from order/getAgreement, keyed by the order id given to the
 * constructor, which cannot change later.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 订单协议，连同补充协议
 */
@Post("order/getAgreement")
public class OrderProtocolRequest extends ZbjTinaBaseRequest {

    private long orderId;

    public OrderProtocolRequest(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
