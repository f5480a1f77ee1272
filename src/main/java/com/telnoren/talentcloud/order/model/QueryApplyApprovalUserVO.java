/*
 * Describes whether an action needs approval and who may approve it: two int flags, a prompt text
 * and the list of ApprovalUserVO candidates, all plain get/set fields.
 */
package com.telnoren.talentcloud.order.model;

import java.util.List;

public class QueryApplyApprovalUserVO {
    /**
     * 是否需要审批，0：不需要，1：需要【请求到此接口的，都是需要的, 所以，没有取值为0因素】
     */
    private int hasApproval;
    /**
     * 0：不超标，1：超标（payPass=0时返回）
     */
    private int excessive=0;
    /**
     * 审批提示语，例如：先审批，再打款，请耐心等待审批结果
     */
    private String text;
    /**
     * 审批人数据
     */
    private List<ApprovalUserVO> approvalUsers;

    public int getHasApproval() {
        return hasApproval;
    }

    public void setHasApproval(int hasApproval) {
        this.hasApproval = hasApproval;
    }

    /**
     * The explicit =0 initialiser on excessive matches the int default, so an instance where it is
     * never set reads 0.
     */
    public int getExcessive() {
        return excessive;
    }

    public void setExcessive(int excessive) {
        this.excessive = excessive;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * approvalUsers is null, not an empty list, until setApprovalUsers runs, so callers must check
     * before iterating.
     */
    public List<ApprovalUserVO> getApprovalUsers() {
        return approvalUsers;
    }

    public void setApprovalUsers(List<ApprovalUserVO> approvalUsers) {
        this.approvalUsers = approvalUsers;
    }
}
