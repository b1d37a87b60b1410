// Stand-in for the Kuaishou ad SDK (not served by any registry): a feed ad, a plain "广告" label with a
// "×" (dislike) control; showing it, tapping the label and tapping "×" fire the listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private final KsScene scene;
    private AdInteractionListener listener;

    KsFeedAd(KsScene scene) {
        this.scene = scene;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        FrameLayout view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Posted, so a listener set right after addView still hears the show.
                post(() -> {
                    if (listener != null) listener.onAdShow();
                });
            }
        };
        view.setLayoutParams(scene.layoutParams());
        TextView label = new TextView(context);
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        label.setPadding(0, 48, 0, 48);
        label.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView dislike = new TextView(context);
        dislike.setText("×");
        dislike.setPadding(24, 8, 24, 8);
        dislike.setOnClickListener(v -> {
            if (listener != null) listener.onDislikeClicked();
        });
        view.addView(dislike, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}
