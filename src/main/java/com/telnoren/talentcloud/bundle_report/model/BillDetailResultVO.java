/*
 * A mutable record for one bill-detail row. It is filled through setters and read through getters,
 * with no logic between them, so every field holds exactly what was set.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.NumberScale;

/**
 * 账单明细的一项：orderState 2 为已付款
 */
public class BillDetailResultVO {

    private String orderId;
    private long shopId;
    private String orderTitle;
    private String itemTitle;
    /**
     * Kept as text rather than a number, so any sum or comparison has to parse it first.
     */
    @NumberScale(2)
    private String amount;
    /**
     * Kept as a plain string; nothing here parses it or checks its form.
     */
    private String createYmd;
    private String userName;
    /**
     * A bare int. Apart from 2, no value has a meaning given here, so callers must not read other
     * codes into it.
     */
    private int orderState;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateYmd() {
        return createYmd;
    }

    public void setCreateYmd(String createYmd) {
        this.createYmd = createYmd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
