/*
 * Wraps fastjson conversion between objects and JSON text, catching every exception so that
 * callers get null instead of a throw.
 */
package com.telnoren.toolkit;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;

@SuppressLint("DefaultLocale")
public class ZbjJSONHelper {

	private static final String TAG = ZbjJSONHelper.class.getSimpleName();

	/**
	 * A serialization failure prints its stack trace and yields null.
	 */
	public static String objToJson(Object obj) {
		String jsonStr = null;
		try {
			jsonStr = JSON.toJSONString(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Returns null when parsing fails.
	 */
	public static <T> T jsonToObject(String json, Class<T> cls) {
		T obj = null;
		try {
			obj = JSON.parseObject(json, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
