/*
 * Describes one uploaded attachment: stored name, original name, size and extension. It is
 * Serializable, as are the order requests whose attachmentList holds it.
 */
package com.telnoren.talentcloud.order.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class SubmitFileBean implements Serializable {

    /**
     * 文件名
     */
    @NotNull
    private String fileName;
    /**
     * 原文件名
     */
    @NotNull
    private String ofileName;
    /**
     * 文件大小 B
     */
    @NotNull
    private Long fileSize;
    /**
     * 文件类型
     */
    @NotNull
    private String fileExt;

    @NotNull
    public String getFileName() {
        return fileName;
    }

    public void setFileName(@NotNull String fileName) {
        this.fileName = fileName;
    }

    @NotNull
    public String getOfileName() {
        return ofileName;
    }

    public void setOfileName(@NotNull String ofileName) {
        this.ofileName = ofileName;
    }

    /**
     * fileSize is a boxed Long, so unlike the primitive fields elsewhere it reads null when never
     * set, and unboxing it into a long then throws NullPointerException.
     */
    @NotNull
    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(@NotNull Long fileSize) {
        this.fileSize = fileSize;
    }

    @NotNull
    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(@NotNull String fileExt) {
        this.fileExt = fileExt;
    }
}
