/*
 * A FrameLayout that inflates its own content. buildWith attaches the halve-ad layout to itself
 * and inflates the top-margin stub when marginTop is 1. It then swaps in a centred title view for
 * a non-null advert, or hides the title container when the advert is null.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.talentcloud.widget.NestGridView;

public class HalveAdView extends FrameLayout {

    public HalveAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalveAdView(Context context) {
        super(context);
    }

    public HalveAdView buildWith(NewAdver newAdver) {
        // Inflating with attachToRoot true makes this FrameLayout the parent, so the findViewById
        // calls below search its new children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_find_halve_ad, this, true);

        // The null test comes first, so a null advert skips the spacer instead of throwing.
        if (newAdver != null && newAdver.marginTop == 1) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.index_top_margin);
            viewStub.inflate();
        }

        FrameLayout layout = (FrameLayout) findViewById(R.id.ad_name_layout);
        if (newAdver == null) {
            layout.setVisibility(View.GONE);
        } else {
            layout.removeAllViews();
            layout.setVisibility(View.VISIBLE);
            PublicCenterTitleView titleView = new PublicCenterTitleView(getContext(), newAdver);
            FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(titleView, titleViewParams);
        }

        NestGridView gridView = (NestGridView) findViewById(R.id.grid_view);

        return this;
    }

}
