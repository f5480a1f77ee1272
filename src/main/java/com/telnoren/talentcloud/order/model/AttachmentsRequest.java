/*
 * Request for an order's attachments, sent to the order/getAttachments path of its @Post; the
 * order id is fixed at construction and has no setter.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 订单附件
 */
@Post("order/getAttachments")
public class AttachmentsRequest extends ZbjTinaBaseRequest {

    private long orderId;

    public AttachmentsRequest(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
