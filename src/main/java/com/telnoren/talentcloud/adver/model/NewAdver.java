/*
 * Serializable ad module holding display settings such as title type, top margin and image size,
 * together with its list of ad items. Modules order themselves by their numeric sort field through
 * compareTo.
 */
package com.telnoren.talentcloud.adver.model;

import android.text.TextUtils;

import com.telnoren.toolkit.ZbjStringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 广告实体类
 */
public class NewAdver implements Serializable, Comparable<NewAdver> {

    private static final long serialVersionUID = -2433932611614966582L;

    public String id;
    public String icon;//icon
    public String title;
    public String moduleType;//模块类型
    public String spaceId;//区域标示
    public String categoryId;//分类Id
    public int marginTop;//与顶部的间距
    public int titleType;//标题的类型
    public String pageTitle;
    public String note;
    public String sort;
    public String targetType;
    public String targetValue;
    public float imgWidth;
    public float imgHeight;
    public String isEnabled;
    /**
     * Item list that the module views iterate to build one image per entry.
     */
    public List<NewAdItem> ads;


    public void setPageTitle(String title) {
        pageTitle = title;
    }

    public String getPageTitle() {
        // Same rule as the item: the literal "null" becomes "", and other values pass through
        // unchanged.
        return !TextUtils.isEmpty(pageTitle)&&"null".equals(pageTitle)?"":pageTitle;
    }

    public List<NewAdItem> getAds() {
        return ads;
    }

    public void setAds(List<NewAdItem> ads) {
        this.ads = ads;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public int compareTo(NewAdver another) {
        // Orders ascending by parsed sort, so "3" against "5" gives -2. When the other module's
        // sort is empty the pair counts as equal, whatever this module's own sort is.
        return TextUtils.isEmpty(another.sort)? 0 : ZbjStringUtils.parseInt(sort) - ZbjStringUtils.parseInt(another.sort);
    }
}
