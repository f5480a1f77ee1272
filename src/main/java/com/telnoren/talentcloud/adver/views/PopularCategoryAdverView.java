/*
 * Shows popular category ads as a swipeable three-column grid. createView keeps the advert in
 * mAdver, hides the top spacer when marginTop is 0 and adds a centred title. initView then splits
 * the ads into pages of nine, hands them to PopularAdpter and sizes the pager. The adapter builds
 * each page on demand through createPopularItemView, which lays out square cells a third of the
 * screen wide in a FlowLayout. Each cell has an icon, a text and a click listener bound to mAdver.
 * The page indicator appears only when there is more than one page.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoren.talentcloud.adver.R;
import com.telnoren.talentcloud.adver.config.AdConfig;
import com.telnoren.talentcloud.adver.model.NewAdItem;
import com.telnoren.talentcloud.adver.model.NewAdver;
import com.telnoren.talentcloud.adver.utils.PuzzleUtils;
import com.telnoren.talentcloud.widget.FlowLayout;
import com.telnoren.talentcloud.widget.ZBJViewPager;
import com.telnoren.talentcloud.widget.banner_indicator.CirclePageIndicator;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.ArrayList;
import java.util.List;

public class PopularCategoryAdverView extends AdverBaseView {

    /**
     * Set in createView before any page is built, because every cell's click listener reads it.
     */
    private NewAdver mAdver;
    private ZBJViewPager mViewpager;

    @Override
    public View createView(final Context context, final NewAdver adver) {
        View view = View.inflate(context, R.layout.view_adver_popular_category, null);
        mAdver = adver;
        // Only 0 hides the spacer; any other value keeps it visible.
        if (adver.marginTop == 0) {
            view.findViewById(R.id.view_top).setVisibility(View.GONE);
        }
        initTop(context, adver, view);
        initView(context, view, adver);
        return view;
    }

    /**
     * 初始化top控件
     */
    private void initTop(Context context, NewAdver adver, View view) {
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.view_ad_top);
        if (adver == null) {
            layout.setVisibility(View.GONE);
        } else {
            layout.removeAllViews();
            layout.setVisibility(View.VISIBLE);
            PublicCenterTitleView titleView = new PublicCenterTitleView(context, adver);
            FrameLayout.LayoutParams titleViewParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(titleView, titleViewParams);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initView(Context context, View view, NewAdver adver) {
        //进行切割数据
        if (adver.ads != null) {
            List<List<NewAdItem>> data = splitList(adver.ads, 9);
            mViewpager = (ZBJViewPager) view.findViewById(R.id.view_popular_main);
            mViewpager.setAdapter(new PopularAdpter(context, data));
            int screenWidth = PuzzleUtils.getScreenWidth(context);
            // One page of up to three items needs a single row, so the pager is one cell high,
            // which is 360 pixels on a 1080 screen.
            if ( data.size()==1 && data.get(0).size()<=3){
                mViewpager.getLayoutParams().height = screenWidth/3;
            }else {
                ViewGroup.LayoutParams layoutParams = mViewpager.getLayoutParams();
                // Otherwise the height covers the rows of one full page of at most 9 items, rounded
                // up. Example: 10 items on a 1080 screen give 3 rows * 360 = 1080.
                int w = screenWidth / 3;
                int pageItems = Math.min(adver.ads.size(), 9);
                int s = pageItems / 3;
                if (pageItems % 3 != 0) {
                    s++;
                }
                layoutParams.height = s * w;
            }
            CirclePageIndicator circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.citywide_banner_indicator);
            // With one page the indicator is hidden and the wrapper's padding is removed.
            // Otherwise the indicator is bound to the pager to follow its pages.
            if (data.size() <= 1) {
                circlePageIndicator.setVisibility(View.GONE);
                view.findViewById(R.id.popular_category_layout).setPadding(0,0,0,0);
            } else {
                circlePageIndicator.setViewPager(mViewpager);
            }
        }
    }


    private View createPopularItemView(Context context, List<NewAdItem> items) {
        int screenWidth = PuzzleUtils.getScreenWidth(context);

        FlowLayout layout = new FlowLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int w = screenWidth / 3;
        int h = screenWidth / 3;
        // One params object is shared by every cell on a page. Because w equals h each cell is
        // square, 360 by 360 on a 1080 screen.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(w, h);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            NewAdItem item = items.get(i);
            View view = View.inflate(context, R.layout.view_adver_popular_categoryitem, null);
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            TextView title = (TextView) view.findViewById(R.id.title);
            ImageView enable = (ImageView) view.findViewById(R.id.enable);
            String url = item.imgUrl;
            // A targetType of "0" shows the enable image at 7/16 of the cell width: 360*7/16 = 157
            // pixels. targetType must be non-null, since equals is called on it.
            if (item.targetType.equals("0")) {
                enable.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = enable.getLayoutParams();
                lp.width = w * 7 / 16;
            } else {
                enable.setVisibility(View.GONE);
            }
            ZbjImageCache.getInstance().downloadAdverImage(icon, url);
            title.setText(item.content);
            view.setOnClickListener(AdConfig.getInstance().getOnClickListenerMgr().getAdOnClickListener(context, mAdver, item, 1));
            layout.addView(view, params);
        }
        return layout;
    }

    private class PopularAdpter extends PagerAdapter {

        private List<List<NewAdItem>> data = new ArrayList<>();
        private Context context;

        public PopularAdpter(Context context, List<List<NewAdItem>> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null page list gives zero pages; otherwise the count is the number of pages.
            return data == null ? 0 : data.size() == 0 ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, since instantiateItem returns the view it
            // added, so an identity test is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createPopularItemView(context, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page view lets ViewPager drop pages away from the current one.
            // instantiateItem rebuilds them when they come back.
            container.removeView((View) object);
        }
    }
}
