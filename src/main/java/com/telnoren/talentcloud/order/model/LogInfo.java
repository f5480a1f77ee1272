/*
 * Holds one order log entry: its text, a redirection string, a date kept as text, the workbench
 * buttons shown with the entry, and a map of extra data. Values pass through the accessors
 * unchanged.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.IgnoreInfate;

import java.util.List;
import java.util.Map;

/**
 * 内容摘要 ：订单日志相关信息
 */
public class LogInfo {
    private String content;
    /**
     * Stored alongside content and set on its own; nothing here derives one from the other.
     */
    private String contentRedirection;
    /**
     * The date is kept as text exactly as set, and nothing here parses it.
     */
    private String date;
    private List<WorkBenchOperationButton> workBenchOperationButtons;
    //多余的信息
    @IgnoreInfate
    private Map extendInfo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<WorkBenchOperationButton> getWorkBenchOperationButtons() {
        return workBenchOperationButtons;
    }

    public void setWorkBenchOperationButtons(List<WorkBenchOperationButton> workBenchOperationButtons) {
        this.workBenchOperationButtons = workBenchOperationButtons;
    }

    public Map getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(Map extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getContentRedirection() {
        return contentRedirection;
    }

    public void setContentRedirection(String contentRedirection) {
        this.contentRedirection = contentRedirection;
    }
}
