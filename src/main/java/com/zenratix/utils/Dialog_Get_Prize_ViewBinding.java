/*
 * Connects the prize dialog's two share buttons to its onViewClicked and can undo that. The
 * one-argument constructor searches the dialog window's decor view. The other constructor finds
 * each required view, stores it and installs a debouncing listener that forwards the clicked view.
 * unbind clears the target and both listeners and may run only once.
 */
package com.zenratix.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_Get_Prize_ViewBinding implements Unbinder {
  private Dialog_Get_Prize target;

  private View viewToWxHy;

  private View viewToWxPy;

  public Dialog_Get_Prize_ViewBinding(Dialog_Get_Prize target) {
    // The content view must already be set, or the required buttons are not found in the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Get_Prize_ViewBinding(final Dialog_Get_Prize target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the target method in the
    // error.
    view = Utils.findRequiredView(source, R.id.to_wx_hy, "method 'onViewClicked'");
    viewToWxHy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wx_py, "method 'onViewClicked'");
    viewToWxPy = view;
    // The debouncing listener drops a click arriving before it re-enables on the main thread, so a
    // quick double tap forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewToWxHy.setOnClickListener(null);
    viewToWxHy = null;
    viewToWxPy.setOnClickListener(null);
    viewToWxPy = null;
  }
}
