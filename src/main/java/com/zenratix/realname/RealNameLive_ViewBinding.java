/*
 * Binds RealNameLive's views and click handlers from a root view, and clears them again in unbind.
 * Both clickable views forward to target.onViewClicked, and references to them are kept only so
 * their listeners can be removed later.
 */
package com.zenratix.realname;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankando.R;

public class RealNameLive_ViewBinding implements Unbinder {
  private RealNameLive target;

  private View switchCameraView;

  private View civilbaseReturnView;

  public RealNameLive_ViewBinding(RealNameLive target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameLive_ViewBinding(final RealNameLive target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent, using the quoted
    // description in its message.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mSurfaceViewHint = Utils.findRequiredViewAsType(source, R.id.surfaceView_hint, "field 'mSurfaceViewHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'mSwitchCamera' and method 'onViewClicked'");
    target.mSwitchCamera = Utils.castView(view, R.id.switch_camera, "field 'mSwitchCamera'", ImageView.class);
    switchCameraView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReadyLiveTestHint = Utils.findRequiredViewAsType(source, R.id.ready_live_test_hint, "field 'mReadyLiveTestHint'", TextView.class);
    // The return button has no field on the target; the view is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.civilbase_return, "method 'onViewClicked'");
    civilbaseReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameLive target = this.target;
    // The target is cleared on the first unbind, so a second call fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mSurfaceViewHint = null;
    target.mSwitchCamera = null;
    target.mReadyLiveTestHint = null;

    // Removing the listeners stops the views from keeping references to the unbound activity
    // through the anonymous click handlers.
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    civilbaseReturnView.setOnClickListener(null);
    civilbaseReturnView = null;
  }
}
