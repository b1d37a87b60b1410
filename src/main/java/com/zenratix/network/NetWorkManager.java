/*
 * Builds the app's HTTP layer. init picks an OkHttpClient: a pinned one when CertManager supplies
 * comma-separated pins, and a system-CA client when none are supplied or setup throws. It then
 * wraps that client in three Retrofit instances covering two base URLs. Both client variants add
 * User-Agent and from-App headers, use 20-second timeouts and bypass any proxy. The static getters
 * lazily create and cache the Request and Socail service proxies from those Retrofits, so init
 * must run before any getter. getRealName and getToken read the user from Constans and write
 * Realname and TOKEN back to it.
 */
package com.zenratix.network;

import android.content.pm.PackageManager;

import com.zenratix.app.MyApplication;
import com.zenratix.bean.KKTokenBean;
import com.zenratix.bean.RealNameBean;
import com.zenratix.network.request.Request;
import com.zenratix.network.request.Socail;
import com.zenratix.utils.CertManager;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.RealName_AES;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {

    /**
     * Assigned only in init and null until then; the static getters dereference them directly.
     */
    private static Retrofit retrofit;
    private static Retrofit liuRetrofit;//liu
    private static Retrofit socailRetrofit;//社保时用的

    /**
     * Cached service proxies, created on the first call to the matching getter and reused
     * afterwards; a later init does not replace them.
     */
    private static volatile Request request;
    private static volatile Request requestLiu;
    private static volatile Socail socail;
    private static NetWorkManager mInstance;
    
    // 证书固定所针对的域名
    private static final String HOST_NAME = "*.appserver.example";
    private static final String NET_CER = "-----BEGIN CERTIFICATE-----\n" +
            "jLll1cl1Uss=\n" +
            "-----END CERTIFICATE-----";

    /**
     * Lazily creates the single instance with a check-lock-check on the class monitor; the
     * instance holds no state of its own, since every field is static.
     */
    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        // SSL Pinning 安全增强 - 支持多证书备份
        OkHttpClient tempClient;
        // Becomes true only once the pinned client is fully built, so any failure in the try ends
        // with the default client below.
        boolean sslPinningEnabled = false;
        try {
            String sslPin = CertManager.getSslPin();
            LogUtils.info("SSL_Pinning_获取到的sslPin值: " + sslPin);
            
            // Null or empty means no pins were provided; pinning is then skipped rather than
            // failing.
            if (sslPin != null && !sslPin.isEmpty()) {
                // 支持多个证书 (用逗号分隔)
                String[] certificates = sslPin.split(",");
                
                // Every pin is registered for the single HOST_NAME pattern, and OkHttp accepts a
                // connection if any pin matches a certificate in the chain, so extra entries act
                // as backups. In OkHttp's pattern syntax a leading *. matches exactly one
                // subdomain label.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add(HOST_NAME, getPinsWithAlgorithm(certificates))
                        .build();

                tempClient = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .addInterceptor(chain -> {
                            // 设置请求头的拦截器
                                okhttp3.Request request = chain.request();
                                Response.Builder responseBuilder = null;
                                try {
                                    // Shape: kankan/<versionName>/<release>(Linux; Android
                                    // <manufacturer> Build/<id>. The version name is looked up
                                    // again on every request.
                                    String UA = "kankan/" + MyApplication.context.getPackageManager().getPackageInfo(MyApplication.context.getPackageName(), 0).versionName
                                            + "/" + android.os.Build.VERSION.RELEASE + "(Linux; Android " + android.os.Build.MANUFACTURER + " Build/" + android.os.Build.ID;
                                    okhttp3.Request.Builder requestBuilder = request.newBuilder();
                                    requestBuilder.header("User-Agent", UA);
                                    requestBuilder.header("from-App", Constans.from_App);
                                    // header() replaces any existing value of the same name. The
                                    // response is then re-tagged with the original request, so
                                    // response.request() shows it without the added headers.
                                    responseBuilder = chain.proceed(requestBuilder.build()).newBuilder()
                                            .request(request);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                            return responseBuilder.build();
                        })
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .proxy(Proxy.NO_PROXY)
                        .build();
                // Reached only after build() succeeds; an exception from the pin list or the
                // builder jumps to the catch instead.
                sslPinningEnabled = true;
                LogUtils.info("SSL_Pinning_OkHttpClient 已启用SSL Pinning");
            } else {
                // 无sslPin值，使用默认客户端
                tempClient = createDefaultClient();
                LogUtils.info("SSL_Pinning_无sslPin值，使用系统CA认证");
            }
        } catch (Exception e) {
            // 证书固定初始化失败时的降级处理
            LogUtils.info("SSL_Pinning_SSL Pinning初始化异常: " + e.getMessage());
            tempClient = createDefaultClient();
            LogUtils.info("SSL_Pinning_降级处理：使用系统CA认证");
        }
        
        // 未启用证书固定时使用默认客户端
        if (!sslPinningEnabled) {
            tempClient = createDefaultClient();
            LogUtils.info("SSL_Pinning_使用系统CA认证");
        }
        
        // 将临时客户端赋值给 final 变量
        final OkHttpClient client = tempClient;
        // retrofit and socailRetrofit share the base URL, and all three share one client: same pins,
        // headers, timeouts and connection pool.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constans.SOCIAL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();

        // Same client and factories, pointed at the Constans.LIU base URL; this is the Retrofit
        // behind getRequestLiu.
        liuRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constans.LIU)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();

        socailRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constans.SOCIAL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }


    private void getRealName() {
        // Gets its Request proxy from RetrofitManager.realNameRequest() rather than from the
        // getters in this class.
        Request request = RetrofitManager.realNameRequest().create(Request.class);
        try {
            // The stored phone number is DES-decrypted, then encrypted with RealName_AES before it
            // is sent. enqueue runs asynchronously, so Constans.Realname changes later in a
            // callback, not before this method returns. Encryption errors land in the catch below
            // and leave Realname unchanged.
            request.realName(RealName_AES.Encrypt(DES.decrypt(Constans.user.getTelphone()))).enqueue(new Callback<RealNameBean>() {
                @Override
                public void onResponse(Call<RealNameBean> call, retrofit2.Response<RealNameBean> response) {
                    if (response.isSuccessful() && response != null) {
                        // State 204 sets Realname to 1 and any other state sets it to 0;
                        // unsuccessful HTTP responses leave it as it was.
                        if (response.body().getState() == 204) {
                            Constans.Realname = 1;
                        } else {
                            Constans.Realname = 0;
                        }
                    }
                }

                @Override
                public void onFailure(Call<RealNameBean> call, Throwable t) {
                    // A network failure is only printed, and Realname keeps its previous value.
                    System.out.println(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a token synchronously. On state 200 it sets the token as the token header on the
     * given builder and also stores it in Constans.TOKEN; any other state leaves both untouched.
     * execute() blocks, so this cannot run on Android's main thread.
     */
    private void getToken(okhttp3.Request.Builder builder) throws IOException {
        String telephone = DES.decrypt(Constans.user.getTelphone());
        int id = Constans.user.getId();
        int account_type = Constans.user.getAccount_type();
        // Built without client(), so Retrofit creates a default OkHttpClient: none of the pins,
        // headers, timeouts or the no-proxy setting from init apply to this call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constans.LIU)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        Request tokenRequest = retrofit.create(Request.class);
        // Constans.Realname is sent as it stands, so its value depends on whether getRealName's
        // callback has already run.
        KKTokenBean body = tokenRequest.getToken(id, telephone, account_type, Constans.Realname).execute().body();
        if (body.getState() == 200) {
            String token = body.getResult();
            builder.header("token", token);
            Constans.TOKEN = token;
            LogUtils.info("刷新Token");
        }
    }

    /**
     * Creates the proxy from retrofit on first use and caches it in the volatile field; all three
     * getters lock on Request.class.
     */
    public static Request getRequest() {
        if (request == null) {
            synchronized (Request.class) {
                request = retrofit.create(Request.class);
            }
        }
        return request;
    }

    public static Request getRequestLiu() {
        if (requestLiu == null) {
            synchronized (Request.class) {
                requestLiu = liuRetrofit.create(Request.class);
            }
        }
        return requestLiu;
    }

    public static Socail getSocailRequest() {
        if (socail == null) {
            synchronized (Request.class) {
                socail = socailRetrofit.create(Socail.class);
            }
        }
        return socail;
    }
    
    /**
     * 创建默认的OkHttpClient（无证书固定）
     */
    private OkHttpClient createDefaultClient() {
        // Same interceptor, timeouts and no-proxy setting as the pinned client in init, but
        // without certificatePinner, so server certificates are checked only against the system
        // CAs.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // 设置请求头的拦截器
                    okhttp3.Request request = chain.request();
                    Response.Builder responseBuilder = null;
                    try {
                        String UA = "kankan/" + MyApplication.context.getPackageManager()
                                .getPackageInfo(MyApplication.context.getPackageName(), 0).versionName
                                + "/" + android.os.Build.VERSION.RELEASE + "(Linux; Android " 
                                + android.os.Build.MANUFACTURER + " Build/" + android.os.Build.ID;
                        
                        okhttp3.Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.header("User-Agent", UA);
                        requestBuilder.header("from-App", Constans.from_App);
                        
                        responseBuilder = chain.proceed(requestBuilder.build()).newBuilder().request(request);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    
                    return responseBuilder.build();
                })
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();
    }
    
    /**
     * 为证书指纹添加算法前缀
     * @param certificates 原始证书指纹数组
     * @return 带算法前缀的证书指纹数组
     */
    private String[] getPinsWithAlgorithm(String[] certificates) {
        // Each raw pin gets the sha256/ prefix OkHttp expects, e.g. "abc=,def=" split into two
        // entries becomes ["sha256/abc=", "sha256/def="]. Entries are not trimmed, so a space
        // after a comma stays in the pin; an empty input array yields an empty result.
        String[] pins = new String[certificates.length];
        for (int i = 0; i < certificates.length; i++) {
            // 使用SHA-256算法
            pins[i] = "sha256/" + certificates[i];
        }
        return pins;
    }
}
