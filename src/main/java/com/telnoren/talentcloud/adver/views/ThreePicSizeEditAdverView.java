/*
 * Builds a three-picture ad strip for module type 33 and returns null for other numeric types. The
 * ratio imgHeight / imgWidth chooses between two layouts. In the auto-scale layout the images wrap
 * their content, capped at a third of the screen width. In the fixed layout each image gets an
 * explicit height. Both branches size the top spacer and find the three icons. After that they
 * share the title setup and the loop that loads up to three images and attaches their listeners.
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
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

public class ThreePicSizeEditAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, NewAdver adver) {
        // Integer.parseInt throws NumberFormatException for a non-numeric moduleType; only the
        // value 33 builds a view.
        return Integer.parseInt(adver.moduleType) == 33 ? createThreePicAdverView(context, adver) : null;
    }


    /**
     * 三图宽屏定高
     */
    private View createThreePicAdverView(final Context context, final NewAdver adver) {
        LinearLayout view;
        ImageView[] mThreeIcon;
        LinearLayout.LayoutParams params;
        int screenWidth = PuzzleUtils.getScreenWidth(context);
        // itemW is the height of each image: a third of the screen width times imgHeight /
        // imgWidth. For example, a 1080px screen with a ratio of 2 gives 360 * 2 = 720.
        int itemW = (int) ((screenWidth / 3) * (adver.imgHeight / adver.imgWidth));

        // A zero or negative height selects the auto-scale layout. Its images wrap their content
        // but cannot grow wider than a third of the screen.
        if (itemW <= 0) {
            view = (LinearLayout) View.inflate(context, R.layout.view_adver_three_area_size_edit_auto_scale, null);
            mThreeIcon = new ImageView[3];
            params = new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A marginTop of 0 shrinks the top spacer to 1px. Any other value makes it 10dp,
            // converted to pixels for this device.
            if (adver.marginTop == 0) {
                View line = view.findViewById(R.id.view_top);
                line.getLayoutParams().height = 1;
            } else {
                View line = view.findViewById(R.id.view_top);
                line.getLayoutParams().height = ZbjConvertUtils.dip2px(context, 10.0F);
            }

            mThreeIcon[0] = (ImageView) view.findViewById(R.id.icon1);
            mThreeIcon[1] = (ImageView) view.findViewById(R.id.icon2);
            mThreeIcon[2] = (ImageView) view.findViewById(R.id.icon3);
            mThreeIcon[0].setMaxWidth(screenWidth / 3);
            mThreeIcon[1].setMaxWidth(screenWidth / 3);
            mThreeIcon[2].setMaxWidth(screenWidth / 3);

        } else {
            view = (LinearLayout) View.inflate(context, R.layout.view_adver_three_area_size_edit, null);
            mThreeIcon = new ImageView[3];
            params = new LinearLayout.LayoutParams(screenWidth / 3, itemW);
            if (adver.marginTop == 0) {
                View line = view.findViewById(R.id.view_top);
                line.getLayoutParams().height = 1;
            } else {
                View line = view.findViewById(R.id.view_top);
                line.getLayoutParams().height = ZbjConvertUtils.dip2px(context, 10.0F);
            }
            mThreeIcon[0] = (ImageView) view.findViewById(R.id.icon1);
            mThreeIcon[1] = (ImageView) view.findViewById(R.id.icon2);
            mThreeIcon[2] = (ImageView) view.findViewById(R.id.icon3);
        }


        initTop(context, adver, view);

        List<NewAdItem> ads = adver.ads;
        // At most three items are shown. Extra items are ignored, and missing ones leave their
        // icon slots as inflated.
        int size = Math.min(3, ads.size());
        for (int i = 0; i < size; i++) {
            NewAdItem adverItem = ads.get(i);
            ZbjImageCache.getInstance().downloadImage(mThreeIcon[i], adverItem.imgUrl, 0);
            mThreeIcon[i].setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().
                    getAdOnClickListener(context, adver, adverItem, 1));
            // The chosen params are set only on filled icons, so in the auto-scale branch only the
            // width is fixed and the height follows the image.
            mThreeIcon[i].setLayoutParams(params);
        }
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(parentParams);
        return view;
    }

    private static void initTop(Context context, NewAdver adver, View view) {
        FrameLayout titleLayout = (FrameLayout) view.findViewById(R.id.view_ad_top);
        // Only a null ad hides the title frame. A non-null ad with an empty title still gets a
        // PublicCenterTitleView, which hides its own big-title row.
        if (adver == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.removeAllViews();
            titleLayout.setVisibility(View.VISIBLE);
            PublicCenterTitleView titleView = new PublicCenterTitleView(context, adver);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayout.addView(titleView, params);
        }
    }
}
