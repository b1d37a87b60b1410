package com.zenratix.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.idcard.TRECAPIImpl;
import com.idcard.TengineID;
import com.turui.engine.EngineConfig;
import com.zenratix.activity.CustomCameraMainActivity;
import com.zenratix.kankando.R;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.testing.Harness;
import com.zenratix.utils.OCRUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J31: the OCR entries. The engine's trial key is refused, so each start answers "初始化失败!". */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    @Test
    public void refusedEngineAndGalleryPick() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        OCR.getOCRinfo(page, TengineID.TIDBANK);
        assertEquals("初始化失败!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        OCRUtils.takeOcr(page, 995);
        assertEquals("初始化失败!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // behind the refusal: the camera screen takeOcr opens, answering 601
        EngineConfig config = new EngineConfig(new TRECAPIImpl(), TengineID.TIDCARD2);
        config.setResultCode(601);
        Activity camera = Harness.launch(new Intent(page, CustomCameraMainActivity.class).putExtra("EngineConfig", config));
        Harness.tap(camera, R.id.tv_custom_view_mode);
        assertEquals("扫描", ((TextView) camera.findViewById(R.id.tv_custom_view_mode)).getText().toString());
        Harness.tap(camera, R.id.tv_custom_view_photo);
        Intent gallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = File.createTempFile("idcard", ".jpg");
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Harness.waitUntil(camera::isFinishing);
        assertEquals("识别失败,请重试!", ShadowToast.getTextOfLatestToast());
    }
}
