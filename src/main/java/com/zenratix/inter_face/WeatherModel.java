/*
 * Wraps two GET calls on the news service: IP location and weather by province and city. A
 * successful location is cached in a static field that getIp returns. Callers get results through
 * listener interfaces. Failures and empty bodies are dropped silently, and the listener is then
 * never called.
 */
package com.zenratix.inter_face;

import com.zenratix.app.MyApplication;
import com.zenratix.bean.IpBean;
import com.zenratix.bean.TencentWeatherBean;
import com.zenratix.network.RetrofitManager;
import com.zenratix.utils.NetUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * IP 定位与天气（新闻服务）。最近一次定位结果留给 getIp()，未定位过时为 null
 */
public class WeatherModel {
    /**
     * Shared by all callers and overwritten by each successful location, so getIp returns the
     * latest one, or null before any.
     */
    private static IpBean.ResultDTO ipResult;

    /**
     * The paths are relative to the base address of RetrofitManager.getNewsRequest().
     */
    interface Api {
        @GET("location/ip")
        Call<IpBean> ipLocation(@Query("ip") String ip);

        @GET("weather/tencent")
        Call<TencentWeatherBean> tencentWeather(@Query("province") String province, @Query("city") String city);
    }

    /**
     * A new service proxy is created on every call instead of being cached.
     */
    private static Api api() {
        return RetrofitManager.getNewsRequest().create(Api.class);
    }

    public static IpBean.ResultDTO getIp() {
        return ipResult;
    }

    public static void getIpLocation(final IpLocationListener listener) {
        // The device's local address from NetUtil is sent as the ip query.
        api().ipLocation(NetUtil.getLocalIpAddress(MyApplication.context)).enqueue(new Callback<IpBean>() {
            @Override
            public void onResponse(Call<IpBean> call, Response<IpBean> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    // The cache is updated before the listener runs, so getIp already returns the
                    // new result inside the callback.
                    ipResult = response.body().getResult();
                    // City is passed first and province second, matching
                    // IpLocationListener.back(city, province).
                    listener.back(ipResult.getCity(), ipResult.getProvince());
                }
            }

            @Override
            public void onFailure(Call<IpBean> call, Throwable t) {
            }
        });
    }

    public static void getTencentWeather(String province, String city, final TencentListener listener) {
        api().tencentWeather(province, city).enqueue(new Callback<TencentWeatherBean>() {
            @Override
            public void onResponse(Call<TencentWeatherBean> call, Response<TencentWeatherBean> response) {
                // Only a non-null body reaches the listener. The body's own status is not checked
                // here.
                if (response.body() != null) {
                    listener.back(response.body());
                }
            }

            @Override
            public void onFailure(Call<TencentWeatherBean> call, Throwable t) {
            }
        });
    }
}
