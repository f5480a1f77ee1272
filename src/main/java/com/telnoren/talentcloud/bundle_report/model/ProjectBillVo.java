/*
 * Project bill summary with a department name, three money totals held as Strings marked
 * NumberScale(2), a list of DepartmentVO entries and a boxed finance flag. Nothing here checks
 * that the remaining total matches the other two; each value is stored as given.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.NumberScale;

import java.util.List;

public class ProjectBillVo {

    private String deptName;

    /**
     * 总预算
     */
    @NumberScale(2)
    private String sumAmount;

    /**
     * 总消费
     */
    @NumberScale(2)
    private String sumNeedPayAmount;

    /**
     * 总剩余金额
     */
    @NumberScale(2)
    private String sumRemainAmount;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getSumNeedPayAmount() {
        return sumNeedPayAmount;
    }

    public void setSumNeedPayAmount(String sumNeedPayAmount) {
        this.sumNeedPayAmount = sumNeedPayAmount;
    }

    public String getSumRemainAmount() {
        return sumRemainAmount;
    }

    public void setSumRemainAmount(String sumRemainAmount) {
        this.sumRemainAmount = sumRemainAmount;
    }

    /**
     * 具体部门金额
     */
    private List<DepartmentVO> depInfos;

    /**
     * Returns the stored list itself, or null if it was never set; changes made through the
     * returned list change this object.
     */
    public List<DepartmentVO> getDepInfos() {
        return depInfos;
    }

    public void setDepInfos(List<DepartmentVO> depInfos) {
        this.depInfos = depInfos;
    }

    /**
     * 是否为项目结算
     */
    private Boolean isFinance;

    /**
     * isFinance is a boxed Boolean, so it can be null when unset, and unboxing a null in a
     * condition or boolean assignment throws NullPointerException. The getter and setter drop the
     * "is" prefix of the field name.
     */
    public Boolean getFinance() {
        return isFinance;
    }

    public void setFinance(Boolean finance) {
        isFinance = finance;
    }
}
