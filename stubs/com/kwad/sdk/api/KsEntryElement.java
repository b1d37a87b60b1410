// Stand-in for the Kuaishou content SDK (not served by any registry): an entry card; tapping it asks the
// app to open the content (feed type 0, position 0).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsEntryElement {

    public interface OnFeedClickListener {
        void handleFeedClick(int feedsType, int position, View view);
    }

    private final KsScene scene;

    KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    public View getEntryView(Context context, OnFeedClickListener listener) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("快手内容入口 " + scene.posId);
        view.setLayoutParams(scene.layoutParams());
        view.setOnClickListener(v -> listener.handleFeedClick(0, 0, v));
        return view;
    }
}
