/*
 * Runs the real-name check for user 13900139000 three times, each through faceCheck and then
 * showFace, and asserts where it ends. The Latin spelling of the name leads to
 * RealNameErrorActivity, while the same ID with the Chinese name leads to RealNameSuccessActivity.
 * When user/info answers 503, the screen closes with a toast. faceCheck fills the form and returns
 * the intent for RealNameLive, and showFace launches it and feeds camera frames through Faces.
 * Constans.Realname and Constans.TOKEN are the shared state the verdicts set.
 */
package com.zenratix.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zenratix.kankando.R;
import com.zenratix.realname.RealNameActivity;
import com.zenratix.realname.RealNameErrorActivity;
import com.zenratix.realname.RealNameLive;
import com.zenratix.realname.RealNameSuccessActivity;
import com.zenratix.testing.Faces;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/** Name and ID number, then the face check; the server's verdict leads to success or error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameTest {

    /**
     * Returns the started intent unlaunched, so showFace decides when RealNameLive's lifecycle
     * begins.
     */
    private static Intent faceCheck(String name, String id) {
        RealNameActivity form = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class));
        ((EditText) form.findViewById(R.id.realname_name)).setText(name);
        ((EditText) form.findViewById(R.id.realname_id)).setText(id);
        Harness.tap(form, R.id.realname_next);
        return Harness.waitForStart(RealNameLive.class);
    }

    /** The camera shows a lit, still face: three frames with the mouth open finish the check. */
    private static RealNameLive showFace(Intent intent) {
        RealNameLive live = Harness.launch(intent);
        Faces.surfaceCreated(live);
        // The camera is treated as ready once switch_camera becomes visible; only then are frames
        // sent.
        Harness.waitUntil(() -> live.findViewById(R.id.switch_camera).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            Faces.frame(live, "camera", 128);
        }
        return live;
    }

    @Test
    public void realNameVerdicts() {
        Harness.freshServer();
        // Camera permission is granted up front so RealNameLive can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AccountRoutes.User user = StubServer.area(AccountRoutes.class).byPhone("13900139000");
        Constans.user = Harness.login("13900139000", "654321");

        showFace(faceCheck("Li Si", "110105198001010016"));
        Harness.waitForStart(RealNameErrorActivity.class);
        // Realname is 1 after the error verdict and 0 after success.
        assertEquals(1, Constans.Realname);

        showFace(faceCheck("李四", "110105198001010016"));
        Harness.waitForStart(RealNameSuccessActivity.class);
        assertEquals(0, Constans.Realname);
        // On success the server user's token becomes Constans.TOKEN and the ID number is stored on
        // that user.
        assertEquals(user.token, Constans.TOKEN);
        assertEquals("110105198001010016", user.realId);

        // A server error closes the check with a message.
        StubServer.start().on("user/info", req -> new StubServer.Reply(503, StubServer.map("state", 503)));
        RealNameLive live = showFace(faceCheck("李四", "110105198001010016"));
        Harness.waitUntil(live::isFinishing);
        assertEquals("网络错误,稍后再试!", ShadowToast.getTextOfLatestToast());
    }
}
