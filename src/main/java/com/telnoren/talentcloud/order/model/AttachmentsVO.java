/*
 * One attachment as an int fileId and its filename, each with a plain getter and setter and no
 * checks.
 */
package com.telnoren.talentcloud.order.model;

/**
 * 订单附件
 */
public class AttachmentsVO {

    private int fileId;
    private String filename;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
