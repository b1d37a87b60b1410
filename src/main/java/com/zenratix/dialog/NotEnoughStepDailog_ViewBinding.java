/*
 * Routes clicks on the i_know view of a NotEnoughStepDailog to its onViewClicked, holding the view
 * so unbind can remove the listener. The dialog gets no view fields from this binding; unbind may
 * run only once.
 */
package com.zenratix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class NotEnoughStepDailog_ViewBinding implements Unbinder {
    private NotEnoughStepDailog target;

    /**
     * The only view this binding keeps, as the dialog has no field for it.
     */
    private View iKnowView;

    public NotEnoughStepDailog_ViewBinding(NotEnoughStepDailog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotEnoughStepDailog_ViewBinding(final NotEnoughStepDailog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout under the root view lacks i_know.
        view = Utils.findRequiredView(source, R.id.i_know, "method 'onViewClicked'");
        iKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field itself serves as the cleared flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener releases the view's reference to the dialog.
        iKnowView.setOnClickListener(null);
        iKnowView = null;
    }
}
