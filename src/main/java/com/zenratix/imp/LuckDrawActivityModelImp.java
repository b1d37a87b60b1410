/*
 * Opens the gold-coin lottery page by passing the current user, a page title and a forward address
 * to SuccessNative.unionLogin, using the Context given to the constructor.
 */
package com.zenratix.imp;

import android.content.Context;

import com.zenratix.utils.Constans;
import com.zenratix.utils.SuccessNative;

/**
 * 金币抽奖活动页：联合登录后打开
 */
public class LuckDrawActivityModelImp {
    private final Context context;

    public LuckDrawActivityModelImp(Context context) {
        this.context = context;
    }

    public void toLuckDrawActivity() {
        new SuccessNative(context).unionLogin(Constans.user, "金币抽奖", "https://api.example:444/common/forward/LuckDraw");
    }
}
