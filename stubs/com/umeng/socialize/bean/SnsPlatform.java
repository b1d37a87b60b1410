// Stand-in for the Umeng share SDK (not served by any registry): a platform entry.
package com.umeng.socialize.bean;

public class SnsPlatform {

    public final SHARE_MEDIA mPlatform;

    SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
