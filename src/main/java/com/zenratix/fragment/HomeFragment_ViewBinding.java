/*
 * Wires HomeFragment's view fields and clicks to an inflated layout through ButterKnife. The
 * constructor looks up each view by id in the source hierarchy, casts it and stores it in the
 * fragment. Five of those views also get a debounced click listener that forwards to
 * target.onBindClick, and this object keeps its own references to them so unbind can detach the
 * listeners. unbind may run only once; after it the fragment's view fields are null.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then also serves as the marker that the bindings are already
   * cleared.
   */
  private HomeFragment target;

  private View titleBarImageView;

  private View homeTopKefuView;

  private View homeWeatherAddressView;

  private View homeCenterLeftView;

  private View homeCenterRightView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast into the
    // field, then stored for unbind.
    View view;
    target.homefgRv = Utils.findRequiredViewAsType(source, R.id.homefg_rv, "field 'homefgRv'", RecyclerView.class);
    // findRequiredView fails with the quoted description if the layout lacks this id, so every
    // bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.title_bar_image, "field 'title_bar_image' and method 'onBindClick'");
    target.title_bar_image = Utils.castView(view, R.id.title_bar_image, "field 'title_bar_image'", ImageView.class);
    titleBarImageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; all five listeners
    // call the same onBindClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top_kefu, "field 'homeService' and method 'onBindClick'");
    target.homeService = Utils.castView(view, R.id.home_top_kefu, "field 'homeService'", TextView.class);
    homeTopKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.homeTopView = Utils.findRequiredViewAsType(source, R.id.home_top_view, "field 'homeTopView'", RecyclerView.class);
    target.homeCenterView = Utils.findRequiredViewAsType(source, R.id.home_center_view, "field 'homeCenterView'", RecyclerView.class);
    target.homeNewNews = Utils.findRequiredViewAsType(source, R.id.home_new_news, "field 'homeNewNews'", FrameLayout.class);
    target.homeBottomView = Utils.findRequiredViewAsType(source, R.id.home_bottom_view, "field 'homeBottomView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_weather_address, "field 'mHomeWeatherAddress' and method 'onBindClick'");
    target.mHomeWeatherAddress = Utils.castView(view, R.id.home_weather_address, "field 'mHomeWeatherAddress'", TextView.class);
    homeWeatherAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mHomeWeatherTem = Utils.findRequiredViewAsType(source, R.id.home_weather_tem, "field 'mHomeWeatherTem'", TextView.class);
    // The two center views get a listener but no fragment field, so only this binding holds a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.home_center_left, "method 'onBindClick'");
    homeCenterLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_center_right, "method 'onBindClick'");
    homeCenterRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call throw instead of clearing
    // twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homefgRv = null;
    target.title_bar_image = null;
    target.homeService = null;
    target.homeTopView = null;
    target.homeCenterView = null;
    target.homeNewNews = null;
    target.homeBottomView = null;
    target.mHomeWeatherAddress = null;
    target.mHomeWeatherTem = null;

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding no longer calls into the fragment.
    titleBarImageView.setOnClickListener(null);
    titleBarImageView = null;
    homeTopKefuView.setOnClickListener(null);
    homeTopKefuView = null;
    homeWeatherAddressView.setOnClickListener(null);
    homeWeatherAddressView = null;
    homeCenterLeftView.setOnClickListener(null);
    homeCenterLeftView = null;
    homeCenterRightView.setOnClickListener(null);
    homeCenterRightView = null;
  }
}
