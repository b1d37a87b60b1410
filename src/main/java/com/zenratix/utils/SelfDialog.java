/*
 * Confirmation dialog that keeps texts in fields and copies them into the views through initData.
 * The copy happens both when a setter runs and at the end of onCreate, so whichever comes later
 * wins. Listeners are read at click time.
 */
package com.zenratix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kankando.R;

/**
 * 确认弹窗：标题、内容、确定/取消两个按钮，show() 前后设置的文字和监听都生效。
 */
public class SelfDialog extends Dialog {

    private TextView titleTv, messageTv, yes, no;
    private String titleStr, messageStr, yesStr, noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfDialog(Context context) {
        // Appearance comes from the dialog_orders style; the layout is set in onCreate.
        super(context, R.style.dialog_orders);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_dialog);
        // Outside taps don't close it, but the dialog stays cancelable, so the back key still can.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.self_dialog_title);
        messageTv = findViewById(R.id.self_dialog_message);
        yes = findViewById(R.id.self_dialog_yes);
        no = findViewById(R.id.self_dialog_no);
        // Must come after the findViewById calls; before them titleTv is null and initData would
        // skip everything.
        initData();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks never dismiss the dialog by themselves; the listener has to call dismiss
                // if the dialog should close.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        // titleTv stands in for all four views: they are assigned together in onCreate, so null
        // means the content isn't inflated yet.
        if (titleTv == null) {
            return;
        }
        // A null string leaves the layout's own text in place.
        if (titleStr != null) titleTv.setText(titleStr);
        if (messageStr != null) messageTv.setText(messageStr);
        if (yesStr != null) yes.setText(yesStr);
        if (noStr != null) no.setText(noStr);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it, so only String arguments
     * reach the custom title view.
     */
    public void setTitle(String title) {
        titleStr = title;
        initData();
    }

    public void setMessage(String message) {
        messageStr = message;
        initData();
    }

    public void setYESstr(String str) {
        yesStr = str;
        initData();
    }

    public void setNOstr(String str) {
        noStr = str;
        initData();
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
