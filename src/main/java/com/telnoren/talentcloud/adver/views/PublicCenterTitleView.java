/*
 * Builds the centred title strip shown above an ad block. It inflates a layout and puts the ad's
 * title in the big-title row. It shows a clickable "more" view only when the ad has a usable
 * target. The constructor calls initView first, because the title and "more" steps write into the
 * views that initView looks up.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdver;

/**
 * 广告中间的标题
 */
public class PublicCenterTitleView extends FrameLayout {
    private Context context;
    private TextView mBigTitleView;
    private TextView mSmallTitleView;
    private View mBigTitleLayout;
    private View mMoreView;


    public PublicCenterTitleView(@NonNull Context context, NewAdver adver) {
        super(context);
        this.context = context;
        initView();
        // The small title is passed as an empty string, so this constructor always hides the small
        // title view.
        initTitle(adver.title, "");
        initMore(adver);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_title_in_center, this);
        mBigTitleLayout = findViewById(R.id.big_title_layout);
        mBigTitleView = (TextView) findViewById(R.id.big_title_view);
        mSmallTitleView = (TextView) findViewById(R.id.small_title_view);
        mMoreView = findViewById(R.id.more);
    }

    /**
     * 构造标题
     */
    private void initTitle(String mainTitle, String title) {
        // An empty or null main title hides the whole big-title layout, not just its text.
        if (!TextUtils.isEmpty(mainTitle)) {
            mBigTitleView.setText(mainTitle);
            mBigTitleLayout.setVisibility(VISIBLE);
        } else {
            mBigTitleLayout.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            mSmallTitleView.setText(title);
            mSmallTitleView.setVisibility(VISIBLE);
        } else {
            mSmallTitleView.setVisibility(GONE);
        }
    }

    private void initMore(NewAdver adver) {
        // The "more" view stays hidden when the target type is empty or "0", or the target value
        // is empty. Otherwise it gets the shared click listener for this ad, with no item.
        if (TextUtils.isEmpty(adver.targetType)
                || "0".equals(adver.targetType)
                || TextUtils.isEmpty(adver.targetValue)) {
            mMoreView.setVisibility(GONE);
        } else {
            mMoreView.setVisibility(VISIBLE);
            mMoreView.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, adver, null, 2));
        }
    }
}
