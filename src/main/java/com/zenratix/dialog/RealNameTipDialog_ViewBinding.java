/*
 * Binds a RealNameTipDialog's detail text and action button to its fields and sends clicks on the
 * button and the close view to its onViewClicked. The action button is both a field and a click
 * source, while the close view is only a click source, so this binding keeps both clickable views
 * privately for unbind. Lookups throw when an id is missing or has the wrong type. unbind clears
 * fields and listeners once.
 */
package com.zenratix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class RealNameTipDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor, nulled by unbind; null means already unbound.
     */
    private RealNameTipDialog target;

    /**
     * Private references for listener removal, since the close view has no field on the dialog.
     */
    private View realNameDialogButtonView;
    private View closeRealNameDialogView;

    public RealNameTipDialog_ViewBinding(RealNameTipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealNameTipDialog_ViewBinding(final RealNameTipDialog target, View source) {
        this.target = target;

        View view;
        target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
        // Found once and then cast, so the same view serves as the dialog's button field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.real_name_dialog_button, "field 'mRealNameDialogButton' and method 'onViewClicked'");
        target.mRealNameDialogButton = Utils.castView(view, R.id.real_name_dialog_button, "field 'mRealNameDialogButton'", Button.class);
        realNameDialogButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close view is bound only for its click, not as a field.
        view = Utils.findRequiredView(source, R.id.close_real_name_dialog, "method 'onViewClicked'");
        closeRealNameDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameTipDialog target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextDetail = null;
        target.mRealNameDialogButton = null;

        // Listeners are removed last, after the dialog's fields, using the references kept here.
        realNameDialogButtonView.setOnClickListener(null);
        realNameDialogButtonView = null;
        closeRealNameDialogView.setOnClickListener(null);
        closeRealNameDialogView = null;
    }
}
