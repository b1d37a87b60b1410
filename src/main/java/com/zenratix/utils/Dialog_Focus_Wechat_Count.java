/*
 * Shows a dialog with the dialog_orders style whose window width is set, once before the first
 * draw, to 60% of the screen width. onCreate sets the content view, binds the two buttons to
 * onViewClicked through ButterKnife, then registers the width adjustment. button_wechat forwards
 * to the listener given to the constructor, and close_wechat dismisses the dialog. The listener
 * callback does not dismiss the dialog.
 */
package com.zenratix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

public class Dialog_Focus_Wechat_Count extends Dialog {
    /**
     * Kept so initDialogHeight can look up the window service, since sizing happens after
     * construction.
     */
    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    /**
     * May be null, in which case clicks on button_wechat do nothing.
     */
    private OnClickBtnListener mOnClickBtnListener;

    public interface OnClickBtnListener{
        void click();
    }

    public Dialog_Focus_Wechat_Count(Context context, OnClickBtnListener mOnClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.focus_wechat_count_dialog);
        // Binding must follow setContentView, because the required button views are looked up in
        // the content just set and a missing one throws.
        ButterKnife.bind(this);
        initDialogHeight();
    }


    /**
     * Width is 60% of the screen width, so a 1080 px wide screen gives (int) 648.0 = 648 px, and
     * the height wraps the content. The layout must contain a view with id exit_account_dialog, or
     * getViewTreeObserver is called on null.
     */
    void initDialogHeight(){
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // setLayout runs once, before the first draw. Returning true lets the draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                Window dialogWindow = getWindow();
                dialogWindow.setLayout((int) (metrics.widthPixels * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.button_wechat, R.id.close_wechat})
    @ClickStatiscs
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_wechat:
                if(mOnClickBtnListener != null){
                    // The dialog stays shown after this callback, so dismissing is left to the
                    // listener.
                    mOnClickBtnListener.click();
                }
                break;
            case R.id.close_wechat:
                dismiss();
                break;
            default:break;
        }
    }
}
