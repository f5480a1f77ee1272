/*
 * Saves objects as JSON strings in a package-named preference store and parses them back into a
 * caller-given class, with getInstance handing out one lazily created shared instance. The
 * SYSTEM_INFO entry is also kept as a map in memory, set by putObject and by its first successful
 * read. getSystemInfoService reads that map and parses its "service" value, itself a JSON string,
 * into a second map.
 */
package com.telnoren.talentcloud.cache;

import android.content.Context;

import com.telnoren.toolkit.ZbjJSONHelper;

import java.util.Map;

import net.grandcentrix.tray.TrayPreferences;

public class AppCache extends TrayPreferences {
    private static AppCache appCache;
    private Map<String,String> systemtInfo = null;

    public AppCache(Context context) {
        super(context, context.getPackageName() + "_appcache", 1);

    }

    public static AppCache getInstance(Context context) {
        if(appCache == null) {
            synchronized (AppCache.class) {
                if(appCache == null) {
                    appCache = new AppCache(context);
                }
            }
        }
        return appCache;
    }

    /**
     * Read or parse exceptions are swallowed and give null; a null SYSTEM_INFO result is not
     * remembered, so the next call reads storage again.
     */
    public Object getObject(String key, Class clazz) {
        Object o = null;
        try {
            if("SYSTEM_INFO".equals(key)){
                if(systemtInfo != null){
                    o = systemtInfo;
                }
                else{
                    systemtInfo = (Map<String, String>) ZbjJSONHelper.jsonToObject(getString(key), clazz);
                    o = systemtInfo;
                }

            }else{
                o = ZbjJSONHelper.jsonToObject(getString(key), clazz);
            }
        } catch (Exception e) {
        }
        return o;
    }

    public void putObject(String key, Object obj){
        if("SYSTEM_INFO".equals(key)){
            systemtInfo = (Map<String, String>) obj;
        }
        put(key,ZbjJSONHelper.objToJson(obj));
    }

    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {
        clear();
    }

    @Override
    protected void onDowngrade(int oldVersion, int newVersion) {
        clear();
    }

    /**
     * 获取系统配置中的 service 信息
     */
    public Map<String,String> getSystemInfoService(){
        systemtInfo = (Map<String, String>) getObject("SYSTEM_INFO",Map.class);
        if (systemtInfo == null) {
            return null;
        }

        return (Map<String, String>) ZbjJSONHelper.jsonToObject(systemtInfo.get("service"),Map.class);
    }




}
