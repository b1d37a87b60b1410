/*
 * Binds Dialog_Verify_Fail to its layout. The tutorial text view is both stored in mVerifyFailTxt
 * and made clickable, while the retry and manual views only get click listeners. All three
 * listeners debounce and forward to the same onClick, which tells them apart by id. References to
 * the three views are kept so unbind can clear their listeners. unbind nulls the target first, so
 * a second call throws IllegalStateException.
 */
package com.zenratix.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_Verify_Fail_ViewBinding implements Unbinder {
  private Dialog_Verify_Fail target;

  private View verifyFailTxtView;

  private View verifyFailBtnView;

  private View manualAuditView;

  public Dialog_Verify_Fail_ViewBinding(Dialog_Verify_Fail target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Verify_Fail_ViewBinding(final Dialog_Verify_Fail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.verify_fail_txt, "field 'mVerifyFailTxt' and method 'onClick'");
    target.mVerifyFailTxt = Utils.castView(view, R.id.verify_fail_txt, "field 'mVerifyFailTxt'", TextView.class);
    verifyFailTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field exists for this view, so it is looked up only to attach the listener.
    // findRequiredView still fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.verify_fail_btn, "method 'onClick'");
    verifyFailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_audit, "method 'onClick'");
    manualAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Verify_Fail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyFailTxt = null;

    verifyFailTxtView.setOnClickListener(null);
    verifyFailTxtView = null;
    verifyFailBtnView.setOnClickListener(null);
    verifyFailBtnView = null;
    manualAuditView.setOnClickListener(null);
    manualAuditView = null;
  }
}
