/*
 * Builds a settings row in code from three text views placed left to right: a title read from the
 * layout's android:text, a tail text that setTextTail changes later, and an arrow glyph. The title
 * has weight 1 and width 0, so it takes all the width the other two leave and pushes them to the
 * right edge.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a settings list: its title (android:text) on the left, a text at its tail and an arrow.
 */
public class UserItemView extends LinearLayout {

    private final TextView tail;

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only android:text is requested, so index 0 of the typed array is that attribute; the
        // array is recycled as soon as the title has read it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        a.recycle();
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tail = new TextView(context);
        tail.setTextColor(Color.parseColor("#999999"));
        tail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(tail);
        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#B0B0B0"));
        arrow.setPadding(16, 0, 0, 0);
        addView(arrow);
    }

    public void setTextTail(String text) {
        tail.setText(text);
    }
}
