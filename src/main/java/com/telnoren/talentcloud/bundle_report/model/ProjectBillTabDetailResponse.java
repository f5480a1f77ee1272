/*
 * Response model whose payload is one ProjectBillVo in data; data stays null if nothing is
 * assigned.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

@AutoMode
public class ProjectBillTabDetailResponse extends ZbjTinaBaseResponse {
    private ProjectBillVo data;

    public ProjectBillVo getData() {
        return data;
    }

    public void setData(ProjectBillVo data) {
        this.data = data;
    }
}
