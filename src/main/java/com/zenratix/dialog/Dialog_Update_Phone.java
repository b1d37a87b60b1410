/*
 * A dialog that asks for a new phone number and passes the user's choice to a listener supplied by
 * the caller. onCreate sets the layout, binds the annotated views through ButterKnife, clears the
 * window background and sizes the window to 80% of the screen width before it first draws. Taps on
 * either button reach onClick through the generated binding. Confirming passes the trimmed text to
 * yes only if OtherTools.isChinaPhoneLegal accepts it and it differs from the number given at
 * construction. Cancelling calls no, and both paths dismiss before calling the listener.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.OtherTools;

public class Dialog_Update_Phone extends Dialog {
    @BindView(R.id.sure_up_phone)
    TextView surePhone;
    @BindView(R.id.cancel_up_phone)
    TextView cancelPhone;
    @BindView(R.id.update_edittext)
    EditText updateEdit;
    private Context context;
    private OnClickBtnListener my_listener;
    private LinearLayout dialog_layout;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    /**
     * The number treated as current. Confirming the same number, after trimming, is refused with a
     * toast and the dialog stays open.
     */
    private String nowPhone;
    public Dialog_Update_Phone(Context context, OnClickBtnListener listener,String nowPhone) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
        this.nowPhone=nowPhone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_phone);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // A BitmapDrawable built with no bitmap draws nothing, so it replaces the themed window
        // background and only the layout's own drawing shows.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();

    }

    /**
     * 编辑自定义Dialog
     */
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (LinearLayout) findViewById(R.id.update_phone_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // The width is set in a pre-draw listener, once before the first draw (a window layout
        // change schedules another draw). Returning true lets the draw go ahead.
        vto.addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removal goes through a fresh getViewTreeObserver call instead of the stored vto,
                // because an earlier observer can stop being alive once the view is attached.
                dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                // The width is 0.8 times widthPixels, truncated by the int cast: a 1080 px screen
                // gives 864, and a 1366 px screen gives 1092 (1092.8 truncated). The height
                // follows the content.
                getWindow().setLayout((int) (0.8 * metrics.widthPixels),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.sure_up_phone, R.id.cancel_up_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_up_phone:
                // An illegal number returns silently, with no message and the dialog still open.
                // OtherTools decides what counts as legal.
                if (!OtherTools.isChinaPhoneLegal(updateEdit.getText().toString().trim())) {
                    return;
                }else {
                    if (nowPhone.equals(updateEdit.getText().toString().trim())){
                        OtherTools.shortToast("输入的号码与原号码一致!");
                        return;
                    }
                    // The dialog closes before yes runs, so the listener sees it already dismissed
                    // and receives the trimmed number.
                    dismiss();
                    my_listener.yes(updateEdit.getText().toString().trim());
                }
                break;
            case R.id.cancel_up_phone:
                dismiss();
                my_listener.no();
                break;
        }
    }

    /**
     * 供调用者实现的接口
     */
    public interface OnClickBtnListener {
        void no();

        void yes(String phone);
    }
}
