package com.zenratix.idphoto;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class CarToonPhotoActivity_ViewBinding implements Unbinder {
  private CarToonPhotoActivity target;

  /**
   * Each clickable view is kept in a field so that unbind can detach its listener.
   */
  private View view7f09010f;

  private View view7f0909d5;

  private View view7f090108;

  private View view7f090109;

  private View view7f09010a;

  private View view7f09010b;

  private View view7f09010c;

  private View view7f0909e9;

  public CarToonPhotoActivity_ViewBinding(CarToonPhotoActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CarToonPhotoActivity_ViewBinding(final CarToonPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string is used
    // in that error.
    view = Utils.findRequiredView(source, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn' and method 'onViewClicked'");
    target.cartoonPhotoReturn = Utils.castView(view, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn'", TextView.class);
    view7f09010f = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoEditName = Utils.findRequiredViewAsType(source, R.id.photo_edit_name, "field 'photoEditName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restart_take_photo, "field 'restartTakePhoto' and method 'onViewClicked'");
    target.restartTakePhoto = Utils.castView(view, R.id.restart_take_photo, "field 'restartTakePhoto'", TextView.class);
    view7f0909d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.cartoonPhoto = Utils.findRequiredViewAsType(source, R.id.cartoon_photo, "field 'cartoonPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cartoon_1, "field 'cartoon1' and method 'onViewClicked'");
    target.cartoon1 = Utils.castView(view, R.id.cartoon_1, "field 'cartoon1'", ImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_2, "field 'cartoon2' and method 'onViewClicked'");
    target.cartoon2 = Utils.castView(view, R.id.cartoon_2, "field 'cartoon2'", ImageView.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_3, "field 'cartoon3' and method 'onViewClicked'");
    target.cartoon3 = Utils.castView(view, R.id.cartoon_3, "field 'cartoon3'", ImageView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_4, "field 'cartoon4' and method 'onViewClicked'");
    target.cartoon4 = Utils.castView(view, R.id.cartoon_4, "field 'cartoon4'", ImageView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_5, "field 'cartoon5' and method 'onViewClicked'");
    target.cartoon5 = Utils.castView(view, R.id.cartoon_5, "field 'cartoon5'", ImageView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_img_test, "field 'saveImgTest' and method 'onViewClicked'");
    target.saveImgTest = Utils.castView(view, R.id.save_img_test, "field 'saveImgTest'", Button.class);
    view7f0909e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarToonPhotoActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.cartoonPhotoReturn = null;
    target.photoEditName = null;
    target.restartTakePhoto = null;
    target.titlebar = null;
    target.cartoonPhoto = null;
    target.cartoon1 = null;
    target.cartoon2 = null;
    target.cartoon3 = null;
    target.cartoon4 = null;
    target.cartoon5 = null;
    target.saveImgTest = null;

    // Listeners are removed so the views no longer reference the activity.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f0909d5.setOnClickListener(null);
    view7f0909d5 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f0909e9.setOnClickListener(null);
    view7f0909e9 = null;
  }
}
