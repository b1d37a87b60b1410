/*
 * Connects Civil_Success to its layout. The constructor looks up fourteen views by id and stores
 * them in the activity's fields, and it gives eight views a click listener that forwards to
 * onViewClicked. The clickable views are also kept in fields of this class so that unbind can
 * detach their listeners later. unbind nulls the activity's fields and those listeners, and it may
 * run only once.
 */
package com.zenratix.mvpactiviyt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class Civil_Success_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private Civil_Success target;

  /**
   * Each of these eight View fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View civilSuccessReturnView;

  private View homePageView;

  private View creatIdphotoView;

  private View successRecordQueryView;

  private View successAdView;

  private View successTingtingView;

  private View recordOverView;

  private View recordBtView;

  /**
   * Searches from the activity's decor view, so any id in the window can be found; setContentView
   * must already have run.
   */
  public Civil_Success_ViewBinding(Civil_Success target) {
    this(target, target.getWindow().getDecorView());
  }

  public Civil_Success_ViewBinding(final Civil_Success target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is missing
    // from the layout, so binding stops there instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.civil_success_return, "field 'civilSuccessReturn' and method 'onViewClicked'");
    target.civilSuccessReturn = Utils.castView(view, R.id.civil_success_return, "field 'civilSuccessReturn'", TextView.class);
    civilSuccessReturnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a double
    // tap does not, for example, start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilSuccessLayout = Utils.findRequiredViewAsType(source, R.id.civil_success_layout, "field 'civilSuccessLayout'", RelativeLayout.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
    target.imgLayout2 = Utils.findRequiredViewAsType(source, R.id.img_layout2, "field 'imgLayout2'", LinearLayout.class);
    target.successTime = Utils.findRequiredViewAsType(source, R.id.success_time, "field 'successTime'", TextView.class);
    target.txt01 = Utils.findRequiredViewAsType(source, R.id.txt01, "field 'txt01'", LinearLayout.class);
    target.successAddress = Utils.findRequiredViewAsType(source, R.id.success_address, "field 'successAddress'", TextView.class);
    target.txt02 = Utils.findRequiredViewAsType(source, R.id.txt02, "field 'txt02'", LinearLayout.class);
    target.successImgBg = Utils.findRequiredViewAsType(source, R.id.success_img_bg, "field 'successImgBg'", RelativeLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'onViewClicked'");
    target.homePage = Utils.castView(view, R.id.home_page, "field 'homePage'", TextView.class);
    homePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.butsLayout = Utils.findRequiredViewAsType(source, R.id.buts_layout, "field 'butsLayout'", LinearLayout.class);
    target.recordSuccessBottomRv = Utils.findRequiredViewAsType(source, R.id.record_success_bottom_rv, "field 'recordSuccessBottomRv'", RecyclerView.class);
    // The activity has no field for the click-only views that follow, so the reference held here
    // is the only one kept for them.
    view = Utils.findRequiredView(source, R.id.creat_idphoto, "method 'onViewClicked'");
    creatIdphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_record_query, "method 'onViewClicked'");
    successRecordQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_ad, "method 'onViewClicked'");
    successAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_tingting, "method 'onViewClicked'");
    successTingtingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_over, "method 'onViewClicked'");
    recordOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_bt, "method 'onViewClicked'");
    recordBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Civil_Success target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means it no longer holds these views; reading them after
    // unbind gives null.
    target.civilSuccessReturn = null;
    target.civilSuccessLayout = null;
    target.img02 = null;
    target.img01 = null;
    target.imgLayout2 = null;
    target.successTime = null;
    target.txt01 = null;
    target.successAddress = null;
    target.txt02 = null;
    target.successImgBg = null;
    target.imgLayout = null;
    target.homePage = null;
    target.butsLayout = null;
    target.recordSuccessBottomRv = null;

    // Removing each listener drops its reference to target, so the views no longer call back into
    // the activity.
    civilSuccessReturnView.setOnClickListener(null);
    civilSuccessReturnView = null;
    homePageView.setOnClickListener(null);
    homePageView = null;
    creatIdphotoView.setOnClickListener(null);
    creatIdphotoView = null;
    successRecordQueryView.setOnClickListener(null);
    successRecordQueryView = null;
    successAdView.setOnClickListener(null);
    successAdView = null;
    successTingtingView.setOnClickListener(null);
    successTingtingView = null;
    recordOverView.setOnClickListener(null);
    recordOverView = null;
    recordBtView.setOnClickListener(null);
    recordBtView = null;
  }
}
