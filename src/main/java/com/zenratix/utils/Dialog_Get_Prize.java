/*
 * Shows a dialog with two share buttons whose window width is set, once before the first draw, to
 * 80% of the screen width. onCreate sets the content view, binds both buttons to onViewClicked
 * through ButterKnife, then registers the width adjustment. to_wx_hy calls toWxHy and to_wx_py
 * calls toWxPyq on the interface passed to the constructor. Neither branch dismisses the dialog.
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

public class Dialog_Get_Prize extends Dialog {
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

    public Dialog_Get_Prize(Context context, toWxFx mToWxFx) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mToWxFx = mToWxFx;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_prize_dialog);
        // Must follow setContentView, since the bound button ids are looked up in that content and
        // a missing one throws.
        ButterKnife.bind(this);
        initDialogHeight();
    }


    /**
     * Width is 80% of the screen width, so a 1080 px wide screen gives 864 px, and the height
     * wraps the content. Requires a view with id exit_account_dialog in get_prize_dialog, or
     * getViewTreeObserver is called on null.
     */
    void initDialogHeight(){
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // The layout is applied once, before the first draw. Returning true lets drawing proceed.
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

    @OnClick({R.id.to_wx_hy, R.id.to_wx_py})
    @ClickStatiscs
    public void onViewClicked(View view) {
        // Ids other than the two bound ones fall to default and are ignored, and the dialog stays
        // open after either callback.
        switch (view.getId()) {
            case R.id.to_wx_hy:
                if(mToWxFx != null){
                    mToWxFx.toWxHy();
                }
                break;
            case R.id.to_wx_py:
                if(mToWxFx != null){
                    mToWxFx.toWxPyq();
                }
                break;
            default:break;
        }
    }
}
