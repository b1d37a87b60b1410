/*
 * Wires a WXPayWebActivity's views into its fields and routes the return view's clicks to
 * onViewClicked. unbind clears those fields and the listener, and may be called only once.
 */
package com.zenratix.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.activity.ExtendedWebView;
import com.zenratix.kankando.R;

public class WXPayWebActivity_ViewBinding implements Unbinder {
  private WXPayWebActivity target;

  private View aboutReturnView;

  public WXPayWebActivity_ViewBinding(WXPayWebActivity target) {
    // Looks the views up under the activity's window decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayWebActivity_ViewBinding(final WXPayWebActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mMyTitlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'mMyTitlebar'", RelativeLayout.class);
    target.mPayWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'mPayWebView'", ExtendedWebView.class);
  }

  @Override
  public void unbind() {
    WXPayWebActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mCancel = null;
    target.mMyTitlebar = null;
    target.mPayWebView = null;

    // Removing the listener drops its reference to the activity.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
