/*
 * Binds TestWebView's WebView field from the decor view or a given view tree, and nulls it in
 * unbind.
 */
package com.zenratix.atest;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class TestWebView_ViewBinding implements Unbinder {
  private TestWebView target;

  @UiThread
  public TestWebView_ViewBinding(TestWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebView_ViewBinding(TestWebView target, View source) {
    this.target = target;

    // Binding fails at once if test_webview is missing or not a WebView, instead of leaving the
    // field null.
    target.testWebview = Utils.findRequiredViewAsType(source, R.id.test_webview, "field 'testWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebView target = this.target;
    // Throws on a second unbind because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testWebview = null;
  }
}
