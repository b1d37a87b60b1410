/*
 * Connects a face-detection screen to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and routes clicks on the camera-switch
 * and return controls to the activity's single onClick handler. The two clickable views are kept
 * in this object so unbind can detach their listeners and drop every reference. After unbind, the
 * binding cannot be used again.
 */
package com.zenratix.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class DetectFaceActivity_ViewBinding implements Unbinder {
  private DetectFaceActivity target;

  private View switchCameraView;

  private View aboutReturnView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views once the
   * activity's content view has been set.
   */
  public DetectFaceActivity_ViewBinding(DetectFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectFaceActivity_ViewBinding(final DetectFaceActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceViewHint = Utils.findRequiredViewAsType(source, R.id.surfaceView_hint, "field 'surfaceViewHint'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.readyLiveTestHint = Utils.findRequiredViewAsType(source, R.id.ready_live_test_hint, "field 'readyLiveTestHint'", TextView.class);
    // The description string names the field and the method, and it is used in the error raised
    // when the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClick'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    switchCameraView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // No field is assigned for this view; it is looked up only so that its click reaches onClick.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetectFaceActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing to fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceViewHint = null;
    target.surfaceView = null;
    target.readyLiveTestHint = null;
    target.switchCamera = null;
    target.titlebarName = null;

    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
