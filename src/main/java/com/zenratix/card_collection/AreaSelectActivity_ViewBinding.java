/*
 * Connects AreaSelectActivity's annotated fields to the views in its layout and routes clicks on
 * its seven clickable views to its single onClick method. The constructor looks up each view by id
 * and fails if one is absent or of the wrong type. It also keeps references to the clickable views
 * so that unbind can detach their listeners. unbind clears every bound field on the activity,
 * removes those listeners and may run only once.
 */
package com.zenratix.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  private View viewIdcardCollectReturn;

  private View viewInputProvince;

  private View viewInputCity;

  private View viewInputDistrict;

  private View viewInputTowns;

  private View viewInputVillage;

  private View viewAreaButton;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the lookups
   * fail.
   */
  public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaSelectActivity_ViewBinding(final AreaSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message thrown when the id is missing or
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.idcard_collect_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.idcard_collect_return, "field 'mIdCardReturn'", TextView.class);
    viewIdcardCollectReturn = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not start two
    // area requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each clickable view is bound the same way: looked up, cast into its field, kept for unbind,
    // and given a listener that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.input_province, "field 'pp' and method 'onClick'");
    target.pp = Utils.castView(view, R.id.input_province, "field 'pp'", Button.class);
    viewInputProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_city, "field 'cc' and method 'onClick'");
    target.cc = Utils.castView(view, R.id.input_city, "field 'cc'", Button.class);
    viewInputCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_district, "field 'dd' and method 'onClick'");
    target.dd = Utils.castView(view, R.id.input_district, "field 'dd'", Button.class);
    viewInputDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_towns, "field 'tt' and method 'onClick'");
    target.tt = Utils.castView(view, R.id.input_towns, "field 'tt'", Button.class);
    viewInputTowns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_village, "field 'vv' and method 'onClick'");
    target.vv = Utils.castView(view, R.id.input_village, "field 'vv'", Button.class);
    viewInputVillage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_button, "field 'mAreaButton' and method 'onClick'");
    target.mAreaButton = Utils.castView(view, R.id.area_button, "field 'mAreaButton'", Button.class);
    viewAreaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are bound by id and type only; no reference or listener is kept for
    // them.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mLin04 = Utils.findRequiredViewAsType(source, R.id.lin04, "field 'mLin04'", LinearLayout.class);
    target.mLin05 = Utils.findRequiredViewAsType(source, R.id.lin05, "field 'mLin05'", LinearLayout.class);
    target.idCardRe = Utils.findRequiredViewAsType(source, R.id.id_card_re, "field 'idCardRe'", RelativeLayout.class);
    target.inputProvinceHint = Utils.findRequiredViewAsType(source, R.id.input_province_hint, "field 'inputProvinceHint'", TextView.class);
    target.lin01 = Utils.findRequiredViewAsType(source, R.id.lin01, "field 'lin01'", LinearLayout.class);
    target.inputCityHint = Utils.findRequiredViewAsType(source, R.id.input_city_hint, "field 'inputCityHint'", TextView.class);
    target.lin02 = Utils.findRequiredViewAsType(source, R.id.lin02, "field 'lin02'", LinearLayout.class);
    target.inputDistrictHint = Utils.findRequiredViewAsType(source, R.id.input_district_hint, "field 'inputDistrictHint'", TextView.class);
    target.lin03 = Utils.findRequiredViewAsType(source, R.id.lin03, "field 'lin03'", LinearLayout.class);
    target.inputTownsHint = Utils.findRequiredViewAsType(source, R.id.input_towns_hint, "field 'inputTownsHint'", TextView.class);
    target.inputVillageHint = Utils.findRequiredViewAsType(source, R.id.input_village_hint, "field 'inputVillageHint'", TextView.class);
    target.areaLayout01 = Utils.findRequiredViewAsType(source, R.id.area_layout_01, "field 'areaLayout01'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AreaSelectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above catch every later call.
    this.target = null;

    // Nulling the fields lets the views be released, and touching them after unbind yields a
    // NullPointerException.
    target.mIdCardReturn = null;
    target.pp = null;
    target.cc = null;
    target.dd = null;
    target.tt = null;
    target.vv = null;
    target.mAreaButton = null;
    target.mTitleName = null;
    target.mLin04 = null;
    target.mLin05 = null;
    target.idCardRe = null;
    target.inputProvinceHint = null;
    target.lin01 = null;
    target.inputCityHint = null;
    target.lin02 = null;
    target.inputDistrictHint = null;
    target.lin03 = null;
    target.inputTownsHint = null;
    target.inputVillageHint = null;
    target.areaLayout01 = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewIdcardCollectReturn.setOnClickListener(null);
    viewIdcardCollectReturn = null;
    viewInputProvince.setOnClickListener(null);
    viewInputProvince = null;
    viewInputCity.setOnClickListener(null);
    viewInputCity = null;
    viewInputDistrict.setOnClickListener(null);
    viewInputDistrict = null;
    viewInputTowns.setOnClickListener(null);
    viewInputTowns = null;
    viewInputVillage.setOnClickListener(null);
    viewInputVillage = null;
    viewAreaButton.setOnClickListener(null);
    viewAreaButton = null;
  }
}
