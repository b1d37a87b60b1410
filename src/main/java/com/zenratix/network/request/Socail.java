/*
 * Declares Retrofit endpoints for region lookup, account upkeep, record submission and one-tap
 * login, all on paths relative to the base URL. The region lookup runs through five levels, from
 * province down to village. Each level below province takes the id and name of the level above
 * plus flag and sign, so a picker fills its lists one level at a time from the previous reply.
 * Profile updates and feedback come in pairs that share one path: one version is multipart with
 * file parts and the other has none. sylogin and miaoYanLogin both post to kankan/sharkLogin, and
 * miaoYanLogin adds opToken, token and operator. Both return Observable, while the rest return
 * Call.
 */
package com.zenratix.network.request;

import com.zenratix.bean.ClassInfo;
import com.zenratix.bean.ResultBean;
import com.zenratix.bean.SocailSuccessBean;
import com.zenratix.bean.SocialRecordBean;
import com.zenratix.bean.UnreadStateBean;
import com.zenratix.bean.UserLogin;
import com.zenratix.card_collection.bean.Area_City;
import com.zenratix.card_collection.bean.Area_District;
import com.zenratix.card_collection.bean.Area_Province;
import com.zenratix.card_collection.bean.Area_Town;
import com.zenratix.card_collection.bean.Area_Village;
import com.zenratix.network.response.Response;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 社保相关网络请求
 */
public interface Socail {

    /**
     * 获取省列表
     * @return
     */
    @POST("kankan/getProvince")
    Call<ClassInfo<List<Area_Province>>> getProvince();

    /**
     * 根据省获取市
     * @param province_id 省ID
     * @param province_name 省名称
     * @return
     */
    @POST("kankan/city")
    Call<ClassInfo<List<Area_City>>> getCtiys(@Query("province_id") String province_id, @Query("province_name") String province_name, @Query("flag") int flag, @Query("sign") String sign);

    /**
     * 根据城市获取区县
     * @param city_id 城市ID
     * @param city_name 城市名称
     * @return
     */
    @POST("kankan/county")
    Call<ClassInfo<List<Area_District>>> getDistricts(@Query("city_id") String city_id, @Query("city_name") String city_name, @Query("flag") int flag, @Query("sign") String sign);

    /**
     * 根据区县获取乡镇
     * @param county_id
     * @param county_name
     * @return
     */
    @POST("kankan/town")
    Call<ClassInfo<List<Area_Town>>> getTowns(@Query("county_id") String county_id, @Query("county_name") String county_name, @Query("flag") int flag, @Query("sign") String sign);

    /**
     * 根据乡镇获取村
     * @param town_id
     * @param town_name
     * @return
     */
    @POST("kankan/village")
    Call<ClassInfo<List<Area_Village>>> getVillages(@Query("town_id") String town_id, @Query("town_name") String town_name,@Query("flag") int flag, @Query("sign") String sign);

    /**
     * 关闭账号
     * @param Id 用户ID
     * @param targetflag 工厂标识
     * @return
     */
    @POST("kankan/closeAccount")
    Call<ResponseBody> loginOff(@Query("Id") int Id,@Query("telphone") String telphone,@Query("targetflag") int targetflag);

    /**
     * 登录注册
     *
     * @param telphone 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("kankan/wechatLogin")
    Call<UserLogin> wechatLogin(@Query("telphone") String telphone, @Field("loginpassword") String pwd, @Query("uid") String uid, @Query("loginType") int loginType,
                          @Query("authName") String authName, @Query("accountName") String accountName, @Query("sign") String sign, @Query("photoUrl") String photoUrl);

    /**
     * Binds a phone number to an account by posting every value, including photoData, in the query
     * string with an empty body, so the whole photoData string is URL-encoded into the request
     * line. flag and id are primitive ints and are always sent, while string values are dropped
     * when null. The reply is decoded as UserLogin, the same type wechatLogin returns.
     */
    @POST("kankan/bindTelphone")
    Call<UserLogin> bindPhone(@Query("telphone") String telphone, @Query("validateCode") String validateCode, @Query("uid") String uid, @Query("flag") int flag, @Query("id") int id,@Query("photoData") String photoData,@Query("cus_name") String cus_name);

    /**
     * 获取未读状态
     * @param user_id 用户ID
     * @return
     */
    @POST("kankan/getUnreadState")
    Call<UnreadStateBean> getUnreadState(@Query("userId") int user_id);

    /**
     * 获取社保提交页面数据（用户有无社保信息、社保相关省份信息）
     * @param flag 工厂标识
     * @param user_id 用户ID
     * @param name
     * @param identityNumber
     * @return
     */
    @POST("kankan/province")
    Call<SocialRecordBean> getProvinces(@Query("flag") int flag,
                                      @Query("userId") int user_id,@Query("name") String name,@Query("identityNumber") String identityNumber,@Query("sign") String sign,@Query("versionflag") int versionflag);

