// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): loads splash and express ads. Answers
// arrive on the main thread. A code id that is not a number names no ad slot (the app's placeholders), so
// such a load fails through the failure callback; a numeric one loads a plain ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private static final int ERROR_NO_SLOT = -1;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The stand-in answers at once, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        String codeId = slot.codeId;
        if (!isSlot(codeId) && slot.mediationAdSlot != null
                && slot.mediationAdSlot.getMediationSplashRequestInfo() != null) {
            MediationSplashRequestInfo fallback = slot.mediationAdSlot.getMediationSplashRequestInfo();
            codeId = fallback.getCodeId();
        }
        boolean found = isSlot(codeId);
        String failedId = codeId;
        main.post(() -> {
            if (!found) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_SLOT, "no ad slot for code id " + failedId));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (!isSlot(slot.codeId)) {
                listener.onError(ERROR_NO_SLOT, "no ad slot for code id " + slot.codeId);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private static boolean isSlot(String codeId) {
        return codeId != null && codeId.matches("\\d+");
    }
}
