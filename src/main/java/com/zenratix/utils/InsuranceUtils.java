/*
 * Needs a logged-in Constans.user. The phone number is DES-decrypted to plain text before it goes
 * into the map, and OtherUtils.getRequestBody turns the map into the body.
 */
package com.zenratix.utils;

import android.content.Context;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 保险入口（forward/get/baoxian/url）的请求体：当前用户、渠道编号与 App 版本
 */
public class InsuranceUtils {

    public static RequestBody getBody(Context context, int channel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", Constans.user.getId());
        map.put("tel", DES.decrypt(Constans.user.getTelphone()));
        map.put("channel", channel);
        map.put("fromApp", Constans.from_App);
        map.put("version", OtherUtils.getVersionCode(context));
        return OtherUtils.getRequestBody(map);
    }
}
