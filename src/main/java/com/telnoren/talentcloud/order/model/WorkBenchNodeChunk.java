/*
 * One node of an order's workbench timeline: a step label, a show flag, a title, its LogInfo list,
 * a status code and a time text, each held in a plain get/set field.
 */
package com.telnoren.talentcloud.order.model;

import java.util.List;

public class WorkBenchNodeChunk {

    private String step;
    /**
     * showNodeChunk starts at 1 rather than the int default of 0, so a chunk built without setting
     * it keeps 1.
     */
    private int showNodeChunk = 1;
    private String title;
    private List<LogInfo> logInfos;
    private int nodeStatus;
    /**
     * nodetime is a String, unlike the Date stamps in OrderOperLogResVO, so no date parsing
     * happens here.
     */
    private String nodetime;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int getShowNodeChunk() {
        return showNodeChunk;
    }

    public void setShowNodeChunk(int showNodeChunk) {
        this.showNodeChunk = showNodeChunk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LogInfo> getLogInfos() {
        return logInfos;
    }

    public void setLogInfos(List<LogInfo> logInfos) {
        this.logInfos = logInfos;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getNodetime() {
        return nodetime;
    }

    public void setNodetime(String nodetime) {
        this.nodetime = nodetime;
    }
}
