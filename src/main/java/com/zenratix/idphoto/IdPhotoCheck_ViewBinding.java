/*
 * Wires an IdPhotoCheck screen to its views. The constructor looks up six views by id, stores them
 * in the target's fields and routes clicks on three of them to target.onViewClicked. unbind undoes
 * this in reverse: it clears the target's fields, removes the click listeners and drops its own
 * references.
 */
package com.zenratix.idphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class IdPhotoCheck_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private IdPhotoCheck target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View startIdPhotoView;

  private View startCartoonphotoView;

  private View aboutReturnView;

  public IdPhotoCheck_ViewBinding(IdPhotoCheck target) {
    // With no root view given, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IdPhotoCheck_ViewBinding(final IdPhotoCheck target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change shows up at once.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    // The view is fetched once as a plain View, cast into the field, and then given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.start_id_photo, "field 'startIdPhoto' and method 'onViewClicked'");
    target.startIdPhoto = Utils.castView(view, R.id.start_id_photo, "field 'startIdPhoto'", TextView.class);
    startIdPhotoView = view;
    // DebouncingOnClickListener calls doClick, which forwards to onViewClicked. All three
    // clickable views use the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_cartoonphoto, "field 'startCartoonphoto' and method 'onViewClicked'");
    target.startCartoonphoto = Utils.castView(view, R.id.start_cartoonphoto, "field 'startCartoonphoto'", TextView.class);
    startCartoonphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defaultPhoto = Utils.findRequiredViewAsType(source, R.id.default_photo, "field 'defaultPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "field 'aboutReturn' and method 'onViewClicked'");
    target.aboutReturn = Utils.castView(view, R.id.about_return, "field 'aboutReturn'", TextView.class);
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdPhotoCheck target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.titlebar = null;
    target.startIdPhoto = null;
    target.startCartoonphoto = null;
    target.defaultPhoto = null;
    target.aboutReturn = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    startIdPhotoView.setOnClickListener(null);
    startIdPhotoView = null;
    startCartoonphotoView.setOnClickListener(null);
    startCartoonphotoView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
