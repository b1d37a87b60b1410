// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): a loaded express (template) ad whose
// view shows a plain "广告" label once rendered.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final FrameLayout adView;

    TTNativeExpressAd(Context context) {
        adView = new FrameLayout(context);
    }

    public View getExpressAdView() {
        return adView;
    }

    public void render() {
        TextView label = new TextView(adView.getContext());
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        adView.removeAllViews();
        adView.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void destroy() {
        adView.removeAllViews();
    }
}
