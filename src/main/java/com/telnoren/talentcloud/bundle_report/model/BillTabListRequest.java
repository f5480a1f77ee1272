/*
 * Carries the filter and the page for one bill-detail query. All four fields are plain settable
 * values, and nothing here ties the id to the date range or orders the two dates.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.Date;

/**
 * 账单明细，每页 10 条：按账单 id，或按 monthStartDate 到 monthEndDate 的消费
 */
@Post("report/getBillDetailList")
public class BillTabListRequest extends ZbjTinaBaseRequest {

    /**
     * Left null when the query goes by dates instead.
     */
    private String id;
    private Date monthStartDate;
    private Date monthEndDate;
    /**
     * An int, so it is 0 whenever it was never set.
     */
    private int currentPage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getMonthStartDate() {
        return monthStartDate;
    }

    public void setMonthStartDate(Date monthStartDate) {
        this.monthStartDate = monthStartDate;
    }

    public Date getMonthEndDate() {
        return monthEndDate;
    }

    public void setMonthEndDate(Date monthEndDate) {
        this.monthEndDate = monthEndDate;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
