/*
 * One page of the order list: data wraps a list of TaskVO rows, one per order, each with its id,
 * title, seller, state, amount and creation time. Both data and its list are null until set, so
 * readers should check them before iterating.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.tianpeng.client.tina.annotation.NumberScale;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.Date;
import java.util.List;

/**
 * 订单列表的一页
 */
@AutoMode
public class OrderListResponse extends ZbjTinaBaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * This wrapper carries no total or page count, only the rows of the requested page.
     */
    public static class Data {
        private List<TaskVO> list;

        public List<TaskVO> getList() {
            return list;
        }

        public void setList(List<TaskVO> list) {
            this.list = list;
        }
    }

    /**
     * Static row type; the state comment lists only 1 and 2, so an unset row reads 0.
     */
    public static class TaskVO {
        private long orderId;
        private String title;
        private long sellerId;
        private String sellerName;
        /**
         * 1 进行中，2 已结束
         */
        private int state;
        /**
         * The amount is kept as a String, not a double; the annotation gives it a scale of 2.
         */
        @NumberScale(2)
        private String amount;
        /**
         * A Date here, whereas OrderDetailResponse carries createTime as a long.
         */
        private Date createTime;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getSellerId() {
            return sellerId;
        }

        public void setSellerId(long sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }
    }
}
