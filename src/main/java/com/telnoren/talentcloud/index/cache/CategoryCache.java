/*
 * Stores objects as JSON strings in a preference module named after the package plus
 * "_categoryCache", reached through a lazily created singleton. The SEARCH_CATEGORY entry is also
 * kept in memory after its first read or write, so later reads skip JSON parsing.
 */
package com.telnoren.talentcloud.index.cache;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryResponse;
import com.telnoren.toolkit.ZbjJSONHelper;

import net.grandcentrix.tray.TrayPreferences;

public class CategoryCache extends TrayPreferences {

	private static volatile CategoryCache categoryCache;

	private CategoryCache(Context context) {
		super(context, context.getPackageName() + "_categoryCache", 1);
	}

	/**
	 * Double-checked locking on the class creates the instance once, and any context passed on
	 * later calls is ignored.
	 */
	public static CategoryCache getInstance(Context context) {
		if (categoryCache == null) synchronized (CategoryCache.class) {
			if (categoryCache == null) categoryCache = new CategoryCache(context);
		} else return categoryCache;
		return categoryCache;
	}

	//搜索分类在内存中保留一份，避免重复解析
	private SearchCategoryResponse category;

	/**
	 * Returns null when the stored string is missing or conversion throws, and a null in-memory
	 * category is read from storage again on each call.
	 */
	public Object getObject(String key, Class c) {

		Object obj = null;
		try {
			if ("SEARCH_CATEGORY".equals(key)) {
				if (category != null) {
					obj = category;
				} else {
					category = (SearchCategoryResponse) ZbjJSONHelper.jsonToObject(getString(key), c);
					obj = category;
				}
			} else {
				obj = ZbjJSONHelper.jsonToObject(getString(key), c);
			}
		} catch (Exception e) {
		}
		return obj;

	}

	public void putObject(String key, Object object) {
		if ("SEARCH_CATEGORY".equals(key)) {
			category = (SearchCategoryResponse) object;
		}
		put(key, ZbjJSONHelper.objToJson(object));
	}

	@Override
	public boolean put(@NonNull String key, String value) {
		return super.put(key, value);
	}

	@Override
	public String getString(@NonNull String key) {
		String value = null;
		try {
			value = super.getString(key);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Any change of the stored module version from 1, up or down, wipes every stored entry instead
	 * of migrating it.
	 */
	@Override
	protected void onUpgrade(int oldVersion, int newVersion) {
		clear();
	}

	@Override
	protected void onDowngrade(int oldVersion, int newVersion) {
		clear();
	}
}
