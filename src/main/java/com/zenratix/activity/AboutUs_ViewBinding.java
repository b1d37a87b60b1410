/*
 * Connects the AboutUs layout to the activity: the constructor looks up each required view by id,
 * stores five of them in the activity's fields, and gives nine views a debouncing click listener
 * that forwards to onViewClicked. References to the clickable views are kept so that unbind can
 * detach their listeners and drop them. unbind clears the target, so it works once, and a second
 * call throws.
 */
package com.zenratix.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class AboutUs_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the sign that bindings still exist.
   */
  private AboutUs target;

  /**
   * These nine views are kept only so that unbind can remove their click listeners.
   */
  private View aboutusReturnView;
  private View fxView;
  private View appUpdataView;
  private View qqSupportView;
  private View clearCacheView;
  private View yinsiSettingView;
  private View userDetailView;
  private View userText01View;
  private View userText02View;

  public AboutUs_ViewBinding(AboutUs target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.aboutus_return, "field 'aboutusReturn' and method 'onViewClicked'");
    // castView fails with the field name in its message if the view is not a TextView.
    target.aboutusReturn = Utils.castView(view, R.id.aboutus_return, "field 'aboutusReturn'", TextView.class);
    aboutusReturnView = view;
    // A debouncing listener ignores taps that follow too closely on the previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // versionCode only displays text, so it gets no listener.
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fx, "field 'fx' and method 'onViewClicked'");
    target.fx = Utils.castView(view, R.id.fx, "field 'fx'", RelativeLayout.class);
    fxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_updata, "field 'appUpdata' and method 'onViewClicked'");
    target.appUpdata = Utils.castView(view, R.id.app_updata, "field 'appUpdata'", RelativeLayout.class);
    appUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    // Views bound for clicks alone have no field in the activity; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.qq_support, "method 'onViewClicked'");
    qqSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_setting, "method 'onViewClicked'");
    yinsiSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail, "method 'onViewClicked'");
    userDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_text01, "method 'onViewClicked'");
    userText01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_text02, "method 'onViewClicked'");
    userText02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUs target = this.target;
    // Unbinding twice is rejected, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding onto its views after unbinding.
    target.aboutusReturn = null;
    target.versionCode = null;
    target.fx = null;
    target.appUpdata = null;
    target.cache = null;

    // Each listener is removed, because the anonymous listeners hold the target and would keep it
    // reachable from the views.
    aboutusReturnView.setOnClickListener(null);
    aboutusReturnView = null;
    fxView.setOnClickListener(null);
    fxView = null;
    appUpdataView.setOnClickListener(null);
    appUpdataView = null;
    qqSupportView.setOnClickListener(null);
    qqSupportView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    yinsiSettingView.setOnClickListener(null);
    yinsiSettingView = null;
    userDetailView.setOnClickListener(null);
    userDetailView = null;
    userText01View.setOnClickListener(null);
    userText01View = null;
    userText02View.setOnClickListener(null);
    userText02View = null;
  }
}
