/*
 * A vertical LinearLayout that centres its children both ways and keeps the Context it was created
 * with in a field.
 */
package com.telnoren.talentcloud.adver.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public class HorizontalNewAdverView extends LinearLayout {
    private Context context;

    public HorizontalNewAdverView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;

    }
}
