/*
 * Stand-in for QMUI 1.x's QMUIRoundButtonDrawable (com.qmuiteam.qmui), which is not served:
 * a GradientDrawable with fully rounded ends, a fill and a stroke.
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class QMUIRoundButtonDrawable extends GradientDrawable {

    public void setStrokeData(int width, ColorStateList colors) {
        setStroke(width, colors);
    }

    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        setCornerRadius(Math.min(r.width(), r.height()) / 2f);
    }
}
