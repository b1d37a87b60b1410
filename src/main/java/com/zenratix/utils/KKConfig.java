package com.zenratix.utils;

/**
 * 开屏广告的运行状态
 */
public class KKConfig {
    // 本次启动时间
    public static long APP_OPEN_TIME;
    // 本次选用的广告组
    public static String ADD_TAG;
    // 开屏加载结果，0 为失败
    public static int ADD_LOAD_SUCCESS;
}
