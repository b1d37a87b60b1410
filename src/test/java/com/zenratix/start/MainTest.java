/*
 * Tests the main screen: which home fragment the stored mode selects and how swichSimple replaces
 * it, the jumpnews and mPush extras, the click statistics kept in Constans.list and uploaded to
 * the stub server, and the login gate on guarded entries. setUp clears Constans.list because
 * clicks are appended to that static list, and one test's count would otherwise include clicks
 * made in another.
 */
package com.zenratix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenratix.activity.DisecoverActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.fragment.HomeFragment;
import com.zenratix.fragment.MineFragment;
import com.zenratix.fragment.SimpleHomeFragment;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.utils.SPUtil;
import com.zenratix.utils.statistics.ClickStatiscsAspect;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.aspectj.lang.ProceedingJoinPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StartRoutes;
import stubserver.StubServer;

/** The main screen's tabs and extras, the click statistics and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() {
        Harness.freshServer();
        Constans.list.clear();
    }

    private static Fragment page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // instantiateItem on the pager's adapter returns the fragment held at that index, which
        // shows what each page currently contains.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    @Test
    public void fourTabsWithTheHomeOfTheStoredModeAndSwitching() {
        // A stored mode1 of "10" makes page 0 the elder home; swichSimple("20") then turns it into
        // the normal home.
        SPUtil.setUserParam("mode1", "10");
        MainActivity main = Harness.main();
        for (int id : new int[]{R.id.main_tab_home, R.id.main_tab_video, R.id.main_tab_news, R.id.main_tab_mine}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertTrue(page(main, 0) instanceof SimpleHomeFragment);
        main.swichSimple("20");
        assertTrue(page(main, 0) instanceof HomeFragment);

        main.findViewById(R.id.main_tab_mine).performClick();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertTrue(page(main, pager.getCurrentItem()) instanceof MineFragment);
    }

    @Test
    public void extrasOpenTheNewsTabAndRunThePush() {
        MainActivity main = Harness.main(new Intent().putExtra("jumpnews", "jumpnews"));
        // The jumpnews extra opens page 2, the news tab.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        // An mPush with push_type 2 and url wjmore is carried out on start and leads to
        // DisecoverActivity.
        Harness.main(new Intent().putExtra("mPush", "{\"push_type\":\"2\",\"url\":\"wjmore\"}"));
        assertNotNull(Harness.waitForStart(DisecoverActivity.class));
    }

    @Test
    public void clicksAreCountedAndUploadedEveryMinute() {
        MainActivity main = Harness.main();
        main.findViewById(R.id.default_data_rl).performClick();
        assertEquals(1, Constans.list.size());
        // Advancing the looper 61 seconds passes the one-minute upload period; the upload runs
        // over the network, so the test then waits for the list to empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        StartRoutes start = StubServer.area(StartRoutes.class);
        Harness.waitUntil(() -> Constans.list.isEmpty());
        JsonElement posted = start.events.get(start.events.size() - 1);
        // The last event the stub received names the clicked view's id first.
        assertTrue(posted.getAsJsonObject().get("eventName").getAsString().startsWith("default_data_rl"));
    }

    @Test
    public void aClickWithoutTextKeepsNoLabelOfAnEarlierOne() {
        Constans.user = Harness.login("13800138000", "123456");
        MainActivity main = Harness.main();
        Harness.tap(main, R.id.mine_share);
        Harness.tap(main, R.id.default_data_rl);
        assertEquals(2, Constans.list.size());
        // The second click, on a view without text, records "default_data_rl," with nothing after
        // the comma, so the first click's label is not carried over.
        assertEquals("default_data_rl,", new Gson().toJsonTree(Constans.list.get(1)).getAsJsonObject().get("eventName").getAsString());
    }

    @Test
    public void aMarkedMethodWithoutAViewStillRuns() throws Throwable {
        boolean[] ran = {false};
        // A dynamic proxy serves as the join point: it reports an empty argument array, so there
        // is no View to record, and it notes whether proceed was called.
        ProceedingJoinPoint call = (ProceedingJoinPoint) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProceedingJoinPoint.class}, (proxy, method, args) -> {
                    ran[0] |= method.getName().equals("proceed");
                    return method.getName().equals("getArgs") ? new Object[0] : null;
                });
        new ClickStatiscsAspect().aroundJoinPoint(call);
        // The aspect must still proceed into the marked method when no View argument is present.
        assertTrue(ran[0]);
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        MainActivity main = Harness.main();
        // The about-us entry sends a logged-out user to login.
        main.findViewById(R.id.mine_aboat_us).performClick();
        assertNotNull(Harness.waitForStart(LoginActivity.class));
        // the hospital entry, run by name
        Harness.main(new Intent().putExtra("mPush", "{\"push_type\":\"2\",\"url\":\"goToYY\"}"));
        assertNotNull(Harness.waitForStart(LoginActivity.class));
    }
}
