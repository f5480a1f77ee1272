/*
 * Request that creates an order without an approval application. It gathers department, title,
 * budget, mode, platform, category, description, seller and attachments, and differs from
 * SubmitOrderAndApplyRequest only in lacking applyApprovalForm and in its @Post path. It is
 * Serializable, and its accessors store and return fields unchanged.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 提报订单
 */
@Post("order/createOrder")
public class SubmitOrderRequest extends ZbjTinaBaseRequest implements Serializable {

    /**
     * 部门id
     */
    @NotNull
    private Long departmentId;
    /**
     * 标题
     */
    @NotNull
    private String orderTitle;
    /**
     * 总预算，单位角
     */
    @NotNull
    private long orderPrice;
    /**
     * 0线上，1线下（线下功能暂未开放，传0即可）
     */
    @NotNull
    private int orderMode;
    /**
     * 0招标，1集采，2直投（直投功能暂未开放，传1即可）
     */
    @NotNull
    private int orderPlatform;
    /**
     * 商机大品类（工程建设/工程服务/工程装备/通用采购/成功法务/物流运输/其他）
     */
    @NotNull
    private int baseCategoryId;
    /**
     * 订单描述
     */
    @NotNull
    private String orderCont;
    /**
     * 最终供应商id（点名标必传）
     */
    private int sellerId;
    /**
     * 供应商名字，如果有id，就传空，是点名标如果没选好，去推荐供应商，构成供应商版（sellerId传0，sellerName有值），否则传空
     */
    private String sellerName;

    /**
     * Each SubmitFileBean in attachmentList is Serializable, which Java serialization of this
     * request needs for the list's contents; the list is null until set.
     */
    private List<SubmitFileBean> attachmentList;

    @NotNull
    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(@NotNull String orderTitle) {
        this.orderTitle = orderTitle;
    }

    /**
     * orderPrice is a whole-number long, so a fractional budget has to be converted before it is
     * set.
     */
    @NotNull
    public long getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(@NotNull long orderPrice) {
        this.orderPrice = orderPrice;
    }

    @NotNull
    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(@NotNull int orderMode) {
        this.orderMode = orderMode;
    }

    @NotNull
    public int getOrderPlatform() {
        return orderPlatform;
    }

    public void setOrderPlatform(@NotNull int orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    @NotNull
    public int getBaseCategoryId() {
        return baseCategoryId;
    }

    public void setBaseCategoryId(@NotNull int baseCategoryId) {
        this.baseCategoryId = baseCategoryId;
    }

    @NotNull
    public String getOrderCont() {
        return orderCont;
    }

    public void setOrderCont(@NotNull String orderCont) {
        this.orderCont = orderCont;
    }

    /**
     * sellerId reads 0 and sellerName reads null until set; the two setters are independent, and
     * nothing here makes them agree.
     */
    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public List<SubmitFileBean> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<SubmitFileBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * departmentId is a boxed Long that reads null until set, and unboxing that null throws
     * NullPointerException.
     */
    @NotNull
    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(@NotNull Long departmentId) {
        this.departmentId = departmentId;
    }
}
