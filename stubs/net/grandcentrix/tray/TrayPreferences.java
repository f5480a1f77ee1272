/*
 * Stand-in for the Tray library's TrayPreferences (net.grandcentrix.tray), which is not served:
 * a versioned key-value store of one module, kept here in the app's SharedPreferences.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

public class TrayPreferences {

    private static final String VERSION_KEY = "__tray_version";

    private final SharedPreferences preferences;

    public TrayPreferences(Context context, String module, int version) {
        // a module name may hold any character; a file name may not hold '/'
        preferences = context.getSharedPreferences(URLEncoder.encode(module), Context.MODE_PRIVATE);
        int stored = preferences.getInt(VERSION_KEY, 0);
        if (stored != 0 && stored < version) {
            onUpgrade(stored, version);
        } else if (stored > version) {
            onDowngrade(stored, version);
        }
        preferences.edit().putInt(VERSION_KEY, version).commit();
    }

    protected void onUpgrade(int oldVersion, int newVersion) {
    }

    protected void onDowngrade(int oldVersion, int newVersion) {
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    /**
     * Removes every entry of this module.
     */
    public boolean clear() {
        int version = preferences.getInt(VERSION_KEY, 0);
        return preferences.edit().clear().putInt(VERSION_KEY, version).commit();
    }
}
