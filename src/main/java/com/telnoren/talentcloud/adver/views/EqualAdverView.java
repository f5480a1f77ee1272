/*
 * Builds grid-style ad modules whose layout depends on the numeric module type: 14 and 15 give
 * rows of two images, 16 gives rows of four, and 17 gives a single row of three. The row builders
 * size each row from the screen width and load each item's image through the shared image cache.
 * Each image gets a click listener with click type 1, so a tap follows that item's own target.
 * One-pixel gray dividers between rows are added in code.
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
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

/**
 * 一比一模块view
 */
public class EqualAdverView extends AdverBaseView {

    @Override
    public View createView(Context context, NewAdver adver) {
        View showView = null;
        int moduleType = 0;
        try {
            // A parse failure leaves 0, and createView then returns null, so callers must handle a
            // null view for unknown types.
            moduleType = Integer.parseInt(adver.moduleType);
        } catch (Exception e) {

        }
        switch (moduleType) {
            case 14:
            case 15:
                showView = createTwoAreaView(context, adver);
                break;
            case 16:
                showView = createFourAreaView(context, adver);
                break;
            case 17:
                showView = createThreeAreaView(context, adver);
                break;
            default:
                break;
        }
        return showView;
    }

    /**
     * Clears any earlier title before adding a new one, and hides the frame when there is no
     * module.
     */
    private static void initTop(Context context, NewAdver adver, View outerView) {
        FrameLayout view_ad_top = (FrameLayout) outerView.findViewById(R.id.view_ad_top);
        if (adver == null) {
            view_ad_top.setVisibility(View.GONE);
        } else {
            view_ad_top.removeAllViews();
            view_ad_top.setVisibility(View.VISIBLE);
            PublicCenterTitleView commonTitleView = new PublicCenterTitleView(context, adver);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            view_ad_top.addView(commonTitleView,params);
        }
    }

    private View createFourAreaView(Context context, NewAdver adver) {
        LinearLayout outLayout = (LinearLayout) View.inflate(context, R.layout.view_adver_four_area, null);
        if (adver.marginTop == 0) {
            View top = outLayout.findViewById(R.id.view_top);
            top.setVisibility(View.GONE);
        }
        initTop(context, adver, outLayout);

        List<NewAdItem> ads = adver.ads;
        // Each chunk is passed to createFourAreaViewLine, which indexes a four-slot array, so
        // every chunk must hold at most four items.
        List<List<NewAdItem>> chunkAds = splitList(ads, 4);
        int lineCount = chunkAds.size();
        for (int i = 0; i < lineCount; i++) {
            View lineView = createFourAreaViewLine(context, adver, chunkAds.get(i));
            outLayout.addView(lineView);
            //每行的截至部分画一个横向线
            if (i < lineCount - 1) {
                // Dividers go only between rows, so 3 rows get 2 dividers.
                View v = new View(context);
                v.setBackgroundColor(context.getResources().getColor(R.color.gray));
                outLayout.addView(v);
                // Width and height are set after addView because a view created in code has no
                // layout params until its parent assigns defaults.
                v.getLayoutParams().width = PuzzleUtils.getScreenWidth(context);
                v.getLayoutParams().height = 1;
            }
        }
        return outLayout;
    }


