/*
 * Builds rounded-rectangle button backgrounds from a primary colour and a gray colour. It makes
 * single-colour GradientDrawables with a corner radius of ConvertUtils.dip2px(context, 6), and
 * StateListDrawables that switch between the two colours when the button is pressed or selected.
 */
package com.telnoren.sdk.login.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils{
    /**
     * A StateListDrawable uses the first state set that matches, so the empty set added last is
     * the fallback; here the button is gray at rest and primary while pressed or selected.
     */
    public static Drawable getDisableStateDrawable(Context context, int primaryColor, int primaryGrayColor)  {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = getDisableColorDrawable(context,primaryGrayColor);
        Drawable clicked = getEnableColorDrawable(context,primaryColor);
        bg.addState(new int[]{android.R.attr.state_pressed}, clicked);
        bg.addState(new int[]{android.R.attr.state_selected}, clicked);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * This is the inverse of getDisableStateDrawable: primary at rest, gray while pressed or
     * selected.
     */
    public static Drawable getEnanleStateDrawable(Context context, int primaryColor, int primaryGrayColor) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = getDisableColorDrawable(context,primaryGrayColor);
        Drawable clicked = getEnableColorDrawable(context,primaryColor);
        bg.addState(new int[]{android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{android.R.attr.state_selected}, normal);
        bg.addState(new int[]{}, clicked);
        return bg;
    }

    public static Drawable getEnableColorDrawable(Context context, int primaryColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(ConvertUtils.dip2px(context, 6));
        bg.setColor(primaryColor);
        return bg;
    }

    /**
     * Identical to getEnableColorDrawable except for which colour argument it fills with.
     */
    public static Drawable getDisableColorDrawable(Context context, int primaryGrayColor)  {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(ConvertUtils.dip2px(context, 6));
        bg.setColor(primaryGrayColor);
        return bg;
    }


}
