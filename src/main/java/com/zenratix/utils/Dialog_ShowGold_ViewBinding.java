/*
 * Binds Dialog_ShowGold to its views: it fills the two TextViews, the Button and the ad
 * FrameLayout, and sends clicks on show_gold_button and close_dialog to onViewClicked. It keeps
 * the two clicked views so unbind can detach their listeners. unbind also clears the target's
 * fields.
 */
package com.zenratix.utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_ShowGold_ViewBinding implements Unbinder {
  private Dialog_ShowGold target;

  private View showGoldButtonView;

  private View closeDialogView;

  public Dialog_ShowGold_ViewBinding(Dialog_ShowGold target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_ShowGold_ViewBinding(final Dialog_ShowGold target, View source) {
    this.target = target;

    View view;
    target.mShowGoldNum = Utils.findRequiredViewAsType(source, R.id.show_gold_num, "field 'mShowGoldNum'", TextView.class);
    target.mShowGoldStyle = Utils.findRequiredViewAsType(source, R.id.show_gold_style, "field 'mShowGoldStyle'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.show_gold_button, "field 'mShowGoldButton' and method 'onViewClicked'");
    target.mShowGoldButton = Utils.castView(view, R.id.show_gold_button, "field 'mShowGoldButton'", Button.class);
    showGoldButtonView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogAdFramelayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_framelayout, "field 'dialogAdFramelayout'", FrameLayout.class);
    // close_dialog has no field in the dialog; only its view is kept, in closeDialogView, so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onViewClicked'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_ShowGold target = this.target;
    // Nulling target first is what makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowGoldNum = null;
    target.mShowGoldStyle = null;
    target.mShowGoldButton = null;
    target.dialogAdFramelayout = null;

    showGoldButtonView.setOnClickListener(null);
    showGoldButtonView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
