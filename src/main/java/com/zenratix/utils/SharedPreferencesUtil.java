/*
 * Small SharedPreferences helpers. putAccount, getInt and putInt always use the account file,
 * while getString and remove let the caller name the file.
 */
package com.zenratix.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenratix.app.MyApplication;

import java.util.ArrayList;

public class SharedPreferencesUtil {
    private static final String ACCOUNT = "account";

    /**
     * 存入 account 文件
     */
    public static void putAccount(String key, String value) {
        // Uses the application context, so no caller Context is needed; apply saves
        // asynchronously.
        MyApplication.context.getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 未保存过时返回 null
     */
    public static String getString(String name, Context context, String key) {
        // Reads from whichever file name is passed in, which may differ from the account file that
        // putAccount writes to.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * 把保存的 JSON 字符串数组还原成列表
     */
    public static ArrayList<String> getAccountList(String json) {
        // A null json gives null, and malformed text makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void remove(String name, Context context, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
