/*
 * Builds a two-picture ad block for module type 30 and returns null for other numeric types. After
 * an optional top spacer and a centred title, the rows from splitList each become one row from
 * createTwoAreaViewLine, followed by a one-pixel grey divider. Each row picks an auto-scaling or a
 * fixed-height layout from the imgHeight / imgWidth ratio. It then loads up to two images with
 * click listeners.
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

public class TwoPicSizeEditAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, NewAdver adver) {
        // Integer.parseInt throws NumberFormatException for a non-numeric moduleType; only 30
        // builds a view.
        if (Integer.parseInt(adver.moduleType) == 30) {
            return createTwoPicAdverView(context, adver);
        } else {
            return null;
        }
    }

    /**
     * 两图广告
     */
    private View createTwoPicAdverView(Context context, NewAdver adver) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.view_adver_two_area_size_edit, null);
        if (adver.marginTop == 0) {
            view.findViewById(R.id.view_top).setVisibility(View.GONE);
        }

        initTop(context, adver, view);

        // Every row, the last one included, is followed by a divider, so three rows give three
        // lines.
        List<List<NewAdItem>> data = splitList(adver.ads, 2);
        int size = data.size();
        for (int i = 0; i < size; i++) {
            view.addView(createTwoAreaViewLine(context, adver, data.get(i)));
            View line = new View(context);
            line.setBackgroundColor(context.getResources().getColor(R.color.gray));
            view.addView(line);
            // The params exist only after addView has attached the divider. The divider spans the
            // screen width and is 1px high.
            line.getLayoutParams().width = PuzzleUtils.getScreenWidth(context);
            line.getLayoutParams().height = 1;
        }
        return view;
    }

    private static void initTop(Context context, NewAdver adver, View view) {
        FrameLayout titleLayout = (FrameLayout) view.findViewById(R.id.view_ad_top);
        // Only a null ad hides the title frame; otherwise the frame is cleared and gets one new
        // title view.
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

    private View createTwoAreaViewLine(Context context, NewAdver adver, List<NewAdItem> ads) {
        View view;
        ImageView[] mTwoIcon;
        LinearLayout.LayoutParams params;
        int screenWidth = PuzzleUtils.getScreenWidth(context);
        // itemW is the height of each image: half the screen width times imgHeight / imgWidth. For
        // example, a 1080px screen with a ratio of 1 gives 540 * 1 = 540.
        int itemW = (int) ((screenWidth / 2) * (adver.imgHeight / adver.imgWidth));

        // A zero or negative height selects the auto-scale row layout. Its images wrap their
        // content, capped at half the screen width.
        if (itemW <= 0) {
            mTwoIcon = new ImageView[2];
            params = new LinearLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            view = View.inflate(context, R.layout.view_adver_two_area_line_auto_scale, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, PuzzleUtils.getScreenWidth(context) * (int) (adver.imgHeight / adver.imgWidth)));
            mTwoIcon[0] = (ImageView) view.findViewById(R.id.area_1);
            mTwoIcon[1] = (ImageView) view.findViewById(R.id.area_2);
            mTwoIcon[0].setMaxWidth(screenWidth / 2);
            mTwoIcon[1].setMaxWidth(screenWidth / 2);


        } else {
            mTwoIcon = new ImageView[2];
            params = new LinearLayout.LayoutParams(screenWidth / 2, itemW);
            view = View.inflate(context, R.layout.view_adver_two_area_line, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (adver.imgHeight / adver.imgWidth) * screenWidth));
            mTwoIcon[0] = (ImageView) view.findViewById(R.id.area_1);
            mTwoIcon[1] = (ImageView) view.findViewById(R.id.area_2);
        }

        // Only the first two items of the row are used. A row with a single item leaves the second
        // icon as inflated.
        int size = Math.min(2, ads.size());
        for (int i = 0; i < size; i++) {
            NewAdItem adverItem = ads.get(i);
            ZbjImageCache.getInstance().downloadImage(mTwoIcon[i], adverItem.imgUrl, 0);
            mTwoIcon[i].setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver, adverItem, 1));
            mTwoIcon[i].setLayoutParams(params);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row ends up match-parent wide and wrap-content high, so its height follows the sized
        // images.
        view.setLayoutParams(layoutParams);
        return view;
    }
}
