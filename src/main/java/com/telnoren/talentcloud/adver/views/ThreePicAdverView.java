/*
 * Lays out picture ads three to a row. createView toggles a top-margin view and calls
 * initThreePicData. That method adds a centred title and then one inflated three-slot row per
 * group of three items. Every image is a third of the screen wide and keeps a 250:300
 * width-to-height shape. Each filled slot is made visible, its image is downloaded and a click
 * listener is attached. Slots with no item keep the visibility set by the row layout.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

public class ThreePicAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, NewAdver adver) {
        View threePicAdverView = View.inflate(context, R.layout.advertisement_type_three_pics, null);
        View stub = threePicAdverView.findViewById(R.id.index_top_margin);
        // The top margin view is shown only when marginTop is exactly 1, and hidden for any other
        // value.
        if (adver.marginTop == 1) {
            stub.setVisibility(View.VISIBLE);
        } else {
            stub.setVisibility(View.GONE);
        }
        initThreePicData(context, threePicAdverView, adver);
        return threePicAdverView;
    }

    /**
     * 三图广告
     */

    private void initThreePicData(Context context, View advertisementView, NewAdver advers) {
        List<NewAdItem> items = advers.ads;
        ViewGroup threePicsLayout = (ViewGroup) advertisementView.findViewById(R.id.card_type_three_pics);
        FrameLayout titleLayout = (FrameLayout) advertisementView.findViewById(R.id.ad_name_layout);
        if (advers == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.removeAllViews();
            titleLayout.setVisibility(View.VISIBLE);
            PublicCenterTitleView titleView = new PublicCenterTitleView(context, advers);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayout.addView(titleView, params);
        }
        // The row count is the ceiling of items / 3. For 7 items, 7 / 3 = 2, plus 1 for the
        // remainder, so 3 rows.
        int lineMaxAdsCount = 3;
        int adverCount = items.size();
        int outerLoopTimes = adverCount / lineMaxAdsCount;
        if (adverCount % lineMaxAdsCount > 0) {
            outerLoopTimes = outerLoopTimes + 1;
        }
        // Integer division truncates the cell width; a 1080px screen gives 360.
        int width = PuzzleUtils.getScreenWidth(context) / 3;

        // The height keeps a 250-wide by 300-high shape: 360 * 300 / 250 = 432. Multiplying before
        // dividing avoids losing precision to integer truncation.
        int height = width * 300 / 250;
        for (int i = 0; i < outerLoopTimes; i++) {

            LinearLayout advertisementContentLayout = (LinearLayout) View.inflate(context, R.layout.advertisement_type_three_pics_content, null);
            // Rows are appended in order, so row i holds items 3i to 3i + 2.
            threePicsLayout.addView(advertisementContentLayout);
            View seperateLine1 = advertisementContentLayout.findViewById(R.id.three_pics_layout_seperate_line1);
            View seperateLine2 = advertisementContentLayout.findViewById(R.id.three_pics_layout_seperate_line2);

            // The dividers are 1px wide and as tall as the images, so they run the full height of
            // the row.
            seperateLine1.setLayoutParams(new LinearLayout.LayoutParams(1, height));
            seperateLine2.setLayoutParams(new LinearLayout.LayoutParams(1, height));

            LinearLayout leftImageLayout = (LinearLayout) advertisementContentLayout.findViewById(R.id.three_pics_layout_left_picture_layout);
            LinearLayout rightImageLayout = (LinearLayout) advertisementContentLayout.findViewById(R.id.three_pics_layout_right_picture_layout);
            LinearLayout middleImageLayout = (LinearLayout) advertisementContentLayout.findViewById(R.id.three_pics_layout_middle_picture_layout);
            ImageView imageLeft = (ImageView) advertisementContentLayout.findViewById(R.id.three_pics_layout_left_picture);
            ImageView imageMiddle = (ImageView) advertisementContentLayout.findViewById(R.id.three_pics_layout_middle_picture);
            ImageView imageRight = (ImageView) advertisementContentLayout.findViewById(R.id.three_pics_layout_right_picture);

            imageLeft.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            imageMiddle.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            imageRight.setLayoutParams(new LinearLayout.LayoutParams(width, height));


            // j walks only row i's slice of the item list and stops at the last item. With 7
            // items, row 2 covers only j = 6.
            for (int j = i * lineMaxAdsCount; j < adverCount && j < (i + 1) * lineMaxAdsCount; j++) {
                NewAdItem item = items.get(j);
                // j % 3 picks the slot: 0 is left, 1 is middle and 2 is right. Each divider is
                // shown only when the slot to its right is filled, so a short last row shows no
                // trailing divider.
                switch (j % lineMaxAdsCount) {
                    case 0:
                        leftImageLayout.setVisibility(View.VISIBLE);
                        ZbjImageCache.getInstance().downloadAdverImage(imageLeft, item.imgUrl);
                        imageLeft.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item, 1));
                        break;
                    case 1:
                        middleImageLayout.setVisibility(View.VISIBLE);
                        seperateLine1.setVisibility(View.VISIBLE);
                        ZbjImageCache.getInstance().downloadAdverImage(imageMiddle, item.imgUrl);
                        imageMiddle.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item,
                                1));
                        break;
                    case 2:
                        rightImageLayout.setVisibility(View.VISIBLE);
                        seperateLine2.setVisibility(View.VISIBLE);
                        ZbjImageCache.getInstance().downloadAdverImage(imageRight, item.imgUrl);
                        imageRight.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, advers, item,
                                1));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
