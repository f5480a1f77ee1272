/*
 * The payload is one long held in data and read through getData; it stays 0 until set.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

/**
 * 提报订单的结果：新订单的id
 */
@AutoMode
public class SubmitOrderResponse extends ZbjTinaBaseResponse {

    private long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
