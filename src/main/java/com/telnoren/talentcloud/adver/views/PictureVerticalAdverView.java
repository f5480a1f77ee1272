/*
 * Builds a vertical stack of picture ads. createView inflates the layout and inflates the
 * top-margin stub when marginTop is 1. initSinglePicData then adds a centred title and one
 * full-width ImageView per ad. Each picture is stretched with FIT_XY to a height derived from the
 * screen width and spaced 4dp below the one above. It gets a click listener from the AdConfig
 * manager and loads its image through ZbjImageCache.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.talentcloud.adver.utils.PuzzleUtils;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

public class PictureVerticalAdverView extends AdverBaseView {
    /**
     * When true, pictures take their height from the advert's imgWidth and imgHeight instead of
     * the fixed ratio. The container's padding and margins and the divider line are also removed.
     * It starts false.
     */
    private boolean ifFixedSize = false;

    @Override
    public View createView(Context context, NewAdver adver) {
        View pictureVerticalAdverView = View.inflate(context, R.layout.advertisement_type_single_pic_pingjie, null);
        if (adver.marginTop == 1) {
            ViewStub viewStub = (ViewStub) pictureVerticalAdverView.findViewById(R.id.index_top_margin);
            viewStub.inflate();
        }
        initSinglePicData(context, pictureVerticalAdverView, adver);
        return pictureVerticalAdverView;
    }

    /**
     * 初始化竖向排列的图片广告
     */
    private void initSinglePicData(final Context context, View advertisementView, final NewAdver advers) {
        List<NewAdItem> adverItems = advers.ads;
        LinearLayout imageLoadLayout = (LinearLayout) advertisementView
                .findViewById(R.id.ad_picures_layout);
        View adLine = advertisementView.findViewById(R.id.ad_line);
        //动态添加控件
        FrameLayout titleLayout = (FrameLayout) advertisementView.findViewById(R.id.ad_name_layout);
        if (advers == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.removeAllViews();
            titleLayout.setVisibility(View.VISIBLE);
            PublicCenterTitleView titleView = new PublicCenterTitleView(context, advers);
            FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            titleLayout.addView(titleView, titleViewParams);
        }


        //循环数据生成视图
        int loopTimes = adverItems == null ? 0 : adverItems.size();
        for (int i = 0; i < loopTimes; i++) {
            /*********获取到数据生成视图**********/
            final NewAdItem item = adverItems.get(i);
            ImageView mImage = new ImageView(context);
            //设置其图片大小，竖版
            int screenWidth = PuzzleUtils.getScreenWidth(context);
            // The default ratio is 193:609, which on a 1080-pixel screen gives 1080*193/609 = 342
            // pixels after integer division.
            int height = screenWidth * 193 / 609;
            if (ifFixedSize) {
                // Example: an image declared 600 wide and 300 high gives 300*1080/600 = 540 pixels
                // on a 1080 screen.
                height = (int) (advers.imgHeight * screenWidth / advers.imgWidth);
                imageLoadLayout.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams imageLoadParam = (LinearLayout.LayoutParams) imageLoadLayout.getLayoutParams();
                imageLoadParam.setMargins(0, 0, 0, 0);
                adLine.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, height);

            // The first picture sits flush at the top and later ones get a 4dp top margin;
            // fixed-size pictures are never spaced.
            if (i == 0 || ifFixedSize) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins(0, ZbjConvertUtils.dip2px(context, 4), 0, 0);
            }
            mImage.setLayoutParams(lp);
            mImage.setScaleType(ImageView.ScaleType.FIT_XY);
            //将生成的图片放入界面
            imageLoadLayout.addView(mImage);
            //设置点击事件
            mImage.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item, 1));
            //获取图片
            ZbjImageCache.getInstance().downloadAdverImage(mImage, item.imgUrl);
        }
    }
}
