/*
 * Response model whose data holds the same three sections as CorporateReportingVO: circle,
 * department and history.
 */
package com.telnoren.talentcloud.bundle_report.model;

import android.support.annotation.Keep;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

@AutoMode
public class EnterpriseReportResponse extends ZbjTinaBaseResponse {

    private Data data;


    /**
     * Returns null when no data was assigned, so callers check it before reading any section.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Keep tells Android shrinking tools to keep this nested class, so its name and members are
     * not removed or renamed during minification.
     */
    @Keep
    public static class Data {

        private CorporateReportingCircleVO circleVO;
        private CorporateReportingDeptVO deptVO;

        public CorporateReportingCircleVO getCircleVO() {
            return circleVO;
        }

        public void setCircleVO(CorporateReportingCircleVO circleVO) {
            this.circleVO = circleVO;
        }

        /**
         * Declared after the circle accessors; in Java the position of a field has no effect on
         * how it behaves.
         */
        private CorporateReportingHistoryVO historyVO;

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


}
