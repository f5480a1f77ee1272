/*
 * Stores objects as JSON strings in a Tray preferences module, version 1, named from the app
 * package, through one shared instance. getObject parses a stored string into the given class and
 * returns null when reading or parsing throws. For the "ORDER" key, a parsed copy is also held in
 * memory. putObject or the first successful read sets it, and later reads return it without
 * reading storage.
 */
package com.telnoren.talentcloud.order.cache;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telnoren.talentcloud.order.model.OrderDetailResponse;
import com.telnoren.toolkit.ZbjJSONHelper;

import net.grandcentrix.tray.TrayPreferences;

public class OrderCache extends TrayPreferences {

    private static OrderCache categoryCache;

    // in-memory copy of the entry stored under "ORDER"
    private OrderDetailResponse.QueryOrderModelResVO order;

    private OrderCache(Context context) {
        super(context, context.getPackageName() + "_orderCache", 1);
    }

    /**
     * Only the first call's context builds the instance; later calls ignore the context they pass.
     */
    public static OrderCache getInstance(Context context) {
        if (categoryCache == null) {
            synchronized (OrderCache.class) {
                if (categoryCache == null) {
                    categoryCache = new OrderCache(context);
                }
            }
        }
        return categoryCache;
    }

    public Object getObject(String key, Class c) {
        Object o = null;
        try {
            if("ORDER".equals(key)){
                if(order != null){
                    o = order;
                }else{
                    // When the parse yields null, order stays null and the next call reads storage
                    // again.
                    order = (OrderDetailResponse.QueryOrderModelResVO) ZbjJSONHelper.jsonToObject(getString(key),c);
                    o = order;
                }
            }else{
                o = ZbjJSONHelper.jsonToObject(getString(key), c);
            }
        } catch (Exception e) {
        }
        return o;
    }

    public void putObject(String key, Object obj) {
        if("ORDER".equals(key)){
            // The cast throws for any other type, so nothing is written then; a direct put under
            // "ORDER" leaves this copy unchanged.
            this.order = (OrderDetailResponse.QueryOrderModelResVO)obj;
        }
        put(key, ZbjJSONHelper.objToJson(obj));
    }

    @Override
    public boolean put(@NonNull String key, String value) {
        return super.put(key, value);
    }

    @Override
    public String getString(@NonNull String key) {
        String obj = null;
        try {
            obj = super.getString(key);
        } catch (Exception e) {
        }
        return obj;
    }

    @Override
    protected void onUpgrade(int from, int to) {
        clear();
    }


    @Override
    protected void onDowngrade(int from, int to) {
        clear();
    }

}
