/*
 * AlertDialog set up with a message and two buttons whose clicks are forwarded to a listener
 * supplied by the caller. AlertDialog buttons close the dialog by default, so each callback runs
 * as the dialog closes.
 */
package com.zenratix.card_collection.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 两个按钮的提示框: 确定(POSITIVE)按钮回调 sure(), 取消(NEGATIVE)按钮回调 cancle().
 */
public class Dialog_Exit_Current_Account extends AlertDialog {

    public interface OnClickBtnListener {
        void sure();

        /**
         * This dialog calls only sure() and cancle(); it never calls sure(int), but every
         * implementer still has to provide it.
         */
        void sure(int position);

        void cancle();
    }

    /**
     * The listener is used without a null check, so a null listener makes either button throw
     * NullPointerException when tapped.
     */
    public Dialog_Exit_Current_Account(Activity activity, final OnClickBtnListener listener, String msg, String sureText, String cancelText) {
        super(activity);
        setMessage(msg);
        setButton(BUTTON_POSITIVE, sureText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.sure();
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.cancle();
            }
        });
    }
}
