/*
 * Binds AdvancedAgeCollectionActivity's return view, WebView and title view to its fields in the
 * ButterKnife manner. Clicks on the return view go through a debouncing listener to onViewClicked.
 * unbind clears the fields and that listener, and it may run only once.
 */
package com.zenratix.highagecollection;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class AdvancedAgeCollectionActivity_ViewBinding implements Unbinder {
  private AdvancedAgeCollectionActivity target;

  private View advanceageReturnView;

  /**
   * Searches from the window's decor view, so the content view must be set first, as onCreate does
   * before ButterKnife.bind.
   */
  public AdvancedAgeCollectionActivity_ViewBinding(AdvancedAgeCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedAgeCollectionActivity_ViewBinding(final AdvancedAgeCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.advanceage_return, "field 'advanceageReturn' and method 'onViewClicked'");
    target.advanceageReturn = Utils.castView(view, R.id.advanceage_return, "field 'advanceageReturn'", TextView.class);
    advanceageReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.advanceageWb = Utils.findRequiredViewAsType(source, R.id.advanceage_wb, "field 'advanceageWb'", WebView.class);
    target.advTitle = Utils.findRequiredViewAsType(source, R.id.adv_title, "field 'advTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvancedAgeCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceageReturn = null;
    target.advanceageWb = null;
    target.advTitle = null;

    // Removing the listener drops the view's hold on the captured activity.
    advanceageReturnView.setOnClickListener(null);
    advanceageReturnView = null;
  }
}
