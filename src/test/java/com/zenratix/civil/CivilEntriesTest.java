/*
 * Robolectric tests for two entry screens, run against the stub server that Harness.freshServer
 * prepares before each test. The first test covers the age check that leads to the registration
 * web form, and the second covers the router label that opens the identity check. Each test types
 * a name and an ID number into EditTexts and taps. It then waits through Harness for a toast, a
 * text or a started Intent. Harness.launch turns a started Intent into a live activity so the next
 * screen can be driven.
 */
package com.zenratix.civil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zenratix.auth.AuthB1Activity;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.highagecollection.AdvanceAgeModelCheckActivity;
import com.zenratix.highagecollection.AdvancedAgeCollectionActivity;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilBaseData;
import com.zenratix.testing.Harness;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 卫健办理 and AppRouter's 卫健认证. */
@RunWith(RobolectricTestRunner.class)
public class CivilEntriesTest {

    @Before
    public void server() {
        // Runs before every test, so each test starts from the server state that freshServer sets
        // up.
        Harness.freshServer();
    }

    @Test
    public void oldAgeRegistrationOpensItsForm() {
        AdvanceAgeModelCheckActivity check = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), AdvanceAgeModelCheckActivity.class).putExtra("title", "卫健办理"));
        ((EditText) check.findViewById(R.id.advancemodel_edit_name)).setText("王小明");
        ((EditText) check.findViewById(R.id.advancemodel_idnum_edit)).setText("110105201506010016");
        // The first ID number is refused. The toast is polled with waitUntil rather than asserted
        // at once, because it may appear after the tap returns.
        Harness.tap(check, R.id.advanceage_next);
        Harness.waitUntil(() -> "年满60周岁方可办理".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) check.findViewById(R.id.advancemodel_edit_name)).setText("张建国");
        ((EditText) check.findViewById(R.id.advancemodel_idnum_edit)).setText("11010519380412003X");
        Harness.tap(check, R.id.advanceage_next);
        // waitForStart yields the Intent the check screen started, and launch builds the
        // registration form from it.
        AdvancedAgeCollectionActivity form = Harness.launch(Harness.waitForStart(AdvancedAgeCollectionActivity.class));
        assertEquals("高龄登记", Harness.text(form, R.id.adv_title));
        WebView web = form.findViewById(R.id.advanceage_wb);
        // The form's WebView must have loaded the registration page, including its fromapp query
        // parameter.
        assertEquals("https://h5.example/apply/dist/#/gaoling?fromapp=kkwj", shadowOf(web).getLastLoadedUrl());
        // This calls goHome on the JavaScript interface registered as "android", as the page
        // itself would. The form then shows a toast and starts the check screen again.
        Harness.js(web, "android", "goHome");
        assertEquals("采集完成", ShadowToast.getTextOfLatestToast());
        Harness.waitForStart(AdvanceAgeModelCheckActivity.class);
    }

    @Test
    public void routerOpensAuthentication() {
        // The label needs a logged-in user. With Constans.user unset, routing goes to login
        // instead, as AppRouterTest.loggedOutGoesToLogin shows.
        Constans.user = Harness.login("13800138000", "123456");
        AppRouter.routerJump(RuntimeEnvironment.getApplication(), "卫健认证");
        AuthB1Activity auth = Harness.launch(Harness.waitForStart(AuthB1Activity.class));
        ((EditText) auth.findViewById(R.id.edit_name)).setText("李秀英");
        ((EditText) auth.findViewById(R.id.edit_id)).setText("110105195808230025");
        // This ID number differs from the accepted one only in its last character. The screen
        // reports it in error_hint and stays open.
        Harness.tap(auth, R.id.btn_ok);
        assertEquals("身份证号不合法", Harness.text(auth, R.id.error_hint));
        ((EditText) auth.findViewById(R.id.edit_id)).setText("110105195808230024");
        Harness.tap(auth, R.id.btn_ok);
        // On success the identity screen starts CivilBaseData with a Serializable
        // "socail_civil_bean" extra, whose civil type is checked next.
        Socail_civil_Bean bean = (Socail_civil_Bean) Harness.waitForStart(CivilBaseData.class).getSerializableExtra("socail_civil_bean");
        assertEquals("低保", bean.getCivilType());
    }
}
