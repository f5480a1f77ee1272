/*
 * Cancels an order through order/cancelOrder. The order id and the task id must both be given at
 * construction, and neither has a setter, so each request is fixed to one pair.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 取消订单
 */
@Post("order/cancelOrder")
public class OrderCancelRequest extends ZbjTinaBaseRequest {

    private long orderId;
    /**
     * 任务id
     */
    private long taskId;

    public OrderCancelRequest(long orderId, long taskId) {
        this.orderId = orderId;
        this.taskId = taskId;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getTaskId() {
        return taskId;
    }
}
