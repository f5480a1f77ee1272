/*
 * One stage of an agreement: name, amount, days, content and a status, each with a plain getter
 * and setter. amount is text rather than a number, so any formatting or arithmetic is up to the
 * caller.
 */
package com.telnoren.talentcloud.order.model;

/**
 * 协议的一个阶段；status 0 表示未开始，可修改
 */
public class AgreementItemPhaseForm {

    private int itemId;
    private String stageName;
    private String amount;
    private int stageDays;
    private String stageContent;
    /**
     * Since an unset int is 0, a freshly built form reads as not started and therefore editable.
     */
    private int status;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStageDays() {
        return stageDays;
    }

    public void setStageDays(int stageDays) {
        this.stageDays = stageDays;
    }

    public String getStageContent() {
        return stageContent;
    }

    public void setStageContent(String stageContent) {
        this.stageContent = stageContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
