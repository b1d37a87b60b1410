/*
 * Wires Dialog_Update_Phone's annotated fields and its click handler to views under the dialog's
 * decor view. The constructor looks up each required view, casts it into the matching target field
 * and attaches a DebouncingOnClickListener. Both listeners forward to the same onClick, which
 * branches on the view id. The two button views are kept so unbind can detach their listeners and
 * null the target fields; a second unbind throws.
 */
package com.zenratix.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_Update_Phone_ViewBinding implements Unbinder {
  private Dialog_Update_Phone target;

  private View surePhoneView;

  private View cancelPhoneView;

  public Dialog_Update_Phone_ViewBinding(Dialog_Update_Phone target) {
    // This form binds against the decor view, so the window content must already be set, as it is
    // in onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Update_Phone_ViewBinding(final Dialog_Update_Phone target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure_up_phone, "field 'surePhone' and method 'onClick'");
    target.surePhone = Utils.castView(view, R.id.sure_up_phone, "field 'surePhone'", TextView.class);
    surePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_up_phone, "field 'cancelPhone' and method 'onClick'");
    target.cancelPhone = Utils.castView(view, R.id.cancel_up_phone, "field 'cancelPhone'", TextView.class);
    cancelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.updateEdit = Utils.findRequiredViewAsType(source, R.id.update_edittext, "field 'updateEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    Dialog_Update_Phone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surePhone = null;
    target.cancelPhone = null;
    target.updateEdit = null;

    surePhoneView.setOnClickListener(null);
    surePhoneView = null;
    cancelPhoneView.setOnClickListener(null);
    cancelPhoneView = null;
  }
}
