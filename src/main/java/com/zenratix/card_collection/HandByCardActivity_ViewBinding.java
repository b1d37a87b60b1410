/*
 * Binds three views from a HandByCardActivity layout into the activity's fields and sends clicks
 * on each of them to the activity's single onClick method. The constructor does the lookups and
 * attaches the listeners, and unbind later undoes both. unbind may run only once per binding. Each
 * clicked view is also kept in a private field, so unbind can detach its listener after the
 * activity's fields have been nulled.
 */
package com.zenratix.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class HandByCardActivity_ViewBinding implements Unbinder {
    private HandByCardActivity target;

    private View idCardReturnView;
    private View handByButtonView;
    private View handByImageView;

    /**
     * Searches the activity's decor view, so it only finds the views once the activity's content
     * view is set; any missing id makes findRequiredView throw.
     */
    public HandByCardActivity_ViewBinding(HandByCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HandByCardActivity_ViewBinding(final HandByCardActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message if the id is absent or, in
        // castView, if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
        target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
        idCardReturnView = view;
        // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs
        // on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hand_by_button, "field 'mHandByButton' and method 'onClick'");
        target.mHandByButton = Utils.castView(view, R.id.hand_by_button, "field 'mHandByButton'", Button.class);
        handByButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hand_by_image, "field 'mHandByImage' and method 'onClick'");
        target.mHandByImage = Utils.castView(view, R.id.hand_by_image, "field 'mHandByImage'", ImageView.class);
        handByImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HandByCardActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIdCardReturn = null;
        target.mHandByButton = null;
        target.mHandByImage = null;

        idCardReturnView.setOnClickListener(null);
        idCardReturnView = null;
        handByButtonView.setOnClickListener(null);
        handByButtonView = null;
        handByImageView.setOnClickListener(null);
        handByImageView = null;
    }
}
