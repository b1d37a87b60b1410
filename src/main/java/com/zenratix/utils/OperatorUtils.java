/*
 * Uses the application context, so it can be called without an Activity.
 */
package com.zenratix.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zenratix.app.MyApplication;

/**
 * 运营商相关
 */
public class OperatorUtils {

    /**
     * 是否插有可用的 SIM 卡（一键登录需要）
     */
    public static boolean hasSim() {
        TelephonyManager manager = (TelephonyManager) MyApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than ready, such as absent or PIN-locked, gives false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
