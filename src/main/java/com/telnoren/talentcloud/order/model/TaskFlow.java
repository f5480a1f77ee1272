/*
 * Summary of an order's workbench: desc, orderPrice and consumeTime are display strings, and
 * buttons holds the TaskButton entries for the top of the page. Every field is null until set, so
 * an absent buttons list is null, not empty.
 */
package com.telnoren.talentcloud.order.model;

import java.util.List;

/**
 * 订单工作台的概要：当前进展、总金额、用时与顶部按钮
 */
public class TaskFlow {

    private String desc;
    private String orderPrice;
    private String consumeTime;
    private List<TaskButton> buttons;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public List<TaskButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<TaskButton> buttons) {
        this.buttons = buttons;
    }
}
