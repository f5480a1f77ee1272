/*
 * Request to sign a supplementary agreement by addonsId and orderId without an approval step; it
 * has the same two fields as SignServantProtocolAndApplyRequest minus the application form.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 签署补充协议
 */
@Post("order/signAgreementAddons")
public class SignServantProtocolRequest extends ZbjTinaBaseRequest {

    /**
     * 补充协议id
     */
    private long addonsId;
    /**
     * 订单id
     */
    private long orderId;

    public long getAddonsId() {
        return addonsId;
    }

    public void setAddonsId(long addonsId) {
        this.addonsId = addonsId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
