/*
 * Request to sign a supplementary agreement and submit it for approval in one call: it carries
 * addonsId and orderId like SignServantProtocolRequest, plus an ApprovalApplyForm, and is tagged
 * with its own @Post path.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 企业点击签署补充协议，提交审批
 */
@Post("order/signAgreementAddonsApproval")
public class SignServantProtocolAndApplyRequest extends ZbjTinaBaseRequest {

    /**
     * 补充协议id
     */
    private long addonsId;
    /**
     * 订单id
     */
    private long orderId;

    /**
     * 审批申请表
     */
    private ApprovalApplyForm applyApprovalForm;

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
     * The form is stored and returned by reference with no null check, so a null form is simply
     * kept as null.
     */
    public ApprovalApplyForm getApplyApprovalForm() {
        return applyApprovalForm;
    }

    public void setApplyApprovalForm(ApprovalApplyForm applyApprovalForm) {
        this.applyApprovalForm = applyApprovalForm;
    }
}
