/*
 * Describes a POST to order/modifyAddons carrying an order id, an accompanying-agreement id and
 * the new phase list, with no approval details. It is EditOrderSevantProtocolAndApplyRequest
 * without applyApprovalForm.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 内容摘要 ：修改 随附托管条文
 */
@Post("order/modifyAddons")
public class EditOrderSevantProtocolRequest extends ZbjTinaBaseRequest {
    /**
     * 服务订单id
     */
    @NotNull
    private long orderId;
    /**
     * 随附托管协议id
     */
    @NotNull
    private long addonsId;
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
    public long getAddonsId() {
        return addonsId;
    }

    public void setAddonsId(@NotNull long addonsId) {
        this.addonsId = addonsId;
    }

    /**
     * Uses AgreementItemPhaseForm, the same phase type that the main-agreement requests send.
     */
    public List<AgreementItemPhaseForm> getItems() {
        return items;
    }

    public void setItems(List<AgreementItemPhaseForm> items) {
        this.items = items;
    }
}
