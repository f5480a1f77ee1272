/*
 * Request to sign a main agreement and submit an approval application together: it pairs the
 * agreement id and order id with an ApprovalApplyForm, and apart from that form and its @Post path
 * it matches SignHostProtocolRequest.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

@Post("order/signAgreementApproval")
public class SignHostProtocolAndApplyRequest extends ZbjTinaBaseRequest {

    /**
     * 协议id
     */
    private long agreeId;
    /**
     * 订单id
     */
    private long orderId;

    /**
     * 审批申请表
     */
    private ApprovalApplyForm applyApprovalForm;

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

    /**
     * applyApprovalForm is null until set, and the class does not check it.
     */
    public ApprovalApplyForm getApplyApprovalForm() {
        return applyApprovalForm;
    }

    public void setApplyApprovalForm(ApprovalApplyForm applyApprovalForm) {
        this.applyApprovalForm = applyApprovalForm;
    }
}
