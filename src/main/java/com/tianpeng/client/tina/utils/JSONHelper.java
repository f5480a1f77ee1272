/*
 * Wraps fastjson for writing and reading JSON; after parsing, jsonToObject walks the new object
 * graph and rewrites each @NumberScale String field with that many decimals. A failure in either
 * direction is printed and gives null.
 */
package com.tianpeng.client.tina.utils;

import com.alibaba.fastjson.JSON;
import com.tianpeng.client.tina.annotation.IgnoreInfate;
import com.tianpeng.client.tina.annotation.NumberScale;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * fastjson in and out; a parsed object's @NumberScale amounts are written with their decimals.
 */
public class JSONHelper {

    /**
     * Null when serialisation fails.
     */
    public static String objToJson(Object obj) {
        try {
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null when the text is not JSON of that class.
     */
    public static Object jsonToObject(String json, Class cls) {
        try {
            Object obj = JSON.parseObject(json, cls);
            // Scaling here means every caller, Tina's default filter included, gets amounts
            // already formatted; a reflection error during scaling also ends in null.
            scale(obj, new IdentityHashMap<Object, Boolean>());
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void scale(Object obj, Map<Object, Boolean> seen) throws IllegalAccessException {
        // The identity map records each visited object, so a graph that refers back to itself is
        // walked once and the recursion ends.
        if (obj == null || seen.put(obj, Boolean.TRUE) != null) {
            return;
        }
        if (obj instanceof Collection) {
            for (Object item : (Collection<?>) obj) {
                scale(item, seen);
            }
            return;
        }
        // Maps, arrays and classes whose names start with "java" are not entered, so amounts
        // inside them stay as parsed; collections are entered item by item.
        if (obj instanceof Map || obj.getClass().isArray() || obj.getClass().getName().startsWith("java")) {
            return;
        }
        // Superclass fields are scanned too, up to Object; @IgnoreInfate fields are skipped, so
        // their nested objects are not scaled.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()
                        || field.isAnnotationPresent(IgnoreInfate.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(obj);
                NumberScale numberScale = field.getAnnotation(NumberScale.class);
                if (numberScale != null && value instanceof String) {
                    try {
                        // HALF_UP with scale 2 turns "12.345" into "12.35" and "7" into "7.00".
                        field.set(obj, new BigDecimal((String) value).setScale(numberScale.value(), RoundingMode.HALF_UP).toPlainString());
                    } catch (NumberFormatException e) {
                        // not a number: kept as it came
                    }
                } else {
                    scale(value, seen);
                }
            }
        }
    }
}
