/*
 * Asks the user to accept the agreement and reports only acceptance to the caller through the
 * onClick listener.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zenratix.kankando.R;

/**
 * 登录前未勾选协议时弹出：同意后由调用方勾选并继续
 */
public class LoginAgreeDialog extends Dialog {
    private final onClick listener;

    public interface onClick {
        void agree();
    }

    public LoginAgreeDialog(Context context, onClick listener) {
        super(context, R.style.dialog_orders);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_agree_dialog);
        // Dismisses before calling agree, so the dialog is already closing when the caller ticks
        // the box and moves on.
        findViewById(R.id.login_agree_yes).setOnClickListener(v -> {
            dismiss();
            listener.agree();
        });
        // Refusing only closes the dialog. The listener is not told, so the caller's state stays
        // unchanged.
        findViewById(R.id.login_agree_no).setOnClickListener(v -> dismiss());
    }
}
