/*
 * Process-wide holder of the current HoverTheme, reached through a synchronized static accessor.
 * The accessor throws a RuntimeException while the static instance is still null, and getTheme
 * simply hands back the stored theme.
 */
package com.telnoren.talentcloud.hovermenu.theming;

public class HoverThemeManager {

    //======================================
    //  Singleton/Initialization
    //======================================

    private static HoverThemeManager sInstance;

    public static synchronized HoverThemeManager getInstance() {
        // Callers get an exception instead of a null manager, so any code using the manager must
        // run only after the instance exists.
        if (sInstance == null) {
            throw new RuntimeException(
                    "Cannot obtain HoverThemeManager before calling init()."
            );
        }

        return sInstance;
    }

    //======================================
    //  Fields
    //======================================

    private HoverTheme mTheme;

    //======================================
    //  Accessors
    //======================================

    public HoverTheme getTheme() {
        return mTheme;
    }
}
