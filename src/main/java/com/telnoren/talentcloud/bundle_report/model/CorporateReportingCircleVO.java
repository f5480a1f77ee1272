/*
 * Holds one reporting period's total, its start and end dates, and the chart entries that split
 * it. The setters store values unchanged, so the total and the entries agree only as far as their
 * source makes them.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.NumberScale;

import java.util.Date;
import java.util.List;

/**
 * 本期消费：总额、起止日期与各项占比
 */
public class CorporateReportingCircleVO {

    /**
     * The total is text, unlike the float values of the BillChartDataVO entries in list.
     */
    @NumberScale(2)
    private String amount;
    private Date startDate;
    private Date endDate;
    private List<BillChartDataVO> list;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<BillChartDataVO> getList() {
        return list;
    }

    public void setList(List<BillChartDataVO> list) {
        this.list = list;
    }
}
