/*
 * Forwards phone validation to OtherUtils and short toasts to ToastUtil unchanged.
 */
package com.zenratix.utils;

public class OtherTools {

    public static boolean isChinaPhoneLegal(String phone) {
        return OtherUtils.isChinaPhoneLegal(phone);
    }

    public static void shortToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
