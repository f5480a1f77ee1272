/*
 * Density conversion for layout sizes.
 */
package com.telnoren.sdk.login.utils;

import android.content.Context;

public class ConvertUtils {

    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
