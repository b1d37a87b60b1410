/*
 * Binds HomeMidFramentRecords's view fields to its layout through ButterKnife and routes clicks on
 * the user data row to onViewClicked. Only that row gets a listener, so it is the one view this
 * binding keeps for unbind; the other views are held only in the fragment's fields.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class HomeMidFramentRecords_ViewBinding implements Unbinder {
  private HomeMidFramentRecords target;

  /**
   * Held so unbind can detach the listener after the fragment's own userDataRl field has been
   * cleared.
   */
  private View userDataRlView;

  public HomeMidFramentRecords_ViewBinding(final HomeMidFramentRecords target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_data_rl, "field 'userDataRl' and method 'onViewClicked'");
    target.userDataRl = Utils.castView(view, R.id.user_data_rl, "field 'userDataRl'", RelativeLayout.class);
    userDataRlView = view;
    // Debounced listener that forwards to onViewClicked, which applies its own fast-click check on
    // top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kkzsIcon = Utils.findRequiredViewAsType(source, R.id.kkzs_icon, "field 'kkzsIcon'", TextView.class);
    target.kkzsLayout = Utils.findRequiredViewAsType(source, R.id.kkzs_layout, "field 'kkzsLayout'", LinearLayout.class);
    target.homeMidRecordName = Utils.findRequiredViewAsType(source, R.id.home_mid_record_name, "field 'homeMidRecordName'", TextView.class);
    target.recordTimeSs = Utils.findRequiredViewAsType(source, R.id.record_time_ss, "field 'recordTimeSs'", TextView.class);
    target.homeMidRecordName1 = Utils.findRequiredViewAsType(source, R.id.home_mid_record_name1, "field 'homeMidRecordName1'", TextView.class);
    target.recordTimeSs1 = Utils.findRequiredViewAsType(source, R.id.record_time_ss1, "field 'recordTimeSs1'", TextView.class);
    // Each lookup fails with the quoted description when the id is absent or the view has a
    // different type, so the layout must contain all of these ids.
    target.secondeNoticRl = Utils.findRequiredViewAsType(source, R.id.seconde_notic_rl, "field 'secondeNoticRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeMidFramentRecords target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userDataRl = null;
    target.kkzsIcon = null;
    target.kkzsLayout = null;
    target.homeMidRecordName = null;
    target.recordTimeSs = null;
    target.homeMidRecordName1 = null;
    target.recordTimeSs1 = null;
    target.secondeNoticRl = null;

    userDataRlView.setOnClickListener(null);
    userDataRlView = null;
  }
}
