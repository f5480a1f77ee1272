/*
 * Wrapper holding a single list of BillChartDataVO entries, which is null until it is set.
 */
package com.telnoren.talentcloud.bundle_report.model;

import java.util.List;

public class CorporateReportingDeptVO {
    private List<BillChartDataVO> list;

    public List<BillChartDataVO> getList() {
        return list;
    }

    public void setList(List<BillChartDataVO> list) {
        this.list = list;
    }
}
