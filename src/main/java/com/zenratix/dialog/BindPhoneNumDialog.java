/*
 * Dialog where the user types a phone number, asks for a verification code, and confirms. Sending
 * the code and binding the number are left to the listener.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zenratix.kankando.R;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.TimeCount;
import com.zenratix.utils.ToastUtil;

/**
 * 微信首次登录绑定手机号：输入手机号获取验证码，填写验证码后确认绑定
 */
public class BindPhoneNumDialog extends Dialog {
    private final BindphoneClickListener listener;

    public interface BindphoneClickListener {
        void yes();

        void getMsgCode(String phoneNum);
    }

    public BindPhoneNumDialog(Context context, BindphoneClickListener listener) {
        super(context, R.style.dialog_orders);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_dialog);
        EditText input = findViewById(R.id.bindphone_input);
        OtherUtils.setPhoneEmptyFormat(input);
        TextView getCode = findViewById(R.id.bindphone_getcode);
        getCode.setOnClickListener(v -> {
            String phone = OtherUtils.getEdittext(input);
            // An invalid number stops here, so neither the countdown nor getMsgCode runs.
            if (!OtherUtils.isChinaPhoneLegal(phone)) {
                ToastUtil.showToast("请填写正确的手机号");
                return;
            }
            // TimeCount receives 60000 and 1000 together with the getCode view, and it starts
            // before getMsgCode is called, whatever the outcome of the request. A new TimeCount is
            // created on each valid tap.
            new TimeCount(1000 * 60, 1000, getCode).start();
            listener.getMsgCode(phone);
        });
        // Confirm calls yes() without reading a code field or dismissing the dialog, so the
        // listener decides when to close it. Only the close button dismisses the dialog here.
        findViewById(R.id.bindphone_yes).setOnClickListener(v -> listener.yes());
        findViewById(R.id.bindphone_close).setOnClickListener(v -> dismiss());
    }
}
