/*
 * Binds TestActivity2's two annotated view fields from a view tree, by default the window's decor
 * view, and nulls them again in unbind.
 */
package com.zenratix.atest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class TestActivity2_ViewBinding implements Unbinder {
  private TestActivity2 target;

  @UiThread
  public TestActivity2_ViewBinding(TestActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity2_ViewBinding(TestActivity2 target, View source) {
    this.target = target;

    target.testactivityContainer = Utils.findRequiredViewAsType(source, R.id.testactivity_container, "field 'testactivityContainer'", FrameLayout.class);
    target.testImg = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'testImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity2 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once;
    // this.target is cleared before the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testactivityContainer = null;
    target.testImg = null;
  }
}
