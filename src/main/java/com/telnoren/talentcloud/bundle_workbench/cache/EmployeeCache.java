/*
 * Keeps employee data in a Tray preferences module named after the package plus "_employeeCache",
 * at version 1. putObject stores any object as JSON, and getObject parses it back. For the keys
 * "EMPLOEE" and "ROLE", the parsed object is also held in a field and reused on later reads.
 * clear, and any change of module version, wipes both the stored data and those fields.
 */
package com.telnoren.talentcloud.bundle_workbench.cache;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo;
import com.telnoren.talentcloud.bundle_workbench.model.ResQueryTagsAndCountVO;
import com.telnoren.toolkit.ZbjJSONHelper;

import net.grandcentrix.tray.TrayPreferences;

public class EmployeeCache extends TrayPreferences {
    private static EmployeeCache employeeCache;
    private EmployeeTreeInfo employee;
    private ResQueryTagsAndCountVO role;

    public static EmployeeCache getInstance(Context context) {
        if (employeeCache == null) {
            synchronized (EmployeeCache.class) {
                if (employeeCache == null) {
                    employeeCache = new EmployeeCache(context);
                }
            }
        }
        return employeeCache;
    }

    private EmployeeCache(Context context) {
        // If the stored module version differs from 1, Tray calls onUpgrade or onDowngrade, and
        // both clear everything.
        super(context, context.getPackageName() + "_employeeCache", 1);
    }

    @Override
    public boolean put(@NonNull String key, String value) {
        return super.put(key, value);
    }

    @Override
    public String getString(@NonNull String key) {
        // Any exception while reading is swallowed, and the caller gets null.
        String string = null;
        try {
            string = super.getString(key);
        } catch (Exception e) {
        }
        return string;
    }

    public Object getObject(String key, Class clazz) {
        Object object = null;
        try {
            // The key strings must match exactly. Once a field is set, later calls return that
            // same instance and ignore clazz.
            if ("EMPLOEE".equals(key)) {
                if (employee != null) {
                    object = employee;
                } else {
                    // If parsing or the cast throws, the result is null and the field stays unset,
                    // so the next call parses again.
                    employee = (EmployeeTreeInfo) ZbjJSONHelper.jsonToObject(getString(key), clazz);
                    object = employee;
                }
            } else if ("ROLE".equals(key)) {
                if (role != null) {
                    object = role;
                } else {
                    role = (ResQueryTagsAndCountVO) ZbjJSONHelper.jsonToObject(getString(key), clazz);
                    object = role;
                }
            } else {
                object = ZbjJSONHelper.jsonToObject(getString(key), clazz);
            }
        } catch (Exception e) {
        }
        return object;
    }

    public void putObject(String key, Object value) {
        // The field is set before the JSON is written, so getObject returns this instance even if
        // the write fails. A value of the wrong type for these keys throws ClassCastException
        // here, and it is not caught.
        if ("EMPLOEE".equals(key)) {
            employee = (EmployeeTreeInfo) value;
        } else if ("ROLE".equals(key)) {
            role = (ResQueryTagsAndCountVO) value;
        }
        put(key, ZbjJSONHelper.objToJson(value));
    }

    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {
        clear();
    }

    @Override
    protected void onDowngrade(int oldVersion, int newVersion) {
        clear();
    }

    @Override
    public boolean clear() {
        // Dropping the in-memory copies makes the next getObject read from storage again.
        employee = null;
        role = null;
        return super.clear();
    }
}
