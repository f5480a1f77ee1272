/*
 * Posted to report/getMonthlyBillList, carrying the page to fetch and the month to count back
 * from. Both are plain fields that the caller sets before sending.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.Date;

/**
 * 企业的账单列表，每页 10 条，从 monthStartDate 所在月往前
 */
@Post("report/getMonthlyBillList")
public class BillListSelectRequest extends ZbjTinaBaseRequest {

    /**
     * An int, so it is 0 whenever it was never set.
     */
    private int currentPage;
    /**
     * Null until set.
     */
    private Date monthStartDate;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public Date getMonthStartDate() {
        return monthStartDate;
    }

    public void setMonthStartDate(Date monthStartDate) {
        this.monthStartDate = monthStartDate;
    }
}
