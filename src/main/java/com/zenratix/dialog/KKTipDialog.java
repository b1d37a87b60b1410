/*
 * Shows a confirmation dialog whose message and two button labels are fixed by the constructor and
 * put into the layout in onCreate. Each button reports its choice to the OnClickBtnListener and
 * then dismisses the dialog.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kankando.R;

/**
 * 提示弹窗：一句提示，取消/确定两个按钮，点哪个都先回调再关闭。
 */
public class KKTipDialog extends Dialog {

    private final OnClickBtnListener listener;
    private final String cancelText, sureText, msg;

    /**
     * The listener is called directly from both buttons, so it must be non-null. The three strings
     * are only read in onCreate, so they are set when the dialog is first shown.
     */
    public KKTipDialog(Context context, OnClickBtnListener listener, String cancelText, String sureText, String msg) {
        super(context, R.style.dialog_orders);
        this.listener = listener;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_dialog);
        ((TextView) findViewById(R.id.self_dialog_message)).setText(msg);
        TextView no = findViewById(R.id.self_dialog_no);
        TextView yes = findViewById(R.id.self_dialog_yes);
        no.setText(cancelText);
        yes.setText(sureText);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure();
                dismiss();
            }
        });
    }

    public interface OnClickBtnListener {
        void sure();

        void cancel();
    }
}
