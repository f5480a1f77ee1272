/*
 * Fetches an order's workbench from order/getWorkBench; the single order id is set in the
 * constructor and read back by its getter.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 订单工作台：流程节点与操作按钮
 */
@Post("order/getWorkBench")
public class OrderWorkBenchRequest extends ZbjTinaBaseRequest {

    private long orderId;

    public OrderWorkBenchRequest(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }
}
