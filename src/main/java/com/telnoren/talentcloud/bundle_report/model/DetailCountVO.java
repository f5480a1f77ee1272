/*
 * Holds two totals as Strings marked NumberScale(2). Both are null until set, and nothing here
 * relates one to the other, so any comparison must parse them first.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.NumberScale;

public class DetailCountVO {

    /**
     * 总预算
     */
    @NumberScale(2)
    private String sumAmount;

    /**
     * 总消费
     */
    @NumberScale(2)
    private String sumNeedPayAmount;

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getSumNeedPayAmount() {
        return sumNeedPayAmount;
    }

    public void setSumNeedPayAmount(String sumNeedPayAmount) {
        this.sumNeedPayAmount = sumNeedPayAmount;
    }
}
