/*
 * Holds the app's one SharedPreferences file and writes the environment type into it.
 */
package com.telnoren.talentcloud.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

    public static SharedPreferences preferences;


    /**
     * Opens the file on the first call only and ignores appName; it must run before
     * setEnvironmentType, whose edit needs this field set.
     */
    public static void init(Context context, String appName) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("zbj_box", Context.MODE_PRIVATE);
        }
    }

    /**
     * 保存环境类型
     */
    public static void setEnvironmentType(int type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("environment_type", type);
        editor.apply();
    }

}
