/*
 * Tests the identity verification flow with native graphics, so bitmaps built from fake camera
 * frames are real. baseData opens CivilAffairs, enters a name and ID number and reaches
 * CivilBaseData. face goes on to Civil_facelive and creates its preview surface. capture then
 * feeds frames of a chosen brightness until the screen starts a given next activity. The static
 * affairs controller links the screen a capture started from to the test that later returns to it,
 * and the tests check the next screen and what the stub server stored.
 */
package com.zenratix.civil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenratix.bean.AuthSuccessPeople;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilAffairs;
import com.zenratix.mvpactiviyt.CivilBaseData;
import com.zenratix.mvpactiviyt.Civil_Error;
import com.zenratix.mvpactiviyt.Civil_Success;
import com.zenratix.mvpactiviyt.Civil_facelive;
import com.zenratix.mvpactiviyt.GreenChannelActivity;
import com.zenratix.mvpactiviyt.IdcardPhotoActivity;
import com.zenratix.mvpactiviyt.KidsRecordActivty;
import com.zenratix.mvpactiviyt.RecordVerify;
import com.zenratix.testing.Faces;
import com.zenratix.testing.Harness;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;
import com.zenratix.utils.SharedPreferencesUtil;

import java.util.Collections;
import java.util.function.IntSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.CivilRoutes;
import stubserver.StubServer;

