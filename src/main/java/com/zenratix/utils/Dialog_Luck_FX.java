/*
 * Shows a share dialog with two buttons whose window width is set, once before the first draw, to
 * 80% of the screen width. onCreate sets the content view, binds the buttons to onViewClicked
 * through ButterKnife, then registers the width adjustment. re_luck_pyq calls toWxPyq and
 * re_luck_hy calls toWxHy on the interface given to the constructor. The dialog is not dismissed
 * by either branch.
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

public class Dialog_Luck_FX extends Dialog {
    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    /**
     * May be null, in which case both buttons do nothing.
     */
    private toWxFx mToWxFx;

    public interface toWxFx{
        void toWxHy();
        void toWxPyq();
    }

    public Dialog_Luck_FX(Context context, toWxFx mToWxFx) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mToWxFx = mToWxFx;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luck_fx_dialog);
        // Must come after setContentView, since the bound ids are looked up in that content and a
        // missing one throws.
        ButterKnife.bind(this);
        initDialogHeight();
    }


    /**
     * Width is 80% of the screen width, so a 720 px wide screen gives 576 px, and the height wraps
     * the content. luck_fx_dialog must contain exit_account_dialog, or getViewTreeObserver is
     * called on null.
     */
    void initDialogHeight(){
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // Applies the layout once, before the first draw. Returning true allows the draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                Window dialogWindow = getWindow();
                dialogWindow.setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @OnClick({R.id.re_luck_pyq, R.id.re_luck_hy})
    @ClickStatiscs
    public void onViewClicked(View view) {
        // The cases are listed in the reverse order of Dialog_Get_Prize, but each id still maps to
        // its own callback, and unmatched ids are ignored.
        switch (view.getId()) {
            case R.id.re_luck_pyq:
                if(mToWxFx != null){
                    mToWxFx.toWxPyq();
                }
                break;
            case R.id.re_luck_hy:
                if(mToWxFx != null){
                    mToWxFx.toWxHy();
                }
                break;
            default:break;
        }
    }
}
