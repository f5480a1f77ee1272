/*
 * Builds the announcement advert: an icon beside a ViewFlipper that cycles the ads' text, two
 * lines per page. The icon loads from the advert's icon URL through ZbjImageCache with a Glide
 * listener. Tapping it opens the advert-level target through a NewAdItem built from targetType and
 * targetValue. Each text line has its own click listener for its ad. Pages slide in from the
 * bottom and out to the top, and flipping starts only when there is more than one page.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.cache.ZbjImageCache;

/**
 * 公告类型广告
 */
public class HotMarqueeAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, final NewAdver adver) {
        View view = View.inflate(context, R.layout.view_index_bajie_hotspot, null);
        ViewFlipper hotSpotFlipper = view.findViewById(R.id.view_bajie_hotspot_flipper);
        //add Icon
        final ImageView logoIcon = view.findViewById(R.id.view_bajie_hotspot_title);
        String url = adver.icon;
        ZbjImageCache.getInstance().downloadImage(logoIcon, url, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The bitmap is set by hand and true is returned, so Glide does not set the
                // drawable itself. For a GIF only its first frame is shown, so the icon stays
                // still; for any other drawable type nothing is set.
                if (resource instanceof BitmapDrawable) {
                    logoIcon.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                } else if (resource instanceof GifDrawable) {
                    logoIcon.setImageBitmap(((GifDrawable) resource).getFirstFrame());
                }
                return true;
            }
        }, 0);
        // This item carries the advert's own target, so tapping the icon goes where the advert
        // points rather than to one of its ads. The customer listener is given null for the advert
        // and the extra values 1 and 1.
        NewAdItem item = new NewAdItem();
        item.targetType = adver.targetType;
        item.targetValue = adver.targetValue;
        logoIcon.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListenerCustomer(context, null, item, 1, 1));
        // Both branches inflate the stub. When marginTop is not 1, the code then sets the stub's
        // layout height to 1.
        if (adver.marginTop == 1) {
            ViewStub viewStub = view.findViewById(R.id.index_top_margin);
            viewStub.inflate();
        } else {
            ViewStub viewStub = view.findViewById(R.id.index_top_margin);
            viewStub.inflate();
            viewStub.getLayoutParams().height = 1;
        }
        {  //add Flipper
            //两两一调
            int i = 0;
            // Two items a page; an odd last item gets a page of its own.
            while (i < adver.ads.size()) {
                //构造一个容器layout
                LinearLayout layout = new LinearLayout(context);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setLayoutParams(lp1);
                //加入第一个textView
                NewAdItem adItemUp = adver.ads.get(i++);
                String contentUp = adItemUp.content;
                TextView flipTextUp = new TextView(context);
                flipTextUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                flipTextUp.setEllipsize(TextUtils.TruncateAt.END);
                flipTextUp.setLines(1);
                flipTextUp.setText(contentUp);
                flipTextUp.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver, adItemUp, 1));
                layout.addView(flipTextUp);
                if (i < adver.ads.size()) {
                    //加入第二个textView，上间距5dp
                    NewAdItem adItemDown = adver.ads.get(i++);
                    String contentDown = adItemDown.content;
                    TextView flipTextDown = new TextView(context);
                    flipTextDown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    flipTextDown.setLines(1);
                    flipTextDown.setEllipsize(TextUtils.TruncateAt.END);
                    flipTextDown.setText(contentDown);
                    flipTextDown.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver, adItemDown, 1));
                    layout.addView(flipTextDown);
                    // The layout parameters only exist after addView has given the TextView
                    // LinearLayout parameters, so the 5dp gap is set on that object afterwards.
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) flipTextDown.getLayoutParams();
                    lp2.topMargin = ZbjConvertUtils.dip2px(context, 5);
                }
                hotSpotFlipper.addView(layout);
            }
            hotSpotFlipper.setInAnimation(context, R.anim.slide_in_from_bottom);
            hotSpotFlipper.setOutAnimation(context, R.anim.slide_out_to_top);
            // With one page, or none, the flipper stays static. Auto-flipping needs two pages,
            // which takes at least three ads.
            if (hotSpotFlipper.getChildCount() > 1) {
                hotSpotFlipper.startFlipping();
            }
        }
        return view;
    }
}
