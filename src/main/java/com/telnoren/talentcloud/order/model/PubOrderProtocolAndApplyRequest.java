/*
 * Request body that publishes an order agreement and attaches an approval application in the same
 * call. It has the same orderId, type and items as PubOrderProtocolRequest, adds
 * applyApprovalForm, and carries its own @Post path. Fields are stored as given, with no checks.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 企业点击发布协议(协议提交申请)
 */
@Post("order/pubApproval")
public class PubOrderProtocolAndApplyRequest extends ZbjTinaBaseRequest {

    /**
     * 订单id
     */
    @NotNull
    private long orderId;
    /**
     * 类型，1招标验收协议，2招标托管协议，3集采协议
     */
    @NotNull
    private int type;

    /**
     * 明细整理，多个阶段
     */
    private List<AgreementItemPhaseForm> items;

    /**
     * 审批申请表
     */
    private ApprovalApplyForm applyApprovalForm;

    /**
     * orderId and type are primitives, so when never set they read 0 rather than null.
     */
    @NotNull
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(@NotNull long orderId) {
        this.orderId = orderId;
    }

    @NotNull
    public int getType() {
        return type;
    }

    public void setType(@NotNull int type) {
        this.type = type;
    }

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
