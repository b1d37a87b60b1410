/*
 * Binds HomeMidFragmentNews's view fields to its layout by id through ButterKnife and routes
 * clicks on the two relative layouts to onViewClicked. The constructor fills the fields and
 * installs the listeners. unbind may be called once: it nulls the fields and detaches both
 * listeners, using its own references to the clicked views for that.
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

public class HomeMidFragmentNews_ViewBinding implements Unbinder {
  private HomeMidFragmentNews target;

  /**
   * Kept so unbind can remove the listener even after the fragment's field has been cleared.
   */
  private View defaultDataRlView;

  private View kkHelperRlView;

  public HomeMidFragmentNews_ViewBinding(final HomeMidFragmentNews target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view is not a ViewFlipper.
    target.homeHelpBanner = Utils.findRequiredViewAsType(source, R.id.home_help_banner, "field 'homeHelpBanner'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.default_data_rl, "field 'defaultDataRl' and method 'onViewClicked'");
    target.defaultDataRl = Utils.castView(view, R.id.default_data_rl, "field 'defaultDataRl'", RelativeLayout.class);
    defaultDataRlView = view;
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
    kkHelperRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMidFragmentNews target = this.target;
    // A null target means unbind already ran; a second call throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeHelpBanner = null;
    target.defaultDataRl = null;
    target.kkzsIcon = null;
    target.kkzsRecordType = null;
    target.kkzsLayout = null;
    target.kkHelperRl = null;

    defaultDataRlView.setOnClickListener(null);
    defaultDataRlView = null;
    kkHelperRlView.setOnClickListener(null);
    kkHelperRlView = null;
  }
}
