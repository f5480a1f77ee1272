/*
 * Stores and reads string values through CacheUtils behind a holder-class singleton. init must run
 * before use; until then saves return false and reads return null. Writes are handed to
 * Schedulers.subscribeOn(1001).run, so a true result reports that the write was submitted.
 */
package com.telnoren.toolkit.cache;

import android.content.Context;
import android.text.TextUtils;

import com.tianpeng.client.tina.utils.Schedulers;

/**
 * 封装在本地硬盘里存取String数据
 */
public class ZbjDataCache {

    public static ZbjDataCache getInstance() {
        return ZbjDataCacheHolder.mInstance;
    }

    public static class ZbjDataCacheHolder {
        public static ZbjDataCache mInstance = new ZbjDataCache();
    }

    public ZbjDataCache() {
    }

    public void init(Context context, String cacheName) {
        // An empty or null cache name selects the CacheUtils instance obtained without a name.
        if (TextUtils.isEmpty(cacheName)) {
            mCacheUtils = CacheUtils.getInstance(context);
        } else {
            mCacheUtils = CacheUtils.getInstance(context, cacheName);
        }

    }

    private CacheUtils mCacheUtils;

    public boolean saveStringData(final String key, final String str) {
        // Empty or null values are rejected, so they never overwrite a stored entry.
        if (mCacheUtils == null || TextUtils.isEmpty(str)) {
            return false;
        }
        Schedulers.subscribeOn(1001).run(new Schedulers.SNullRunnable() {
            @Override
            public void callable() {
                // Runs inside the scheduled runnable, reading the key and value captured as final
                // parameters.
                mCacheUtils.put(key, str);
            }
        });
        return true;
    }


    public String getStringData(String key) {
        // An empty or null key returns null without touching the cache.
        if (mCacheUtils == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return mCacheUtils.getString(key);
    }

}
