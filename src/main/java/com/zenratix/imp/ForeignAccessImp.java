/*
 * Opens two partner pages for the current user (Constans.user) using the Context given to the
 * constructor. getYaodouUrl asks SuccessNative.forward for a page address and shows it in the pay
 * web view. getAida goes through SuccessNative.unionLogin instead.
 */
package com.zenratix.imp;

import android.content.Context;

import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.SuccessNative;

/**
 * 外部合作页面：药兜网（平价药房）与爱达健康，均带当前用户的签名请求换取页面地址
 */
public class ForeignAccessImp {
    private final Context context;

    public ForeignAccessImp(Context context) {
        this.context = context;
    }

    /**
     * path 为药兜网配置地址，如 yaodou/config/url/7；state 200 时在药兜网页面打开返回的地址
     */
    public void getYaodouUrl(String path) {
        // The path is appended to a fixed base address. The callback receives the returned page
        // and opens it with toPayWebview under the "平价药房" title.
        SuccessNative.forward(Constans.user, "https://api.example:444/" + path, page -> OtherActivityUtil.toPayWebview(context, "平价药房", page));
    }

    public void getAida() {
        // The title and forward address go to unionLogin together with the user, and the outcome
        // is left to SuccessNative.
        new SuccessNative(context).unionLogin(Constans.user, "爱达健康", "https://api.example:444/common/forward/AiDa");
    }
}
