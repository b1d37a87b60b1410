/*
 * Retrofit interface for the gold and step endpoints together with calls that take a full address
 * through @Url. Relative paths resolve against the Retrofit instance that creates it. The typed
 * methods return parsed beans, while the sign and income calls return the raw ResponseBody for the
 * caller to read.
 */
package com.zenratix.network.request;

import com.zenratix.bean.AllGoldDetail;
import com.zenratix.bean.GoldCenterTaskBean;
import com.zenratix.bean.GoldMissionStatus;
import com.zenratix.bean.NewRankingBean;
import com.zenratix.bean.StepHealthCountBean;
import com.zenratix.bean.TestHe;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 金币服务（RetrofitManager.getGoldRequest）及带完整地址的转发接口
 */
public interface News2Money {
    //近七天步数
    @POST("step/weekStep")
    Call<StepHealthCountBean> getWeekStep(@Query("userId") int userId);

    //个人金币与收益
    @POST("score/getpersonintegrals")
    Call<ResponseBody> getpersonintegrals(@Query("userId") int userId, @Query("telephone") String telephone);

    @GET
    Call<ResponseBody> jiance(@Url String url);

    //富民银行入口地址
    @POST
    Call<TestHe> getFmBank(@Url String url, @Body RequestBody body);

    //需要登录的转发地址，headers 为 OtherUtils.getOilHeader 生成的签名头
    @POST
    Call<TestHe> needRequest(@Url String url, @Query("uid") int uid, @Query("tel") String tel, @HeaderMap Map<String, String> headers);

    //本周签到状态
    @POST("score/signStatus")
    Call<GoldMissionStatus> getSignStatus(@Query("userId") int userId, @Query("telephone") String telephone);

    //今日签到
    @POST("score/sign")
    Call<ResponseBody> sign(@Query("userId") int userId, @Query("telephone") String telephone);

    //每日任务
    @POST("score/taskStatus")
    Call<GoldCenterTaskBean> getTaskStatus(@Query("userId") int userId, @Query("telephone") String telephone);

    //收益排行
    @POST("score/rankList")
    Call<NewRankingBean> getRankList();

    //收支明细，scoreType 为 gold 或 money
    @POST("score/goldDetail")
    Call<AllGoldDetail> getGoldDetail(@Query("userId") int userId, @Query("telephone") String telephone, @Query("scoreType") String scoreType);
}
