/*
 * Builds a list-style ad block. Each ad item becomes an inflated row with its text, an optional
 * picture and a button, stacked under a centred title with thin dividers between rows. createView
 * inflates the top-margin stub when needed, then hands the root to initLetterQueenData, which
 * fills the content layout.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

/**
 * 信件皇后
 */

public class TextAdverView extends AdverBaseView {
    @Override
    public View createView(Context context, NewAdver adver) {
        View textAdverView = View.inflate(context, R.layout.advertisement_type_letter_queen, null);


        // Only a marginTop of exactly 1 inflates the stub. Any other value leaves the ViewStub
        // uninflated, so it takes no space.
        if(adver.marginTop==1){

            ViewStub stub = (ViewStub) textAdverView.findViewById(R.id.index_top_margin);

            stub.inflate();
        }
        initLetterQueenData(context, textAdverView, adver);
        return textAdverView;
    }
    /**
     * 信件皇后广告初始化
     */

    private  void initLetterQueenData(Context context, View advertisementView, NewAdver advers){
        List<NewAdItem> adverItems = advers.ads;
        LinearLayout letterQueenLinearLayout = (LinearLayout) advertisementView.findViewById(R.id.ad_text_queen_content_layout);

        FrameLayout titleLayout = (FrameLayout) advertisementView.findViewById(R.id.ad_name_layout);

        if (advers == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.removeAllViews();
            titleLayout.setVisibility(View.VISIBLE);
            // The title frame is shown even when the ad has no title; PublicCenterTitleView then
            // hides only its own big-title row.
            PublicCenterTitleView titleView = new PublicCenterTitleView(context, advers);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayout.addView(titleView, params);
        }

        int loopTimes = adverItems.size();

        for(int i= 0;i<loopTimes;i++){
            NewAdItem newAdItem = adverItems.get(i);
            LinearLayout letterQueenContentLayout = (LinearLayout) View.inflate(context,R.layout.advertisement_letter_queen_content_layout,null);
            TextView textView = (TextView) letterQueenContentLayout.findViewById(R.id.ad_content);
            ImageView image = (ImageView) letterQueenContentLayout.findViewById(R.id.ad_picture);
            Button button = (Button) letterQueenContentLayout.findViewById(R.id.ad_detail);
            // The button's listener is built from the item alone, with a null ad. The text's
            // listener below gets both the ad and the item.
            button.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context,null,newAdItem, 0));
            // A divider goes before every row except the first, so n rows get n - 1 one-pixel
            // black_16 lines.
            if(i != 0){
                View line = new View(context);
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                line.setBackgroundColor(context.getResources().getColor(R.color.black_16));
                letterQueenLinearLayout.addView(line);
            }

            textView.setText(newAdItem.content);

            textView.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context,advers,newAdItem, 1));
            button.setText(newAdItem.buttonTitle);
            letterQueenLinearLayout.addView(letterQueenContentLayout);
            // Rows without an image URL hide the image view instead of starting a download.
            if(!TextUtils.isEmpty(newAdItem.imgUrl)){
                ZbjImageCache.getInstance().downloadAdverImage(image, newAdItem.imgUrl);
            }else{
                image.setVisibility(View.GONE);
            }
        }
    }
}
