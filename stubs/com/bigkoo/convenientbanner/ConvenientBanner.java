/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), which is not served:
 * a ViewPager of pages built by Holders, with a row of indicator dots and a timed turn to the
 * next page (back to the first after the last when it loops).
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages sit in a plain ViewPager whose count equals the data size. Unlike the library, this stub
 * can be built only in code, because it has no constructor taking an AttributeSet. Looping
 * therefore happens only when the timed turn wraps from the last page back to page 0.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<T> data = new ArrayList<>();
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (!turning || count == 0) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next < count || canLoop) {
                viewPager.setCurrentItem(next % count);
                postDelayed(this, turningTime);
            } else {
                turning = false;
            }
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = holderCreator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, ConvenientBanner.this.data.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicator();
        return this;
    }

    /** The dots sit centred at the bottom until aligned to the right. */
    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        // The align argument is ignored, so the dots always move to the right edge. The library
        // instead places them where the given value says.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.removeRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_RIGHT);
        indicator.setLayoutParams(params);
    }

    /** Two drawables: the dot of the other pages, then the dot of the current page. */
    public void setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        updateIndicator();
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void startTurning(long turningTime) {
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turn, turningTime);
    }

    public boolean isTurning() {
        return turning;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
