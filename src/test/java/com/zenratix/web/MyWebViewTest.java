/*
 * Runs one scenario against MyWebView, opened with a title extra and a url extra. It first checks
 * the title text and the first load. It then drives, one after another, the WebViewClient, the
 * DownloadListener, the settings and the chrome client that the screen installed. Each effect is
 * read back from Robolectric's ShadowWebView, ShadowDownloadManager and ShadowToast.
 */
package com.zenratix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** MyWebView as AppRouter opens 快递查询: the page with its title, promos hidden, app links and downloads, mixed content refused, the location only when the user allows it. */
@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

    @Test
    public void pageLinksAndDownloads() {
        // The class has no @Before, so the stub server is reset here.
        Harness.freshServer();
        String url = "https://m.kuaidi100.com/index_all.html";
        MyWebView screen = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("title", "快递查询").putExtra("url", url));
        assertEquals("快递查询", Harness.text(screen, R.id.myweb_title_name));
        WebView web = screen.findViewById(R.id.myweb_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        // Robolectric loads no pages, so onPageFinished is called by hand; the script the client
        // injects then shows as the last loaded URL.
        shadow.getWebViewClient().onPageFinished(web, url);
        // The injected javascript: URL names the .about-link selector, which is how the
        // promotional part is hidden.
        assertTrue(shadow.getLastLoadedUrl().contains(".about-link"));

        // A weixin: link is handled by the client (true) and handed to the system as an
        // ACTION_VIEW intent carrying the same URI.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business"));
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("weixin://dl/business", app.getDataString());

        // An http download goes to DownloadManager with its URL unchanged, and the user is told at
        // once by a toast.
        shadow.getDownloadListener().onDownloadStart("https://static.example/files/guide.pdf", "", "attachment; filename=guide.pdf", "application/pdf", 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://static.example/files/guide.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("下载完成！", ShadowToast.getTextOfLatestToast());
        // A blob: URL is not queued, so the request count stays at 1 and a failure toast shows
        // instead.
        shadow.getDownloadListener().onDownloadStart("blob:https://m.kuaidi100.com/5f0c", "", "", "application/pdf", 10);
        assertEquals(1, downloads.getRequestCount());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Reuses WebBridgeTest's helper; pressing the negative button must leave the page without
        // the location.
        assertEquals(Boolean.FALSE, WebBridgeTest.askLocation(web, AlertDialog.BUTTON_NEGATIVE));
    }
}
