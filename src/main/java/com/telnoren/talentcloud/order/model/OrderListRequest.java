/*
 * One page query for order/getOrderList. page and state both start at 0; a 0 state already means
 * all orders, but page must be set to at least 1 before sending.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 订单列表：page 从 1 开始，每页 10 条；state 0 全部，1 进行中，2 已结束
 */
@Post("order/getOrderList")
public class OrderListRequest extends ZbjTinaBaseRequest {

    private int page;
    private int state;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
