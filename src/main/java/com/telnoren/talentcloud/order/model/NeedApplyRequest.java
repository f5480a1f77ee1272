/*
 * Describes a POST to approval/isNeedApproval that asks whether an operation requires approval. It
 * carries nearly the same fields as ApprovalApplyForm, plus orderId. One difference is the amount:
 * it is a long here, while ApprovalApplyForm holds the amount as scaled text, so the value must be
 * converted when moving between the two types. Classification defaults to the same code in both
 * classes.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import org.jetbrains.annotations.NotNull;

/**
 * 内容摘要 ：查询是否需要审批
 */
@Post("approval/isNeedApproval")
public class NeedApplyRequest extends ZbjTinaBaseRequest {
    /**
     * 审批类型，1、OFW审批 2、对公支付审批
     */
    @NotNull
    private int approvalType;

    /**
     * 业务类型，默认fwwb，一般不改
     */
    private String classification="fwwb";

    /**
     * - 当为需求审批时此值为需求id
     */
    private long orderId;
    /**
     * 审批标题/任务标题 - 用于审批完成后通知申请人的信息
     */
    private String taskTitle;
    /**
     * 内容描述
     */
    private ApprovalContentVO   contentDTO;
    /**
     * 需求/任务的隶属店铺
     */
    private long shopId;
    /**
     * The shop name is sent beside shopId; nothing here keeps the two in step.
     */
    private String shopName;

    /**
     * Holds a whole number, so turning a two-decimal text amount such as 1200.50 into it needs a
     * rounding or truncation that the caller chooses.
     */
    private long amount;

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
     * The type code is a primitive, so an unset request holds 0, which is neither of the
     * documented types 1 and 2.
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

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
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
     * Stays null unless a specific approver was chosen.
     */
    public ApprovalUserVO getApprovalUser() {
        return approvalUser;
    }

    public void setApprovalUser(ApprovalUserVO approvalUser) {
        this.approvalUser = approvalUser;
    }
}
