/*
 * Binds the activity's header, grid and button views from the layout and sends clicks on the
 * return and more views to onViewClicked. A lookup fails at once when an id is missing or has the
 * wrong type. Only the two clickable views are kept here, so unbind can remove their listeners
 * after nulling every bound field on the activity. A second call to unbind throws.
 */
package com.zenratix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class OtherSocailResourceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private OtherSocailResourceActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View otherResourceReturnView;
  private View moreView;

  public OtherSocailResourceActivity_ViewBinding(OtherSocailResourceActivity target) {
    // Searches the whole window's decor view, so the layout must already be set; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OtherSocailResourceActivity_ViewBinding(final OtherSocailResourceActivity target,
      View source) {
    this.target = target;

    View view;
    target.otherResourceRv = Utils.findRequiredViewAsType(source, R.id.other_resource_rv, "field 'otherResourceRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.other_resource_return, "field 'otherResourceReturn' and method 'onViewClicked'");
    target.otherResourceReturn = Utils.castView(view, R.id.other_resource_return, "field 'otherResourceReturn'", TextView.class);
    otherResourceReturnView = view;
    // Debounced, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilTitleName = Utils.findRequiredViewAsType(source, R.id.civil_title_name, "field 'civilTitleName'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.socailBanner = Utils.findRequiredViewAsType(source, R.id.socail_banner, "field 'socailBanner'", ImageView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.mWeather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'mWeather'", TextView.class);
    target.weatherRl = Utils.findRequiredViewAsType(source, R.id.weather_rl, "field 'weatherRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherSocailResourceActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherResourceRv = null;
    target.otherResourceReturn = null;
    target.civilTitleName = null;
    target.titlebar = null;
    target.socailBanner = null;
    target.week = null;
    target.mWeather = null;
    target.weatherRl = null;
    target.more = null;

    // Listeners are removed after the fields are nulled, and both view references are then
    // dropped.
    otherResourceReturnView.setOnClickListener(null);
    otherResourceReturnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
