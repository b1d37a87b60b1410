/*
 * A dialog shown after a failed verification that offers a retry, a tutorial web page and a manual
 * path. onCreate binds views through ButterKnife, clears the window background and underlines the
 * tutorial text. onClick branches on the view id: retry and manual dismiss the dialog and then
 * call audit or set on the listener. The tutorial opens a web view and leaves the dialog open.
 * Every dismiss and every action records a CensusUtils event, so a retry logs the close event and
 * then the redo event.
 */
package com.zenratix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.CensusUtils;
import com.zenratix.utils.OtherActivityUtil;

public class Dialog_Verify_Fail extends Dialog {
    @BindView(R.id.verify_fail_txt)
    TextView mVerifyFailTxt;
    //弹窗按钮点击接口
    private OnClickBtnListener my_listener;
    private Context mContext;

    public Dialog_Verify_Fail(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.my_listener = listener;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_fail);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        mVerifyFailTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * Overridden so the close event is logged on every dismissal, including the ones the buttons
     * trigger.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        CensusUtils.eventGs("AuthSb_fail_close");
    }


    /***
     * 设置按钮监听
     */
    @OnClick({R.id.verify_fail_btn, R.id.verify_fail_txt, R.id.manual_audit})
    public void onClick(View view) {
        switch (view.getId()) {
            //重新验证
            case R.id.verify_fail_btn:
                dismiss();
                my_listener.audit();
                CensusUtils.eventGs("AuthSb_fail_redo");
                break;
            //查看教程
            case R.id.verify_fail_txt:
                OtherActivityUtil.toNormalWebview(mContext, "教学视频", "http://video.example/appH5/Mp4/tutorial.html");
                CensusUtils.eventGs("AuthSb_fail_course");
                break;
            //手动验证
            case R.id.manual_audit:
                dismiss();
                my_listener.set();
                CensusUtils.eventGs("AuthSb_fail_render");
                break;
        }
    }

    /**
     * 供调用者实现的接口
     */
    public interface OnClickBtnListener {

        void audit();

        void set();
    }

    /**
     * show proceeds only when the context is an Activity that is not finishing. Any other context,
     * such as an application context, leaves the dialog unshown without an error.
     */
    @Override
    public void show() {
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                super.show();
            }
        }
    }
}
