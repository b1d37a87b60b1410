/*
 * Binds a LoginGoldDialog's views to its fields and sends clicks on its button and its close image
 * to the dialog's onViewClicked. The constructor looks each view up under a root view, checks its
 * type, stores it on the dialog and, for the two clickable views, keeps a private reference too.
 * unbind then uses those references to detach the listeners after clearing the dialog's fields,
 * and it may run only once per binding.
 */
package com.zenratix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class LoginGoldDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private LoginGoldDialog target;

    /**
     * Kept apart from the dialog's own fields so unbind can still reach the views to remove their
     * listeners after nulling those fields.
     */
    private View loginGoldBtnView;
    private View loginGoldCloseView;

    public LoginGoldDialog_ViewBinding(LoginGoldDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must already hold
        // the dialog's content.
        this(target, target.getWindow().getDecorView());
    }

    public LoginGoldDialog_ViewBinding(final LoginGoldDialog target, View source) {
        this.target = target;

        View view;
        target.mLoginGoldTopText = Utils.findRequiredViewAsType(source, R.id.login_gold_top_text, "field 'mLoginGoldTopText'", TextView.class);
        // Butter Knife's findRequiredView throws instead of returning null when the id is absent,
        // so a layout without this view fails here.
        view = Utils.findRequiredView(source, R.id.login_gold_btn, "field 'mLoginGoldBtn' and method 'onViewClicked'");
        target.mLoginGoldBtn = Utils.castView(view, R.id.login_gold_btn, "field 'mLoginGoldBtn'", Button.class);
        loginGoldBtnView = view;
        // Butter Knife's debouncing listener ignores further clicks until its posted reset runs,
        // so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_gold_close, "field 'mLoginGoldClose' and method 'onViewClicked'");
        target.mLoginGoldClose = Utils.castView(view, R.id.login_gold_close, "field 'mLoginGoldClose'", ImageView.class);
        loginGoldCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginGoldDialog target = this.target;
        // A second unbind fails loudly rather than touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginGoldTopText = null;
        target.mLoginGoldBtn = null;
        target.mLoginGoldClose = null;

        // Removing the listeners drops the inner classes' references to the dialog, which the
        // views would otherwise keep alive.
        loginGoldBtnView.setOnClickListener(null);
        loginGoldBtnView = null;
        loginGoldCloseView.setOnClickListener(null);
        loginGoldCloseView = null;
    }
}
