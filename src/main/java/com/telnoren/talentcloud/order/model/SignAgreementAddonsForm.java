/*
 * Plain form holding a supplementary agreement id, its order id and the per-phase item list;
 * unlike the request classes here it extends no base request and carries no @Post path.
 */
package com.telnoren.talentcloud.order.model;

import java.util.List;

/**
 * 签署补充协议
 */
public class SignAgreementAddonsForm {
    /**
     * 补充协议id
     */
    private long addonsId;
    /**
     * 订单id
     */
    private long orderId;
    /**
     * 明细整理，多个阶段
     */
    private List<AgreementItemPhaseForm> items;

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

    /**
     * items is null until setItems runs.
     */
    public List<AgreementItemPhaseForm> getItems() {
        return items;
    }

    public void setItems(List<AgreementItemPhaseForm> items) {
        this.items = items;
    }
}
