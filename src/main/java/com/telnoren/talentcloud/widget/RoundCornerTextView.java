/*
 * TextView whose background is a solid-colour PaintDrawable with rounded corners. The radius is
 * kept in dp and converted to pixels each time the background is built. A new radius from
 * setCornerRadius shows only after the next call to setRadiusBackGroundColor.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telnoren.toolkit.ZbjConvertUtils;

/**
 * 圆角处理的TeseView
 */

public class RoundCornerTextView extends AppCompatTextView {
    private int cornerRadius = 10;   /*default radius*/

    public RoundCornerTextView(Context context) {
        super(context);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int cornerRadius)
    {
        this.cornerRadius = cornerRadius;
    }

    public void setRadiusBackGroundColor(int backgroundColor)
    {
        // The stored dp value goes through ZbjConvertUtils.dip2px so the corners scale with screen
        // density.
        int cornerRadius= ZbjConvertUtils.dip2px(getContext(),this.cornerRadius);
        PaintDrawable newBackground = new PaintDrawable(backgroundColor);
        newBackground.setCornerRadius(cornerRadius);
        setBackground(newBackground);
    }

    /**
     * 设置背景色与圆角的方法
     * @param backgroundColor 背景色
     * @param cornerRadius 圆角半径(dp)
     */
    public void setBackGroundColorAndRadius(int backgroundColor, int cornerRadius) {
        // The radius must be stored first, because setRadiusBackGroundColor reads the field when
        // it builds the drawable.
        setCornerRadius(cornerRadius);
        setRadiusBackGroundColor(backgroundColor);
    }


}
