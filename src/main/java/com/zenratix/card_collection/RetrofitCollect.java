/*
 * Lazily builds one Retrofit instance with Gson conversion for the card collection base URL. It
 * also holds static fields that the collection screens share. getInstance is synchronized, so
 * concurrent first calls build only one instance.
 */
package com.zenratix.card_collection;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 社保卡采集服务(CardCollet)的 Retrofit, 以及一次采集中各页面共用的状态.
 */
public class RetrofitCollect {
    private static final String BASE_URL = "https://service.example/cardCollect/";
    private static Retrofit retrofit;

    //AES1 加密后的被采集人身份证号
    public static String id;
    //please/login 响应头 accessToken
    public static String mAccessToken = "";
    //采集员(当前登录用户)
    public static Integer uesr_id;
    /**
     * Collector's phone number, kept alongside uesr_id in the shared static state.
     */
    public static String uesr_phone;
    //选择的采集省份
    public static String chooseArea = "";

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
