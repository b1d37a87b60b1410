/*
 * Declares the Retrofit calls of the collection service: each method builds a POST to a path under
 * the client's base URL and returns a Call that the caller enqueues. Every method except
 * pleaseLogin sends the session token in the accessToken header. Scalar values go into the URL
 * query, while upImage, marked form-encoded, carries the two photo strings as form fields in the
 * request body. Retrofit leaves out query and field parameters passed as null, so callers pass
 * null for anything they do not want sent. allInfo, upImage, queryCount and upData are parsed into
 * ResultBean; queryImages and pleaseLogin return the raw ResponseBody for the caller to read.
 */
package com.zenratix.card_collection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*
 ** 采集接口
 */

public interface CardCollet {
    /*
     ** 查询是否已采集
     */
    @POST("login/allInfo")
    Call<ResultBean> allInfo(@Header("accessToken") String accessToken,
                             @Query("idcard") String idcard,
                             @Query("operateid") Integer operateid);

    /*
     **照片上传接口
     */
    @FormUrlEncoded
    @POST("login/image")
    Call<ResultBean> upImage(@Header("accessToken") String accessToken,
                             @Query("idcard") String idcard,
                             @Query("type") String type,
                             @Field("photo") String photo,
                             @Field("photo02") String photo02,
                             @Query("bak_01") String bak_01);


    /*
    **查询采集照片
     */
    @POST("login/queryImages")
    Call<ResponseBody> queryImages(@Header("accessToken") String accessToken,
                                   @Query("idcard") String idcard);

    /*
     **查询采集次数
     */
    @POST("login/count")
    Call<ResultBean> queryCount(@Header("accessToken") String accessToken,
                                @Query("operateid") Integer operateid);

    /*
     **个人信息更新接口
     */
    @POST("login/update")
    Call<ResultBean> upData(@Header("accessToken") String accessToken,
                            @Query("idcard") String idcard,
                            @Query("name") String name,
                            @Query("sex") Integer sex,
                            @Query("nation") String nation,
                            @Query("signorganization") String signorganization,
                            @Query("certificatevalidity") String certificatevalidity,
                            @Query("contactnumber") String contactnumber,
                            @Query("homeaddress") String homeaddress,
                            @Query("accountcharacter") Integer accountcharacter,
                            @Query("provincecode") Long provincecode,
                            @Query("citycode") Long citycode,
                            @Query("countrycode") Long countrycode,
                            @Query("towncode") Long towncode,
                            @Query("valliagecode") Long valliagecode,
                            @Query("groupInfo") String groupInfo,
                            @Query("bankservice") Integer bankservice,
                            @Query("personalstate") Integer personalstate,
                            @Query("operateid") Integer operateid,
                            @Query("postalcode") String postalcode,
                            @Query("email") String email,
                            @Query("guardianname") String guardianname,
                            @Query("guardianno") String guardianno,
                            @Query("companyname") String companyname,
                            @Query("companyCode") String companyCode,
                            @Query("industry") String industry,
                            @Query("mechanism") String mechanism,
                            @Query("organization") String organization);

    /**
     * Unlike the other calls, this sends no accessToken header and takes only the login phone
     * number and id as query values. The undecoded ResponseBody comes back, so the caller has to
     * read and close it itself.
     */
    @POST("please/login")
    Call<ResponseBody> pleaseLogin(@Query("loginTel") String loginTel, @Query("loginId") Integer loginId);
}
