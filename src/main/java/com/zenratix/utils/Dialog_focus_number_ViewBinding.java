/*
 * Wires the focus_and_copy view of Dialog_focus_number to onViewClicked through a debounced
 * listener and detaches it on unbind. No fields are set, since the dialog declares none with
 * @BindView.
 */
package com.zenratix.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_focus_number_ViewBinding implements Unbinder {
  private Dialog_focus_number target;

  private View focusAndCopyView;

  public Dialog_focus_number_ViewBinding(Dialog_focus_number target) {
    // Lookups search from the window's decor view, so the content view must be set first, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_focus_number_ViewBinding(final Dialog_focus_number target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.focus_and_copy, "method 'onViewClicked'");
    focusAndCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_focus_number target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    focusAndCopyView.setOnClickListener(null);
    focusAndCopyView = null;
  }
}
