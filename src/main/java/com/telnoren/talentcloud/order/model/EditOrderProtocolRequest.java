/*
 * Describes a POST to order/modifyAgreement carrying an order id, an agreement id and the new list
 * of agreement phases, with no approval details. Its path is the only thing that sets it apart
 * from the approval variant, apart from the missing form.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 内容摘要 ：托管协议
 */
@Post("order/modifyAgreement")
public class EditOrderProtocolRequest extends ZbjTinaBaseRequest {
    /**
     * 服务订单id
     */
    @NotNull
    private long orderId;
    /**
     * 托管协议id
     */
    @NotNull
    private long agreeId;
    /**
     * 托管协议阶段集合
     */
    private List<AgreementItemPhaseForm> items;

    @NotNull
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(@NotNull long orderId) {
        this.orderId = orderId;
    }

    @NotNull
    public long getAgreeId() {
        return agreeId;
    }

    public void setAgreeId(@NotNull long agreeId) {
        this.agreeId = agreeId;
    }

    public List<AgreementItemPhaseForm> getItems() {
        return items;
    }

    public void setItems(List<AgreementItemPhaseForm> items) {
        this.items = items;
    }
}
