/*
 * Builds a carousel module. The outer layout gets a top spacer shown only for marginTop 1, a title
 * when the module has a title type, and a banner that pages through at most eight ad items. Each
 * page is an image holder whose click listener is built from the item alone, with click type 1.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

/**
 * 轮播广告模块view
 */
public class BannerAdverView extends AdverBaseView {

    @Override
    public View createView(Context context, NewAdver adver) {
        //最外层的layout
        LinearLayout outLayout = (LinearLayout) View.inflate(context, R.layout.view_adver_banner, null);

        //顶部间距有隐藏显示的情况
        View titleTopMargin = outLayout.findViewById(R.id.index_top_margin);
        // Only the value 1 shows the spacer; every other value hides it.
        if (adver.marginTop == 1) {
            titleTopMargin.setVisibility(View.VISIBLE);
        } else {
            titleTopMargin.setVisibility(View.GONE);
        }
        initTop(context, outLayout, adver);

        //轮播示例
        NewBannerLayout newBannerLayout = new NewBannerLayout(context);
        int moduleType = 0;
        try {
            // A null or non-numeric moduleType throws and is caught, leaving 0, so no ratio is
            // set.
            moduleType = Integer.parseInt(adver.moduleType);
        } catch (Exception e) {

        }
        // Only module type 3 overrides the banner's ratio; all other types keep its default.
        switch (moduleType) {
            case 3:
                newBannerLayout.setmWHRatio((float) 195 / (float) 1125);
                break;
            default:
                break;
        }


        List<NewAdItem> datasFromServer = adver.ads;
        List<NewAdItem> datas = null;
        int adverCountFromServer = datasFromServer.size();

        // Example: 12 items from the server give a sub-list of the first 8. subList returns a view
        // backed by the server list, not a copy.
        if (adverCountFromServer > 8) {
            datas = datasFromServer.subList(0, 8);
        } else {
            datas = datasFromServer;
        }

        // The creator makes a fresh holder each time the banner asks for one.
        CBViewHolderCreator<AdLocalImageHolderView> holderCreator = () -> new AdLocalImageHolderView();
        newBannerLayout.newSetInit(moduleType, datas, holderCreator);

        //把轮播添加到最外层
        outLayout.addView(newBannerLayout);

        return outLayout;
    }


    /**
     * Holder for one banner page. createView must run before UpdateUI, because UpdateUI uses the
     * views it caches.
     */
    public class AdLocalImageHolderView implements Holder<NewAdItem> {
        private View contentView;
        private ImageView imageView;
        private TextView iconView;

        @Override
        public View createView(Context context) {
            contentView = View.inflate(context, R.layout.view_banner_adver_frame, null);
            imageView = (ImageView) contentView.findViewById(R.id.banner_ad_bg);
            iconView = (TextView) contentView.findViewById(R.id.banner_ad_icon);
            return contentView;
        }

        @Override
        public void UpdateUI(Context context, int position, NewAdItem data) {
            // A null item gets no image and no click listener.
            if (data != null) {
                String url = data.imgUrl;
                ZbjImageCache.getInstance().downloadImage(imageView, url, 0);
                // The module is passed as null. Click type 1 reads only item fields, and the
                // listener's init swallows the NullPointerException raised while parsing the
                // module type.
                contentView.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, null, data, 1));
            }
        }
    }

    private void initTop(Context mContext, View advertisementView, NewAdver advers) {
        FrameLayout moduleTitleLayout = (FrameLayout) advertisementView.findViewById(R.id.ad_name_layout);
        // A titleType of 0 means no title, so the frame is hidden.
        if (advers == null || advers.titleType == 0) {
            moduleTitleLayout.setVisibility(View.GONE);
            return;
        } else {
            // Clearing first keeps repeated calls from stacking title views.
            moduleTitleLayout.removeAllViews();
            moduleTitleLayout.setVisibility(View.VISIBLE);
            PublicCenterTitleView commonTitleView = new PublicCenterTitleView(mContext, advers);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            moduleTitleLayout.addView(commonTitleView,params);
        }


    }




}
