/*
 * Stand-in for QMUI 1.x's QMUIRoundButton (com.qmuiteam.qmui), which is not served:
 * a Button drawn on a QMUIRoundButtonDrawable, filled with the colour of a plain colour
 * background given in the layout (transparent otherwise).
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable old = getBackground();
        int color = old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : Color.TRANSPARENT;
        QMUIRoundButtonDrawable background = new QMUIRoundButtonDrawable();
        background.setBgData(ColorStateList.valueOf(color));
        setBackground(background);
    }
}
