/*
 * A service type as an int id and a name, with plain getters and setters; unset, the id is 0 and
 * the name null.
 */
package com.telnoren.talentcloud.order.model;

/**
 * 服务类型（三级类目）
 */
public class UserCategory {

    private int baseCategoryId;
    private String baseCategoryName;

    public int getBaseCategoryId() {
        return baseCategoryId;
    }

    public void setBaseCategoryId(int baseCategoryId) {
        this.baseCategoryId = baseCategoryId;
    }

    public String getBaseCategoryName() {
        return baseCategoryName;
    }

    public void setBaseCategoryName(String baseCategoryName) {
        this.baseCategoryName = baseCategoryName;
    }
}
