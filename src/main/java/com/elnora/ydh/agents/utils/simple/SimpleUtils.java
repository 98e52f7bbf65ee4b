/*
 * Provides a null-tolerant Integer comparison and JSON-to-bean parsing through one shared Gson
 * instance.
 */
package com.elnora.ydh.agents.utils.simple;

import com.google.gson.Gson;

public class SimpleUtils {

    private static final Gson GSON = new Gson();

    /**
     * A null value never equals the constant.
     */
    public static boolean isEqual(Integer value, Integer constant) {
        // The constant may also be null, because value.equals(null) is simply false.
        return value != null && value.equals(constant);
    }

    /**
     * Null or empty text gives a new empty bean, never null.
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        // Text that is not empty, including whitespace, goes to Gson unchanged.
        return GSON.fromJson(StringUtils.isEmpty(json) ? "{}" : json, clazz);
    }
}
