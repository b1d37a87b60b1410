// Stand-in for the Kuaishou SDK's resource class (not served by any registry): the one colour the app takes from it.
package com.kwad.sdk;

public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
