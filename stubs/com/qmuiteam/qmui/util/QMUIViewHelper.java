/*
 * Stand-in for QMUI 1.x's QMUIViewHelper (com.qmuiteam.qmui), which is not served:
 * hands out fresh view ids.
 */
package com.qmuiteam.qmui.util;

import android.view.View;

public class QMUIViewHelper {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
