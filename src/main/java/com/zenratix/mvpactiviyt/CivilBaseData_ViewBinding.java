/*
 * Binds the CivilBaseData screen. It looks up seventeen views by id in a source view, casts each
 * to its field type and assigns it. It attaches debounced listeners to the four views in the
 * screen's @OnClick list so that taps reach onViewClicked. ButterKnife.bind(this) in the screen's
 * onCreate is what creates this binding. unbind clears the same fields and listeners and throws if
 * called twice.
 */
package com.zenratix.mvpactiviyt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class CivilBaseData_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the only guard against a second unbind.
   */
  private CivilBaseData target;

  private View civilbaseReturnView;

  private View civilLocationView;

  private View civilFacegreenView;

  private View civilbaseBtnView;

  /**
   * Searches the whole window through the decor view, so it can be used only after the screen has
   * set its content view.
   */
  public CivilBaseData_ViewBinding(CivilBaseData target) {
    this(target, target.getWindow().getDecorView());
  }

  public CivilBaseData_ViewBinding(final CivilBaseData target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civilbase_return, "field 'civilbaseReturn' and method 'onViewClicked'");
    target.civilbaseReturn = Utils.castView(view, R.id.civilbase_return, "field 'civilbaseReturn'", TextView.class);
    civilbaseReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.civilGpsHint = Utils.findRequiredViewAsType(source, R.id.civil_gps_hint, "field 'civilGpsHint'", TextView.class);
    target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", ImageView.class);
    // The location EditText is bound for clicks as well, so a tap on it reaches onViewClicked and
    // reruns the location lookup.
    view = Utils.findRequiredView(source, R.id.civil_location, "field 'civilLocation' and method 'onViewClicked'");
    target.civilLocation = Utils.castView(view, R.id.civil_location, "field 'civilLocation'", EditText.class);
    civilLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilGps = Utils.findRequiredViewAsType(source, R.id.civil_gps, "field 'civilGps'", RelativeLayout.class);
    // gpsTopLin01 is a plain View field, so it needs no cast and is stored straight from
    // findRequiredView.
    target.gpsTopLin01 = Utils.findRequiredView(source, R.id.gps_top_lin01, "field 'gpsTopLin01'");
    target.civilType = Utils.findRequiredViewAsType(source, R.id.civil_type, "field 'civilType'", TextView.class);
    target.addressHint = Utils.findRequiredViewAsType(source, R.id.address_hint, "field 'addressHint'", LinearLayout.class);
    target.civilUsername = Utils.findRequiredViewAsType(source, R.id.civil_username, "field 'civilUsername'", TextView.class);
    target.jutiAddress = Utils.findRequiredViewAsType(source, R.id.juti_address, "field 'jutiAddress'", LinearLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.replacePhone = Utils.findRequiredViewAsType(source, R.id.replace_phone, "field 'replacePhone'", LinearLayout.class);
    target.gpsHint = Utils.findRequiredViewAsType(source, R.id.gps_hint, "field 'gpsHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civil_facegreen, "field 'civilFacegreen' and method 'onViewClicked'");
    target.civilFacegreen = Utils.castView(view, R.id.civil_facegreen, "field 'civilFacegreen'", Button.class);
    civilFacegreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civilbase_btn, "field 'civilbaseBtn' and method 'onViewClicked'");
    target.civilbaseBtn = Utils.castView(view, R.id.civilbase_btn, "field 'civilbaseBtn'", Button.class);
    civilbaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gpsTop is looked up last. A missing id anywhere above throws before it is set, leaving the
    // earlier fields assigned.
    target.gpsTop = Utils.findRequiredViewAsType(source, R.id.gps_top, "field 'gpsTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CivilBaseData target = this.target;
    // A second call fails fast instead of calling setOnClickListener on the view fields below,
    // which the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilbaseReturn = null;
    target.titlebar = null;
    target.civilGpsHint = null;
    target.gps = null;
    target.civilLocation = null;
    target.civilGps = null;
    target.gpsTopLin01 = null;
    target.civilType = null;
    target.addressHint = null;
    target.civilUsername = null;
    target.jutiAddress = null;
    target.phoneNum = null;
    target.replacePhone = null;
    target.gpsHint = null;
    target.civilFacegreen = null;
    target.civilbaseBtn = null;
    target.gpsTop = null;

    // Removing the listeners drops each view's reference to the screen held by its anonymous
    // listener. The four views are kept in the fields above for this step.
    civilbaseReturnView.setOnClickListener(null);
    civilbaseReturnView = null;
    civilLocationView.setOnClickListener(null);
    civilLocationView = null;
    civilFacegreenView.setOnClickListener(null);
    civilFacegreenView = null;
    civilbaseBtnView.setOnClickListener(null);
    civilbaseBtnView = null;
  }
}
