/*
 * One top button of an order: code says which action it is, title gives the text to show, and
 * enable says whether it can be pressed. An unset button has a null code and title and is
 * disabled.
 */
package com.telnoren.talentcloud.order.model;

/**
 * 订单顶部按钮：code 为 close-button（取消订单）或 edit-button（编辑需求）
 */
public class TaskButton {

    private String code;
    private String title;
    private boolean enable;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
