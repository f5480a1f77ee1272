/*
 * Reads the display width in pixels from a context's resources, returning 0 for a null context.
 */
package com.telnoren.talentcloud.adver.utils;

import android.content.Context;

public class PuzzleUtils {
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context){
        int screenWidth = 0;
        if(context != null){
            screenWidth = context.getResources().getDisplayMetrics().widthPixels; //屏幕宽度
        }
        return screenWidth;
    }
}
