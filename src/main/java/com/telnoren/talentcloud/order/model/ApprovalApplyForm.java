/*
 * Carries the approval details that the edit requests in this package embed in their
 * applyApprovalForm field. Values are only stored and returned and nothing here checks them.
 * Classification keeps its default unless the setter changes it. The other fields stay at zero or
 * null until they are set, so the caller must fill each field it needs before the enclosing
 * request goes out.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.NumberScale;

import org.jetbrains.annotations.NotNull;

public class ApprovalApplyForm {
    /**
     * 审批类型，1、OFW审批 2、对公支付审批
     */
    @NotNull
    private int approvalType;

    /**
     * 业务类型，默认fwwb，一般不改
     */
    private String classification = "fwwb";

    /**
     * 审批标题/任务标题 - 用于审批完成后通知申请人的信息
     */
    private String taskTitle;

    /**
     * 内容描述
     */
    private ApprovalContentVO contentDTO;

    /**
     * 需求/任务的隶属店铺
     */
    private long shopId;
    /**
     * Shop display name, kept separately from shopId; nothing here keeps the name and the id
     * consistent.
     */
    private String shopName;

    /**
     * 审批实际支付的金额
     */
    @NumberScale(2)
    private String amount;

    /**
     * 审批说明
     */
    private String approvalMessage;

    /**
     * 超额原因说明
     */
    private String overMessage;

    /**
     * 指定审批人会提交此参数
     */
    private ApprovalUserVO approvalUser;

    /**
     * Returns the primitive type code, so a form whose type was never set yields 0, which is
     * neither of the two documented types, 1 and 2.
     */
    @NotNull
    public int getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(@NotNull int approvalType) {
        this.approvalType = approvalType;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public ApprovalContentVO getContentDTO() {
        return contentDTO;
    }

    public void setContentDTO(ApprovalContentVO contentDTO) {
        this.contentDTO = contentDTO;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The amount is held as text, not as a number, and the field is marked with a scale of 2, so
     * any conversion to or from a numeric value is left to the caller.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApprovalMessage() {
        return approvalMessage;
    }

    public void setApprovalMessage(String approvalMessage) {
        this.approvalMessage = approvalMessage;
    }

    public String getOverMessage() {
        return overMessage;
    }

    public void setOverMessage(String overMessage) {
        this.overMessage = overMessage;
    }

    /**
     * Stays null unless the applicant named a specific approver.
     */
    public ApprovalUserVO getApprovalUser() {
        return approvalUser;
    }

    public void setApprovalUser(ApprovalUserVO approvalUser) {
        this.approvalUser = approvalUser;
    }
}
