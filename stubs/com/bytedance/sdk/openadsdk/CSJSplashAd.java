// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): a loaded splash ad. Its view is a plain
// "广告" label with a "跳过" control; showing it, tapping the label and tapping skip fire the listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CSJSplashAd {

    /** Close type reported when the user taps skip. */
    private static final int CLOSE_SKIP = 1;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final FrameLayout splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Posted, so a listener set right after addView still hears the show.
                post(() -> {
                    if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                });
            }
        };
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(28);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        label.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        splashView.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClose(this, CLOSE_SKIP);
        });
        splashView.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public android.view.View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
