/*
 * Connects HomeNewFragment to its inflated layout. The constructor looks up each bound view by id,
 * casts it to the field's type and stores it, and routes clicks on three views to onBindClick;
 * unbind reverses all of this. unbind works only once, because a second call finds the target
 * already cleared and throws.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * The views that carry click listeners are kept here, so unbind can detach their listeners after
   * the fragment's fields are cleared.
   */
  private View homeServiceView;
  private View centerLeftView;
  private View centerRightView;

  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    target.homeNewPager = Utils.findRequiredViewAsType(source, R.id.home_new_pager, "field 'homeNewPager'", ViewPager.class);
    // The service text view is both a field and a click source, so it is looked up once and reused
    // for both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.home_service, "field 'homeService' and method 'onBindClick'");
    target.homeService = Utils.castView(view, R.id.home_service, "field 'homeService'", TextView.class);
    homeServiceView = view;
    // A debouncing listener: a quick second tap is ignored until the first has been handled, so
    // onBindClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.homeTopView = Utils.findRequiredViewAsType(source, R.id.home_top_view, "field 'homeTopView'", RecyclerView.class);
    target.homeCenterView = Utils.findRequiredViewAsType(source, R.id.home_center_view, "field 'homeCenterView'", RecyclerView.class);
    target.homeNewNews = Utils.findRequiredViewAsType(source, R.id.home_new_news, "field 'homeNewNews'", FrameLayout.class);
    target.homeBottomView = Utils.findRequiredViewAsType(source, R.id.home_bottom_view, "field 'homeBottomView'", RecyclerView.class);
    // The two center views have no fields; only their click listeners are wired.
    view = Utils.findRequiredView(source, R.id.home_center_left, "method 'onBindClick'");
    centerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_center_right, "method 'onBindClick'");
    centerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // Clearing target first makes a repeat call fail here, rather than later on the views that
    // have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeNewPager = null;
    target.homeService = null;
    target.homeTopView = null;
    target.homeCenterView = null;
    target.homeNewNews = null;
    target.homeBottomView = null;

    homeServiceView.setOnClickListener(null);
    homeServiceView = null;
    centerLeftView.setOnClickListener(null);
    centerLeftView = null;
    centerRightView.setOnClickListener(null);
    centerRightView = null;
  }
}
