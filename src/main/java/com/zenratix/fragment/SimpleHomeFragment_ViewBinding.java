/*
 * Connects SimpleHomeFragment's annotated fields and click handler to the views in its inflated
 * layout. The constructor finds each required view by id, assigns the banner pager and four
 * TextViews to the fragment, and gives all eight buttons a debouncing listener that forwards to
 * onViewClicked. It keeps its own reference to each clickable view, so unbind can detach the
 * listeners even for the four buttons that have no field on the fragment. unbind may be called
 * once. It nulls the fragment fields, removes the listeners and drops the view references.
 */
package com.zenratix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class SimpleHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SimpleHomeFragment target;

  private View simpleBanliView;
  private View simpleRecordView;
  private View simpleQueryView;
  private View simpleJintieView;
  private View simpleWeijianView;
  private View simpleSimpleChangeView;
  private View simpleShebaoView;
  private View simpleYibaoView;

  public SimpleHomeFragment_ViewBinding(final SimpleHomeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a ViewPager, so a layout change
    // fails at bind time rather than later.
    target.simpleHomeBanner = Utils.findRequiredViewAsType(source, R.id.simple_home_banner, "field 'simpleHomeBanner'", ViewPager.class);
    // Reused for every clickable view below; the per-button fields hold the lasting references.
    View view;
    view = Utils.findRequiredView(source, R.id.simple_banli, "field 'simpleBanli' and method 'onViewClicked'");
    target.simpleBanli = Utils.castView(view, R.id.simple_banli, "field 'simpleBanli'", TextView.class);
    simpleBanliView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_record, "field 'simpleRecord' and method 'onViewClicked'");
    target.simpleRecord = Utils.castView(view, R.id.simple_record, "field 'simpleRecord'", TextView.class);
    simpleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_query, "field 'simpleQuery' and method 'onViewClicked'");
    target.simpleQuery = Utils.castView(view, R.id.simple_query, "field 'simpleQuery'", TextView.class);
    simpleQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_jintie, "field 'simpleJintie' and method 'onViewClicked'");
    target.simpleJintie = Utils.castView(view, R.id.simple_jintie, "field 'simpleJintie'", TextView.class);
    simpleJintieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound for this view. The fragment has no field for it, so there is no
    // castView step.
    view = Utils.findRequiredView(source, R.id.simple_weijian, "method 'onViewClicked'");
    simpleWeijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_simple_change, "method 'onViewClicked'");
    simpleSimpleChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_shebao, "method 'onViewClicked'");
    simpleShebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_yibao, "method 'onViewClicked'");
    simpleYibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleHomeFragment target = this.target;
    // After the first unbind target is null, so any further call throws here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the fragment's fields from pointing at views of a torn-down layout.
    target.simpleHomeBanner = null;
    target.simpleBanli = null;
    target.simpleRecord = null;
    target.simpleQuery = null;
    target.simpleJintie = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // view reference itself is released.
    simpleBanliView.setOnClickListener(null);
    simpleBanliView = null;
    simpleRecordView.setOnClickListener(null);
    simpleRecordView = null;
    simpleQueryView.setOnClickListener(null);
    simpleQueryView = null;
    simpleJintieView.setOnClickListener(null);
    simpleJintieView = null;
    simpleWeijianView.setOnClickListener(null);
    simpleWeijianView = null;
    simpleSimpleChangeView.setOnClickListener(null);
    simpleSimpleChangeView = null;
    simpleShebaoView.setOnClickListener(null);
    simpleShebaoView = null;
    simpleYibaoView.setOnClickListener(null);
    simpleYibaoView = null;
  }
}
