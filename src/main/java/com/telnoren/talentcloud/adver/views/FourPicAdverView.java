/*
 * Builds the four-picture advert block. createView inflates the layout and reveals the top-margin
 * view when marginTop is 1. initFourPicData then sizes the four ImageViews from the screen width,
 * installs a centred title header and binds the first four ads to the pictures in order. Each
 * bound picture loads its image through ZbjImageCache and gets a click listener from the AdConfig
 * listener manager, built from the advert, the item and 1.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.talentcloud.adver.utils.PuzzleUtils;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

public class FourPicAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, NewAdver adver) {
        View fourPicAdverView = View.inflate(context, R.layout.advertisement_type_four_pics, null);
        // Only the value 1 shows the spacer; any other value leaves it at the visibility the
        // layout gives it.
        if (adver.marginTop == 1) {
            fourPicAdverView.findViewById(R.id.index_top_margin).setVisibility(View.VISIBLE);
        }
        initFourPicData(context, fourPicAdverView, adver);
        return fourPicAdverView;
    }

    /**
     * 广告类型四图类
     */
    private void initFourPicData(final Context context, View advertisementView, final NewAdver advers) {
        // Items are matched to pictures by index: item 0 goes to the first ImageView and item 3 to
        // the fourth.
        List<NewAdItem> items = advers.ads;
        //初始化控件
        ImageView imageOne = (ImageView) advertisementView
                .findViewById(R.id.four_pics_layout_first_picture);
        ImageView imageTwo = (ImageView) advertisementView
                .findViewById(R.id.four_pics_layout_second_picture);
        ImageView imageThree = (ImageView) advertisementView
                .findViewById(R.id.four_pics_layout_third_picture);
        ImageView imageFour = (ImageView) advertisementView
                .findViewById(R.id.four_pics_layout_forth_picture);

        int screenWidth = PuzzleUtils.getScreenWidth(context); //设置其图片大小，横版
        // The first picture fills the width and keeps a 272:640 height ratio, so on a 1080-pixel
        // screen it is 1080*272/640 = 459 pixels tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 272 / 640);
        imageOne.setLayoutParams(lp);
        // The other three pictures only get a minimum height of 128/640 of the width, which is 216
        // pixels on a 1080 screen.
        imageTwo.setMinimumHeight(screenWidth * 128 / 640);
        imageThree.setMinimumHeight(screenWidth * 128 / 640);
        imageFour.setMinimumHeight(screenWidth * 128 / 640);
        FrameLayout titleLayout = (FrameLayout) advertisementView.findViewById(R.id.ad_name_layout);
        if (advers == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            // Clearing the container first keeps a single title view even if the same container is
            // filled again.
            titleLayout.removeAllViews();
            titleLayout.setVisibility(View.VISIBLE);
            PublicCenterTitleView titleView = new PublicCenterTitleView(context, advers);
            FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            titleLayout.addView(titleView, titleViewParams);
        }
        int loopTimes = items.size();
        //设置广告图片，四个图片广告
        for (int i = 0; i < 4; i++) {
            if (i >= loopTimes) {
                break;
            }
            final NewAdItem item = items.get(i);
            // The index chooses the ImageView; every case downloads that item's image and sets a
            // listener with the same final argument 1.
            switch (i) {
                case 0:
                    ZbjImageCache.getInstance().downloadAdverImage(imageOne, item.imgUrl);
                    //设置点击事件
                    imageOne.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item, 1));
                    break;
                case 1:
                    ZbjImageCache.getInstance().downloadAdverImage(imageTwo, item.imgUrl);
                    //设置点击事件
                    imageTwo.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item, 1));
                    break;
                case 2:
                    ZbjImageCache.getInstance().downloadAdverImage(imageThree, item.imgUrl);
                    //设置点击事件
                    imageThree.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item, 1));
                    break;
                case 3:
                    ZbjImageCache.getInstance().downloadAdverImage(imageFour, item.imgUrl);
                    //设置点击事件
                    imageFour.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item, 1));
                    break;

            }
        }
    }
}
