/*
 * Request model posted to the report/getCorporateReporting path, carrying a company id and a month
 * start Date.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.Date;

@Post("report/getCorporateReporting")
public class EnterpriseReportRequest extends ZbjTinaBaseRequest {
    /**
     * A boxed Long, so it can be left null, unlike the primitive long gtId in InvoiceInfoRequest.
     */
    private Long companyId;
    private Date monthStartDate;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getMonthStartDate() {
        return monthStartDate;
    }

    public void setMonthStartDate(Date monthStartDate) {
        this.monthStartDate = monthStartDate;
    }
}
