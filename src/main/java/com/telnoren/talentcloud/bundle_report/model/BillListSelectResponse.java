/*
 * Wraps one page of bills in a nested Data object, so a reader reaches the items through
 * getData().getList(). Nothing here initialises either level, so each can be null.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;

/**
 * 账单列表的一页
 */
@AutoMode
public class BillListSelectResponse extends ZbjTinaBaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<BillVO> list;

        public List<BillVO> getList() {
            return list;
        }

        public void setList(List<BillVO> list) {
            this.list = list;
        }
    }
}
