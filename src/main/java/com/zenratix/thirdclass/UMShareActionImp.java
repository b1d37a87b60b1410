/*
 * Builds one Umeng web-share payload when constructed and sends it when asked. The two public
 * constructors differ only in how the thumbnail UMImage is made: one takes an image URL string and
 * the other a drawable resource id. Both hand off to the private constructor, which fills the
 * UMWeb with link, title, thumbnail and description. toShare can be called more than once. Each
 * call starts a new ShareAction with the same web object, platform and listener, and the listener
 * receives the outcome.
 */
package com.zenratix.thirdclass;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟网页分享：链接、缩略图（网络图片或本地资源）、标题和描述，分享到指定平台
 */
public class UMShareActionImp {
    private final Activity activity;
    private final UMWeb web;
    private final SHARE_MEDIA platform;
    private final UMShareListener listener;

    public UMShareActionImp(Activity activity, String url, String imageUrl, String title, String describe, SHARE_MEDIA platform, UMShareListener listener) {
        this(activity, url, new UMImage(activity, imageUrl), title, describe, platform, listener);
    }

    public UMShareActionImp(Activity activity, String url, int imageRes, String title, String describe, SHARE_MEDIA platform, UMShareListener listener) {
        this(activity, url, new UMImage(activity, imageRes), title, describe, platform, listener);
    }

    private UMShareActionImp(Activity activity, String url, UMImage image, String title, String describe, SHARE_MEDIA platform, UMShareListener listener) {
        this.activity = activity;
        this.platform = platform;
        this.listener = listener;
        web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(describe);
    }

    public void toShare() {
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
