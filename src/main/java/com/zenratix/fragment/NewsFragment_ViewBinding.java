/*
 * Binds NewsFragment's six view fields from the inflated source, and routes clicks on
 * default_data_rl and kk_helper_rl through debouncing listeners to onViewClicked(View). unbind,
 * which may run only once, nulls the fields and removes both listeners; the two clicked views are
 * kept in this object for that purpose.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept only so that unbind can reach these two views and detach their listeners.
   */
  private View defaultDataRlClick;
  private View kkHelperRlClick;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.homeHelpBanner = Utils.findRequiredViewAsType(source, R.id.home_help_banner, "field 'homeHelpBanner'", ViewFlipper.class);
    // Found as a plain View first, because the same reference is cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.default_data_rl, "field 'defaultDataRl' and method 'onViewClicked'");
    target.defaultDataRl = Utils.castView(view, R.id.default_data_rl, "field 'defaultDataRl'", RelativeLayout.class);
    defaultDataRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kkzsIcon = Utils.findRequiredViewAsType(source, R.id.kkzs_icon, "field 'kkzsIcon'", TextView.class);
    target.kkzsRecordType = Utils.findRequiredViewAsType(source, R.id.kkzs_record_type, "field 'kkzsRecordType'", TextView.class);
    target.kkzsLayout = Utils.findRequiredViewAsType(source, R.id.kkzs_layout, "field 'kkzsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kk_helper_rl, "field 'kkHelperRl' and method 'onViewClicked'");
    target.kkHelperRl = Utils.castView(view, R.id.kk_helper_rl, "field 'kkHelperRl'", RelativeLayout.class);
    kkHelperRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeHelpBanner = null;
    target.defaultDataRl = null;
    target.kkzsIcon = null;
    target.kkzsRecordType = null;
    target.kkzsLayout = null;
    target.kkHelperRl = null;

    // The listeners capture the fragment, so they are removed to stop a surviving view from
    // calling into it after unbind.
    defaultDataRlClick.setOnClickListener(null);
    defaultDataRlClick = null;
    kkHelperRlClick.setOnClickListener(null);
    kkHelperRlClick = null;
  }
}
