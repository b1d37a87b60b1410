/*
 * Shows an icon and a message built from a service name and the requested information, with yes
 * and no buttons. The values are stored in final fields at construction and applied to the views
 * only when initView runs.
 */
package com.zenratix.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankando.R;

/**
 * 第三方服务的授权提示：同意后由调用方把所需信息交给该服务
 */
public class AiDaDialog extends AbstractDialog {
    private final int icon;
    private final String name;
    private final String info;
    private final OnClickBtnListener listener;

    public interface OnClickBtnListener {
        void agreeYes();

        void agreeNo();
    }

    public AiDaDialog(Context context, int icon, String name, String info, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.icon = icon;
        this.name = name;
        this.info = info;
        this.listener = listener;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.aida_dialog);
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.aida_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.aida_msg)).setText(name + " 申请获取您的" + info);
        // Both buttons close the dialog first and then report the choice. If the dialog is
        // cancelable, a back press closes it without calling either listener method.
        findViewById(R.id.aida_yes).setOnClickListener(v -> {
            dismiss();
            listener.agreeYes();
        });
        findViewById(R.id.aida_no).setOnClickListener(v -> {
            dismiss();
            listener.agreeNo();
        });
    }
}
