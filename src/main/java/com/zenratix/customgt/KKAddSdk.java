/*
 * Only logs the user id and the type; the telephone argument is accepted but not written anywhere.
 */
package com.zenratix.customgt;

import com.zenratix.utils.LogUtils;

/**
 * kk推广sdk：登录后登记推广用户（用户 id、加密手机号、渠道类型）。本工程未接入推广平台，只记录日志
 */
public class KKAddSdk {

    public static void appLogin(int userId, String telphone, int type) {
        LogUtils.info("KKAddSdk appLogin: " + userId + "/" + type);
    }
}
