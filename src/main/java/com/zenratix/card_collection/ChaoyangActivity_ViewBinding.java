/*
 * Connects ChaoyangActivity's four annotated fields to their views and sends clicks on all four to
 * its onClick. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor finds each id with findRequiredView, casts the view to the field's type, and keeps
 * it so unbind can remove its listener. unbind clears the fields and listeners once, and throws if
 * called again.
 */
package com.zenratix.card_collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class ChaoyangActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind. It also serves as the flag that makes a second unbind throw.
     */
    private ChaoyangActivity target;

    /**
     * These four view fields are kept only so unbind can take off the listener each view was
     * given.
     */
    private View idCardReturnView;

    private View cardRecordView;

    private View chengrenView;

    private View ertongView;

    public ChaoyangActivity_ViewBinding(ChaoyangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChaoyangActivity_ViewBinding(final ChaoyangActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description names the field and
        // method, so the error says which binding needs the view.
        view = Utils.findRequiredView(source, R.id.idcard_chaoyang_return, "field 'mIdCardReturn' and method 'onClick'");
        target.mIdCardReturn = Utils.castView(view, R.id.idcard_chaoyang_return, "field 'mIdCardReturn'", TextView.class);
        idCardReturnView = view;
        // DebouncingOnClickListener drops a click that comes right after one it has just handled,
        // so a fast double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_record, "field 'mCardRecord' and method 'onClick'");
        target.mCardRecord = Utils.castView(view, R.id.card_record, "field 'mCardRecord'", TextView.class);
        cardRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chengren, "field 'mChengren' and method 'onClick'");
        target.mChengren = Utils.castView(view, R.id.chengren, "field 'mChengren'", ImageView.class);
        chengrenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ertong, "field 'mErtong' and method 'onClick'");
        target.mErtong = Utils.castView(view, R.id.ertong, "field 'mErtong'", ImageView.class);
        ertongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChaoyangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call sees the bindings as already released.
        this.target = null;

        target.mIdCardReturn = null;
        target.mCardRecord = null;
        target.mChengren = null;
        target.mErtong = null;

        // Removing the listeners means the views no longer hold anonymous listeners that reference
        // the activity.
        idCardReturnView.setOnClickListener(null);
        idCardReturnView = null;
        cardRecordView.setOnClickListener(null);
        cardRecordView = null;
        chengrenView.setOnClickListener(null);
        chengrenView = null;
        ertongView.setOnClickListener(null);
        ertongView = null;
    }
}
