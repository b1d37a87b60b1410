package com.zenratix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zenratix.activity.LoginActivity;
import com.zenratix.activity.TakePhotoCameraActivity;
import com.zenratix.bean.ResultBean;
import com.zenratix.kankando.R;
import com.zenratix.kankando.otheractivity.yaodouwang.PayOrderActivity;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.OtherActivityUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** J33: the pages' bridges mqApi and android in WXPayWebActivity, and PayOrderActivity's; each answer reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /** The encrypted phone as the app's Gson writes it into a page call. */
    private static final String TEL = new Gson().toJson(DES.encrypt("13800138000"));
    private final Application app = RuntimeEnvironment.getApplication();
    private WXPayWebActivity screen;
    private WebView web;
    private ShadowWebView page;

    @Before
    public void setUp() {
        Harness.freshServer();
        Harness.freshFiles();
    }

    private void logIn() {
        Constans.user = new Gson().fromJson("{\"id\":7,\"photo\":\"https://static.example/u7.png\",\"telphone\":\""
                + DES.encrypt("13800138000") + "\",\"cus_name\":\"" + DES.encrypt("张三") + "\"}", ResultBean.class);
    }

    /** Opens the page as the app's 智能客服 button does. */
    private void open() {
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
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals("javascript:NbJsToDsInfo({\"code\":999,\"userid\":0,\"telphone\":\"\",\"version\":0,\"system\":\"android\",\"photo\":\"错误信息\"})", page.getLastLoadedUrl());
        assertEquals("javascript:appToJs()", Harness.js(web, "mqApi", "getLoginInfo"));
        assertEquals("javascript:isOpenInApp('fm_in_kksh')", Harness.js(web, "mqApi", "isOpenInApp"));
        assertEquals("javascript:getAppVersion({\"versionName\":\"1.0\",\"versionCode\":1})", Harness.js(web, "mqApi", "getAppVersion"));
        assertEquals("javascript:isNotifyOpen(true)", Harness.js(web, "android", "checkNotifyOpen"));
        assertTrue(Harness.js(web, "mqApi", "getDeviceGpsInfo").endsWith("\"longitude\":\"\",\"latitude\":\"\",\"address\":\"\"})"));
        Harness.js(web, "mqApi", "shareBcWelfareUrl", "{\"type\":\"好友\",\"url\":\"https://h5.app.example/bc/\"}");
        Harness.waitForStart(LoginActivity.class);
        Harness.js(web, "mqApi", "toOpenNotify");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        Harness.js(web, "mqApi", "openAppMarket", "com.zenratix.other");
        assertEquals("market://details?id=com.zenratix.other", shadowOf(screen).getNextStartedActivity().getDataString());
        Harness.js(web, "mqApi", "openUrl", "电费", "https://h5.app.example/electric/");
        Intent pay = Harness.waitForStart(PayOrderActivity.class);
        assertEquals("电费", pay.getStringExtra("titlebarName"));
        Harness.js(web, "mqApi", "InvokeToApp", "goToWJXX");
        assertEquals("http://www.nhc.gov.cn/", Harness.waitForStart(MyWebView.class).getStringExtra("url"));
        Harness.js(web, "mqApi", "finishThisPage");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loggedInAnswers() {
        logIn();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        open();

        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals("javascript:NbJsToDsInfo({\"code\":200,\"userid\":7,\"telphone\":" + TEL
                + ",\"version\":1,\"system\":\"android\",\"photo\":\"https://static.example/u7.png\"})", page.getLastLoadedUrl());
        assertEquals("javascript:appToJs({\"id\":7,\"telphone\":" + TEL
                + ",\"phone\":\"13800138000\",\"photo\":\"https://static.example/u7.png\",\"name\":\"张三\"})", Harness.js(web, "mqApi", "getLoginInfo"));
        Harness.js(web, "android", "shareUrl", "{\"type\":\"朋友圈\",\"title\":\"社保\",\"describe\":\"d\",\"url\":\"https://h5.app.example/s\",\"imageUrl\":\"https://static.example/s.png\"}");
        Harness.waitUntil(() -> "javascript:backToApp()".equals(page.getLastLoadedUrl()));
        Harness.js(web, "mqApi", "unionLogin", "https://api.app.example:444/common/forward/PensionComputer");
        assertTrue(Harness.waitForStart(WXPayWebActivity.class).getStringExtra("url").startsWith("https://h5.app.example/pension/?token="));
    }

    @Test
    public void titleBarStyling() {
        open();
        Harness.js(web, "android", "randerTitleBar", "#333333", "#FFFFFF", "缴费");
        assertEquals("缴费", Harness.text(screen, R.id.titlebar_name));
        Harness.js(web, "android", "hideTitleBar", "#FFFFFF", true);
        assertEquals(View.GONE, screen.findViewById(R.id.my_titlebar).getVisibility());
    }

    @Test
    public void photoAnswersAndResultCodes() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        File photo = new File(app.getExternalFilesDir("kankan"), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Harness.js(web, "android", "takePhotoOcr");
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TakePhotoCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(camera.intent, 990, new Intent().putExtra("ocrUrl", photo.getPath()));
        assertEquals("javascript:takePhotoOcr({\"image\":\"AQID\"})", page.getLastLoadedUrl());

        Harness.js(web, "android", "getContactInfo");
        assertEquals(998, shadowOf(screen).getNextStartedActivityForResult().requestCode);

        // a file input: the page gets the recorded video, or nothing when the choice is cancelled
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> input = uris -> answer[0] = uris;
        WebChromeClient.FileChooserParams anyFile = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{""}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        page.getWebChromeClient().onShowFileChooser(web, input, anyFile);
        Harness.tap(screen, R.id.bottom_dialog_cancel);
        assertNull(answer[0]);
        page.getWebChromeClient().onShowFileChooser(web, input, anyFile);
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_list)).getChildAt(2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/video/media/5");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, answer[0][0]);
    }

    @Test
    public void payOrderPage() {
        logIn();
        OtherActivityUtil.toPayWebview(app, "电费便宜", "https://h5.app.example/electric/");
        PayOrderActivity pay = Harness.launch(Harness.waitForStart(PayOrderActivity.class));
        web = pay.findViewById(R.id.pay_webView);
        page = shadowOf(web);
        assertEquals("https://h5.app.example/electric/", page.getLastLoadedUrl());
        assertEquals(View.GONE, pay.findViewById(R.id.titlebar).getVisibility());
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        String told = page.getLastLoadedUrl();
        assertTrue(told, told.startsWith("javascript:getMsgFromApp({") && told.contains("\"userid\":7") && told.contains("\"fromapp\":\"kkwj\""));
        Harness.js(web, "android", "randerTitleBar", "#333333", "#FFFFFF", "缴费");
        assertEquals("缴费", Harness.text(pay, R.id.pay_order_title));
    }
}
