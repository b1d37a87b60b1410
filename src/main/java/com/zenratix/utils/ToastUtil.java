/*
 * Shows short or long toasts with the application context, at once on the main looper, or
 * otherwise posted through ThreadUtil to the main thread.
 */
package com.zenratix.utils;

import android.os.Looper;
import android.widget.Toast;

import com.zenratix.app.MyApplication;

/**
 * 可在任意线程调用，非主线程时转到主线程显示
 */
public class ToastUtil {

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Threads without a looper get null here, so they also take the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.context, msg, duration).show();
        } else {
            ThreadUtil.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.context, msg, duration).show();
                }
            });
        }
    }
}
