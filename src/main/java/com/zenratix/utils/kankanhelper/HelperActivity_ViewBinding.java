/*
 * Connects HelperActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in the source view, casts it, stores it in the activity and attaches a
 * debounced click listener to the return button. unbind clears those references and the listener,
 * and may run only once.
 */
package com.zenratix.utils.kankanhelper;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class HelperActivity_ViewBinding implements Unbinder {
  private HelperActivity target;

  private View kankanhelperReturnView;

  public HelperActivity_ViewBinding(HelperActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public HelperActivity_ViewBinding(final HelperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.kankanhelper_return, "field 'kankanhelperReturn' and method 'onViewClicked'");
    target.kankanhelperReturn = Utils.castView(view, R.id.kankanhelper_return, "field 'kankanhelperReturn'", TextView.class);
    kankanhelperReturnView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so onViewClicked is
    // not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.kankanhelperTitleLayout = Utils.findRequiredViewAsType(source, R.id.kankanhelper_title_layout, "field 'kankanhelperTitleLayout'", RelativeLayout.class);
    target.kankanhelperWb = Utils.findRequiredViewAsType(source, R.id.kankanhelper_wb, "field 'kankanhelperWb'", WebView.class);
    target.helperTitle = Utils.findRequiredViewAsType(source, R.id.helper_title, "field 'helperTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HelperActivity target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kankanhelperReturn = null;
    target.kankanhelperTitleLayout = null;
    target.kankanhelperWb = null;
    target.helperTitle = null;

    kankanhelperReturnView.setOnClickListener(null);
    kankanhelperReturnView = null;
  }
}
