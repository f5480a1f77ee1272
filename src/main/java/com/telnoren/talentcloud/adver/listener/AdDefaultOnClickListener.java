/*
 * Turns a click on an ad view into a navigation. The constructor stores the ad module, the ad item
 * and a click type. On each click, initJumpParameters picks the target type and value from either
 * the item or the module, depending on that click type. onClick then routes by the parsed target
 * type to a web page, search results, a shop, the message centre, or a "coming soon" toast. The
 * jump fields are recomputed on every click, so they reflect the model objects as they are at
 * click time.
 */
package com.telnoren.talentcloud.adver.listener;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.toolkit.ZbjStringUtils;

/**
 * 广告点击事件
 */
public class AdDefaultOnClickListener implements View.OnClickListener {
    private NewAdItem adverItem = null;
    private NewAdver adver = null;
    private int adverClickedType = 0;//广告点击类型
    private int adverClickedModel = 0;//广告点击模块
    /**
     * Parsed target type. It stays 0 until the first click, and keeps its previous value when the
     * click type matches no case in initJumpParameters.
     */
    private int jumpType;
    private String JumpValue;
    private String JumpPageTitle;
    private int clientCustomType;
    private Context mContext;

    public AdDefaultOnClickListener(Context context, NewAdver adver, NewAdItem adverItem, int adverClickedType) {
        init(context, adver, adverItem, adverClickedType);
    }

    public AdDefaultOnClickListener(Context context, NewAdver adver, NewAdItem adverItem, int adverClickedType, int clientCustomType) {
        init(context, adver, adverItem, adverClickedType);
        // Set after init, so the four-argument constructor leaves it at 0.
        this.clientCustomType = clientCustomType;
    }

    /**
     * 初始化操作
     *
     * @param adverClickedType 广告点击类型
     */
    private void init(Context context, NewAdver adver, NewAdItem adverItem, int adverClickedType) {
        mContext = context;
        this.adver = adver;
        this.adverItem = adverItem;
        this.adverClickedType = adverClickedType;
        // The catch also covers a null adver: the banner holder passes null, the
        // NullPointerException is swallowed, and adverClickedModel stays 0.
        try {
            adverClickedModel = ZbjStringUtils.parseInt(adver.moduleType);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        initJumpParameters();
        // Example: targetType "3" with targetValue "42" opens the shop page with shopId "42",
        // while an unmatched type such as 0 shows the toast.
        switch (jumpType) {
            //web端页面跳转
            case 1:
                jumpToWeb();
                break;
            //跳转到搜索结果页
            case 2:
                ARouter.getInstance().build("/index/search_result").withString("content", JumpValue).navigation();
                break;
            //跳转到店铺首页
            case 3:
                ARouter.getInstance().build("/index/shop").withString("shopId", JumpValue).navigation();
                break;
            //跳转到消息中心
            case 4:
                ARouter.getInstance().build("/index/message_center").navigation();
                break;
            default:
                Toast.makeText(mContext, "即将推出，尽请期待～", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * 跳转到h5webview页面；
     * 以.apk结尾的地址只放入bundle，不做跳转。
     */
    private void jumpToWeb() {
        Bundle bundle = new Bundle();
        // JumpValue must be non-null here, since endsWith is called on it directly.
        if (JumpValue.endsWith(".apk")) {
            bundle.putString("url", JumpValue);
        } else {
            ARouter.getInstance().build("/base_web/brigeweb").withString("url", JumpValue).navigation();
        }
    }

    /**
     * 初始化跳转需要的参数
     */
    private void initJumpParameters() {
        // Click types 0, 1, 3 and 4 read the item and type 2 reads the module. Any other value
        // leaves the fields unchanged, so a first click then falls to the toast through jumpType
        // 0.
        switch (adverClickedType) {
            case 0:
                jumpType = ZbjStringUtils.parseInt(adverItem.targetType);
                JumpValue = adverItem.targetValue;
                JumpPageTitle = adverItem.getPageTitle();
                break;
            case 1:
                jumpType = ZbjStringUtils.parseInt(adverItem.targetType);
                JumpValue = adverItem.targetValue;
                JumpPageTitle = adverItem.getPageTitle();
                break;
            case 2:
                jumpType = ZbjStringUtils.parseInt(adver.targetType);
                JumpValue = adver.targetValue;
                if (TextUtils.isEmpty(adver.getPageTitle())) {
                    // The "" + forces string concatenation, so a null title becomes the text
                    // "null" rather than null.
                    JumpPageTitle = "" + adver.title;
                } else {
                    JumpPageTitle = adver.getPageTitle();
                }
                break;
            case 3:
                jumpType = ZbjStringUtils.parseInt(adverItem.targetType);
                JumpValue = adverItem.targetValue;
                JumpPageTitle = adverItem.getPageTitle();
                break;

            case 4:
                jumpType = ZbjStringUtils.parseInt(adverItem.targetType);
                JumpValue = adverItem.targetValue;
                JumpPageTitle = adverItem.getPageTitle();
                break;
        }
    }
}
