/*
 * Adds a list of attachment entries as the data payload to the base response type; data stays null
 * until it is filled.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;

@AutoMode
public class AttachmentsResponse extends ZbjTinaBaseResponse {
    private List<AttachmentsVO> data;

    public List<AttachmentsVO> getData() {
        return data;
    }

    public void setData(List<AttachmentsVO> data) {
        this.data = data;
    }

}
