/*
 * Binds CarToonPhotoActivity's view fields to views found under a root view and routes clicks on
 * eight of them to the activity's onViewClicked. The constructor looks up each id, checks its
 * type, stores it in the activity field, and keeps the clickable ones so it can detach them later.
 * unbind reverses all of this once: it clears the activity fields, removes the click listeners and
 * drops its own references. ButterKnife.bind(this) in the activity creates an instance of this
 * class.
 */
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
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CarToonPhotoActivity target;

  /**
   * The clickable views are kept here as well, so unbind can remove their listeners after the
   * activity's fields have already been cleared.
   */
  private View cartoonPhotoReturnView;

  private View restartTakePhotoView;

  private View cartoon1View;

  private View cartoon2View;

  private View cartoon3View;

  private View cartoon4View;

  private View cartoon5View;

  private View saveImgTestView;

  public CarToonPhotoActivity_ViewBinding(CarToonPhotoActivity target) {
    // Searches the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CarToonPhotoActivity_ViewBinding(final CarToonPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.cartoonPhotoReturn = Utils.castView(view, R.id.cartoon_photo_return, "field 'cartoonPhotoReturn'", TextView.class);
    cartoonPhotoReturnView = view;
    // A DebouncingOnClickListener drops a further click until its posted re-enable has run, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call and get no listener.
    target.photoEditName = Utils.findRequiredViewAsType(source, R.id.photo_edit_name, "field 'photoEditName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restart_take_photo, "field 'restartTakePhoto' and method 'onViewClicked'");
    target.restartTakePhoto = Utils.castView(view, R.id.restart_take_photo, "field 'restartTakePhoto'", TextView.class);
    restartTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.cartoonPhoto = Utils.findRequiredViewAsType(source, R.id.cartoon_photo, "field 'cartoonPhoto'", ImageView.class);
    // Each thumbnail is bound the same way and sends its clicks to the same onViewClicked, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.cartoon_1, "field 'cartoon1' and method 'onViewClicked'");
    target.cartoon1 = Utils.castView(view, R.id.cartoon_1, "field 'cartoon1'", ImageView.class);
    cartoon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_2, "field 'cartoon2' and method 'onViewClicked'");
    target.cartoon2 = Utils.castView(view, R.id.cartoon_2, "field 'cartoon2'", ImageView.class);
    cartoon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_3, "field 'cartoon3' and method 'onViewClicked'");
    target.cartoon3 = Utils.castView(view, R.id.cartoon_3, "field 'cartoon3'", ImageView.class);
    cartoon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_4, "field 'cartoon4' and method 'onViewClicked'");
    target.cartoon4 = Utils.castView(view, R.id.cartoon_4, "field 'cartoon4'", ImageView.class);
    cartoon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_5, "field 'cartoon5' and method 'onViewClicked'");
    target.cartoon5 = Utils.castView(view, R.id.cartoon_5, "field 'cartoon5'", ImageView.class);
    cartoon5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is checked as a Button, unlike the TextView and ImageView checks above.
    view = Utils.findRequiredView(source, R.id.save_img_test, "field 'saveImgTest' and method 'onViewClicked'");
    target.saveImgTest = Utils.castView(view, R.id.save_img_test, "field 'saveImgTest'", Button.class);
    saveImgTestView = view;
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
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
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

    // The listeners hold the activity, so removing them and the stored views drops every reference
    // this object kept.
    cartoonPhotoReturnView.setOnClickListener(null);
    cartoonPhotoReturnView = null;
    restartTakePhotoView.setOnClickListener(null);
    restartTakePhotoView = null;
    cartoon1View.setOnClickListener(null);
    cartoon1View = null;
    cartoon2View.setOnClickListener(null);
    cartoon2View = null;
    cartoon3View.setOnClickListener(null);
    cartoon3View = null;
    cartoon4View.setOnClickListener(null);
    cartoon4View = null;
    cartoon5View.setOnClickListener(null);
    cartoon5View = null;
    saveImgTestView.setOnClickListener(null);
    saveImgTestView = null;
  }
}
