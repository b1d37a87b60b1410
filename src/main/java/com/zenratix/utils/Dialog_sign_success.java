/*
 * Shows a check-in success popup. It picks one of two images based on the tips text, shows the
 * tips and the gold amount with a "+" prefix, and sizes the window to 65% of the screen in both
 * directions. onCreate binds the three views first because init writes to them. initDialog then
 * schedules the size change for the first draw. A tap on the close view dismisses the dialog.
 */
package com.zenratix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

public class Dialog_sign_success extends Dialog {


    private Context mContext;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private String mTips;
    private String mGoldNum;

    @BindView(R.id.sign_img)
    ImageView mSignImg;
    @BindView(R.id.sign_tips)
    TextView mSignTips;
    @BindView(R.id.sign_recive_gold)
    TextView mSignReciveGold;

    /**
     * content must not be null, because init calls equals on it.
     */
    public Dialog_sign_success(Context mContext, String content, String gold_num) {
        super(mContext, R.style.dialog_orders);
        this.mContext = mContext;
        this.mTips = content;
        this.mGoldNum = gold_num;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success);
        ButterKnife.bind(this);
        init();
        initDialog();
    }

    private void init() {
        // Only an exact match, characters and punctuation alike, picks sign_success; any other
        // text, even a near match, gets sign_again_success.
        if (mTips.equals("小主加油!连续打卡拿更多")) {
            mSignImg.setBackgroundResource(R.drawable.sign_success);
        } else mSignImg.setBackgroundResource(R.drawable.sign_again_success);
        mSignTips.setText(mTips);
        // A gold_num of "20" shows as "+20"; a null amount would show "+null".
        mSignReciveGold.setText("+"+mGoldNum);
    }

    private void initDialog() {
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The root is found by id in this dialog's own layout.
        dialog_layout = findViewById(R.id.dialog_sign_success_re);
        vto = dialog_layout.getViewTreeObserver();
        // Width and height are both fixed to 0.65 of the screen before the first draw.
        // Example: a 1080×1920 screen gives a 702×1248 window.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                //设置弹窗宽度为屏幕宽度的0.65倍
                getWindow().setLayout((int) (0.65 * metrics.widthPixels), (int) (0.65 * metrics.heightPixels));
                return true;
            }
        });
    }


    /**
     * This only forwards to Dialog.show; sizing happens in the pre-draw listener.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Any click routed here dismisses without checking the view id.
     */
    @ClickStatiscs
    @OnClick(R.id.close_sign_success)
    public void onViewClicked(View view) {
        dismiss();
    }
}
