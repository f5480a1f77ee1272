package com.telnoren.sdk.login.core.cache;

import android.content.Context;
import android.support.annotation.NonNull;

import net.grandcentrix.tray.TrayPreferences;

/**
 * A TrayPreferences store whose name comes from the module argument, so different modules never
 * share values.
 */
public class UserCache extends TrayPreferences {

    /**
     * Raising VERSION makes existing installs run onUpgrade, which wipes every stored value,
     * including the session and user ids.
     */
    private static final int VERSION = 1;

    public UserCache(@NonNull final Context context, final String module) {
        super(context, module, VERSION);
    }

    /**
     * called when the version number of the current installed cache is bigger than
     * the version number which was used to create the cache.
     *
     * @param oldVersion the version which was used to create the current stored cache
     * @param newVersion the version which was used to create the currently installed cache. The
     *                   version numbers will always be different.
     */
    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {
        // Stored data is discarded, not migrated, on any version change in either direction.
        clear();
    }

    /**
     * called when the version number of the current installed cache is lower than
     * the version number which was used to create the cache.
     *
     * @param oldVersion the version which was used to create the current stored cache
     * @param newVersion the version which was used to create the currently installed cache. The
     *                   version numbers will always be different.
     */
    @Override
    protected void onDowngrade(int oldVersion, int newVersion) {
        clear();
    }
}
