// Stand-in for the Umeng share SDK (not served by any registry): a web page to share. The stand-in sends
// nothing, so it keeps none of the page's parts.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
