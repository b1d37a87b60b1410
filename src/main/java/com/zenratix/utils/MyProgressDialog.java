/*
 * Sets the message once; with cancelable false, only an explicit dismiss() closes it.
 */
package com.zenratix.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 带文字的等待框, 请求期间不可取消.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
