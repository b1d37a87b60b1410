// Stand-in for the Umeng share SDK (not served by any registry): a share thumbnail, from a drawable or a URL.
// The stand-in sends nothing, so it keeps neither.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
