/*
 * Bill record holding the cycle, money amounts, overdue figures, a state code and several dates.
 * Money values are Strings marked NumberScale(2) rather than numeric types, so any arithmetic must
 * parse them first.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.NumberScale;

import java.util.Date;

public class BillVO {

    private String billCycle;
    @NumberScale(2)
    private String debtAmount;
    private String id;
    /**
     * The Date fields are mutable java.util.Date objects, and the getters return the stored object
     * itself, so changing a returned Date changes this bill.
     */
    private Date lastConfirmTime;
    private Date lastPayTime;
    @NumberScale(2)
    private String overdueAmount;
    /**
     * Primitive int, so it can never be null; a missing value and zero overdue days both read as
     * 0.
     */
    private int overdueDay;
    @NumberScale(2)
    private String shouldAmount;
    /**
     * Plain int with no range check in the setter; any value passed in is stored as it is, and an
     * unset state reads as 0.
     */
    private int state;
    private Date billMonthFirstDate;

    public Date getBillMonthFirstDate() {
        return billMonthFirstDate;
    }

    public void setBillMonthFirstDate(Date billMonthFirstDate) {
        this.billMonthFirstDate = billMonthFirstDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    public Date getLastConfirmTime() {
        return lastConfirmTime;
    }

    public void setLastConfirmTime(Date lastConfirmTime) {
        this.lastConfirmTime = lastConfirmTime;
    }

    public Date getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(Date lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public String getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(String debtAmount) {
        this.debtAmount = debtAmount;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public int getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(int overdueDay) {
        this.overdueDay = overdueDay;
    }
}
