/*
 * Shows a centred prompt about real-name verification and passes its two choices to a SetOnClick
 * callback given by the caller. When a tip string is supplied, initView shows it and relabels the
 * action button; otherwise the layout's own texts stay. A close tap calls cancle and an action tap
 * calls onClick, and in both cases the dialog dismisses only after the callback runs.
 */
package com.zenratix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.ScreenUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

/**
 * 实名认证提示
 */
public class RealNameTipDialog extends AbstractDialog {
    @BindView(R.id.text_detail)
    TextView mTextDetail;
    @BindView(R.id.real_name_dialog_button)
    Button mRealNameDialogButton;

    private Context mContext;
    private SetOnClick mSetOnClick;
    /**
     * Null leaves both the detail text and the button label as set in the layout.
     */
    private String tip;

    public RealNameTipDialog(Context context, String tip, SetOnClick mSetOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnClick = mSetOnClick;
        this.tip = tip;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width; a 1080 px screen gives 864 px, with height wrapping
        // the content.
        initDialogView(mContext, Gravity.CENTER, false, .0f, .0f, (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        if (null != tip) {
            mTextDetail.setText(tip);
            mRealNameDialogButton.setText("立即实名");
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.real_name_tip_dialog);
    }

    @OnClick({R.id.close_real_name_dialog, R.id.real_name_dialog_button})
    @ClickStatiscs
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_real_name_dialog:
                // With no callback set, neither tap dismisses the dialog, because dismiss sits
                // inside the null check.
                if (null != mSetOnClick) {
                    mSetOnClick.cancle();
                    dismiss();
                }
                break;
            case R.id.real_name_dialog_button:
                if (null != mSetOnClick) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    mSetOnClick.onClick();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the dialog's two choices: onClick for the action button, cancle for the close
     * view.
     */
    public interface SetOnClick {
        void onClick();

        void cancle();
    }
}
