/*
 * Covers the home news banner, the notice records and the helper web page. The banner tests read
 * the ViewFlipper that is filled from the stub server's news list, both with entries and with
 * none. The notice test hosts the records fragment in a bare FragmentActivity, logs in, and posts
 * TokenEvent to make it reload. The helper test calls the page's JavaScript bridge and its
 * page-finished hook directly. setUp resets the server before each test, so a cleared news list or
 * an added notice does not leak into the next.
 */
package com.zenratix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenratix.activity.GoldPrizeActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.eventbus.TokenEvent;
import com.zenratix.fragment.HomeMidFramentRecords;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.utils.kankanhelper.HelperActivity;
import com.zenratix.web.MyWebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import stubserver.NewsRoutes;
import stubserver.StubServer;

/** Rolling news, notices and the helper page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        Harness.freshServer();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when this returns and
        // findViewById on the host can reach them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void rollingNewsOpensArticleAndHelper() {
        MainActivity a = Harness.main();
        ViewFlipper flipper = a.findViewById(R.id.home_help_banner);
        // Of the three children, index 1 is a news entry marked "[新闻]"; clicking it opens that
        // entry's article URL in MyWebView.
        Harness.waitUntil(() -> flipper.getChildCount() == 3);
        assertEquals("[新闻]  高龄津贴发放时间公布", ((TextView) flipper.getChildAt(1)).getText().toString());
        flipper.setDisplayedChild(1);
        flipper.performClick();
        assertEquals("https://news.app.example/news/article?id=1", Harness.waitForStart(MyWebView.class).getStringExtra("url"));

        // The helper entry first sends the logged-out user to login; after login, the same tap
        // opens the helper.
        Harness.tap(a, R.id.kk_helper_rl);
        Harness.waitForStart(LoginActivity.class);
        Constans.user = Harness.login("13900139000", "654321");
        Harness.tap(a, R.id.kk_helper_rl);
        Harness.waitForStart(HelperActivity.class);
    }

    @Test
    public void sloganWithoutNews() {
        // With the news list emptied, the banner holds a single slogan that is not a news item.
        StubServer.area(NewsRoutes.class).news.clear();
        MainActivity a = Harness.main();
        ViewFlipper flipper = a.findViewById(R.id.home_help_banner);
        Harness.waitUntil(() -> flipper.getChildCount() == 1);
        assertFalse(((TextView) flipper.getChildAt(0)).getText().toString().startsWith("[新闻]"));
        // Drains every start queued so far, so the null below shows that the slogan click itself
        // started nothing.
        while (Harness.nextStarted() != null) {
        }
        flipper.performClick();
        assertNull(Harness.nextStarted());
    }

    @Test
    public void noticesAfterLoginWithRelativeTimes() {
        FragmentActivity a = host(new HomeMidFramentRecords());
        // Shown without a user, the fragment asks for login; logging in is not enough on its own,
        // and the TokenEvent post is what makes it load the notices.
        Harness.waitForStart(LoginActivity.class);
        Constans.user = Harness.login("13900139000", "654321");
        EventBus.getDefault().post(new TokenEvent(true));
        Harness.waitUntil(() -> Harness.text(a, R.id.home_mid_record_name).equals("高龄津贴已到账"));
        // The relative times come from the stub notices' timestamps, 20 minutes and 3 hours before
        // now.
        assertEquals("20分钟之前", Harness.text(a, R.id.record_time_ss));
        assertEquals("您的卫健认证已提交", Harness.text(a, R.id.home_mid_record_name1));
        assertEquals("3小时之前", Harness.text(a, R.id.record_time_ss1));

        // A notice stamped with the current time becomes the newest and reads "刚刚"; posting
        // TokenEvent again is what reloads the list.
        StubServer.area(NewsRoutes.class).addNotice("养老金已发放", System.currentTimeMillis());
        EventBus.getDefault().post(new TokenEvent(true));
        Harness.waitUntil(() -> Harness.text(a, R.id.home_mid_record_name).equals("养老金已发放"));
        assertEquals("刚刚", Harness.text(a, R.id.record_time_ss));
        Harness.tap(a, R.id.user_data_rl);
        Harness.waitForStart(HelperActivity.class);
    }

    @Test
    public void helperGetsUserAndRoutesCodes() {
        Constans.user = Harness.login("13900139000", "654321");
        HelperActivity helper = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class));
        WebView web = helper.findViewById(R.id.kankanhelper_wb);
        ShadowWebView page = shadowOf(web);
        assertEquals("https://app.example/kkaide/#/Home", page.getLastLoadedUrl());
        String info = pageFinished(page);
        // The info handed to the page carries the logged-in user's id and fromapp "weijian".
        assertTrue(info, info.contains("\"userid\":" + Constans.user.getId()) && info.contains("\"fromapp\":\"weijian\""));

        // Each js call invokes the annotated kkshHelper method on the "android" bridge and idles
        // the looper. Code 1003 opens GoldPrizeActivity, 1010 opens CivilAffairsQuery, "新闻" opens
        // MainActivity with the jumpnews extra, and 1001 starts nothing.
        Harness.js(web, "android", "kkshHelper", "1003");
        Harness.waitForStart(GoldPrizeActivity.class);
        Harness.js(web, "android", "kkshHelper", "1010");
        Harness.waitForStart(CivilAffairsQuery.class);
        Harness.js(web, "android", "kkshHelper", "新闻");
        assertEquals("jumpnews", Harness.waitForStart(MainActivity.class).getStringExtra("jumpnews"));
        Harness.js(web, "android", "kkshHelper", "1001");
        assertNull(Harness.nextStarted());

        // With no user, the page-finished hook sends no getInfoFromApp call, and code 1003 starts
        // nothing.
        Constans.user = null;
        assertNull(pageFinished(page));
        Harness.js(web, "android", "kkshHelper", "1003");
        assertNull(Harness.nextStarted());
    }

    /** The getInfoFromApp call the page gets when it has loaded, or null. */
    private static String pageFinished(ShadowWebView page) {
        List<String> urls = new ArrayList<>();
        // The probe WebView records each loadUrl instead of loading it, so the script the client
        // would run on page finish can be read as plain text.
        WebView probe = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadUrl(String url) {
                urls.add(url);
            }
        };
        page.getWebViewClient().onPageFinished(probe, "https://app.example/kkaide/#/Home");
        // Only the first getInfoFromApp call counts; the result is null if the client sent none.
        return urls.stream().filter(u -> u.startsWith("javascript:getInfoFromApp({")).findFirst().orElse(null);
    }
}
