/*
 * Connects PayOrderActivity's view fields and the return-button click handler to the inflated
 * layout, in the binding-class pattern used by ButterKnife. The one-argument constructor searches
 * the window's decor view. Each required lookup fails if its id is missing or of the wrong type.
 * unbind() clears the fields and the listener, and throws if it is called a second time.
 */
package com.zenratix.kankando.otheractivity.yaodouwang;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View yaodouReturnView;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mPayWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'mPayWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.yaodou_return, "field 'yaodouReturn' and method 'onViewClicked'");
    target.yaodouReturn = Utils.castView(view, R.id.yaodou_return, "field 'yaodouReturn'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    yaodouReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one that was already handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.payOrderTitle = Utils.findRequiredViewAsType(source, R.id.pay_order_title, "field 'payOrderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // target is nulled next, which is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayWebView = null;
    target.yaodouReturn = null;
    target.titlebar = null;
    target.payOrderTitle = null;

    yaodouReturnView.setOnClickListener(null);
    yaodouReturnView = null;
  }
}
