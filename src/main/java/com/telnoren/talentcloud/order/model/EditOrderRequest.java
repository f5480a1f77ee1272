/*
 * Describes a POST to order/editOrder that updates an order's title, details, mode, budget,
 * category and attachments without an approval step. New or changed files go in one list and the
 * ids of attachments to remove go in another, so one request can add and remove files at once.
 * Every field is only stored and returned.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 内容摘要 ：编辑订单
 */
@Post("order/editOrder")
public class EditOrderRequest extends ZbjTinaBaseRequest {

    /**
     * 服务订单id
     */
    @NotNull
    private long orderId;
    /**
     * 任务标题
     */
    private String orderTitle;
    /**
     * 任务详情
     */
    private String orderCont;
    /*订单模式*/
    private int orderMode;
    /*任务预算*/
    private String orderPrice;

    /**
     * The category id is an int with no default, so it reads 0 unless set.
     */
    private int baseCategoryId;

    /**
     * This getter is declared between fields; member order has no effect in Java.
     */
    public int getOrderMode() {
        return orderMode;
    }

    /*附件集合*/
    private List<SubmitFileBean> updateAttachmentFileList;
    /*移除的附件id*/
    private List<Integer> removeAttachmentList;

    @NotNull
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(@NotNull long orderId) {
        this.orderId = orderId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderCont() {
        return orderCont;
    }

    public void setOrderCont(String orderCont) {
        this.orderCont = orderCont;
    }

    /**
     * orderMode is a bare int code; no values are defined or checked here, and it is 0 when unset.
     */
    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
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

    /**
     * Files to add or update, as SubmitFileBean entries; both null and an empty list are passed
     * through unchanged.
     */
    public List<SubmitFileBean> getUpdateAttachmentFileList() {
        return updateAttachmentFileList;
    }

    public void setUpdateAttachmentFileList(List<SubmitFileBean> updateAttachmentFileList) {
        this.updateAttachmentFileList = updateAttachmentFileList;
    }

    public List<Integer> getRemoveAttachmentList() {
        return removeAttachmentList;
    }

    public void setRemoveAttachmentList(List<Integer> removeAttachmentList) {
        this.removeAttachmentList = removeAttachmentList;
    }
}
