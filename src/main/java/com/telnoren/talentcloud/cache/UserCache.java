/*
 * Holds the login session (TOKEN, IDENTITY, RONG_CLOUD_ID, MANAGER_PHONE and the USER_INFO
 * profile) in a preference store, with getInstance handing out one shared instance. The put
 * override mirrors the four string keys into fields, and getString serves a non-empty field before
 * touching storage. USER_INFO is saved as JSON through putObject and kept parsed in memory after
 * its first successful read. clearCache removes the stored entries and nulls the fields together,
 * after which isLogin returns false.
 */
package com.telnoren.talentcloud.cache;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.toolkit.ZbjJSONHelper;

import net.grandcentrix.tray.TrayPreferences;

public class UserCache extends TrayPreferences {
    private String sessionId;
    private String identity;
    private String rongCloudId;
    private String managerPhone;
    private UserInfo userInfo;

    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {
        clear();
    }

    @Override
    protected void onDowngrade(int oldVersion, int newVersion) {
        clear();
    }

    private UserCache(Context context) {
        super(context, context.getPackageName() + "_usercache", 1);
    }

    private static UserCache userCache;

    public static UserCache getInstance(Context context) {
        if (userCache == null) {
            synchronized (UserCache.class) {
                if (userCache == null) {
                    userCache = new UserCache(context);
                }
            }
        }
        return userCache;
    }

    /**
     * Both checks go through the getString override, so they see values put in this process
     * without a storage read.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getString("TOKEN")) && !TextUtils.isEmpty(getString("IDENTITY"));
    }


    /**
     * Any exception is swallowed and gives null; for USER_INFO a parsed value that is not a
     * UserInfo fails the cast and also gives null.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        Object o = null;
        try {
            if ("USER_INFO".equals(key)) {
                if (userInfo != null) {
                    o = userInfo;
                } else {
                    userInfo = (UserInfo) ZbjJSONHelper.jsonToObject(getString(key), clazz);
                    o = userInfo;
                }

            } else {
                o = ZbjJSONHelper.jsonToObject(getString(key), clazz);
            }
        } catch (Exception e) {
        }

        return (T) o;
    }

    public void putObject(String key, Object obj) {
        if ("USER_INFO".equals(key)) {
            userInfo = (UserInfo) obj;
        }
        put(key, ZbjJSONHelper.objToJson(obj));
    }


    @Override
    public boolean put(@NonNull String key, String value) {
        if ("TOKEN".equals(key)) {
            sessionId = value;

        } else if ("IDENTITY".equals(key)) {
            identity = value;

        } else if ("RONG_CLOUD_ID".equals(key)) {
            rongCloudId = value;

        } else if ("MANAGER_PHONE".equals(key)) {
            managerPhone = value;
        }
        return super.put(key, value);
    }


    @Override
    public String getString(@NonNull String key) {
        if ("TOKEN".equals(key)) {
            // Fields are filled only by put, so after a restart they stay null and each read of
            // these keys falls through to storage.
            if (sessionId != null && !TextUtils.isEmpty(sessionId)) {
                return sessionId;
            }

        } else if ("IDENTITY".equals(key)) {
            if (identity != null && !TextUtils.isEmpty(identity)) {
                return identity;
            }

        } else if ("RONG_CLOUD_ID".equals(key)) {
            if (rongCloudId != null && !TextUtils.isEmpty(rongCloudId)) {
                return rongCloudId;
            }

        } else if ("MANAGER_PHONE".equals(key)) {
            if (managerPhone != null && !TextUtils.isEmpty(managerPhone)) {
                return managerPhone;
            }
        }

        String value = null;
        try {
            // A storage read error yields null instead of propagating.
            value = super.getString(key);
        } catch (Exception e) {

        }
        return value;
    }


    public void clearCache() {
        remove("TOKEN");
        remove("IDENTITY");
        remove("RONG_CLOUD_ID");
        remove("USER_INFO");
        remove("MANAGER_PHONE");
        // The fields must be cleared too, or getString would keep returning the old session
        // values.
        userInfo = null;
        identity = null;
        sessionId = null;
        rongCloudId = null;
        managerPhone = null;
    }
}
