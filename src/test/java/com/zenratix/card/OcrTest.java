/*
 * Opens WXPayWebActivity and calls its JavaScript bridge for each of three OCR entries. It expects
 * each one to stop at the engine's refused initialisation, with a toast and no started activity.
 * It then launches CustomCameraMainActivity directly with an EngineConfig, switches its mode and
 * picks a gallery picture. An empty file must end in a recognition-failed toast and the camera
 * screen closing.
 */
package com.zenratix.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.idcard.TRECAPIImpl;
import com.idcard.TengineID;
import com.turui.engine.EngineConfig;
import com.zenratix.activity.CustomCameraMainActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.web.WXPayWebActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The OCR entries a page asks for. The engine's trial key is refused, so each start answers "初始化失败!". */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    @Test
    public void refusedEngineAndGalleryPick() throws Exception {
        Harness.freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OtherActivityUtil.wxPayWebview(RuntimeEnvironment.getApplication(), "智能客服", "https://h5.app.example/appH5/appoutlink/#/customer");
        Activity page = Harness.launch(Harness.waitForStart(WXPayWebActivity.class));
        // Each name is called on the page WebView's android interface, and the bridge name is the
        // assertion message, so a failure names the entry.
        for (String ask : new String[]{"openOcrBank", "openLocalOcr", "openOcrFront"}) {
            // Cleared so an earlier toast cannot pass the check.
            ShadowToast.reset();
            Harness.js(page.findViewById(R.id.pay_webView), "android", ask);
            // Gives the bridge call time to post its toast before it is read.
            Harness.settle(50);
            assertEquals(ask, "初始化失败!", ShadowToast.getTextOfLatestToast());
        }
        // None of the three calls may start an activity.
        assertNull(shadowOf(page).getNextStartedActivity());

        // behind the refusal: the camera screen takeOcr opens, answering 601
        EngineConfig config = new EngineConfig(new TRECAPIImpl(), TengineID.TIDCARD2);
        // 601 is the result code the camera screen answers with.
        config.setResultCode(601);
        Activity camera = Harness.launch(new Intent(page, CustomCameraMainActivity.class).putExtra("EngineConfig", config));
        Harness.tap(camera, R.id.tv_custom_view_mode);
        assertEquals("扫描", Harness.text(camera, R.id.tv_custom_view_mode));
        Harness.tap(camera, R.id.tv_custom_view_photo);
        Intent gallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The photo button asks for a gallery pick with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // createTempFile makes an empty file, so recognition fails and the screen finishes.
        File picture = File.createTempFile("idcard", ".jpg");
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Harness.waitUntil(camera::isFinishing);
        assertEquals("识别失败,请重试!", ShadowToast.getTextOfLatestToast());
    }
}
