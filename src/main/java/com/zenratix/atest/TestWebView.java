/*
 * Opens the URL from the url intent extra in a WebView with JavaScript, DOM storage and no cache,
 * but only when that URL has an http or https scheme. Navigations inside the page go through a
 * WebViewClient: weixin: links are handed to whichever app handles ACTION_VIEW, and http or https
 * links are reloaded in the same WebView with an added Referer header.
 */
package com.zenratix.atest;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankando.R;

import java.util.HashMap;
import java.util.Map;

public class TestWebView extends AppCompatActivity {

    @BindView(R.id.test_webview)
    WebView testWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web_view);
        ButterKnife.bind(this);
        // Null when the extra is absent; isWebUrl rejects null, so nothing is loaded in that case.
        String mUrlTest = getIntent().getStringExtra("url");
        WebSettings webSetting = testWebview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        //关闭滚动条
        testWebview.setHorizontalScrollBarEnabled(false);
        testWebview.setVerticalScrollBarEnabled(false);
        //WebView加载web资源
        if (isWebUrl(mUrlTest)) {
            testWebview.loadUrl(mUrlTest);
        }

        testWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        testWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    // Returning true tells the WebView the URL was handled here, so it does not
                    // try to load the weixin: link itself.
                    return true;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://referer.example/");
                        // Loading with the extra headers and returning true replaces the default
                        // navigation, so every http or https link followed inside the page carries
                        // the Referer.
                        view.loadUrl(url, extraHeaders);
                    return true;
                }
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
