/*
 * Sends one statistics event right away, where CensusUtils only queues one. It gathers the stored
 * user phone value (empty when logged out), the local time, the device OAID without colons, the
 * package name, the constant "1" and the version code. These go to Request.statistic on the news
 * service through Retrofit's asynchronous enqueue. Responses are ignored and failures are only
 * logged, so the caller gets no result.
 */
package com.zenratix.utils;

import android.content.Context;

import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 单个事件统计，立即上报 statistic/event
 */
public class CountEventUtils {

    public static void setEventName(Context context, String eventName) {
        String unTel = Constans.user != null ? Constans.user.getTelphone() : "";
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        RetrofitManager.getNewsRequest().create(Request.class)
                .statistic(eventName, unTel, OtherUtils.getOaid().replace(":", ""), time, "com.zenratix.kankando", "1", OtherUtils.getVersionCode(context) + "")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.info("统计失败:" + t.getMessage());
                    }
                });
    }
}
