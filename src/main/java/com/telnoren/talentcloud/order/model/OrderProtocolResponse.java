/*
 * Wraps the server reply for an order's agreement: the AgreementResVO payload sits in data, next
 * to whatever ZbjTinaBaseResponse provides.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

@AutoMode
public class OrderProtocolResponse extends ZbjTinaBaseResponse {

    /**
     * 主要内容，多个阶段
     */
    private AgreementResVO data;

    public AgreementResVO getData() {
        return data;
    }

    public void setData(AgreementResVO data) {
        this.data = data;
    }
}
