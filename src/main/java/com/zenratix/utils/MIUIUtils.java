/*
 * Detects MIUI and switches its dark status-bar text through reflection on hidden platform
 * classes. Any reflection failure, such as a missing class, field or method, returns false instead
 * of throwing. That is how devices without MIUI are told apart.
 */
package com.zenratix.utils;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 小米 MIUI 系统的状态栏深色字体
 */
public class MIUIUtils {

    public static boolean isMIUI() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            // A missing or empty property means not MIUI.
            String version = (String) get.invoke(null, "ro.miui.ui.version.name");
            return version != null && !version.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * dark 为 true 时状态栏字体为深色；不是 MIUI 时返回 false
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The mask is always the flag, so the value either sets it when dark is true or clears
            // it with 0.
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
