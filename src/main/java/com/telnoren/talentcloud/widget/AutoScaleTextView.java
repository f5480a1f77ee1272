/*
 * Fits a single line of text to the view's width by stepping the text size down from the size it
 * had when built.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A one-line text that shrinks its size until the text fits the width.
 */
public class AutoScaleTextView extends AppCompatTextView {

    private float maxSize;

    public AutoScaleTextView(Context context) {
        super(context);
        maxSize = getTextSize();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        // Shrinks by 1px until the text fits or the size reaches 8: a text 300px wide at 40px, in
        // a 250px box, drops step by step to the first size that fits.
        while (size > 8 && paint.measureText(getText().toString()) > width) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Setting the size only when it changed stops the relayout this call triggers from setting
        // it again.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
