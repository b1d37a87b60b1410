/*
 * Drives the ID-photo entry screen under Robolectric. Each flow opens IdPhotoCheck with a bundle
 * holding ver=1, taps a start button, and answers the camera or album request. It then checks
 * which screen follows and what that screen shows. shoot chains the steps from the entry screen up
 * to the launched next screen. changesPhoto checks that a picture appears and is replaced after an
 * option is tapped. Before each test, setUp resets the stub server and files and grants the camera
 * right, so the camera choice is not stopped by a permission prompt.
 */
package com.zenratix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.zenratix.idphoto.CarToonPhotoActivity;
import com.zenratix.idphoto.IdPhotoCheck;
import com.zenratix.idphoto.IdPhotoEdit;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 证件照 → camera → IdPhotoEdit (id_photo/) or CarToonPhotoActivity (cartoon/). */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Harness.freshServer();
        Harness.freshFiles();
        // Granted per test, since each test begins from a fresh Robolectric application without
        // runtime rights.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }


    /** Opens 证件照 as AppRouter does, taps the button, chooses the camera and "shoots" a w x h photo. */
    private <T extends Activity> T shoot(int button, int w, int h, Class<T> next) {
        Bundle bundle = new Bundle();
        bundle.putInt("ver", 1);
        // The ver value travels inside a Bundle stored under the extra key "bundle", not as a
        // top-level extra, so the screen must read it from there.
        IdPhotoCheck check = Harness.launch(new Intent(app, IdPhotoCheck.class).putExtra("bundle", bundle));
        Harness.tap(check, button);
        // Harness.photo answers the camera choice with a w x h image and returns the intent that
        // was started; it must be the image-capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Harness.photo(check, R.id.id_photo_camera, w, h).getAction());
        // The next screen is started only after the photo is handled, so its intent is awaited
        // before it is launched.
        return Harness.launch(Harness.waitForStart(next));
    }

    @Test
    public void idPhotoFromCamera() {
        IdPhotoEdit edit = shoot(R.id.start_id_photo, 300, 400, IdPhotoEdit.class);
        // On the edit screen the red background option must replace the picture shown in
        // id_photo_result.
        changesPhoto(edit, R.id.id_photo_result, R.id.bg_red);
        Harness.tap(edit, R.id.save_id_photo);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idPhotoRefusedWhenTooSmall() {
        // 300 x 400 is accepted in idPhotoFromCamera while 100 x 100 is refused, so the minimum
        // size lies between the two.
        shoot(R.id.start_id_photo, 100, 100, IdPhotoEdit.class);
        // The refusal is a toast that comes after processing, so the test waits for its text
        // instead of asserting at once.
        Harness.waitUntil(() -> "照片分辨率过低,请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cartoonInAnotherStyle() {
        CarToonPhotoActivity cartoon = shoot(R.id.start_cartoonphoto, 300, 400, CarToonPhotoActivity.class);
        changesPhoto(cartoon, R.id.cartoon_photo, R.id.cartoon_3);
        // Choosing a style also marks its option view as selected, besides changing the picture.
        assertTrue(cartoon.findViewById(R.id.cartoon_3).isSelected());
    }

    /** An album answer whose provider has no file path opens nothing (and doesn't crash). */
    @Test
    public void albumPickWithoutPath() {
        Bundle bundle = new Bundle();
        bundle.putInt("ver", 1);
        IdPhotoCheck check = Harness.launch(new Intent(app, IdPhotoCheck.class).putExtra("bundle", bundle));
        Harness.tap(check, R.id.start_id_photo);
        Harness.tap(check, R.id.cartoon_album);
        Intent album = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A content URI from the app's FileProvider, which the album handling cannot turn into a
        // file path.
        Uri picked = FileProvider.getUriForFile(app, "com.zenratix.kankando.fileprovider", new File(app.getExternalFilesDir("kankan"), "picked.jpg"));
        shadowOf(check).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        // Nothing is started for such a URI, and the screen keeps running.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    /** The server's picture shows, and a tap on the option brings another. */
    private static void changesPhoto(Activity activity, int image, int option) {
        ImageView photo = activity.findViewById(image);
        // The first picture comes from the stub server, so it is awaited; the Drawable is then
        // kept to compare by reference.
        Harness.waitUntil(() -> photo.getDrawable() != null);
        Drawable first = photo.getDrawable();
        Harness.tap(activity, option);
        // The comparison is by reference, so any new Drawable counts, even one with the same
        // pixels.
        Harness.waitUntil(() -> photo.getDrawable() != first);
    }
}
