// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): the entry point the app asks for its ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static final AdManager MANAGER = new AdManager();

    private TTAdSdk() {
    }

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static final class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }
}
