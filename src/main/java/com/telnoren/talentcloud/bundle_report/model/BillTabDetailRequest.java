/*
 * Request model that the client posts to the report/getMonthlyBillTotal path. It carries a string
 * id and a month start Date, and both fields stay null unless they are set before sending.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.Date;

@Post("report/getMonthlyBillTotal")
public class BillTabDetailRequest extends ZbjTinaBaseRequest {
    private String id;
    private Date monthStartDate;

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
}
