/*
 * History summary that pairs the largest and smallest bill amounts with their months, counts
 * departments and employees, and holds a list of BillChartDataVO points. Amounts and months are
 * Strings, so nothing here orders them or checks min against max.
 */
package com.telnoren.talentcloud.bundle_report.model;

import java.util.List;

public class CorporateReportingHistoryVO {
    private String maxAmount;//账单最大金额
    /**
     * Independent of maxAmount, since no code ties the two together; a caller that updates one
     * should update its partner too.
     */
    private String maxMonth;
    private String minAmount;
    private String minMonth;
    /**
     * deptNum and userNum are primitive ints, so an unset count reads as 0.
     */
    private int deptNum;//部门个数
    private int userNum;//员工个数
    private List<BillChartDataVO> list;

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(String maxMonth) {
        this.maxMonth = maxMonth;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(String minMonth) {
        this.minMonth = minMonth;
    }

    public int getDeptNum() {
        return deptNum;
    }

    public void setDeptNum(int deptNum) {
        this.deptNum = deptNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public List<BillChartDataVO> getList() {
        return list;
    }

    public void setList(List<BillChartDataVO> list) {
        this.list = list;
    }
}
