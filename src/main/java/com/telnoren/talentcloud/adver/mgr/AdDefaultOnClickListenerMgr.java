package com.telnoren.talentcloud.adver.mgr;

import android.content.Context;

import com.telnoren.talentcloud.adver.config.IAdOnClickListenerMgr;
import com.telnoren.talentcloud.adver.listener.AdDefaultOnClickListener;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;

/**
 * 默认的广告点击事件管理类
 */
public class AdDefaultOnClickListenerMgr implements IAdOnClickListenerMgr {

    /**
     * @param context          上下文
     * @param adver            广告
     * @param adverItem        广告条目
     * @param adverClickedType 广告点击类型
     */
    @Override
    public AdDefaultOnClickListener getAdOnClickListener(Context context, NewAdver adver, NewAdItem adverItem, int adverClickedType) {
        // Without a custom type, clientCustomType keeps its default of 0.
        return new AdDefaultOnClickListener(context, adver, adverItem, adverClickedType);
    }

    /**
     * @param context          上下文
     * @param adver            广告
     * @param adverItem        广告条目
     * @param adverClickedType 广告点击类型
     */
    @Override
    public AdDefaultOnClickListener getAdOnClickListenerCustomer(Context context, NewAdver adver, NewAdItem adverItem, int adverClickedType, int clientCustomType) {
        // Same listener as above, but it also records the caller's clientCustomType.
        return new AdDefaultOnClickListener(context, adver, adverItem, adverClickedType, clientCustomType);
    }
}
