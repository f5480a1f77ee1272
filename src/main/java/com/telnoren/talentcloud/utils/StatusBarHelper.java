/*
 * Makes an activity's content run under the status bar and tints that bar, only on Android 5.0 and
 * later; older versions are left as they are.
 */
package com.telnoren.talentcloud.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    /**
     * Lays the screen out under the status bar, which becomes black at the given alpha (0 clear, 1 opaque).
     */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared, or the bar color set below has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // alpha is scaled to 0–255 and truncated: 0.5 gives 127.
            window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        }
    }
}