/** 卫健认证: the person is looked up, the face captured and the server's verdict leads on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CivilRecordTest {
    /**
     * ID number used by most tests, always passed through baseData.
     */
    private static final String OLD = "11010519380412003X";
    /** The 卫健认证 screen the last capture started from. */
    private static ActivityController<CivilAffairs> affairs;

    @Before
    public void loggedIn() {
        // Server and files are reset, permissions granted and a user logged in before every test.
        Harness.freshServer();
        Harness.freshFiles();
        // Camera and location permissions are granted up front, so the screens' permission checks
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Constans.user = Harness.login("13800138000", "123456");
    }

    /** 卫健认证 from the home screen: name and ID number, then the basic data page. */
    private static CivilBaseData baseData(String name, String id) {
        // Built with a controller kept in affairs, instead of Harness.launch, so a later test can
        // deliver newIntent to this same instance.
        affairs = Robolectric.buildActivity(CivilAffairs.class, new Intent(RuntimeEnvironment.getApplication(), CivilAffairs.class).putExtra("title", "卫健认证")).setup();
        CivilAffairs first = affairs.get();
        // Waits for auth_des to get text before any input is entered.
        Harness.waitUntil(() -> ((TextView) first.findViewById(R.id.auth_des)).length() > 0);
        ((EditText) first.findViewById(R.id.civil_edit_name)).setText(name);
        ((EditText) first.findViewById(R.id.civil_idnum_edit)).setText(id.toLowerCase());
        // The ID number was typed in lower case, so a trailing X arrives as x and the flow must
        // still accept it.
        Harness.tap(first, R.id.civil_next);
        return Harness.launch(Harness.waitForStart(CivilBaseData.class));
    }

    private static Civil_facelive face(String name, String id) {
        CivilBaseData data = baseData(name, id);
        Harness.tap(data, R.id.civilbase_btn);
        Civil_facelive face = Harness.launch(Harness.waitForStart(Civil_facelive.class));
        Faces.surfaceCreated(face);
        return face;
    }

    /** Frames of the given brightness, about three a second, until the capture is submitted and answered. */
    private static Intent capture(Civil_facelive face, Class<? extends Activity> next, IntSupplier luma) {
        // Frames are fed only after the ready hint has gone.
        Harness.waitUntil(() -> face.findViewById(R.id.ready_live_test_hint).getVisibility() != android.view.View.VISIBLE);
        // Wall-clock budget of 20 seconds. With a 300 ms settle on each pass, that allows about 66
        // passes before failing.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // The "era" camera can be null while it is closed or reopening, so a frame is fed only
            // while it is open.
            if (Faces.camera(face, "era") != null) {
                Faces.frame(face, "era", luma.getAsInt());
            }
            Harness.settle(300);
            Intent started;
            // Drains every started Intent on each pass and skips the others, returning the first
            // whose class is next.
            while ((started = Harness.nextStarted()) != null) {
                if (started.getComponent().getClassName().equals(next.getName())) {
                    return started;
                }
            }
        }
        // No start of next within the budget fails the test with the missing class's name.
        throw new AssertionError("no " + next.getSimpleName());
    }

    @Test
    public void matchingFaceIsRecorded() {
        // At brightness 128, this person's capture leads to Civil_Success.
        Intent success = capture(face("张建国", OLD), Civil_Success.class, () -> 128);
        Civil_Success page = Harness.launch(success);
        RecyclerView menus = page.findViewById(R.id.record_success_bottom_rv);
        // Waits for both the menu list and at least one push recorded by the stub server.
        Harness.waitUntil(() -> menus.getAdapter() != null && !StubServer.area(CivilRoutes.class).pushes.isEmpty());
        assertEquals(3, menus.getAdapter().getItemCount());
        assertEquals("13800138000", StubServer.area(CivilRoutes.class).pushes.get(0).get("telephone"));
        assertEquals(true, StubServer.area(CivilRoutes.class).pushes.get(0).get("secure"));
        assertEquals(0, StubServer.area(CivilRoutes.class).records.get(0).status);
        // The verified person is saved under "recordpeople" in the account preferences.
        assertTrue(SharedPreferencesUtil.getString("account", page, "recordpeople").contains("张建国"));
        // 继续认证 returns to the singleTask screen, which now lists the person saved.
        Harness.tap(page, R.id.record_over);
        // record_over starts CivilAffairs, and newIntent hands that Intent to the kept instance,
        // as a singleTask screen receives it.
        affairs.newIntent(Harness.waitForStart(CivilAffairs.class));
        RecyclerView people = affairs.get().findViewById(R.id.already_auth_view);
        Harness.waitUntil(() -> people.getChildCount() == 1);
        assertTrue(people.isShown());
    }

    /** Leaving the face check for a while and coming back: the reopened camera's frames are checked again. */
    @Test
    public void captureGoesOnAfterReturning() {
        Harness.tap(baseData("张建国", OLD), R.id.civilbase_btn);
        // A controller is kept so the test can drive pause, stop and resume on the face screen.
        ActivityController<Civil_facelive> face = Robolectric.buildActivity(Civil_facelive.class, Harness.waitForStart(Civil_facelive.class)).setup();
        Faces.surfaceCreated(face.get());
        Harness.waitUntil(() -> face.get().findViewById(R.id.ready_live_test_hint).getVisibility() != android.view.View.VISIBLE);
        // Runs a full background-and-return cycle, then creates the surface again for the reopened
        // camera before capturing.
        face.pause().stop().restart().start().resume();
        Faces.surfaceCreated(face.get());
        capture(face.get(), Civil_Success.class, () -> 128);
    }

    @Test
    public void baseDataWithoutPersonCloses() {
        // Opened without a person, CivilBaseData is already finishing when launch returns.
        assertTrue(Harness.launch(new Intent(RuntimeEnvironment.getApplication(), CivilBaseData.class)).isFinishing());
    }

    @Test
    public void otherFaceFails() {
        // At brightness 220 the capture leads to Civil_Error, and the stored record gets status 2.
        capture(face("张建国", OLD), Civil_Error.class, () -> 220);
        assertEquals(2, StubServer.area(CivilRoutes.class).records.get(0).status);
    }

    @Test
    public void unsteadyCaptureIsRetaken() {
        int[] frames = {0};
        // The ternary applies to the whole || expression. The first three frames are 128, later
        // frames are 200 until the retake toast appears, and 128 again after that. Exactly one
        // record shows the retaken capture did not add a second one.
        capture(face("张建国", OLD), Civil_Success.class, () -> frames[0]++ < 3 || "人脸检测不合格，请重新识别".equals(ShadowToast.getTextOfLatestToast()) ? 128 : 200);
        assertEquals(1, StubServer.area(CivilRoutes.class).records.size());
    }

    @Test
    public void adultWithoutPhotoOnFileSendsIdCard() {
        // For this person a successful capture leads to IdcardPhotoActivity. Front and back photos
        // of 64 by 48 are then attached and submitted.
        IdcardPhotoActivity photos = Harness.launch(capture(face("李秀英", "110105195808230024"), IdcardPhotoActivity.class, () -> 128));
        Harness.photo(photos, R.id.photo_front, 64, 48);
        Harness.photo(photos, R.id.photo_back, 64, 48);
        Harness.tap(photos, R.id.photo_submit);
        Harness.waitForStart(RecordVerify.class);
        // Both photos are stored by the stub server under the person's ID number.
        assertEquals(2, StubServer.area(CivilRoutes.class).idcardPhotos.get("110105195808230024").size());
    }

    @Test
    public void childSendsHouseholdPage() {
        // For this ID number a capture at brightness 128 leads to KidsRecordActivty. capture
        // returning is the assertion.
        capture(face("王小明", "110105201506010016"), KidsRecordActivty.class, () -> 128);
    }

    @Test
    public void greenChannelGoesToReview() {
        CivilBaseData data = baseData("李秀英", "110105195808230024");
        // civil_facegreen goes to GreenChannelActivity without any face capture.
        Harness.tap(data, R.id.civil_facegreen);
        GreenChannelActivity green = Harness.launch(Harness.waitForStart(GreenChannelActivity.class));
        Harness.photo(green, R.id.green_photo, 64, 48);
        Harness.tap(green, R.id.green_submit);
        Harness.waitForStart(RecordVerify.class);
        // The record the green channel submits is stored with its mode.
        assertEquals("绿色通道", StubServer.area(CivilRoutes.class).records.get(0).mode);
    }

    @Test
    public void darkOrLifelessFacesAreHeld() {
        // aliveScore is changed on the stub before the face screen opens.
        StubServer.area(CivilRoutes.class).aliveScore = 1f;
        Civil_facelive face = face("张建国", OLD);
        Harness.waitUntil(() -> face.findViewById(R.id.ready_live_test_hint).getVisibility() != android.view.View.VISIBLE);
        TextView hint = face.findViewById(R.id.surfaceView_hint);
        // A frame of brightness 40 gives the lighting hint, and the hint is asserted straight
        // after the frame with no wait.
        Faces.frame(face, "era", 40);
        assertEquals("请注意周围光线强度！", hint.getText().toString());
        Faces.frame(face, "era", 128);
        // At normal brightness, with this aliveScore, the screen still holds the capture with the
        // second hint.
        assertEquals("请拍摄本人人脸！", hint.getText().toString());
    }

    @Test
    public void savedPeopleAreQueriedAndDeleted() throws Exception {
        AuthSuccessPeople saved = new AuthSuccessPeople();
        saved.setIdname("张建国");
        saved.setIdcard(AES.Encrypt(OLD));
        // The saved list is a JSON array of JSON strings. Each string is a Gson-serialized
        // AuthSuccessPeople whose idcard is AES-encrypted.
        SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(Collections.singletonList(new Gson().toJson(saved))));
        CivilAffairs first = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), CivilAffairs.class));
        RecyclerView people = first.findViewById(R.id.already_auth_view);
        Harness.waitUntil(() -> people.getChildCount() == 1);
        people.getChildAt(0).findViewById(R.id.auth_success_name).performClick();
        // Tapping the name opens a dialog, and confirming starts CivilBaseData for that person.
        Harness.tap(first, R.id.self_dialog_yes);
        assertEquals("张建国", ((Socail_civil_Bean) Harness.waitForStart(CivilBaseData.class).getSerializableExtra("socail_civil_bean")).getCivil_name());
        people.getChildAt(0).findViewById(R.id.auth_success_delete).performClick();
        // Deleting and confirming removes the only saved entry, so the key reads back as null.
        Harness.tap(first, R.id.self_dialog_yes);
        assertNull(SharedPreferencesUtil.getString("account", first, "recordpeople"));
    }
}
