/*
 * One shared Gson instance handles conversion from JSON to objects and back; maps go through the
 * same toJson path as any other object.
 */
package com.zenratix.utils;

import com.google.gson.Gson;

import java.util.Map;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String getBeanToJson(Object bean) {
        return gson.toJson(bean);
    }

    public static String parseMapToJson(Map<?, ?> map) {
        return getBeanToJson(map);
    }
}
