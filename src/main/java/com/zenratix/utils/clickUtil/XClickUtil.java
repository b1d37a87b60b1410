/*
 * Debounces clicks with static timestamps shared by all callers: one check is keyed to the last
 * view id, the other covers any view, and each keeps its own time.
 */
package com.zenratix.utils.clickUtil;

import android.view.View;

/**
 * 防连点：距上次点击不足 intervalMillis 时返回 true
 */
public class XClickUtil {
    private static long mLastClickTime;
    private static int mLastClickViewId;
    private static long mLastViewClickTime;

    /**
     * 同一个 view 的连点
     */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        long time = System.currentTimeMillis();
        boolean fast = v.getId() == mLastClickViewId && time - mLastClickTime < intervalMillis;
        // The time updates even on a fast click, so taps every 400 ms against a 500 ms interval
        // stay blocked.
        mLastClickTime = time;
        mLastClickViewId = v.getId();
        return fast;
    }

    /**
     * 任意 view 的连点
     */
    public static boolean isFastViewClick(long intervalMillis) {
        long time = System.currentTimeMillis();
        boolean fast = time - mLastViewClickTime < intervalMillis;
        mLastViewClickTime = time;
        return fast;
    }
}
