/*
 * Thin subclass of MyProgressDialog whose showDialog just calls show().
 */
package com.zenratix.utils;

import android.content.Context;

/**
 * 带文字的转圈等待框，不可取消
 */
public class MyLoading extends MyProgressDialog {

    public MyLoading(Context context, String msg) {
        super(context, msg);
    }

    public void showDialog() {
        show();
    }
}
