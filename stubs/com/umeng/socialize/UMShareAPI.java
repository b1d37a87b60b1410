// Stand-in for the Umeng share SDK (not served by any registry): WeChat sign-in. Signing in needs the WeChat
// app to confirm and return an account; the stand-in opens nothing external. When WeChat (com.tencent.mm) is
// installed, authorising and the profile request answer on the main thread with onStart, then onComplete; the
// profile is the device's stand-in WeChat account ("uid" fixed per app, "screen_name" 微信用户, no "iconurl").
// Without WeChat both answer onStart, then onError. Nothing is remembered as authorised, and nothing stays
// pending for results, saved state or release.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(activity, platform, ACTION_AUTHORIZE, listener, new HashMap<>());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> info = new HashMap<>();
        info.put("uid", "wx" + Integer.toHexString(activity.getPackageName().hashCode()));
        info.put("screen_name", "微信用户");
        answer(activity, platform, ACTION_GET_PROFILE, listener, info);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    private static void answer(Activity activity, SHARE_MEDIA platform, int action, UMAuthListener listener,
                               Map<String, String> data) {
        boolean installed = wechatInstalled(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (installed) {
                listener.onComplete(platform, action, data);
            } else {
                listener.onError(platform, action, new Throwable("没有安装微信"));
            }
        });
    }

    static boolean wechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
