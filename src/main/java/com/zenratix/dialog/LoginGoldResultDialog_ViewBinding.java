/*
 * Binds a LoginGoldResultDialog's amount text, ad frame and ad group to its fields and routes
 * clicks on the result button and close view to its onViewClicked. The two clickable views get no
 * fields on the dialog; only this binding keeps them, so that unbind can remove their listeners.
 * Views are looked up under a root view, the dialog's decor view by default. unbind clears the
 * fields and listeners once and throws if called again.
 */
package com.zenratix.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class LoginGoldResultDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on that.
     */
    private LoginGoldResultDialog target;

    /**
     * Only references to the clickable views, since the dialog has no fields for them.
     */
    private View loginGoldResultBtnView;
    private View closeDialogView;

    public LoginGoldResultDialog_ViewBinding(LoginGoldResultDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginGoldResultDialog_ViewBinding(final LoginGoldResultDialog target, View source) {
        this.target = target;

        View view;
        target.mLoginGoldResultNum = Utils.findRequiredViewAsType(source, R.id.login_gold_result_num, "field 'mLoginGoldResultNum'", TextView.class);
        // The ad group and frame are plain field bindings with no listeners; initView and the ad
        // callbacks depend on them being set.
        target.reGroup = Utils.findRequiredViewAsType(source,R.id.re_group, "field 'reGroup'", RelativeLayout.class);
        target.goldDialogAdFramelayout = Utils.findRequiredViewAsType(source,R.id.gold_dialog_ad_framelayout, "field 'goldDialogAdFramelayout'", FrameLayout.class);
        // Bound only for its click; the message passed names just the method, used in the
        // exception text if the view is missing.
        view = Utils.findRequiredView(source, R.id.login_gold_result_btn, "method 'onViewClicked'");
        loginGoldResultBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Uses the same debounced listener as the button, so both routes reach onViewClicked and
        // dismiss.
        view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onViewClicked'");
        closeDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginGoldResultDialog target = this.target;
        // A repeated unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginGoldResultNum = null;
        target.reGroup = null;
        target.goldDialogAdFramelayout = null;

        // Listeners are removed so the views stop referring to the dialog after unbind.
        loginGoldResultBtnView.setOnClickListener(null);
        loginGoldResultBtnView = null;
        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
    }
}
