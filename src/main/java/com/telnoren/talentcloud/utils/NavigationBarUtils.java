package com.telnoren.talentcloud.utils;

import android.app.Activity;

public class NavigationBarUtils {

    /**
     * The height of the system navigation bar in pixels, 0 where there is none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int showId = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId > 0 && !activity.getResources().getBoolean(showId)) {
            return 0;
        }
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
