/*
 * Stores and reads typed preference values in two private files. setParam and getParam take a
 * Context and use kankan_config; the user variants use kankan_user through the application
 * context. Both pairs share put and get, which pick the typed accessor from the runtime class of
 * the value or of the default.
 */
package com.zenratix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenratix.app.MyApplication;

/**
 * 值的类型由默认值的类型决定（String、Integer、Boolean、Float、Long）
 */
public class SPUtil {
    private static final String FILE_NAME = "kankan_config";
    // 与用户偏好相关的设置，如长辈模式 mode1
    private static final String USER_FILE_NAME = "kankan_user";

    public static void setParam(Context context, String key, Object object) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    public static void setUserParam(String key, Object object) {
        put(MyApplication.context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object getUserParam(String key, Object defaultObject) {
        return get(MyApplication.context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    private static void put(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Every other type, including Double and null, is stored as its String.valueOf text,
            // so null is saved as "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk asynchronously; a later get in this process already sees the new
        // value.
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A key must be read with a default of the same type it was written with, or
        // SharedPreferences throws ClassCastException. A null default lands here and returns null
        // when the key is missing.
        return sp.getString(key, (String) defaultObject);
    }
}
