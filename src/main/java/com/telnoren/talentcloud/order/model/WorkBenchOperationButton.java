/*
 * An operation button inside a workflow node: code names the action, title gives its label, and
 * showOperationButton is an int flag whose value decides visibility. Unset, that flag is 0, one of
 * the hidden values.
 */
package com.telnoren.talentcloud.order.model;

/**
 * 流程节点里的操作按钮：showOperationButton 为 1 或 3 时显示
 */
public class WorkBenchOperationButton {

    private String code;
    private String title;
    private int showOperationButton;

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

    public int getShowOperationButton() {
        return showOperationButton;
    }

    public void setShowOperationButton(int showOperationButton) {
        this.showOperationButton = showOperationButton;
    }
}
