/*
 * After each page finishes loading, calls the page's NbJsToDsInfo JavaScript function with a JSON
 * InfoToJsBean built from Constans.user, the app version code and "android". It does this only
 * when the page's host matches the URL given at construction. If anything in the try throws, such
 * as a null Constans.user, it sends a fallback bean with code 999 instead.
 */
package com.zenratix.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenratix.bean.InfoToJsBean;
import com.zenratix.utils.Constans;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.WebViewUtil;

public class CostomWebViewClient extends WebViewClient {

    private Context mContext;
    /**
     * Reference URL. Its host decides whether a finished page is sent the user info.
     */
    private String mUrl;

    public CostomWebViewClient(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!WebViewUtil.isSameHost(url, mUrl)) {
            return; // 别的站点的页面不传用户信息
        }
        try {
            WebViewUtil.toJsValue(view, "javascript:NbJsToDsInfo("
                    + GsonUtil.getBeanToJson(new InfoToJsBean(200, Constans.user.getId(),
                    Constans.user.getTelphone(), OtherUtils.getVersionCode(mContext),
                    "android", Constans.user.getPhoto())) + ")");
        } catch (Exception e) {
            e.printStackTrace();
            WebViewUtil.toJsValue(view, "javascript:NbJsToDsInfo("
                    + GsonUtil.getBeanToJson(new InfoToJsBean(999, 0,
                    "", 0, "android", "错误信息")) + ")");
        }
    }
}
