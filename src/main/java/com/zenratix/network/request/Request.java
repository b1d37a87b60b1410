/*
 * Declares the Retrofit endpoints the app calls on its main backend. They cover region pickers,
 * identity and face-record submission, config and banner lookups, news and article counters,
 * login, event statistics, listening history and audio catalog queries. Retrofit builds the
 * implementation from the annotations: a method's path is resolved against the base URL set when
 * the Retrofit instance is built, or is replaced by an @Url argument where the path is empty.
 * Methods returning Call send nothing until execute or enqueue is called, while those returning
 * Observable send when subscribed. No state is held here, so each call carries everything it needs
 * in its arguments.
 */
package com.zenratix.network.request;

import com.zenratix.bean.AuthDesBean;
import com.zenratix.bean.BannerBean;
import com.zenratix.bean.CertificationRecord;
import com.zenratix.bean.CityBean;
import com.zenratix.bean.Civil_QueryID;
import com.zenratix.bean.ClassInfo;
import com.zenratix.bean.CollectionCommit;
import com.zenratix.bean.CollectionTypeBean;
import com.zenratix.bean.CountyBean;
import com.zenratix.bean.FaceLiveSuccessBean;
import com.zenratix.bean.HaodaifuBean;
import com.zenratix.bean.HistoryAlbumsBean;
import com.zenratix.bean.HistoryTracksBean;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.bean.HomeVfBean;
import com.zenratix.bean.IdPhotoBean;
import com.zenratix.bean.InsuranceBean;
import com.zenratix.bean.JinTieFaFangBean;
import com.zenratix.bean.KADbean;
import com.zenratix.bean.KKTokenBean;
import com.zenratix.bean.MaxProgressBean;
import com.zenratix.bean.MineBannerBean;
import com.zenratix.bean.ModeBean;
import com.zenratix.bean.NewNewsBean;
import com.zenratix.bean.NewsBean;
import com.zenratix.bean.NewsTitleBean;
import com.zenratix.bean.NoticBean;
import com.zenratix.bean.ProvinceBean;
import com.zenratix.bean.RealNameBean;
import com.zenratix.bean.RecordResultBean;
import com.zenratix.bean.ResultBean;
import com.zenratix.bean.ShenBaoAddressBean;
import com.zenratix.bean.ShenLingBean;
import com.zenratix.bean.SuccessBottomRvBean;
import com.zenratix.bean.TQJunBean;
import com.zenratix.bean.TownBean;
import com.zenratix.bean.TwiceSplash;
import com.zenratix.bean.UserChannelListBean;
import com.zenratix.bean.UserLogin;
import com.zenratix.bean.VFDataBean;
import com.zenratix.bean.Video2MoneyBean;
import com.zenratix.bean.VideoGoldBean;
import com.zenratix.bean.VillageBean;
import com.zenratix.bean.XMLYSelfAlbumsBean;
import com.zenratix.bean.recordbottomBean;
import com.zenratix.highagecollection.bean.AdvanceAgeModelBean;
import com.zenratix.network.response.Response;
import com.zenratix.network.response.ResponseLiu;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Request {
    //获取签名
    @GET("")
    Call<ResponseBody> getWXToken(@Url String url);

    //微信发送模板消息
    @GET("")
    Call<ResponseBody> sendWX_MSG(@Url String url, @Query("name") String name, @Query("pre") String pre, @Query("result") String result, @Query("telephone") String telephone, @Query("url") String url1);
    //采集省份
    @GET("")
    Call<ProvinceBean> getProvince(@Url String url);
    //采集城市
    @GET("")
    Call<CityBean> getCity(@Url String url);
    //采集区县
    @GET("")
    Call<CountyBean> getCounty(@Url String url);
    //采集乡镇
    @GET("")
    Call<TownBean> getTown(@Url String url);
    //采集村
    @GET("")
    Call<VillageBean> getVillage(@Url String url);
    //豪易购身份证采集
    @GET("")
    Call<CollectionTypeBean> gettype(@Url String url);

    //获取新闻
    @GET("")
    Call<NewsBean> getNews(@Url String url);

    //采集接口
    @FormUrlEncoded
    @POST("renshe/record/user")
    Call<CollectionCommit> commitCollectData(@Query("name") String name, @Query("identityNumber") String identityNumber, @Query("verifytype") Integer verifytype, @Query("provinceName") String provinceName, @Query("cityName") String cityName, @Query("countryName") String countryName, @Query("townName") String townName, @Query("villageName") String villageName, @Query("companyName") String companyName, @Field("indentityFacePhoto") String facePhoto);
    //高龄
    @GET("/renshe/reg/gaoling")
    Call<AdvanceAgeModelBean> advanceAge(@Query("identityNumber") String identityNumber, @Query("provinceName") String provinceName, @Query("cityName") String cityName, @Query("countryName") String countryName, @Query("workType") Integer workType, @Query("verifyType") Integer verifyType);
    //豪易购卖保险选择
    @POST("forward/get/baoxian/url")
    Call<InsuranceBean> chooseInsurance(@Body RequestBody body);
    // 主动申保--（慧眼中控互动）
    @POST("/dynamic/menu/get")
    Call<HomeQhbBean> zwbm(@Body RequestBody body);

    //选择查询方式
    @GET("renshe/mode")
    Call<ModeBean> getMode();
    //查询时间授权时间
    @GET("renshe/authDes")
    Call<AuthDesBean> getauthdes(@Query(value = "area") String area);

    //提交信息给客户端数据
    @FormUrlEncoded
    @POST("renshe/record/auth")
    Call<FaceLiveSuccessBean> commitData(@Query("addressRelation") String addressRelation, @Query("fromModel") Integer fromModel, @Query("identityNumber") String identityNumber, @Field("indentityFacePhoto") String indentityFacePhoto, @Query("lal") String lal, @Query("libid") Long libid, @Query("nowAddress") String nowAddress, @Query("telphone") String telphone, @Query("verifytype") String verifytype, @Field("recordPhotos") List<String> recordPhotos, @Field("scores") List<Double> scores);

    /**
     * 新增照片到对应记录下
     *
     * @param idcardFront 身份证照片（base64 ）
     * @param recordId
     * @return
     */
    @POST("renshe/record/idcardpic")
    @FormUrlEncoded
    Call<ResponseBody> addIdcardPhoto(@Field("idcardFront") String idcardFront, @Field("recordId") Long recordId);
    /**
     * Overload of addIdcardPhoto that adds the back side of the ID card as a second form field.
     * Java picks it by its three arguments, and both versions post to the same
     * renshe/record/idcardpic form. Because null fields are dropped, passing null for idcardBack
     * sends the same form as the two-argument version.
     */
    @POST("renshe/record/idcardpic")
    @FormUrlEncoded
    Call<ResponseBody> addIdcardPhoto(@Field("idcardFront") String idcardFront, @Field("idcardBack") String idcardBack, @Field("recordId") Long recordId);

    /**
     * Posts to the same renshe/record/auth form as commitData with the same query parameters, but
     * without the scores field, so only the face photo and the record photos travel in the body.
     * Each element of recordPhotos is sent as its own repeated recordPhotos form entry. An empty
     * list adds no entries, which leaves indentityFacePhoto as the only field in the body.
     */
    @FormUrlEncoded
    @POST("renshe/record/auth")
    Call<FaceLiveSuccessBean> commitData1(@Query("addressRelation") String addressRelation, @Query("fromModel") Integer fromModel, @Query("identityNumber") String identityNumber, @Field("indentityFacePhoto") String indentityFacePhoto, @Query("lal") String lal, @Query("libid") Long libid, @Query("nowAddress") String nowAddress, @Query("telphone") String telphone, @Query("verifytype") String verifytype, @Field("recordPhotos") List<String> recordPhotos);
    //获取记录结果
    @GET("renshe/login/records")
    Call<RecordResultBean> getRecordResult(@Query("idCard") String idCard, @Query("verifyType") String verifyType, @Query("matchState") String matchState);

    /**
     * 获取配置信息
     *
     * @return
     */
    @GET("config")
    Call<recordbottomBean> recordSuccessBottom(@Query("appName") String appName, @Query("terminal") String terminal, @Query("version") int version);

    //获取配置信息
    @GET("config")
    Call<SuccessBottomRvBean> getRvData(@Query("appName") String appName, @Query("terminal") String terminal, @Query("version") String version);

    //卡卡网置换接口
    @POST("sysinit/AndroidVideoParam/")
    Call<MaxProgressBean> getMaxProgress(@Query("activeType") Integer activeType);

    //获取豪大夫职业类型
    @POST("haodaifu/auth")
    @FormUrlEncoded
    Call<HaodaifuBean> postHaodaifu(@Field("userId") int userId, @Field("telphone") String telphone);

    //接口合作内联接口
    @POST
    Call<TQJunBean> getWeather(@Url String url);

    //置换--视频转币
    @POST("news/moneybynews")
    Call<Video2MoneyBean> getVideomoney(@Query("uid") int uid,
                                        @Query("telphone") String telphone,
                                        @Query("scoreType") String scoreType,
                                        @Query("watchstarttime") long watchstarttime,
                                        @Query("watchendtime") long watchendtime,
                                        @Query("fromModel") String fromModel,
                                        @Query("versionCode") Integer versionCode,
                                        @Query("termalInfo") String termalInfo,
                                        @Query("wathchRecordId") String wathchRecordId,
                                        @Query("sign") String sign);

    /**
     * Sends a score increase with every value in the query string and an empty POST body, and
     * decodes the reply into VideoGoldBean. It takes the same user, score type, model, version,
     * device and watch-record values as getVideomoney. It differs in using one reqTimesTamp in
     * place of the watch start and end times, and in naming the user parameters userId and
     * telephone rather than uid and telphone. The sign value is passed through exactly as the
     * caller gives it, since nothing here computes it.
     */
    @POST("score/increateScore")
    Call<VideoGoldBean> getVideoGold(@Query("userId") int userId,
                                     @Query("telephone") String telephone,
                                     @Query("scoreType") String scoreType,
                                     @Query("reqTimesTamp") long reqTimesTamp,
                                     @Query("fromModel") String fromModel,
                                     @Query("versionCode") Integer versionCode,
                                     @Query("termalInfo") String termalInfo,
                                     @Query("wathchRecordId") String wathchRecordId,
                                     @Query("sign") String sign);

    /**
     * Fetches a token with a GET that puts all four values in the query string. loginId and
     * accountType are boxed Integers and are dropped when null. certification is a primitive int,
     * so it is always sent, as 0 when the caller has no other value.
     */
    @GET("renshe/user/token")
    Call<KKTokenBean> getToken(@Query("loginId") Integer loginId,
                               @Query("telephone") String telephone,
                               @Query("accountType") Integer accountType,
                               @Query("certification") int certification);

    //金贴发放次数
    @POST("renshe/record/playRecords")
    Call<JinTieFaFangBean> faFang(@Query("identityNumber") String identityNumber);

    //获取文章标题
    @POST("news_types/")
    Call<NewsTitleBean> getNewsTitle();

    //获取新闻文章
    @POST("news/news_data/")
    Call<NewNewsBean> getNewNews1(@Body RequestBody body);

    //获取历史文章
    @GET("news_info/")
    Call<ResponseBody> getNewNews();

    //证件照
    @POST("id_photo/")
    Call<IdPhotoBean> getPhoto(@Body RequestBody body);

    //卡通照片
    @POST("cartoon/")
    Call<IdPhotoBean> getCartoonPhoto(@Body RequestBody body);

    /**
     * 获取开屏页广告
     *
     * @param versionNo 应用版本
     * @return
     */
    @POST("kankan/bannerservice/getBannerData")
    Observable<TwiceSplash> getSplash(@Query("fromModel") String fromModel, @Query("fromApp") String fromApp, @Query("category") Integer category, @Query("versionNo") Integer versionNo, @Query("macInfo") String macInfo);

    //获取我的页面banner
    @POST("kankan/bannerservice/getBannerData")
    Call<MineBannerBean> getMineBanner(@Query("userId") Integer userId, @Query("telephone") String telephone, @Query("fromModel") String fromModel, @Query("fromApp") String fromApp, @Query("category") Integer category, @Query("versionNo") Integer versionNo);

    /**
     * 获取首页banner
     *
     * @param versionId 应用版本
     * @return
     */
    @POST("kankan/getNews")
    Call<BannerBean> getBannerPhoto(@Query("showType") Integer type, @Query("fromSys") Integer fromSys, @Query("fromApp") String app, @Query("versionId") int versionId);

    /**
     * Uses the same kankan/getNews path and BannerBean result as getBannerPhoto. It sends showType
     * together with a location coordinate and an address, instead of the system, app and version
     * values the other method sends.
     */
    @POST("kankan/getNews")
    Call<BannerBean> getBannerPhoto1(@Query("showType") Integer type, @Query("locationCoordinate") String locationCoordinate, @Query("address") String address);

    //首页底部VF 数据
    @POST("news/roll_news/")
    Call<HomeVfBean> getVfData();

    //文章点击 计数
    @POST("news/vist_count/")
    Call<ResponseBody> newsClickCount(@Body RequestBody requestBody);

    //获取短信验证码
    @POST("kankan/getVerificationcode")
    Call<ResponseBody> getVerificationcode(@Query("telphone") String telephone, @Query("targetflag") int flag, @Query("Id") int Id, @Query("uid") String uid);

    /**
     * 便捷登录
     *
     * @param phoneNum
     * @return
     */
    @POST("kankan/convenientLogin")
    Call<ClassInfo<ResultBean>> convenientLogin(@Query("telephone") String phoneNum, @Query("validateCode") String code);

    /**
     * 登录注册
     *
     * @param telphone 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("kankan/login")
    Call<UserLogin> login(@Query("telphone") String telphone, @Field("loginpassword") String pwd, @Query("uid") String uid, @Query("loginType") int loginType,
                          @Query("authName") String authName, @Query("accountName") String accountName, @Query("sign") String sign, @Query("photoUrl") String photoUrl);

    /**
     * Posts the same form and query values to kankan/login as login, and differs only in how the
     * result is delivered. The reply comes through an Observable that sends the request on
     * subscription and emits the body decoded as Response wrapping ResultBean, instead of a Call
     * yielding UserLogin. The password goes in the form body as loginpassword, while every other
     * value travels in the query string.
     */
    @FormUrlEncoded
    @POST("kankan/login")
    Observable<Response<ResultBean>> login1(@Query("telphone") String telphone, @Field("loginpassword") String pwd, @Query("uid") String uid, @Query("loginType") int loginType,
                                            @Query("authName") String authName, @Query("accountName") String accountName, @Query("sign") String sign, @Query("photoUrl") String photoUrl);

    //我的认证记录
    @POST("kankan/myCertificationRecord")
    Call<ClassInfo<List<CertificationRecord>>> myCertificationRecord(@Query("userId") int userId, @Query("page") int page, @Query("provinceName") String provinceName);

    //通知消息
    @POST("notice/msg")
    Call<NoticBean> noticMSG(@Body RequestBody requestBody);
    /**
     * 数据统计
     *
     */
    @POST("statistic/events")
    Call<ResponseBody> statistics(@Body RequestBody requestBody);
    /**
     * Posts a caller-built RequestBody to statistic/durations as the duration counterpart of
     * statistics. The body's media type and format are set by whoever creates the RequestBody. The
     * reply comes back as a raw, undecoded ResponseBody, which the caller must close after
     * reading.
     */
    @POST("statistic/durations")
    Call<ResponseBody> durations(@Body RequestBody requestBody);
    //单个事件统计
    @POST("statistic/event")
    Call<ResponseBody> statistic(@Query("eventName") String eventName, @Query("unTel") String unTel, @Query("deviceId") String deviceId, @Query("enentTime") String enentTime, @Query("appName") String appName, @Query("fromModel") String fromModel, @Query("version") String version);
    /**
     * 保存历史
     */
    @POST("history/save")
    Call<ResponseBody> save(@Body RequestBody requestBody);
    /**
     * 获取历史专辑
     *
     */
    @POST("history/select/albums")
    Call<HistoryAlbumsBean> albums(@Query("phone") String phone);
    /**
     * 获取历史音频
     *
     */
    @POST("history/select/listens")
    Call<HistoryTracksBean> tracks(@Query("phone") String phone);
    /**
     * 删除历史专辑
     *
     */
    @POST("history/del/album")
    Call<ResponseBody> delete(@Body RequestBody requestBody);

    /**
     * 删除历史音频
     *
     */
    @POST("history/del/listen")
    Call<ResponseBody> deleteTrack(@Body RequestBody requestBody);
    /**
     * 喜马拉雅-获取专辑分类
     */
    @GET("xmly/channels/list")
    Call<UserChannelListBean> getUserChannelList(@Query("loginId") Integer loginId);
    /**
     * 喜马拉雅-更新专辑分类
     */
    @POST("xmly/channels/save")
    Call<ResponseBody> saveUserChannelList(@Query("loginId") Integer loginId, @Query("channels") String channels);
    /**
     * 喜马拉雅-获取自选专辑
     */
    @GET("ximalaya/operationCollectedAlbums")
    Call<XMLYSelfAlbumsBean> getSelfAlbums(@Query("isPaid") String isPaid, @Query("count") String count);
    /**
     * 喜马拉雅-获取排行榜
     */
    @GET("ximalaya/playtop/list")
    Call<VFDataBean> getHotblum(@Query("rankType") String rankType);
    /**
     * 根据编码获取对应地区信息
     *
     * @param code
     */
    @GET("renshe/idcardcode")
    Call<ShenBaoAddressBean> getShenBaoAddress(@Query("code") String code);

    /**
     * 便捷登录
     *
     * @return
     */
    @POST("kankan/sharkLogin")
    Call<ResponseBody> sharkLogintest(@Query("appId") String appId, @Query("accessToken") String accessToken, @Query("telecom") String telecom, @Query("timestamp") String timestamp, @Query("randoms") String randoms, @Query("version") String version, @Query("device") String device, @Query("sign") String sign, @Query("loginBussinessType") String loginBussinessType);

    /**
     * Sends the same nine query values as sharkLogintest, but to the path kankan/sharkLogin/ with
     * a trailing slash, which Retrofit resolves to a different URL than kankan/sharkLogin. The
     * reply is decoded as Response wrapping ResultBean and delivered through an Observable,
     * whereas sharkLogintest hands back the raw body.
     */
    @POST("kankan/sharkLogin/")
    Observable<Response<ResultBean>> sharkLogin(@Query("appId") String appId, @Query("accessToken") String accessToken, @Query("telecom") String telecom, @Query("timestamp") String timestamp, @Query("randoms") String randoms, @Query("version") String version, @Query("device") String device, @Query("sign") String sign, @Query("loginBussinessType") String loginBussinessType);

    /**
     * 新shark登录接口
     * @param token
     * @return
     */
    @POST("kankan/sharkLoginPlus")
    Observable<Response<ResultBean>> sylogin(@Query("token") String token);

    /**
     * First of two realName overloads, which Java tells apart by argument type. This one posts a
     * caller-built RequestBody to user/info, and both versions decode the reply as RealNameBean.
     */
    @POST("user/info")
    Call<RealNameBean> realName(@Body RequestBody requestBody);
    /**
     * Second realName overload, which takes a bare phone number string. It posts the number as the
     * tel query parameter to tel/check with an empty body and returns RealNameBean like the
     * RequestBody version.
     */
    @POST("tel/check")
    Call<RealNameBean> realName(@Query("tel") String tel);
    /**
     * Posts the mobile number as a query parameter to kad/url with an empty body and decodes the
     * reply as KADbean.
     */
    @POST("kad/url")
    Call<KADbean> getUrl(@Query("mobile") String mobile);
    /**
     * Unlike the realName overloads, this method sends the phone, name and ID card number in a
     * form-encoded body rather than the query string, so they do not appear in the URL. Any of
     * them passed as null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("user/check")
    Call<RealNameBean> realName_check(@Field("tel") String tel, @Field("name") String name, @Field("idCard") String idCard);
    /**
     * 根据身份证去后台进行查询
     * @param idcard
     * @return
     */
    @GET("renshe/record/auth")
    Call<Civil_QueryID> quierIDCard(@Query("idcard") String idcard);
    
    /**
     * Calls the same GET renshe/record/auth with the same idcard query as quierIDCard, but returns
     * an Observable. Its reply is decoded into ResponseLiu wrapping the nested
     * Civil_QueryID.ResultBean rather than into the outer Civil_QueryID. Nothing is sent until the
     * Observable is subscribed.
     */
    @GET("renshe/record/auth")
    Observable<ResponseLiu<Civil_QueryID.ResultBean>> quierobIDCard(@Query("idcard") String idcard);

    /**
     * 根据记录id查询审保结果
     *
     * @param userId
     */
    @GET("/renshe/record/examinereocrd")
    Call<ShenLingBean> shenLing(@Query("userId") Integer userId,@Query("identityNumber") String identityNumber,@Query("verifyType") String verifyType);

}
