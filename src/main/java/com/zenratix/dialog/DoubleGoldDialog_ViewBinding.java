/*
 * Binds DoubleGoldDialog's three view fields and its onViewClicked handler to the dialog's decor
 * view. The number text, ad frame and re01 layout are looked up and type-checked. The sign button
 * is found only to receive a debouncing click listener. unbind nulls the fields and detaches that
 * listener, and it throws if the bindings were already cleared.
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

public class DoubleGoldDialog_ViewBinding implements Unbinder {
  private DoubleGoldDialog target;

  private View dialogSignButtonView;

  public DoubleGoldDialog_ViewBinding(DoubleGoldDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoubleGoldDialog_ViewBinding(final DoubleGoldDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogSignNumber = Utils.findRequiredViewAsType(source, R.id.dialog_sign_number, "field 'mDialogSignNumber'", TextView.class);
    target.mDialogAdFramelayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_framelayout, "field 'mDialogAdFramelayout'", FrameLayout.class);
    target.re01 = Utils.findRequiredViewAsType(source, R.id.re_01, "field 're01'", RelativeLayout.class);
    // The button has no field, so dialogSignButtonView is the only reference kept; unbind uses it
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.dialog_sign_button, "method 'onViewClicked'");
    dialogSignButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleGoldDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogSignNumber = null;
    target.mDialogAdFramelayout = null;
    target.re01 = null;

    dialogSignButtonView.setOnClickListener(null);
    dialogSignButtonView = null;
  }
}
