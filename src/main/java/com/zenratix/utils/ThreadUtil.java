/*
 * Runs tasks on the main thread through a Handler bound to the main looper, or off it on one
 * shared cached thread pool that reuses idle threads.
 */
package com.zenratix.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runOnUIThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runOnSubThread(Runnable runnable) {
        executor.execute(runnable);
    }
}
