/*
 * Binds Dialog_ReadNews to its views: it sets mReadnewsScore and sends clicks on the root layout
 * to target.onClick. It keeps that root view so unbind can detach its listener.
 */
package com.zenratix.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_ReadNews_ViewBinding implements Unbinder {
  private Dialog_ReadNews target;

  private View exitAccountDialogView;

  public Dialog_ReadNews_ViewBinding(Dialog_ReadNews target) {
    // The one-argument form searches from the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_ReadNews_ViewBinding(final Dialog_ReadNews target, View source) {
    this.target = target;

    View view;
    target.mReadnewsScore = Utils.findRequiredViewAsType(source, R.id.readnews_score, "field 'mReadnewsScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_account_dialog, "method 'onClick'");
    exitAccountDialogView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_ReadNews target = this.target;
    // Nulling target on the first unbind makes any second call throw instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadnewsScore = null;

    exitAccountDialogView.setOnClickListener(null);
    exitAccountDialogView = null;
  }
}
