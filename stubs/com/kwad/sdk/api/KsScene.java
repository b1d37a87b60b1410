// Stand-in for the Kuaishou SDK (not served by any registry): one placement (position id, size, ad count).
package com.kwad.sdk.api;

import android.view.ViewGroup;

import java.io.Serializable;

public class KsScene implements Serializable {

    final long posId;
    private int width;
    private int height;
    int adNum = 1;

    private KsScene(long posId) {
        this.posId = posId;
    }

    /** The size asked for; an unset side fills the width or wraps the height. */
    ViewGroup.LayoutParams layoutParams() {
        return new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
