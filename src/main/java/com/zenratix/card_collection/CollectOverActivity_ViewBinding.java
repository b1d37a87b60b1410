/*
 * Binds CollectOverActivity's seven fields. The return text and complete button are found with
 * findRequiredView, cast, and given a debounced listener that calls onClick. The five image views
 * are only looked up with findRequiredViewAsType and get no listener. The one-argument constructor
 * searches the activity's decor view. unbind nulls all seven fields and removes both listeners,
 * and a second call throws IllegalStateException.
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

public class CollectOverActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind. It also marks the bindings as cleared.
     */
    private CollectOverActivity target;

    /**
     * Only the two clickable views are kept, since unbind has to take their listeners off. The
     * image views need no such field.
     */
    private View idCardReturnView;

    private View completeButtonView;

    public CollectOverActivity_ViewBinding(CollectOverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectOverActivity_ViewBinding(final CollectOverActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
        target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
        idCardReturnView = view;
        // Debounced so a quick second tap is dropped. Both listeners pass the view to the same
        // onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.complete_button, "field 'mCompleteButton' and method 'onClick'");
        target.mCompleteButton = Utils.castView(view, R.id.complete_button, "field 'mCompleteButton'", Button.class);
        completeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one call. It throws with the given description
        // if the id is missing or the view has the wrong type.
        target.mOverImage01 = Utils.findRequiredViewAsType(source, R.id.over_image01, "field 'mOverImage01'", ImageView.class);
        target.mOverImage02 = Utils.findRequiredViewAsType(source, R.id.over_image_02, "field 'mOverImage02'", ImageView.class);
        target.mOverImage03 = Utils.findRequiredViewAsType(source, R.id.over_image03, "field 'mOverImage03'", ImageView.class);
        target.mOverImage04 = Utils.findRequiredViewAsType(source, R.id.over_image_04, "field 'mOverImage04'", ImageView.class);
        target.mOverImage05 = Utils.findRequiredViewAsType(source, R.id.over_image_05, "field 'mOverImage05'", ImageView.class);
    }

    @Override
    public void unbind() {
        CollectOverActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail on the listener fields nulled
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIdCardReturn = null;
        target.mCompleteButton = null;
        target.mOverImage01 = null;
        target.mOverImage02 = null;
        target.mOverImage03 = null;
        target.mOverImage04 = null;
        target.mOverImage05 = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        idCardReturnView.setOnClickListener(null);
        idCardReturnView = null;
        completeButtonView.setOnClickListener(null);
        completeButtonView = null;
    }
}
