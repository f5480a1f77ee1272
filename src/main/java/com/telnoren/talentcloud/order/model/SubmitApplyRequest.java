/*
 * Request that submits an approval application: it gathers the approval type, a classification
 * preset, the task id and title, an ApprovalContentVO, shop id and name, an amount string, the
 * applicant's and over-limit messages and the chosen ApprovalUserVO. Every field is a plain
 * get/set pair, so any derivation, such as reducing the order id, has to happen before the setters
 * are called.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.NumberScale;
import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import org.jetbrains.annotations.NotNull;

/**
 * 提交申请
 */
@Post("approval/submitApproval")
public class SubmitApplyRequest extends ZbjTinaBaseRequest {

    /**
     * approvalType is a primitive int, so it reads 0 when never set.
     */
    @NotNull
    private int approvalType;

    //这个值为fwwb
    private String classification = "fwwb";

    /**
     * 任务id，对于订单，用id减去100000000
     * 如果是批量操作，就用第一条的id
     */
    private long orderId;
    /**
     * 任务标题
     */
    private String taskTitle;
    /**
     * contentDTO has no default and stays null until setContentDTO runs.
     */
    private ApprovalContentVO contentDTO;
    /**
     * 店铺id
     */
    private long shopId;
    /**
     * 店铺名
     */
    private String shopName;
    /**
     * 金额，传字符串
     */
    @NumberScale(2)
    private String amount;
    /**
     * 申请人叙述，说点什么
     */
    private String approvalMessage;
    /**
     * 是否超标说点什么
     */
    private String overMessage;
    /**
     * 审批人数据
     */
    private ApprovalUserVO approvalUser;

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

    /**
     * setOrderId stores its argument unchanged, so the subtraction described on the field is the
     * caller's job; for example an order id of 100000123 is passed in as 123.
     */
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

    public String getAmount() {
        return amount;
    }

    /**
     * amount is kept as the exact string passed in; this setter does no rounding or parsing,
     * whatever the NumberScale(2) tag on the field leads to elsewhere.
     */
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

    public ApprovalUserVO getApprovalUser() {
        return approvalUser;
    }

    public void setApprovalUser(ApprovalUserVO approvalUser) {
        this.approvalUser = approvalUser;
    }
}
