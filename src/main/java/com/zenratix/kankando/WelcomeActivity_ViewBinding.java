/*
 * ButterKnife view binding for WelcomeActivity. The constructor looks up seven views by id under a
 * root view and assigns them to the activity's fields, and unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must run
 * before binding.
 */
package com.zenratix.kankando;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.closeself = Utils.findRequiredViewAsType(source, R.id.closeself, "field 'closeself'", ImageView.class);
    target.selfSplashContainer = Utils.findRequiredViewAsType(source, R.id.self_splash_container, "field 'selfSplashContainer'", RelativeLayout.class);
    target.selfSplashImg = Utils.findRequiredViewAsType(source, R.id.self_splash_img, "field 'selfSplashImg'", ImageView.class);
    target.adcertContainer = Utils.findRequiredViewAsType(source, R.id.adcert_container, "field 'adcertContainer'", FrameLayout.class);
    target.adcertBottomImg = Utils.findRequiredViewAsType(source, R.id.adcert_bottom_img, "field 'adcertBottomImg'", ImageView.class);
    target.adcertLayout = Utils.findRequiredViewAsType(source, R.id.adcert_layout, "field 'adcertLayout'", LinearLayout.class);
    target.logoRl = Utils.findRequiredViewAsType(source, R.id.logo_rl, "field 'logoRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Unbinding works once: the first call drops the target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeself = null;
    target.selfSplashContainer = null;
    target.selfSplashImg = null;
    target.adcertContainer = null;
    target.adcertBottomImg = null;
    target.adcertLayout = null;
    target.logoRl = null;
  }
}
