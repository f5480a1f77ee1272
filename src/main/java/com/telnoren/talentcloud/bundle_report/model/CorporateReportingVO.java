/*
 * Holds three report sections, circle, department and history, each replaceable through its
 * setter. The fields have package access, so code in this package can read or assign them directly
 * without the accessors.
 */
package com.telnoren.talentcloud.bundle_report.model;

public class CorporateReportingVO {
    CorporateReportingCircleVO circleVO;
    CorporateReportingDeptVO deptVO;

    public CorporateReportingCircleVO getCircleVO() {
        return circleVO;
    }

    public void setCircleVO(CorporateReportingCircleVO circleVO) {
        this.circleVO = circleVO;
    }

    CorporateReportingHistoryVO historyVO;

    public CorporateReportingHistoryVO getHistoryVO() {
        return historyVO;
    }

    public void setHistoryVO(CorporateReportingHistoryVO historyVO) {
        this.historyVO = historyVO;
    }

    public CorporateReportingDeptVO getDeptVO() {
        return deptVO;
    }

    public void setDeptVO(CorporateReportingDeptVO deptVO) {
        this.deptVO = deptVO;
    }
}