    private View createFourAreaViewLine(Context context, NewAdver adver, List<NewAdItem> ads) {
        ImageView[] mFourIcon = new ImageView[4];
        View outView = View.inflate(context, R.layout.view_adver_four_area_line, null);

        int screenWidth = PuzzleUtils.getScreenWidth(context);
        // Example with a 1080-pixel screen: width is 270 and height is 270 * 220 / 187 = 317 after
        // integer division. Multiplying before dividing keeps precision.
        int width = screenWidth / 4;
        int height = width * 220 / 187;
        mFourIcon[0] = (ImageView) outView.findViewById(R.id.icon1);
        mFourIcon[1] = (ImageView) outView.findViewById(R.id.icon2);
        mFourIcon[2] = (ImageView) outView.findViewById(R.id.icon3);
        mFourIcon[3] = (ImageView) outView.findViewById(R.id.icon4);
        mFourIcon[0].getLayoutParams().height = height;
        mFourIcon[1].getLayoutParams().height = height;
        mFourIcon[2].getLayoutParams().height = height;
        mFourIcon[3].getLayoutParams().height = height;



        // Slots beyond the chunk's size get no image and no click listener.
        int iconCount = ads.size();
        for (int i = 0; i < iconCount; i++) {
            final NewAdItem item = ads.get(i);
            ZbjImageCache.getInstance().downloadImage(mFourIcon[i],item.imgUrl,0);
            mFourIcon[i].setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver, item, 1));

        }
        return outView;
    }

    private View createThreeAreaView(Context context, NewAdver adver) {
        ImageView[] mThreeIcon = new ImageView[3];
        View outer = View.inflate(context, R.layout.view_adver_three_area, null);
        // Row height is a third of (screen width minus 48dp), plus 30dp. At 1080 pixels, if the dp
        // values convert to 144 and 90 pixels, the height is (1080 - 144) / 3 + 90 = 402.
        outer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (PuzzleUtils.getScreenWidth(context) - ZbjConvertUtils.dip2px(context, 48f)) / 3 + ZbjConvertUtils.dip2px(context, 30f)));

        // marginTop 0 shrinks the top spacer to one pixel instead of hiding it; otherwise it is
        // 10dp. No title is built for this layout.
        if (adver.marginTop == 0) {
            View topView = outer.findViewById(R.id.view_top);
            topView.getLayoutParams().height = 1;
        } else {
            View topView = outer.findViewById(R.id.view_top);
            topView.getLayoutParams().height = ZbjConvertUtils.dip2px(context, 10f);
        }

        mThreeIcon[0] = (ImageView) outer.findViewById(R.id.icon1);
        mThreeIcon[1] = (ImageView) outer.findViewById(R.id.icon2);
        mThreeIcon[2] = (ImageView) outer.findViewById(R.id.icon3);

        List<NewAdItem> ads = adver.ads;
        // Caps at three, so extra items are ignored, and with fewer items the later icons stay
        // empty.
        int adCount = Math.min(mThreeIcon.length, ads.size());
        for (int i = 0; i < adCount; i++) {
            final NewAdItem adverItem = ads.get(i);
            ZbjImageCache.getInstance().downloadImage(mThreeIcon[i], adverItem.imgUrl, 0);
            mThreeIcon[i].setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver,adverItem, 1));
        }
        return outer;

    }

    private View createTwoAreaView(Context context, NewAdver adver) {
        LinearLayout outLayout = (LinearLayout) View.inflate(context, R.layout.view_adver_two_area, null);
        //marginTop为0时隐藏顶部间距
        if (adver.marginTop == 0) {
            // The spacer is hidden only for 0; any other value keeps it.
            View top = outLayout.findViewById(R.id.view_top);
            top.setVisibility(View.GONE);
        }
        initTop(context, adver, outLayout);

        List<NewAdItem> ads = adver.ads;
        List<List<NewAdItem>> chunkAds = splitList(ads, 2);
        int lineCount = chunkAds.size();
        for (int i = 0; i < lineCount; i++) {

            View lineView = createTwoAreaViewLine(context, adver, chunkAds.get(i));
            outLayout.addView(lineView);
            //每行的截至部分画一个横向线
            View v = new View(context);
            // Unlike the four-area layout, a divider follows every row, including the last.
            v.setBackgroundColor(context.getResources().getColor(R.color.gray));
            outLayout.addView(v);
            v.getLayoutParams().width = PuzzleUtils.getScreenWidth(context);
            v.getLayoutParams().height = 1;
        }
        return outLayout;
    }

    private View createTwoAreaViewLine(Context context, NewAdver adver, List<NewAdItem> ads) {
        ImageView[] mTwoIcon = new ImageView[2];
        View inflate = View.inflate(context, R.layout.view_adver_two_area_line, null);

        int screenWidth = PuzzleUtils.getScreenWidth(context);
        // moduleType is non-null here because createView only routes here after parsing it as 14
        // or 15. A value such as "014" parses to 14 but fails this exact match and gets the 15
        // ratio.
        if (adver.moduleType.equals("14")) {
            // Example with a 1080-pixel screen: 1080 * 105 / 621 = 182 here, and 1080 * 70 / 375 =
            // 201 in the other branch.
            inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 105 / 621));
        } else {
            inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 70 / 375));
        }


        mTwoIcon[0] = (ImageView) inflate.findViewById(R.id.area_1);
        mTwoIcon[1] = (ImageView) inflate.findViewById(R.id.area_2);
        // Caps at two images per row, so a one-item chunk leaves the second area empty.
        int adCount = Math.min(2, ads.size());
        for (int i = 0; i < adCount; i++) {
            final NewAdItem adverItem = ads.get(i);
            ZbjImageCache.getInstance().downloadImage(mTwoIcon[i], adverItem.imgUrl, 0);
            mTwoIcon[i].setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver, adverItem, 1));
        }

        return inflate;
    }
}
