/*
 * Builds intents for in-app screens, web pages and external apps, and sends all of them through
 * start so that the NEW_TASK rule applies everywhere. The web helpers pass the address as "url";
 * the key for the title depends on the target screen.
 */
package com.zenratix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenratix.activity.LoginActivity;
import com.zenratix.kankando.otheractivity.yaodouwang.PayOrderActivity;
import com.zenratix.web.MyWebView;
import com.zenratix.web.WXPayWebActivity;

/**
 * 页面跳转；context 不是 Activity 时加 NEW_TASK
 */
public class OtherActivityUtil {

    public static void toOtherActivity(Context context, Class<?> clazz) {
        start(context, new Intent(context, clazz));
    }

    /**
     * 未登录时先去登录
     */
    public static void toNeedLoginActivity(Context context, Class<?> clazz) {
        // Only the target class changes; the login screen gets no information about the page
        // originally requested.
        toOtherActivity(context, OtherUtils.isLogin() ? clazz : LoginActivity.class);
    }

    public static void toPayWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("url", url);
        // The payment screens get the title as titlebarName, while toNormalWebview passes it as
        // title.
        intent.putExtra("titlebarName", title);
        start(context, intent);
    }

    public static void wxPayWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, WXPayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titlebarName", title);
        start(context, intent);
    }

    public static void toNormalWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * 用能处理该 scheme 的 App 打开，如 alipays://、kankan://
     */
    public static void toSpecialUri(Context context, String uri) {
        // If no installed app handles the scheme, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // a new task; otherwise Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
