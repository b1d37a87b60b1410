/*
 * Wraps a Retrofit call in an asynchronous enqueue, reached through one lazily created shared
 * instance.
 */
package com.zenratix.utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 执行请求，只把成功返回的 body 交给回调；失败只记日志
 */
public class OkhttpPost {
    private static OkhttpPost instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized OkhttpPost getInstance() {
        if (instance == null) {
            instance = new OkhttpPost();
        }
        return instance;
    }

    public <T> void postRequest(Call<T> call, final successResponse response) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> result) {
                // A 2xx reply with a null body is handled like an error, so success only ever
                // receives a non-null object.
                if (result.isSuccessful() && result.body() != null) {
                    response.success(result.body());
                } else {
                    LogUtils.info("请求失败:" + result.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                LogUtils.info("请求失败:" + t.getMessage());
            }
        });
    }

    /**
     * success receives an Object, so callers cast it to the type of their Call.
     */
    public interface successResponse {
        void success(Object object);
    }
}
