// Stand-in for the Kuaishou content SDK (not served by any registry): the hotspot page, a plain view that
// names its position id.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsHotspotPage {

    private final KsScene scene;

    KsHotspotPage(KsScene scene) {
        this.scene = scene;
    }

    public View getHotspotEntryView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("快手热点 " + scene.posId);
        view.setLayoutParams(scene.layoutParams());
        return view;
    }
}
