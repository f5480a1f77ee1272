/*
 * Request to sign a main agreement, identified by agreeId together with orderId; both are longs
 * that read 0 when their setter is never called.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 签署主协议
 */
@Post("order/signAgreement")
public class SignHostProtocolRequest extends ZbjTinaBaseRequest {

    /**
     * 协议id
     */
    private long agreeId;
    /**
     * 订单id
     */
    private long orderId;

    public long getAgreeId() {
        return agreeId;
    }

    public void setAgreeId(long agreeId) {
        this.agreeId = agreeId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
