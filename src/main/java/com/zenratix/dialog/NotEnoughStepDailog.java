/*
 * Shows a centred notice dialog using the not_enough_step layout whose only action, the i_know
 * view, dismisses it. The layout is set in abstractSetContentView and the size in initView.
 */
package com.zenratix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.ScreenUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

public class NotEnoughStepDailog extends AbstractDialog {

    private Context mContext;

    public NotEnoughStepDailog(Context context) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
    }

    @Override
    protected void initView() {
        // Width is 75% of the screen width; a 1080 px screen gives (int) 810.0 = 810 px, with
        // height wrapping the content.
        initDialogView(mContext, Gravity.CENTER, false, .0f, .0f, (int) (ScreenUtil.getScreenWidth(mContext) * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.not_enough_step);
    }

    /**
     * Only i_know is bound, so the default branch is reached only if another view is passed in
     * directly.
     */
    @OnClick(R.id.i_know)
    @ClickStatiscs
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_know:
                dismiss();
                break;
            default:
                break;
        }
    }
}
