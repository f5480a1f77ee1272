/*
 * An approver as a pair of strings; userId is text here, unlike the long ids used by the order
 * models.
 */
package com.telnoren.talentcloud.order.model;

/**
 * 审批人
 */
public class ApprovalUserVO {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
