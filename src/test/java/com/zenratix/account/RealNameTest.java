package com.zenratix.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenratix.bean.ResultBean;
import com.zenratix.kankando.R;
import com.zenratix.realname.RealNameActivity;
import com.zenratix.realname.RealNameErrorActivity;
import com.zenratix.realname.RealNameLive;
import com.zenratix.realname.RealNameSuccessActivity;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/** J21: name and ID number, then the face check; the server's verdict leads to success or error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameTest {

    private static Intent faceCheck(String name, String id) {
        RealNameActivity form = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class));
        ((EditText) form.findViewById(R.id.realname_name)).setText(name);
        ((EditText) form.findViewById(R.id.realname_id)).setText(id);
        Harness.tap(form, R.id.realname_next);
        return Harness.waitForStart(RealNameLive.class);
    }

    /** The camera shows a lit, still face: three frames with the mouth open finish the check. */
    private static void showFace(Intent intent) {
        RealNameLive live = Harness.launch(intent);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) live.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Harness.waitUntil(() -> live.findViewById(R.id.switch_camera).getVisibility() == View.VISIBLE);
        Camera.Size size = ((Camera) ReflectionHelpers.getField(live, "camera")).getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            nv21[i] = (byte) (i < size.width * size.height ? 128 + (i % 2 == 0 ? 20 : -20) : 128);
        }
        for (int i = 0; i < 3; i++) {
            shadowOf((Camera) ReflectionHelpers.getField(live, "camera")).invokePreviewCallback(nv21);
        }
    }

    @Test
    public void realNameVerdicts() {
        Harness.freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AccountRoutes.User user = StubServer.area(AccountRoutes.class).byPhone("13900139000");
        Constans.user = new Gson().fromJson(new Gson().toJson(AccountRoutes.info(user)), ResultBean.class);

        showFace(faceCheck("Li Si", "110105198001010016"));
        Harness.waitForStart(RealNameErrorActivity.class);
        assertEquals(1, Constans.Realname);

        showFace(faceCheck("李四", "110105198001010016"));
        Harness.waitForStart(RealNameSuccessActivity.class);
        assertEquals(0, Constans.Realname);
        assertEquals(user.token, Constans.TOKEN);
        assertEquals("110105198001010016", user.realId);
    }
}
