/*
 * Response for an order's basic detail: the payload sits in data as a QueryOrderModelResVO, which
 * is null until set. Fields are read and written only through plain getters and setters, so a
 * reply without an order shows up as a null data rather than an error raised here.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

/**
 * 订单基本信息
 */
@AutoMode
public class OrderDetailResponse extends ZbjTinaBaseResponse {

    private QueryOrderModelResVO data;

    public QueryOrderModelResVO getData() {
        return data;
    }

    public void setData(QueryOrderModelResVO data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an OrderDetailResponse instance. Holds the order's title,
     * content and price, its base category as id and name, and the seller as id and name.
     */
    public static class QueryOrderModelResVO {
        private long orderId;
        private String orderTitle;
        private String orderContent;
        /**
         * The price is a String, not a number, so no rounding or parsing happens in this class.
         */
        private String orderPrice;
        private int baseCategoryId;
        private String baseCategoryName;
        private long sellerId;
        private String sellerName;
        /**
         * Kept as a long, unlike the Date createTime of OrderListResponse.TaskVO, so any
         * conversion to a date is left to whoever reads this field.
         */
        private long createTime;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getBaseCategoryId() {
            return baseCategoryId;
        }

        public void setBaseCategoryId(int baseCategoryId) {
            this.baseCategoryId = baseCategoryId;
        }

        public String getBaseCategoryName() {
            return baseCategoryName;
        }

        public void setBaseCategoryName(String baseCategoryName) {
            this.baseCategoryName = baseCategoryName;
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
