/*
 * ViewPager that decides during each gesture whether a drag is horizontal enough to keep from its
 * parent, and ignores touches when there is no adapter or only one page. dispatchTouchEvent
 * records the down position and compares each move with it. Once viewpagersroll is set, the parent
 * is kept from intercepting until up or cancel clears it.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZBJViewPager extends ViewPager {

    private boolean viewpagersroll = false;
    private float xMove, yMove, xDown, yDown;


    public ZBJViewPager(Context context) {
        super(context);
    }

    public ZBJViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            xDown = ev.getRawX();
            yDown = ev.getRawY();

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            xMove = ev.getRawX();
            yMove = ev.getRawY();

            // Float division: with no vertical movement the ratio is Infinity and counts as
            // horizontal; with no movement at all it is NaN, which fails the test below.
            float aspect = Math.abs((xMove - xDown)) / Math.abs((yMove - yDown));
            float height = getContext().getResources().getDisplayMetrics().heightPixels;
            if (aspect >= 0.82) {
                // Because && binds tighter than ||, a claimed gesture stays claimed. The
                // thresholds scale with screen height: at 1920 px, the vertical drift must stay
                // under 19.5 px and the horizontal drag exceed 22.5 px.
                if (viewpagersroll || Math.abs(yMove - yDown) < height * 0.01015625f && Math.abs(xMove - xDown) > height * 0.01171875f) {
                    viewpagersroll = true;
                }

                if (viewpagersroll) {
                    //禁止父控件拦截触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else if (!viewpagersroll) {
                // Reached only while the gesture is unclaimed, so the parent may still take a
                // mostly vertical drag.
                viewpagersroll = false;
                getParent().requestDisallowInterceptTouchEvent(false);
            }

        }


        else if (ev.getAction() == MotionEvent.ACTION_UP||ev.getAction() == MotionEvent.ACTION_CANCEL) {

            viewpagersroll = false;

        }


        return super.dispatchTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false with no adapter or fewer than two pages lets the parent handle the
        // touch.
        return getAdapter() != null && getAdapter().getCount() > 1 ? super.onTouchEvent(ev) : false;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getAdapter() != null && getAdapter().getCount() > 1 ? super.onInterceptTouchEvent(ev) : false;
    }
}
