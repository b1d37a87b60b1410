package com.zenratix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenratix.kankando.R;

import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** The camera side of the face screens: the surface appears and the preview delivers frames. */
public final class Faces {

    private Faces() {
    }

    /** The system creates the preview surface of the screen. */
    public static void surfaceCreated(Activity activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** The screen's open camera (its field of that name), or null. */
    public static Camera camera(Activity activity, String cameraField) {
        return ReflectionHelpers.getField(activity, cameraField);
    }

    /** The open camera delivers an NV21 frame of its preview size and this brightness. */
    public static void frame(Activity activity, String cameraField, int luma) {
        Camera camera = camera(activity, cameraField);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        byte[] nv21 = new byte[pixels * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            nv21[i] = (byte) (i < pixels ? luma + (i % 2 == 0 ? 20 : -20) : 128);
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }
}
