/*
 * Binds the views of CommonWebActivity from a source view, which defaults to the activity's window
 * decor view. The web view, title bar and title text are stored on the activity's fields, and
 * clicks on the return view go to the activity's onClick through a debouncing listener. unbind
 * clears all of these and may run once per binding, since a second call throws.
 */
package com.zenratix.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View aboutReturnView;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.common_webView, "field 'webView'", WebView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBar = null;
    target.titlebarName = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
