/*
 * Holds one approval record for a task as read back for display: who applied, for which order and
 * shop, the amounts and messages, and the current state and next approver. Each accessor passes
 * its value straight through, except the supervisor-remark getter. That getter returns a
 * placeholder when the remark is empty and never changes the stored field.
 */
package com.telnoren.talentcloud.order.model;

import android.text.TextUtils;

import com.tianpeng.client.tina.annotation.NumberScale;

import java.util.Date;

public class ApprovalRecordByTaskVO {
    
    /**
     * recordId and approvalId are separate int fields with their own accessors, so reading one
     * tells nothing about the other.
     */
    private int recordId; //审批 id
    private int approvalType; //审批类型，1、OFW审批 2、对公支付审批
    private String approvalTypeView;//审批类型描述
    /**
     * This is a boxed Long, so it stays null when no value is given, and unboxing that null into a
     * long throws NullPointerException.
     */
    private Long orderId;//订单编号
    private String taskTitle; //任务标题
    /**
     * Both amounts are kept as text marked with a scale of 2, so comparing or adding them needs a
     * numeric conversion first.
     */
    @NumberScale(2)
    private String amount; //需求预算
    @NumberScale(2)
    private String overAmount; //单阶段超额的实际支付
    private String overMessage; //单阶段超额说明
    private String shopName; //店铺名称
    private String userName;// 申请人
    private String deptName;  //申请人部门
    private String approvalMessage; //审批说明
    private String handleMessage;   //主管备注
    private String approvalTitle;
    /**
     * This is 0 when unset, which is outside the documented range of 1 to 3.
     */
    private int state; //审批状态 1审批中2审批通过3不通过；
    private Date createTime; //创建时间
    private int approvalId; //审批id
    private String currentName;    //  下个审批主管的名字
    private int currentId;    //  下个审批主管的Id

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    public String getApprovalTypeView() {
        return approvalTypeView;
    }

    public void setApprovalTypeView(String approvalTypeView) {
        this.approvalTypeView = approvalTypeView;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOverAmount() {
        return overAmount;
    }

    public void setOverAmount(String overAmount) {
        this.overAmount = overAmount;
    }

    public String getOverMessage() {
        return overMessage;
    }

    public void setOverMessage(String overMessage) {
        this.overMessage = overMessage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getApprovalMessage() {
        return approvalMessage;
    }

    public void setApprovalMessage(String approvalMessage) {
        this.approvalMessage = approvalMessage;
    }

    /**
     * TextUtils.isEmpty treats null and a zero-length string as empty. So null or "" returns the
     * placeholder "无", while a single space " " has length 1 and is returned unchanged.
     */
    public String getHandleMessage() {
        if(TextUtils.isEmpty(handleMessage)){
            return "无";
        }else {
            return handleMessage;
        }
    }

    /**
     * Stores the raw value, so after setHandleMessage(null) the field is null while
     * getHandleMessage still returns the placeholder; code that must tell a missing remark apart
     * from a real one cannot rely on the getter.
     */
    public void setHandleMessage(String handleMessage) {
        this.handleMessage = handleMessage;
    }

    public String getApprovalTitle() {
        return approvalTitle;
    }

    public void setApprovalTitle(String approvalTitle) {
        this.approvalTitle = approvalTitle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the same Date instance the field holds, so changing it through the returned
     * reference also changes this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(int approvalId) {
        this.approvalId = approvalId;
    }

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }
}
