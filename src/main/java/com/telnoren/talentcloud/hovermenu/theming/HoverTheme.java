/*
 * Holds two packed ARGB colour ints, a base colour and an accent colour, and exposes each only
 * through a read-only getter.
 */
package com.telnoren.talentcloud.hovermenu.theming;

import android.support.annotation.ColorInt;

public class HoverTheme {

    @ColorInt
    private int mBaseColor;
    @ColorInt
    private int mAccentColor;

    @ColorInt
    public int getAccentColor() {
        return mAccentColor;
    }

    @ColorInt
    public int getBaseColor() {
        return mBaseColor;
    }
}
