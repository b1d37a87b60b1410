/*
 * Binds GoldCenterWechatDialog's image field and its click handler to views under the dialog's
 * decor view. The button is found only to attach a debouncing listener, which calls the
 * parameterless onClick, so the clicked view is not passed on. unbind nulls the image field and
 * removes the button listener, and a second call throws.
 */
package com.zenratix.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class GoldCenterWechatDialog_ViewBinding implements Unbinder {
  private GoldCenterWechatDialog target;

  private View goldCenterButtonView;

  public GoldCenterWechatDialog_ViewBinding(GoldCenterWechatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldCenterWechatDialog_ViewBinding(final GoldCenterWechatDialog target, View source) {
    this.target = target;

    View view;
    target.mGoldCenterImage = Utils.findRequiredViewAsType(source, R.id.gold_center_image, "field 'mGoldCenterImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gold_center_button, "method 'onClick'");
    goldCenterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoldCenterWechatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoldCenterImage = null;

    goldCenterButtonView.setOnClickListener(null);
    goldCenterButtonView = null;
  }
}
