/*
 * Carries a WorkBenchVO payload in data on top of ZbjTinaBaseResponse; data is null until setData
 * is called.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

@AutoMode
public class OrderWorkBenchResponse extends ZbjTinaBaseResponse {

    private WorkBenchVO data;

    public WorkBenchVO getData() {
        return data;
    }

    public void setData(WorkBenchVO data) {
        this.data = data;
    }
}
