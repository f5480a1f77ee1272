/*
 * Wraps the log of one order: data holds a list of OrderOperLogResVO entries, and both data and
 * the list are null until set.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;

/**
 * 订单操作日志，按时间先后
 */
@AutoMode
public class OrderOperationLogResponse extends ZbjTinaBaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Only the list comes back here, with no paging fields.
     */
    public static class Data {
        private List<OrderOperLogResVO> list;

        public List<OrderOperLogResVO> getList() {
            return list;
        }

        public void setList(List<OrderOperLogResVO> list) {
            this.list = list;
        }
    }
}
