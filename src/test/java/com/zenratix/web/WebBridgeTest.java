/*
 * Exercises the JavaScript bridges of the web screens under Robolectric. Bridge methods on the
 * interfaces named mqApi and android are called through Harness.js, and each answer is read as the
 * javascript: URL loaded back into the WebView. The fields screen, web and page are shared; open()
 * or the test body sets them before use, and some tests point them at other screens. logIn fills
 * Constans.user so that answers carry user data; leaving it unset gives the logged-out answers.
 * onPageFinished is fired by hand because Robolectric loads no pages. askLocation is
 * package-visible so that MyWebViewTest can press the same geolocation dialog.
 */
package com.zenratix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zenratix.activity.LoginActivity;
import com.zenratix.activity.TakePhotoCameraActivity;
import com.zenratix.bean.ResultBean;
import com.zenratix.highagecollection.AdvancedAgeCollectionActivity;
import com.zenratix.kankando.R;
import com.zenratix.kankando.otheractivity.yaodouwang.PayOrderActivity;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.kankanhelper.HelperActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowWebView;

/** The pages' bridges mqApi and android in WXPayWebActivity, and PayOrderActivity's; each answer reaches the page; user data, location and camera only where they belong. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /** The encrypted phone as the app's Gson writes it into a page call. */
    private static final String TEL = new Gson().toJson(DES.encrypt("13800138000"));
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(), or by tests that start the screen themselves; web and page are also reused
     * for PayOrderActivity and other screens.
     */
    private WXPayWebActivity screen;
    private WebView web;
    private ShadowWebView page;

    @Before
    public void setUp() {
        // Every test starts from a fresh stub server and file area; Constans.user is set here only
        // through logIn.
        Harness.freshServer();
        Harness.freshFiles();
    }

    private void logIn() {
        // The user JSON carries the phone and name already encrypted with DES. The logged-in
        // answers show them decrypted again, 13800138000 and 张三, so the screen decrypts these
        // fields itself.
        Constans.user = new Gson().fromJson("{\"id\":7,\"photo\":\"https://static.example/u7.png\",\"telphone\":\""
                + DES.encrypt("13800138000") + "\",\"cus_name\":\"" + DES.encrypt("张三") + "\"}", ResultBean.class);
    }

    /** Opens the page as the app's 智能客服 button does. */
    private void open() {
        // wxPayWebview only starts the screen; waitForStart collects the intent so the test can
        // launch it under its own control.
        OtherActivityUtil.wxPayWebview(app, "智能客服", "https://h5.app.example/appH5/appoutlink/#/customer");
        screen = Harness.launch(Harness.waitForStart(WXPayWebActivity.class));
        web = screen.findViewById(R.id.pay_webView);
        page = shadowOf(web);
    }

    @Test
    public void loggedOutAnswers() {
        open();
        assertEquals("https://h5.app.example/appH5/appoutlink/#/customer", page.getLastLoadedUrl());
        assertEquals("智能客服", Harness.text(screen, R.id.titlebar_name));
        // Fired with the URL that was loaded; the page's answer then replaces the last loaded URL.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        // Logged out, the answer has code 999, userid 0, an empty phone, version 0, and a fixed
        // text in place of a photo URL.
        assertEquals("javascript:NbJsToDsInfo({\"code\":999,\"userid\":0,\"telphone\":\"\",\"version\":0,\"system\":\"android\",\"photo\":\"错误信息\"})", page.getLastLoadedUrl());
        // Without a user, getLoginInfo answers appToJs with no argument at all.
        assertEquals("javascript:appToJs()", Harness.js(web, "mqApi", "getLoginInfo"));
        assertEquals("javascript:isOpenInApp('fm_in_kksh')", Harness.js(web, "mqApi", "isOpenInApp"));
        assertEquals("javascript:getAppVersion({\"versionName\":\"1.0\",\"versionCode\":1})", Harness.js(web, "mqApi", "getAppVersion"));
        assertEquals("javascript:isNotifyOpen(true)", Harness.js(web, "android", "checkNotifyOpen"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // No location right is held yet; the answer comes asynchronously with longitude, latitude
        // and address all empty.
        Harness.js(web, "mqApi", "getDeviceGpsInfo");
        Harness.waitUntil(() -> page.getLastLoadedUrl().endsWith("\"longitude\":\"\",\"latitude\":\"\",\"address\":\"\"})"));
        // with the right granted the page is answered whether or not a place is known or named
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.4);
        here.setLatitude(39.9);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled and has a last location, so the answer carries 116.4 and 39.9 as strings
        // while the address stays empty.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Harness.js(web, "mqApi", "getDeviceGpsInfo");
        Harness.waitUntil(() -> page.getLastLoadedUrl().endsWith("\"longitude\":\"116.4\",\"latitude\":\"39.9\",\"address\":\"\"})"));
        // A null last location falls back to empty fields again rather than failing.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Harness.js(web, "mqApi", "getDeviceGpsInfo");
        Harness.waitUntil(() -> page.getLastLoadedUrl().endsWith("\"longitude\":\"\",\"latitude\":\"\",\"address\":\"\"})"));
        // Sharing while logged out sends the user to LoginActivity instead of sharing.
        Harness.js(web, "mqApi", "shareBcWelfareUrl", "{\"type\":\"好友\",\"url\":\"https://h5.app.example/bc/\"}");
        Harness.waitForStart(LoginActivity.class);
        Harness.js(web, "mqApi", "toOpenNotify");
        // toOpenNotify opens the system notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        Harness.js(web, "mqApi", "openAppMarket", "com.zenratix.other");
        assertEquals("market://details?id=com.zenratix.other", shadowOf(screen).getNextStartedActivity().getDataString());
        // openUrl opens PayOrderActivity and passes its first argument as the titlebarName extra.
        Harness.js(web, "mqApi", "openUrl", "电费", "https://h5.app.example/electric/");
        Intent pay = Harness.waitForStart(PayOrderActivity.class);
        assertEquals("电费", pay.getStringExtra("titlebarName"));
        // goToWJXX opens MyWebView on a fixed site, passed as the url extra.
        Harness.js(web, "mqApi", "InvokeToApp", "goToWJXX");
        assertEquals("http://www.nhc.gov.cn/", Harness.waitForStart(MyWebView.class).getStringExtra("url"));
        // The page can close its own screen.
        Harness.js(web, "mqApi", "finishThisPage");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loggedInAnswers() {
        logIn();
        // The WeChat package is installed in the shadow package manager, so the share below finds
        // WeChat present.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        open();

        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        // Logged in, the answer has code 200, the user's id 7, the phone as the Gson-quoted
        // encrypted string TEL, version 1 and the photo URL.
        assertEquals("javascript:NbJsToDsInfo({\"code\":200,\"userid\":7,\"telphone\":" + TEL
                + ",\"version\":1,\"system\":\"android\",\"photo\":\"https://static.example/u7.png\"})", page.getLastLoadedUrl());
        // getLoginInfo adds the decrypted phone and name next to the encrypted phone.
        assertEquals("javascript:appToJs({\"id\":7,\"telphone\":" + TEL
                + ",\"phone\":\"13800138000\",\"photo\":\"https://static.example/u7.png\",\"name\":\"张三\"})", Harness.js(web, "mqApi", "getLoginInfo"));
        Harness.js(web, "android", "shareUrl", "{\"type\":\"朋友圈\",\"title\":\"社保\",\"describe\":\"d\",\"url\":\"https://h5.app.example/s\",\"imageUrl\":\"https://static.example/s.png\"}");
        // After the share the page is told by a call to backToApp, which comes asynchronously and
        // so is awaited.
        Harness.waitUntil(() -> "javascript:backToApp()".equals(page.getLastLoadedUrl()));
        // unionLogin opens a new WXPayWebActivity on the pension page with a token query. Only the
        // URL prefix is checked, since the token value varies.
        Harness.js(web, "mqApi", "unionLogin", "https://api.app.example:444/common/forward/PensionComputer");
        assertTrue(Harness.waitForStart(WXPayWebActivity.class).getStringExtra("url").startsWith("https://h5.app.example/pension/?token="));
    }

    @Test
    public void titleBarStyling() throws InterruptedException {
        open();
        // The arguments are two colours and a title; only the title text is checked.
        Harness.js(web, "android", "randerTitleBar", "#333333", "#FFFFFF", "缴费");
        assertEquals("缴费", Harness.text(screen, R.id.titlebar_name));
        Harness.js(web, "android", "hideTitleBar", "#FFFFFF", true);
        // hideTitleBar hides the whole title bar view, not only its text.
        assertEquals(View.GONE, screen.findViewById(R.id.my_titlebar).getVisibility());
        // the page's calls come on a thread of their own
        Throwable[] thrown = new Throwable[1];
        // The thread copies how the WebView calls the interface off the main thread. An exception
        // there would not fail the test by itself, so it is kept in thrown.
        Thread bridge = new Thread(() -> {
            try {
                ((CostomWebJavascriptInterface) page.getJavascriptInterface("mqApi")).hideSoftInput();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        bridge.start();
        bridge.join();
        // Runs whatever the bridge posted to the main looper before the window attributes are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        // Only the state bits of softInputMode are compared, masked with SOFT_INPUT_MASK_STATE, so
        // adjust flags set elsewhere do not matter.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                screen.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    @Test
    public void photoAnswersAndResultCodes() throws Exception {
        // Camera and storage rights are granted so that the photo and file-chooser paths reach
        // their activities instead of permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        // The file must exist before the camera result names it in ocrUrl, because the page's
        // image value is built from these three bytes.
        File photo = new File(app.getExternalFilesDir("kankan"), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Harness.js(web, "android", "takePhotoOcr");
        // takePhotoOcr starts TakePhotoCameraActivity for a result.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TakePhotoCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The screen takes result code 990 and the ocrUrl extra and answers the page with
        // takePhotoOcr.
        shadowOf(screen).receiveResult(camera.intent, 990, new Intent().putExtra("ocrUrl", photo.getPath()));
        assertEquals("javascript:takePhotoOcr({\"image\":\"AQID\"})", page.getLastLoadedUrl());

        Harness.js(web, "android", "getContactInfo");
        // getContactInfo starts an activity for a result with request code 998.
        assertEquals(998, shadowOf(screen).getNextStartedActivityForResult().requestCode);

        // a file input: the page gets the recorded video, or nothing when the choice is cancelled
        Uri[][] answer = new Uri[1][];
        // answer[0] records what the page would receive; null means nothing was chosen.
        ValueCallback<Uri[]> input = uris -> answer[0] = uris;
        // Accepts any type, with capture off, so the choice goes through the screen's own bottom
        // dialog.
        WebChromeClient.FileChooserParams anyFile = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{""}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        page.getWebChromeClient().onShowFileChooser(web, input, anyFile);
        // Cancelling the bottom dialog must hand null to the callback, so the page's input works
        // again.
        Harness.tap(screen, R.id.bottom_dialog_cancel);
        assertNull(answer[0]);
        // the camera right refused: the page is told nothing was chosen, so its input works again
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Preset to a non-null array, so the assertion below proves the callback really ran with
        // null.
        answer[0] = new Uri[0];
        page.getWebChromeClient().onShowFileChooser(web, input, anyFile);
        // The permission answer is given directly to the fragment tagged AppPermissionRequest,
        // with request code 1001 and PERMISSION_DENIED.
        screen.getSupportFragmentManager().findFragmentByTag("AppPermissionRequest").onRequestPermissionsResult(1001,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(answer[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        page.getWebChromeClient().onShowFileChooser(web, input, anyFile);
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_list)).getChildAt(2).performClick();
        // The third list item starts a pick with request code 100, and the data URI of its result
        // is passed on as the only answer.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/video/media/5");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, answer[0][0]);
        // a camera app that answers an intent without data: the page gets the photo where the camera wrote it
        page.getWebChromeClient().onShowFileChooser(web, input, anyFile);
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_list)).getChildAt(0).performClick();
        // The first list item starts a capture carrying EXTRA_OUTPUT; when the result intent is
        // empty, the screen answers with that output URI.
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        assertEquals(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), answer[0][0]);
    }

    @Test
    public void payOrderPage() {
        logIn();
        // toPayWebview opens PayOrderActivity rather than WXPayWebActivity.
        OtherActivityUtil.toPayWebview(app, "电费便宜", "https://h5.app.example/electric/");
        PayOrderActivity pay = Harness.launch(Harness.waitForStart(PayOrderActivity.class));
        web = pay.findViewById(R.id.pay_webView);
        page = shadowOf(web);
        assertEquals("https://h5.app.example/electric/", page.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // This page hides the shared titlebar, and the title set later appears in pay_order_title
        // instead.
        assertEquals(View.GONE, pay.findViewById(R.id.titlebar).getVisibility());
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        String told = page.getLastLoadedUrl();
        // Only parts of the getMsgFromApp payload are checked: userid 7 and the fromapp value
        // kkwj. told is the failure message.
        assertTrue(told, told.startsWith("javascript:getMsgFromApp({") && told.contains("\"userid\":7") && told.contains("\"fromapp\":\"kkwj\""));
        Harness.js(web, "android", "randerTitleBar", "#333333", "#FFFFFF", "缴费");
        assertEquals("缴费", Harness.text(pay, R.id.pay_order_title));
    }

    @Test
    public void bankPageTakesOnlyBack() {
        OtherActivityUtil.wxPayWebview(app, "银行", "https://h5.app.example/bankactive/index.html");
        screen = Harness.launch(Harness.waitForStart(WXPayWebActivity.class));
        page = shadowOf((WebView) screen.findViewById(R.id.pay_webView));
        // Keys other than back are not consumed (false) and leave the page as it is.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals("https://h5.app.example/bankactive/index.html", page.getLastLoadedUrl());
        // Back is consumed and passed on to the page as a backToApp call.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:backToApp()", page.getLastLoadedUrl());
    }

    /** A page of another site, reached by a link or a redirect, is told nothing of the user. */
    @Test
    public void userDataOnlyToTheOpenedSite() {
        logIn();
        String other = "https://m.kuaidi100.com/index_all.html";
        open();
        // A finished page on another host gets nothing, so the last loaded URL is still the one
        // opened.
        page.getWebViewClient().onPageFinished(web, other);
        assertEquals("https://h5.app.example/appH5/appoutlink/#/customer", page.getLastLoadedUrl());

        OtherActivityUtil.toPayWebview(app, "电费便宜", "https://h5.app.example/electric/");
        // PayOrderActivity keeps the same rule for a foreign page.
        web = Harness.<PayOrderActivity>launch(Harness.waitForStart(PayOrderActivity.class)).findViewById(R.id.pay_webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, other);
        assertEquals("https://h5.app.example/electric/", shadowOf(web).getLastLoadedUrl());

        // HelperActivity loads its own fixed URL and also stays silent for the other site.
        web = Harness.launch(new Intent(app, HelperActivity.class)).findViewById(R.id.kankanhelper_wb);
        shadowOf(web).getWebViewClient().onPageFinished(web, other);
        assertEquals("https://app.example/kkaide/#/Home", shadowOf(web).getLastLoadedUrl());

        // This screen answers through evaluateJavascript, so the checks read
        // getLastEvaluatedJavascript instead of the loaded URL.
        web = Harness.launch(new Intent(app, AdvancedAgeCollectionActivity.class).putExtra("name", "张建国").putExtra("urlend", "gaoling"))
                .findViewById(R.id.advanceage_wb);
        shadowOf(web).getWebViewClient().onPageFinished(web, other);
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        // With its own URL, the page gets getMsg called with a JSON string argument.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:getMsg('{"));
    }

    /** A page that asks for the location, the camera or the microphone gets it only when the user allows it. */
    @Test
    public void pagesAskBeforeLocationAndCamera() {
        open();
        // Pressing Allow in the geolocation dialog hands true to the callback.
        assertEquals(Boolean.TRUE, askLocation(web, AlertDialog.BUTTON_POSITIVE));
        String[] granted = new String[1];
        // The camera request is held until the dialog is answered, so granted stays null until
        // then.
        page.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://h5.app.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = resources[0]; }
            public void deny() { granted[0] = "denied"; }
        });
        assertNull(granted[0]);
        // The negative button leads to deny(), which runs once the main looper is idled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("denied", granted[0]);

        // A third-party site in PayOrderActivity; refusing the dialog gives false.
        OtherActivityUtil.toPayWebview(app, "天气", "https://m.tianqi.com/docking.html");
        assertEquals(Boolean.FALSE, askLocation(Harness.<PayOrderActivity>launch(Harness.waitForStart(PayOrderActivity.class))
                .findViewById(R.id.pay_webView), AlertDialog.BUTTON_NEGATIVE));
        // HelperActivity asks as well, and allowing gives true.
        assertEquals(Boolean.TRUE, askLocation(Harness.launch(new Intent(app, HelperActivity.class))
                .findViewById(R.id.kankanhelper_wb), AlertDialog.BUTTON_POSITIVE));
    }

    /** The page asks for the location; nothing is answered until the user presses the dialog's button. */
    static Boolean askLocation(WebView web, int button) {
        // A one-slot array lets the lambda record the callback's answer; null means not yet
        // answered.
        Boolean[] allowed = new Boolean[1];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.app.example/", (origin, allow, retain) -> allowed[0] = allow);
        assertNull(allowed[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message begins with the origin that asks.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("https://h5.app.example/"));
        dialog.getButton(button).performClick();
        // The button's effect reaches the callback through the main looper, so the looper is idled
        // before the answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        return allowed[0];
    }
}
