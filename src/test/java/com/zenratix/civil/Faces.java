package com.zenratix.civil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenratix.kankando.R;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowSurfaceView;

/** The camera side of the face screens: the surface appears and the preview delivers frames. */
final class Faces {

    private Faces() {
    }

    /** The system creates the preview surface of the screen. */
    static void surfaceCreated(Activity activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** The screen's open camera (its field of that name), or null. */
    static Camera camera(Activity activity, String cameraField) throws Exception {
        Field field = activity.getClass().getDeclaredField(cameraField);
        field.setAccessible(true);
        return (Camera) field.get(activity);
    }

    /** The open camera delivers a 320x240 NV21 frame of this brightness. */
    static void frame(Activity activity, String cameraField, int luma) throws Exception {
        byte[] nv21 = new byte[320 * 240 * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            nv21[i] = (byte) (i < 320 * 240 ? luma + (i % 2 == 0 ? 20 : -20) : 128);
        }
        shadowOf(camera(activity, cameraField)).invokePreviewCallback(nv21);
    }
}
