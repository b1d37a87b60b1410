// Stand-in for the TR ID-card OCR device SDK (not served by any registry): the camera preview, a plain dark
// panel here; zooming enlarges it.
package com.turui.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class CameraView extends View {

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    /** zoom runs from 0 (none) to 1 (twice the size). */
    public void changeCameraZoom(float zoom) {
        setScaleX(1 + zoom);
        setScaleY(1 + zoom);
    }
}
