/*
 * Shows a short-lived popup with the score prefixed by "+", 0.7 of the screen width wide, which
 * closes after about 1.5 seconds or on a tap. The constructor only stores the context and score.
 * onCreate inflates the layout, binds views with ButterKnife, fixes the width and then sets the
 * text. show starts the timed dismissal. The root layout R.id.exit_account_dialog is both the
 * anchor for sizing and the tap target.
 */
package com.zenratix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;

public class Dialog_ReadNews extends Dialog {

    @BindView(R.id.readnews_score)
    TextView mReadnewsScore;
    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private String score;

    public Dialog_ReadNews(Context context, String score) {
        super(context, R.style.readnews_dialog_orders);
        this.context = context;
        this.score = score;
    }

    @Override
    public void show() {
        super.show();
        // Each call to show queues its own 1500 ms timer, so an earlier timer can still close a
        // dialog that was shown again in that span.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1500);
                // The isShowing check skips the dismiss when a tap has already closed the dialog.
                if (isShowing())
                    dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readnews_dialog);
        ButterKnife.bind(this);
        initDialogHeight();
        // The text is set after binding, because mReadnewsScore is null until ButterKnife.bind
        // runs; a score of "10" shows as "+10".
        mReadnewsScore.setText("+" + score);
    }


    /**
     * Runs after ButterKnife.bind in onCreate, once the layout exists. The pre-draw listener removes
     * itself, so the width is set once, before the first draw. Returning true lets that draw go
     * ahead. Example: 1080 px screen width gives a 756 px window (0.7 × 1080).
     */
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                //设置弹窗宽度为屏幕宽度的0.7倍
                getWindow().setLayout((int) (0.7 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }


    /**
     * A tap anywhere on the root layout closes the dialog before the timer does.
     */
    @OnClick({R.id.exit_account_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_account_dialog:
                dismiss();
                break;
        }
    }


}
