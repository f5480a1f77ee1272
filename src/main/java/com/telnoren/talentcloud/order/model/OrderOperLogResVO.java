/*
 * Holds one operation-log entry for an order as plain mutable fields: the log and order ids, a
 * type code and desc text, the operator fields (operId, operName, operRole, operPlatform,
 * operSource, operModule), phontType, ip, four Date stamps and an attrs string. Each getter
 * returns its field as stored and each setter overwrites it with no checks, so unset ints read 0
 * and unset references read null.
 */
package com.telnoren.talentcloud.order.model;

import android.support.annotation.Keep;

import java.util.Date;

@Keep
public class OrderOperLogResVO {
    private int logId;
    /**
     * orderId is a long while logId and operId are ints, so an order id above Integer.MAX_VALUE
     * fits here but the same value would not fit the other id fields.
     */
    private long orderId;
    private int type;
    private String desc;
    private int operId;
    private String operName;
    private int operRole;
    private int operPlatform;
    private int operSource;
    private int operModule;
    private int phontType;
    private String ip;
    /**
     * The Ymd fields are full java.util.Date objects like the time fields; nothing here truncates
     * them to a day, so each holds whatever instant it is given.
     */
    private Date createYmd;
    private Date createTime;
    private Date updateYmd;
    private Date updateTime;
    /**
     * 参数列表
     */
    private String attrs;

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOperId() {
        return operId;
    }

    public void setOperId(int operId) {
        this.operId = operId;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public int getOperRole() {
        return operRole;
    }

    public void setOperRole(int operRole) {
        this.operRole = operRole;
    }

    public int getOperPlatform() {
        return operPlatform;
    }

    public void setOperPlatform(int operPlatform) {
        this.operPlatform = operPlatform;
    }

    public int getOperSource() {
        return operSource;
    }

    public void setOperSource(int operSource) {
        this.operSource = operSource;
    }

    public int getOperModule() {
        return operModule;
    }

    public void setOperModule(int operModule) {
        this.operModule = operModule;
    }

    public int getPhontType() {
        return phontType;
    }

    public void setPhontType(int phontType) {
        this.phontType = phontType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it also changes this
     * entry.
     */
    public Date getCreateYmd() {
        return createYmd;
    }

    public void setCreateYmd(Date createYmd) {
        this.createYmd = createYmd;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateYmd() {
        return updateYmd;
    }

    public void setUpdateYmd(Date updateYmd) {
        this.updateYmd = updateYmd;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }
}
