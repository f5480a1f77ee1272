/*
 * Vertical ad block built from one module. buildWith inflates the layout into this view, adds a
 * title, optionally reveals a top spacer, then appends one full-width image per ad item. Images
 * come from the shared image cache, where a listener draws static bitmaps itself and shows only
 * the first frame of GIFs. Each image gets a click listener from the configured manager with click
 * type 1, so a tap navigates by that item's own target.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.toolkit.cache.ZbjImageCache;

/**
 * 八戒资产
 */
public class BajiePropertyView extends LinearLayout {
    /**
     * Kept for the click listeners created in buildWith.
     */
    private Context mContext;

    public BajiePropertyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    public BajiePropertyView buildWith(final NewAdver adver){
        // Because attachToRoot is true, the inflated layout becomes a child of this view and the
        // call returns this view itself. Each call to buildWith appends another copy.
        View mBajiePropertyView = LayoutInflater.from(getContext()).inflate(R.layout.view_index_bajie_property, this, true);
        FrameLayout moduleTitleLayout = (FrameLayout) mBajiePropertyView.findViewById(R.id.bajie_ad_title_lay);
        // A null module leaves only the hidden title area, with no images.
        if (adver == null) {
            moduleTitleLayout.setVisibility(View.GONE);
            return this;
        } else {
            // Cleared first so a new title view is not stacked on one already present.
            moduleTitleLayout.removeAllViews();
            moduleTitleLayout.setVisibility(View.VISIBLE);
            PublicCenterTitleView commonTitleView = new PublicCenterTitleView(getContext(), adver);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            moduleTitleLayout.addView(commonTitleView,params);
        }

        LinearLayout bajiePropertyValue = (LinearLayout) mBajiePropertyView.findViewById(R.id.view_bajie_property_show);
        if (adver.marginTop == 1) {
            // The ViewStub is inflated only when marginTop is exactly 1, so for any other value
            // the spacer never appears.
            ViewStub topMargin = (ViewStub) mBajiePropertyView.findViewById(R.id.index_top_margin);
            topMargin.inflate();
        }
        // One params instance is shared by every image, so each fills the width and takes its
        // height from its content.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // ads must be non-null here. An empty list gives a title with no images.
        for (final NewAdItem adItem : adver.ads) {
            final ImageView adView = new ImageView(getContext());
            adView.setLayoutParams(params);
            adView.setScaleType(ImageView.ScaleType.FIT_XY);
            adView.setAdjustViewBounds(true);
            ZbjImageCache.getInstance().downloadImage(adView, adItem.imgUrl, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets the image request carry on with its normal failure
                    // handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // gif只显示第一帧
                    if (resource instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        adView.setImageBitmap(bitmap);
                    } else if (resource instanceof GifDrawable) {
                        GifDrawable gifDrawable = ((GifDrawable) resource);
                        Bitmap bitmap = gifDrawable.getFirstFrame();
                        adView.setImageBitmap(bitmap);
                    }
                    // Returning true marks the result as handled, so the target does not also set
                    // the drawable over the bitmap set above. A drawable of any other type is
                    // therefore not shown.
                    return true;
                }
            }, 0);
            bajiePropertyValue.addView(adView);
            adView.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(mContext, adver, adItem, 1));
        }
        return this;
    }

}
