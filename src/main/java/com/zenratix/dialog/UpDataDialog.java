/*
 * Shows a two-button confirmation dialog whose message and button labels are stored by setters and
 * applied when onCreate builds the view. onCreate sets the layout, finds the views, attaches
 * listeners and then copies the stored strings in. Text set after that is not shown because
 * nothing reapplies it. The yes and no callbacks are read at click time, so they can be set before
 * or after showing. Neither button dismisses the dialog itself, so the callbacks must.
 */
package com.zenratix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

public class UpDataDialog extends Dialog {
    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * Filled only in initView, so they are null until onCreate has run.
     */
    private Button yes, no;
    private TextView messageTv;

    public UpDataDialog(Context context) {
        super(context, R.style.dialog_custom);
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
    }

    //设置取消按钮的回调
    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    //设置确定按钮的回调
    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatedialog);
        // Taps outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);

        // Views must be fetched first because initEvent and initData both use them.
        initView();

        initEvent();


        initData();
    }

    private void initEvent() {
        //确定按钮的回调
        yes.setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View v) {
                // A click with no callback set does nothing, and the dialog stays open either way.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });

        //取消按钮的回调
        no.setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

    }


    private void initData() {
        // Each null string keeps the text the layout already has.
        if (messageStr != null) {
            //设置内容message
            messageTv.setText(messageStr);
        }
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        messageTv = (TextView) findViewById(R.id.message_dialog);//消息
    }

    /**
     * Only stores the string; no shown code puts it on the screen.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    /**
     * 设置确定按钮的内容
     */
    public void setYESstr(String str) {
        yesStr = str;
    }

    /**
     * 设置取消按钮的内容
     */
    public void setNOstr(String str) {
        noStr = str;
    }

    //设置消息的内容
    public void setMessage(String message) {
        // Must be called before the dialog is first shown, as initData reads it only during
        // onCreate.
        messageStr = message;
    }


    //确定按钮的回调
    public interface onYesOnclickListener {
        /**
         * Called on each yes-button click; closing the dialog is left to the implementer.
         */
        void onYesClick();
    }

    //取消按钮的回调
    public interface onNoOnclickListener {
        /**
         * Called on each no-button click; closing the dialog is left to the implementer.
         */
        void onNoClick();
    }


}
