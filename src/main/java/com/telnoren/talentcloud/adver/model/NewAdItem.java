/*
 * Serializable data holder for one ad entry. Views and the click listener read its public fields
 * directly, and a page-title getter filters out a placeholder value.
 */
package com.telnoren.talentcloud.adver.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 新广告条目
 */
public class NewAdItem implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after the class changes.
     */
    private static final long serialVersionUID = 6785947613403197472L;

    public boolean highLight;

    public String id; //广告位标识
    public String content;//描述
    public String pageTitle;
    public String imgUrl; //图片链接
    public String targetType;//目标类型
    public String targetValue;
    public String defaultUrl;//默认地址
    public String adModuleId;
    public String extraTargetValue;
    public String buttonTitle;
    public String createTime;
    public int relInterest;
    public int relCity;

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
    public String getPageTitle() {
        // Only the exact text "null" is mapped to "", while a real null or an empty title is
        // returned unchanged.
        return !TextUtils.isEmpty(pageTitle)&&"null".equals(pageTitle)?"":pageTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
