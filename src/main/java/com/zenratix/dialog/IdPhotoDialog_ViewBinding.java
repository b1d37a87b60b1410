/*
 * Binds IdPhotoDialog's two option buttons and viewXian to views under the dialog's decor view.
 * Each button is found, cast to TextView into its field and given a debouncing listener that
 * forwards to onViewClicked, which picks camera or album by id. viewXian is only stored. unbind
 * clears all three fields and both listeners, and it throws IllegalStateException if run again.
 */
package com.zenratix.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class IdPhotoDialog_ViewBinding implements Unbinder {
  private IdPhotoDialog target;

  private View idPhotoCameraView;

  private View cartoonAlbumView;

  public IdPhotoDialog_ViewBinding(IdPhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdPhotoDialog_ViewBinding(final IdPhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_photo_camera, "field 'idPhotoCamera' and method 'onViewClicked'");
    target.idPhotoCamera = Utils.castView(view, R.id.id_photo_camera, "field 'idPhotoCamera'", TextView.class);
    idPhotoCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewXian gets a field but no listener. findRequiredView already returns a View, so no cast
    // is needed.
    target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    // The local view is reused for the second button. cartoonAlbumView keeps it so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.cartoon_album, "field 'cartoonAlbum' and method 'onViewClicked'");
    target.cartoonAlbum = Utils.castView(view, R.id.cartoon_album, "field 'cartoonAlbum'", TextView.class);
    cartoonAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdPhotoDialog target = this.target;
    // target is nulled before the fields are cleared, so a second call hits the null check instead
    // of touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idPhotoCamera = null;
    target.viewXian = null;
    target.cartoonAlbum = null;

    idPhotoCameraView.setOnClickListener(null);
    idPhotoCameraView = null;
    cartoonAlbumView.setOnClickListener(null);
    cartoonAlbumView = null;
  }
}
