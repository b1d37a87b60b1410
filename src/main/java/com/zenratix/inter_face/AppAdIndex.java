/*
 * Callback interface that hands over a CSJSplashAd object through adIndex.
 */
package com.zenratix.inter_face;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public interface AppAdIndex {
    void adIndex(CSJSplashAd csjSplashAd);
}
