/*
 * Connects the luck dialog's two share buttons to its onViewClicked and can undo that. The
 * one-argument constructor uses the dialog window's decor view as the search root. The other
 * constructor finds each required view, stores it and sets a debouncing listener that forwards the
 * clicked view. unbind clears the target and both listeners, and a second call throws.
 */
package com.zenratix.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_Luck_FX_ViewBinding implements Unbinder {
  private Dialog_Luck_FX target;

  private View viewLuckPyq;

  private View viewLuckHy;

  public Dialog_Luck_FX_ViewBinding(Dialog_Luck_FX target) {
    // The decor view only contains the buttons once the dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Luck_FX_ViewBinding(final Dialog_Luck_FX target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the text names onViewClicked in the error message.
    view = Utils.findRequiredView(source, R.id.re_luck_pyq, "method 'onViewClicked'");
    viewLuckPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_luck_hy, "method 'onViewClicked'");
    viewLuckHy = view;
    // Repeated clicks before the debouncer re-enables on the main thread are dropped, so
    // onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLuckPyq.setOnClickListener(null);
    viewLuckPyq = null;
    viewLuckHy.setOnClickListener(null);
    viewLuckHy = null;
  }
}
