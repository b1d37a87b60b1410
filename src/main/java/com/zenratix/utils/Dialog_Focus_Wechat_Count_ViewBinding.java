/*
 * Connects the dialog's two buttons to its onViewClicked and can undo that. The one-argument
 * constructor searches the dialog window's decor view. The two-argument constructor finds each
 * required view, keeps a reference to it, and installs a debouncing listener that forwards the
 * clicked view. unbind clears the target and both listeners and may be called only once.
 */
package com.zenratix.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_Focus_Wechat_Count_ViewBinding implements Unbinder {
  private Dialog_Focus_Wechat_Count target;

  private View viewButtonWechat;

  private View viewCloseWechat;

  public Dialog_Focus_Wechat_Count_ViewBinding(Dialog_Focus_Wechat_Count target) {
    // The decor view only holds the buttons after the dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Focus_Wechat_Count_ViewBinding(final Dialog_Focus_Wechat_Count target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.button_wechat, "method 'onViewClicked'");
    viewButtonWechat = view;
    // The debouncing listener ignores a second click that arrives before it re-enables on the main
    // thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_wechat, "method 'onViewClicked'");
    viewCloseWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonWechat.setOnClickListener(null);
    viewButtonWechat = null;
    viewCloseWechat.setOnClickListener(null);
    viewCloseWechat = null;
  }
}
