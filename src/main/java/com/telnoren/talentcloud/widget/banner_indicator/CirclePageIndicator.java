/*
 * Draws a row of dots for a ViewPager's pages and fills the dot of the selected page. setViewPager
 * registers the view as the pager's page listener and takes its current page. onPageSelected
 * stores the new index and redraws. onDraw reads the page count from the pager's adapter on every
 * draw, so the dots follow adapter changes at the next redraw.
 */
package com.telnoren.talentcloud.widget.banner_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of its pager, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        current = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager or no adapter the count is 0 and nothing is drawn.
        int count = viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        // The dot size follows the view height, and the dots are centred as a group: height 20,
        // width 200 and 3 pages give radius 5, step 20 and a first centre at (200 − 40) / 2 = 80,
        // so the centres are 80, 100 and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#FF6900") : Color.parseColor("#D0D0D0"));
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
