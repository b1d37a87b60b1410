/*
 * Passes screen width and height queries straight through to ScreenUtil for the given context.
 */
package com.zenratix.utils;

import android.content.Context;

public class ViewUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }
}
