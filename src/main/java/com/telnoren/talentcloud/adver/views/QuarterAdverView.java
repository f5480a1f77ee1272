/*
 * Renders ads as rows of four text cells, but only for module type 31. The block has an optional
 * top spacer and an optional centred title. Below them comes one inflated four-cell row per chunk
 * that splitList returns, with a one-pixel grey divider between consecutive rows.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.talentcloud.adver.utils.PuzzleUtils;
import com.telnoren.talentcloud.widget.AutoScaleTextView;

import java.util.List;

public class QuarterAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, NewAdver adver) {
        View view = null;
        // A non-numeric moduleType leaves this at 0, which matches no case, so createView returns
        // null.
        int moduleType = 0;
        try {
            moduleType = Integer.parseInt(adver.moduleType);
        } catch (Exception e) {
        }
        switch (moduleType) {
            case 31:
                view = createQuarterRow(context, adver);
                break;
        }
        return view;
    }

    /**
     * 四个广告位类型的Ad
     */
    private View createQuarterRow(Context context, NewAdver adver) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.view_adver_four_area, null);
        // A marginTop of zero hides the top spacer; any other value keeps the layout's default.
        if (adver.marginTop == 0) {
            view.findViewById(R.id.view_top).setVisibility(View.GONE);
        }

        initTop(context, adver, view);

        // Each chunk becomes one row and only rows before the last get a divider, so three chunks
        // give three rows and two dividers.
        List<List<NewAdItem>> data = splitList(adver.ads, 4);
        int size = data.size();
        for (int i = 0; i < size; i++) {
            view.addView(createFourTextViewLine(context, adver, data.get(i)));
            if (i < size - 1) {
                View line = new View(context);
                line.setBackgroundColor(context.getResources().getColor(R.color.gray));
                view.addView(line);
                // The params are read only after addView, because a fresh View has no layout
                // params until the LinearLayout supplies them. The divider spans the screen width
                // and is 1px high.
                line.getLayoutParams().width = PuzzleUtils.getScreenWidth(context);
                line.getLayoutParams().height = 1;
            }
        }
        return view;
    }


    /**
     * 4个TextView广告
     */
    private View createFourTextViewLine(Context context, NewAdver adver, List<NewAdItem> ads) {

        View view = View.inflate(context, R.layout.view_adver_quarter, null);

        AutoScaleTextView mTextView[] = new AutoScaleTextView[]{
                (AutoScaleTextView) view.findViewById(R.id.text1),
                (AutoScaleTextView) view.findViewById(R.id.text2),
                (AutoScaleTextView) view.findViewById(R.id.text3),
                (AutoScaleTextView) view.findViewById(R.id.text4),
        };

        // Each ad fills the cell at the same index, so cells past the chunk's size keep their
        // inflated defaults. Highlighted ads get orange text, and the others keep the layout's
        // colour.
        int size = ads.size();
        for (int j = 0; j < size; j++) {
            NewAdItem adverItem = ads.get(j);
            mTextView[j].setText(adverItem.content);
            if (adverItem.highLight) {
                mTextView[j].setTextColor(context.getResources().getColor(R.color.orange));
            }
            mTextView[j].setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver, adverItem, 1));
        }
        return view;
    }

    private static void initTop(Context context, NewAdver adver, View view) {
        FrameLayout titleLayout = (FrameLayout) view.findViewById(R.id.view_ad_top);
        // An empty title hides the title frame. Otherwise any earlier children are removed, so
        // repeated calls never stack titles, and a full-width centred title view is added.
        if (TextUtils.isEmpty(adver.title)) {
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