    /**
     * 检测是否更新用户信息
     *
     * @param flag 工厂标识（0:ONE;1:TWO）
     * @param uid  用户编号
     * @return
     */
    @POST("kankan/updateUserInfo")
    @Multipart
    Call<ResponseBody> updateUserInfo(@Query("flag") int flag,
                                      @Query("id") int uid, @Query("telphone") String tel,
                                      @Query("cus_name") String name,
                                      @Part("oldCus_password") RequestBody oldpwd,
                                      @Part("nowCus_password") RequestBody nowpwd, @Part MultipartBody.Part headurl);
    @FormUrlEncoded
    @POST("kankan/updateUserInfo")
    Call<ResponseBody> updateUserOhterInfo(@Query("flag") int flag,
                                      @Query("id") int uid, @Query("telphone") String tel,
                                      @Query("cus_name") String name,
                                      @Field("oldCus_password") String oldpwd,
                                      @Field("nowCus_password") String nowpwd);
    /**
     * 用户反馈
     *
     * @param userId
     * @param cus_title
     * @param cus_content
     * @param type
     * @param file
     * @param contact
     * @param model
     * @param broadModel
     * @param fromsystem
     * @return
     */
    @POST("kankan/adviceInfo")
    @Multipart
    Call<ClassInfo<String>> adviceInfo(@Query("user_id") int userId,
                                                              @Query("title_name") String cus_title,
                                                              @Query("content_text") String cus_content,
                                                              @Query("advice_type") int type,
                                                              @Part MultipartBody.Part[] file,
                                                              @Query("contact_style") String contact,
                                                              @Query("frommodel") int model,
                                                              @Query("mobile_model") String broadModel,
                                                              @Query("mobile_maker") String facturer,
                                                              @Query("mobile_system") String fromsystem,
                                                              @Query("version_no") String versionno,
                                                              @Query("net_state") int netState,
                                                              @Query("appType") int appType);

    @POST("kankan/adviceInfo")
    Call<ClassInfo<String>> adviceInfoNoPic(@Query("user_id") int userId,
                                      @Query("title_name") String cus_title,
                                      @Query("content_text") String cus_content,
                                      @Query("advice_type") int type,
                                      @Query("contact_style") String contact,
                                      @Query("frommodel") int model,
                                      @Query("mobile_model") String broadModel,
                                      @Query("mobile_maker") String facturer,
                                      @Query("mobile_system") String fromsystem,
                                      @Query("version_no") String versionno,
                                      @Query("net_state") int netState,
                                      @Query("appType") int appType);

    /**
     * 上传采集的照片资料
     * @param avatar
     * @param dltype
     * @param file
     * @return
     */
    @POST("kankan/verifyPhoto")
    @Multipart
    Call<SocailSuccessBean> submit(@Part MultipartBody.Part avatar, @QueryMap Map<String, Object> dltype, @Part MultipartBody.Part[] file);
    /**
     * 绑定常驻信息到服务器
     *
     **/
    @POST("kankan/verifyAddress")
    Call<ResponseBody> bindingArea(@Query("flag") int flag,
                                   @Query("name") String name, @Query("identityNumber") String identityNumber, @Query("province_name") String province_name, @Query("city_name") String city_name,
                                   @Query("county_name") String county_name, @Query("town_name") String town_name, @Query("village_name") String village_name, @Query("phone_number") String phone_number, @Query("company_name") String company_name, @Query("verify_type") int verify_type, @Query("sign") String sign, @Query("id") String id, @Query("userId") int userId);

    /**
     * 上传采集类型到服务器
     *
     */
    @POST("kankan/addressRelation")
    Call<ResponseBody> bingdingGps(@Query("flag") int flag,
                                   @Query("name") String name, @Query("identityNumber") String identityNumber, @Query("address_relation") int address_relation, @Query("now_address") String now_address, @Query("sign") String sign, @Query("id") String id,@Query("phone_number") String phone_number);

    /**
     * 便捷登录
     *
     * @param appId
     * @return
     */
    @POST("kankan/sharkLogin")
    Observable<Response<ResultBean>> sylogin(@Query("appId") String appId,
                                             @Query("accessToken") String accessToken,
                                             @Query("version") String version,
                                             @Query("loginBussinessType") String loginBussinessType,
                                             @Query("timestamp") String timestamp);

    /**
     * 秒验登录
     * @param appId
     * @param accessToken
     * @param version
     * @param loginBussinessType
     * @param timestamp
     * @param opToken
     * @param token
     * @param operator
     * @return
     */
    @POST("kankan/sharkLogin")
    Observable<Response<ResultBean>> miaoYanLogin(@Query("appId") String appId,
                                                  @Query("accessToken") String accessToken,
                                                  @Query("version") String version,
                                                  @Query("loginBussinessType") String loginBussinessType,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("opToken") String opToken,
                                                  @Query("token") String token,
                                                  @Query("operator") String operator);

}
