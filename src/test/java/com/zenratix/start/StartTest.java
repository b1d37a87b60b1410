/*
 * Tests the launcher's first-run privacy dialog and the splash paths. Agreeing stores the
 * first_open_2023_04_23 flag, starts the main screen and fetches the self-splash configuration.
 * Each later splash launch raises open_count_number, which switches between the ad splash and the
 * self splash. Declining finishes the screen without the flag, the agreement links open web pages,
 * and a launch carrying push extras goes straight to the main screen and hands them on as mPush.
 */
package com.zenratix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.app.MyApplication;
import com.zenratix.testing.Harness;
import com.zenratix.utils.SPUtil;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.web.WXPayWebActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's privacy consent and the splash paths that all end in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Harness.freshServer();
    }

    private static Activity launch() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The package manager's launch intent is used, so the activity under test is whichever one
        // the manifest marks as the launcher.
        return Harness.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
    }

    /**
     * Writes what an accepted consent leaves behind, so a test can start past the dialog with a
     * chosen launch count.
     */
    private static void consentGiven(int openCount) {
        SharedPreferencesUtil.putInt(MyApplication.context, "first_open_2023_04_23", 1);
        SPUtil.setParam(MyApplication.context, "open_count_number", openCount);
    }

    @Test
    public void firstRunAsksConsentThenLaunchesAlternateBetweenAdAndSelfSplash() throws Exception {
        Activity welcome = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Harness.tap(welcome, R.id.yes_privacy);
        // The flag becomes 1 only after agreeing; declineEndsTheApp shows it stays 0 otherwise.
        assertEquals(1, SharedPreferencesUtil.getInt(welcome, "first_open_2023_04_23", 0));
        // launch 0: no ad slot is configured yet, so the ad load fails and the main screen follows
        assertNull(Harness.waitForStart(MainActivity.class).getStringExtra("mPush"));
        // consent started the splash configuration's download; launch 1 shows the server's own splash
        Harness.waitUntil(() -> !"".equals(SPUtil.getParam(MyApplication.context, "self_splash_bean", "")));
        Activity second = launch();
        // Waiting for the click listener avoids clicking the image before it is set up.
        Harness.waitUntil(() -> second.findViewById(R.id.self_splash_img).hasOnClickListeners());
        second.findViewById(R.id.self_splash_img).performClick();
        // The self-splash click passes its target to the main screen as mPush JSON, here push_type
        // 2 and url wjmore.
        JSONObject sent = new JSONObject(Harness.waitForStart(MainActivity.class).getStringExtra("mPush"));
        assertEquals("2", sent.getString("push_type"));
        assertEquals("wjmore", sent.getString("url"));
        // launch 2: the server's ad configuration names a slot, so the splash ad shows until skipped
        Activity third = launch();
        android.view.ViewGroup ad = third.findViewById(R.id.adcert_container);
        Harness.waitUntil(() -> ad.getChildCount() > 0);
        // The skip control is found by its text anywhere inside the ad container, because the ad's
        // views are built at run time.
        clickText(ad, "跳过");
        assertNull(Harness.waitForStart(MainActivity.class).getStringExtra("mPush"));
        // Three launches have gone through the splash, so the count is 3.
        assertEquals(3, (int) SPUtil.getParam(MyApplication.context, "open_count_number", 0));
    }

    /** A choice of the self splash with nothing cached goes on at once, and only once. */
    @Test
    public void selfSplashChoiceWithoutCacheStartsMainOnce() {
        consentGiven(0);
        // Presetting chooseAd selects the self splash; with no cached splash, the screen goes
        // straight on to main.
        SPUtil.setParam(MyApplication.context, "chooseAd", 1001008);
        launch();
        Harness.waitForStart(MainActivity.class);
        // Seven more seconds of running show that the main screen is not started a second time.
        Harness.settle(7000);
        assertNull(Harness.nextStarted());
    }

    @Test
    public void declineEndsTheApp() {
        Activity welcome = launch();
        Harness.tap(welcome, R.id.no_privacy);
        assertTrue(welcome.isFinishing());
        assertEquals(0, SharedPreferencesUtil.getInt(welcome, "first_open_2023_04_23", 0));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Activity welcome = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.main_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span is the privacy agreement; it opens WXPayWebActivity with that
        // title and URL.
        links[1].onClick(text);
        Intent page = Harness.nextStarted();
        assertEquals(WXPayWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私协议", page.getStringExtra("titlebarName"));
        assertEquals("https://help.example/ys/kkwj.html", page.getStringExtra("url"));
    }

    @Test
    public void pushLaunchGoesStraightToMainWithThePush() throws Exception {
        consentGiven(0);
        Intent push = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Push extras on the launch intent are bundled into mPush for the main screen.
        push.putExtra("push_type", "2").putExtra("url", "wjmore");
        Harness.launch(push);
        Intent main = Harness.waitForStart(MainActivity.class);
        JSONObject sent = new JSONObject(main.getStringExtra("mPush"));
        assertEquals("2", sent.getString("push_type"));
        // The push launch leaves the open count at 0.
        assertEquals(0, (int) SPUtil.getParam(MyApplication.context, "open_count_number", 0));
    }

    private static void clickText(android.view.View view, String text) {
        // contentEquals compares the text directly, so spans do not matter; the recursion clicks
        // every match in the subtree, not just the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
