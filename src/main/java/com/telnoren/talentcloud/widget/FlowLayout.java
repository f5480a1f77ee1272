/*
 * Places children in rows from left to right, starting a new row when the next child would pass
 * the inner width. onMeasure adds up row heights, stopping at the line limit. onLayout repeats the
 * same row split, placing children in rows within the limit and giving any others an empty box at
 * the origin. Row alignment follows lineMode, and changing either setting asks for a new layout.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping onto new lines, up to a number of lines
 * (setLineCout; 0 for no limit); children past the last line are not shown. Line mode 0 starts
 * each line at the left, any other mode centres it.
 */
public class FlowLayout extends ViewGroup {

    /**
     * 0 or less means no limit, since both passes apply maxLines only when it is above 0.
     */
    private int maxLines;
    private int lineMode;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineCout(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setLineMode(int lineMode) {
        this.lineMode = lineMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child moves to a new line only when its line already has something (x > 0), so a
            // child wider than the whole width still gets a line of its own instead of leaving an
            // empty one.
            if (x > 0 && x + w > width) {
                // At the limit the loop stops, so later children add no height.
                if (maxLines > 0 && lines == maxLines) {
                    break;
                }
                lines++;
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line's height is added here, since a line only adds its height when a wrap
        // closes it.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        int lines = 1;
        int start = 0;
        while (start < getChildCount()) {
            int lineWidth = 0;
            int lineHeight = 0;
            int end = start;
            for (; end < getChildCount(); end++) {
                View child = getChildAt(end);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                // Same split as in onMeasure: with width 300 and three 120px children, the first
                // line holds two (240) and the third wraps.
                if (end > start && lineWidth + w > width) {
                    break;
                }
                lineWidth += w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // Lines past maxLines are still walked so y keeps advancing, but their children are
            // laid out as zero-size boxes.
            boolean shown = maxLines <= 0 || lines <= maxLines;
            // Centring offsets by half the leftover width, never below 0: a 240px line in 300
            // starts 30 past the padding, and a 120px line starts 90 past it.
            int x = getPaddingLeft() + (lineMode == 0 ? 0 : Math.max(0, (width - lineWidth) / 2));
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (shown) {
                    int left = x + lp.leftMargin;
                    child.layout(left, y + lp.topMargin, left + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
                } else {
                    child.layout(0, 0, 0, 0);
                }
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            y += lineHeight;
            lines++;
            start = end;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MarginLayoutParams pass, which the casts in onMeasure and onLayout rely on.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
