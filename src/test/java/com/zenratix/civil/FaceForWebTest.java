/*
 * Checks both face capture screens in the mode started with "startDetectFace" set to 1. In this
 * mode each screen finishes with a result code and a "faceUrl" path instead of moving on. The path
 * must decode to a bitmap. DetectFaceActivity takes frames from its "camera" source and
 * Civil_facelive from "era".
 */
package com.zenratix.civil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.zenratix.activity.DetectFaceActivity;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.Civil_facelive;
import com.zenratix.testing.Faces;
import com.zenratix.testing.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The face captures web pages ask for (DetectFaceActivity, Civil_facelive) return the photo's path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceForWebTest {

    @Test
    public void faceCapturesReturnPhotos() {
        Harness.freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DetectFaceActivity activity = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), DetectFaceActivity.class)
                .putExtra("startDetectFace", 1).putExtra("startDetectFaceJson", "{}"));
        // The surface is created only after switch_camera becomes visible.
        Harness.waitUntil(() -> activity.findViewById(R.id.switch_camera).getVisibility() == View.VISIBLE);
        Faces.surfaceCreated(activity);
        for (int i = 0; i < 3; i++) {
            // Three frames of brightness 128 are enough for DetectFaceActivity to finish with code
            // 991.
            Faces.frame(activity, "camera", 128);
        }
        assertEquals(991, shadowOf(activity).getResultCode());
        assertNotNull(BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("faceUrl")));
        Civil_facelive face = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), Civil_facelive.class).putExtra("startDetectFace", 1));
        Faces.surfaceCreated(face);
        Harness.waitUntil(() -> face.findViewById(R.id.ready_live_test_hint).getVisibility() != View.VISIBLE);
        // Up to 40 frames, 300 ms apart, stopping as soon as the screen is finishing.
        for (int i = 0; i < 40 && !face.isFinishing(); i++) {
            Faces.frame(face, "era", 128);
            Harness.settle(300);
        }
        // Civil_facelive in this mode finishes with code 993.
        assertEquals(993, shadowOf(face).getResultCode());
        assertNotNull(BitmapFactory.decodeFile(shadowOf(face).getResultIntent().getStringExtra("faceUrl")));
    }
}
