/*
 * Describes a POST to order/modifyApproval that replaces the phases of an order's custody
 * agreement and sends an approval application in the same call. It matches
 * EditOrderProtocolRequest with applyApprovalForm added. Both ids are primitives, so they read 0
 * until set.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 内容摘要 ：服务订单修改托管协议向接口发起请求到标准版后台，需要走审批
 */
@Post("order/modifyApproval")
public class EditOrderProtocolAndApplyRequest extends ZbjTinaBaseRequest {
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

    @NotNull
    public long getAgreeId() {
        return agreeId;
    }

    public void setAgreeId(@NotNull long agreeId) {
        this.agreeId = agreeId;
    }

    /**
     * The phase list is stored by reference, so changes the caller makes to its list after
     * setItems also show up in this request.
     */
    public List<AgreementItemPhaseForm> getItems() {
        return items;
    }

    public void setItems(List<AgreementItemPhaseForm> items) {
        this.items = items;
    }

    public ApprovalApplyForm getApplyApprovalForm() {
        return applyApprovalForm;
    }

    public void setApplyApprovalForm(ApprovalApplyForm applyApprovalForm) {
        this.applyApprovalForm = applyApprovalForm;
    }
}
