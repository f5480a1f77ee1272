package com.telnoren.talentcloud.utils;

import android.app.Activity;

public class NavigationBarUtils {

    /**
     * The height of the system navigation bar in pixels, 0 where there is none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
