/*
 * Supplies fixed option lists for workbench permission pickers, with each option a PermissionType
 * that pairs an integer code with its display label. Every static getter builds a new ArrayList on
 * each call, so a caller may sort or edit its list without affecting anyone else's. Two getters
 * share the codes -1, 0 and 1 in that order, and the excess-cost getter uses 0 through 4 in
 * ascending order.
 */
package com.telnoren.talentcloud.bundle_workbench.model;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:编辑工作台权限类型
 */
public class EditPermissionType {


    @Keep
    public static class PermissionType{

        /**
         * 类型 -1 不支持 0 否 1 是
         */
        private int type;
        private String name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PermissionType(int type,String name){
            this.type = type;
            this.name = name;
        }
    }

    /**
     * 采购需求 确认报名人 -1 不支持 0 否 1 是
     * @return 确认报名人数据源
     */
    public static List<PermissionType> getPurcharseForType(){
        // Index here is code plus one, so index 0 holds -1 ("not supported") and index 2 holds 1
        // ("needed").
        List<PermissionType> datalist = new ArrayList<>();
        datalist.add(new PermissionType(-1, "不支持"));
        datalist.add(new PermissionType(0, "不需要"));
        datalist.add(new PermissionType(1, "需要"));
        return datalist;
    }

    /**
     * 物品入库 审核 -1 不支持 0 否 1 是
     * @return 审核类型数据源
     */
    public static List<PermissionType> getAuditType(){
        List<PermissionType> datalist = new ArrayList<>();
        datalist.add(new PermissionType(-1, "不支持"));
        datalist.add(new PermissionType(0, "不需要"));
        datalist.add(new PermissionType(1, "需要"));
        return datalist;
    }

    /**
     * 费用规避 0 不限制 1 禁止下单 2 超标费用自行承担 3 填写理由后允许下单 4 提交费用审批
     * @return 超标费用类型数据
     */
    public static List<PermissionType> getExcessiveType(){
        // List order matches the codes, so index i holds code i, unlike the two getters above
        // where the index is the code plus one.
        List<PermissionType> datalist = new ArrayList<>();
        datalist.add(new PermissionType(0,"不限制"));
        datalist.add(new PermissionType(1,"禁止下单"));
        datalist.add(new PermissionType(2,"超标费用自行承担"));
        datalist.add(new PermissionType(3,"填写理由后允许下单"));
        datalist.add(new PermissionType(4,"提交费用审批"));
        return datalist;
    }

}
