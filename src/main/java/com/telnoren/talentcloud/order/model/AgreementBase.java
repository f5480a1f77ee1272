/*
 * Holds one order agreement: its own id, the order it belongs to, the sl user and the two
 * nicknames, who published it and when. Each field has a plain getter and setter with no checks,
 * so unset ids stay 0 and unset strings and createDate stay null.
 */
package com.telnoren.talentcloud.order.model;

import java.util.Date;

/**
 * 订单协议的基本信息：pubUserType 1 由企业发起，2 由服务商发起
 */
public class AgreementBase {

    private long agreeId;
    private long orderId;
    private long slUserId;
    private String slNickname;
    private String byNickname;
    /**
     * Unset, this reads 0, which is neither of the two publisher values.
     */
    private int pubUserType;
    private Date createDate;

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

    public long getSlUserId() {
        return slUserId;
    }

    public void setSlUserId(long slUserId) {
        this.slUserId = slUserId;
    }

    public String getSlNickname() {
        return slNickname;
    }

    public void setSlNickname(String slNickname) {
        this.slNickname = slNickname;
    }

    public String getByNickname() {
        return byNickname;
    }

    public void setByNickname(String byNickname) {
        this.byNickname = byNickname;
    }

    public int getPubUserType() {
        return pubUserType;
    }

    public void setPubUserType(int pubUserType) {
        this.pubUserType = pubUserType;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
