/*
 * Binds Dialog_sign_success: the image and the two TextViews become the target's fields, and
 * close_sign_success is wired to onViewClicked. ButterKnife.bind runs before init in onCreate, so
 * these fields are set by the time init writes to them. unbind undoes both.
 */
package com.zenratix.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Dialog_sign_success_ViewBinding implements Unbinder {
  private Dialog_sign_success target;

  private View closeSignSuccessView;

  public Dialog_sign_success_ViewBinding(Dialog_sign_success target) {
    // The decor view is the search root, so the content view must be set first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_sign_success_ViewBinding(final Dialog_sign_success target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mSignImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'mSignImg'", ImageView.class);
    target.mSignTips = Utils.findRequiredViewAsType(source, R.id.sign_tips, "field 'mSignTips'", TextView.class);
    target.mSignReciveGold = Utils.findRequiredViewAsType(source, R.id.sign_recive_gold, "field 'mSignReciveGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_sign_success, "method 'onViewClicked'");
    closeSignSuccessView = view;
    // Debouncing drops a repeat tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_sign_success target = this.target;
    // target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignImg = null;
    target.mSignTips = null;
    target.mSignReciveGold = null;

    closeSignSuccessView.setOnClickListener(null);
    closeSignSuccessView = null;
  }
}
