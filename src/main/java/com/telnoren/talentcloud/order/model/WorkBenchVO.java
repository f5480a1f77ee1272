/*
 * Payload of OrderWorkBenchResponse: the list of WorkBenchNodeChunk entries plus a TaskFlow, both
 * null until set.
 */
package com.telnoren.talentcloud.order.model;

import java.util.List;

public class WorkBenchVO {


    private List<WorkBenchNodeChunk> workBenchNodeChunks;

    private TaskFlow taskFlow;


    /**
     * Returns the held list itself, so edits made through it change this object.
     */
    public List<WorkBenchNodeChunk> getWorkBenchNodeChunks() {
        return workBenchNodeChunks;
    }

    public void setWorkBenchNodeChunks(List<WorkBenchNodeChunk> workBenchNodeChunks) {
        this.workBenchNodeChunks = workBenchNodeChunks;
    }

    public TaskFlow getTaskFlow() {
        return taskFlow;
    }

    public void setTaskFlow(TaskFlow taskFlow) {
        this.taskFlow = taskFlow;
    }
}
