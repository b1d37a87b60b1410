/*
 * Helpers for a WebView host: run scripts or call page functions, pick links for the system to
 * open, compare hosts before sharing user data, and ask before granting a page location.
 */
package com.zenratix.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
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
        // data is pasted in unquoted, so a string argument must already carry its own quotes.
        webView.loadUrl("javascript:" + fn + "(" + data + ")");
    }

    /**
     * 非 http/https 的链接交给系统打开
     */
    public static boolean isSupportScheme(String url) {
        return !url.startsWith("http://") && !url.startsWith("https://");
    }

    /**
     * url 是否与 app 所开的地址 start 同一站点（用户信息只传给这个站点的页面）
     */
    public static boolean isSameHost(String url, String start) {
        String host = url == null ? null : Uri.parse(url).getHost();
        // Only the host is compared, so scheme and port are ignored; a start with no host yields
        // false.
        return host != null && start != null && host.equals(Uri.parse(start).getHost());
    }

    /**
     * 网页请求定位时先问用户，允许才给（invoke 的第二个参数是是否同意，第三个是是否让内核记住）
     */
    public static void askLocation(Context context, String origin, GeolocationPermissions.Callback callback) {
        // The dialog is not cancelable, so the back key can't close it without an answer.
        new AlertDialog.Builder(context).setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", (d, w) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (d, w) -> callback.invoke(origin, false, false))
                .setCancelable(false).show();
    }
}
