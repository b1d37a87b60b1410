/*
 * Shows a popup 80% of the screen width wide whose focus_and_copy view runs a callback from the
 * caller and then closes. The caller passes an implementation of the nested onClick interface to
 * the constructor. onCreate inflates the layout, binds the click through ButterKnife and schedules
 * the width change for the first draw. No view fields are bound, only the click.
 */
package com.zenratix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

public class Dialog_focus_number extends Dialog {

    private Context mContext;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private onClick onClick;

    /**
     * onClick may be null; the button then does nothing.
     */
    public Dialog_focus_number(Context mContext, Dialog_focus_number.onClick onClick) {
        super(mContext, R.style.dialog_orders);
        this.mContext = mContext;
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_focus_number);
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The id dialog_sign_success_re is looked up inside this dialog's own layout,
        // dialog_focus_number.
        dialog_layout = findViewById(R.id.dialog_sign_success_re);
        vto = dialog_layout.getViewTreeObserver();
        // The width is applied once, before the first draw. Example: 720 px screen width gives
        // 576 px (0.8 × 720).
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                //设置弹窗宽度为屏幕宽度的0.8倍
                getWindow().setLayout((int) (0.8 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    /**
     * This only forwards to Dialog.show; the width is set on the first draw, not here.
     */
    @Override
    public void show() {
        super.show();
    }

    @ClickStatiscs
    @OnClick({R.id.focus_and_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.focus_and_copy:
                // Without a callback the tap is ignored and the dialog stays open; with one, click
                // runs before dismiss.
                if (onClick != null) {
                    onClick.click();
                    dismiss();
                }
                break;
        }
    }

    /**
     * A callback for the focus_and_copy view; it takes no arguments and returns nothing.
     */
    public interface onClick {
        void click();
    }
}
