/*
 * Connects the layout of `TwoPicTakeActivity` to its fields and click handler. The constructor
 * looks up each required view by id, casts it into the activity's fields, and gives the two image
 * slots, the back button and the submit button a debouncing listener that calls `onViewClicked`.
 * `unbind` reverses this.
 */
package com.zenratix.card_collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class TwoPicTakeActivity_ViewBinding implements Unbinder {
  private TwoPicTakeActivity target;

  /**
   * References to the clickable views are kept so `unbind` can detach their listeners, including
   * the back and submit buttons, which have no field in the activity.
   */
  private View lvImg01View;

  private View lvImg02View;

  private View idCardReturnView;

  private View twoPicButtonView;

  public TwoPicTakeActivity_ViewBinding(TwoPicTakeActivity target) {
    // With no explicit root, the window's decor view is searched, so every id in the activity's
    // layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public TwoPicTakeActivity_ViewBinding(final TwoPicTakeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error `Utils` reports when the id is absent.
    view = Utils.findRequiredView(source, R.id.lv_img_01, "field 'mLvImg01' and method 'onViewClicked'");
    target.mLvImg01 = Utils.castView(view, R.id.lv_img_01, "field 'mLvImg01'", ImageView.class);
    lvImg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_02, "field 'mLvImg02' and method 'onViewClicked'");
    target.mLvImg02 = Utils.castView(view, R.id.lv_img_02, "field 'mLvImg02'", ImageView.class);
    lvImg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mChannelLin = Utils.findRequiredViewAsType(source, R.id.channel_lin, "field 'mChannelLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_card_return, "method 'onViewClicked'");
    idCardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_pic_button, "method 'onViewClicked'");
    twoPicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TwoPicTakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mLvImg01 = null;
    target.mLvImg02 = null;
    target.mChannelLin = null;

    lvImg01View.setOnClickListener(null);
    lvImg01View = null;
    lvImg02View.setOnClickListener(null);
    lvImg02View = null;
    idCardReturnView.setOnClickListener(null);
    idCardReturnView = null;
    twoPicButtonView.setOnClickListener(null);
    twoPicButtonView = null;
  }
}
