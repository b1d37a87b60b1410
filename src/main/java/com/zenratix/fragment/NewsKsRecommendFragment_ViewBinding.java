/*
 * Binds NewsKsRecommendFragment to its layout: the constructor looks up the required FrameLayout
 * by id in the root view and assigns it to the fragment's field, and unbind clears that field
 * again.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class NewsKsRecommendFragment_ViewBinding implements Unbinder {
  private NewsKsRecommendFragment target;

  public NewsKsRecommendFragment_ViewBinding(NewsKsRecommendFragment target, View source) {
    this.target = target;

    target.ksRecommendContainer = Utils.findRequiredViewAsType(source, R.id.ks_recommend_container, "field 'ksRecommendContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsKsRecommendFragment target = this.target;
    // A binder can be unbound only once; the nulled target makes a second call fail at once rather
    // than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ksRecommendContainer = null;
  }
}
