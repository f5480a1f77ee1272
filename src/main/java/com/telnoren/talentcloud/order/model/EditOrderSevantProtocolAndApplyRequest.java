/*
 * Describes a POST to order/modifyAddonsApproval that replaces the phases of an order's
 * accompanying custody agreement, identified by addonsId, and sends an approval application with
 * it. It differs from EditOrderProtocolAndApplyRequest only in its path and in using addonsId
 * where that class uses agreeId.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 内容摘要 ：修改 随附托管协议
 */
@Post("order/modifyAddonsApproval")
public class EditOrderSevantProtocolAndApplyRequest extends ZbjTinaBaseRequest {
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
    /**
     * 审批流程信息
     */
    private ApprovalApplyForm applyApprovalForm;

    @NotNull
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(@NotNull long orderId) {
        this.orderId = orderId;
    }

    /**
     * addonsId is a primitive and reads 0 when never set.
     */
    @NotNull
    public long getAddonsId() {
        return addonsId;
    }

    public void setAddonsId(@NotNull long addonsId) {
        this.addonsId = addonsId;
    }

    public List<AgreementItemPhaseForm> getItems() {
        return items;
    }

    public void setItems(List<AgreementItemPhaseForm> items) {
        this.items = items;
    }

    /**
     * Null until set; the form is stored by reference, not copied.
     */
    public ApprovalApplyForm getApplyApprovalForm() {
        return applyApprovalForm;
    }

    public void setApplyApprovalForm(ApprovalApplyForm applyApprovalForm) {
        this.applyApprovalForm = applyApprovalForm;
    }
}
