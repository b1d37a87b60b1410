package com.zenratix.utils;

import android.webkit.WebView;

public class WebViewUtil {

    /**
     * 执行一段 "javascript:..." 脚本
     */
    public static void toJsValue(WebView webView, String js) {
        webView.loadUrl(js);
    }

    /**
     * 调用页面的 js 方法 fn，data 原样作为参数
     */
    public static void toJsValue(WebView webView, String data, String fn) {
        webView.loadUrl("javascript:" + fn + "(" + data + ")");
    }

    /**
     * 非 http/https 的链接交给系统打开
     */
    public static boolean isSupportScheme(String url) {
        return !url.startsWith("http://") && !url.startsWith("https://");
    }
}
