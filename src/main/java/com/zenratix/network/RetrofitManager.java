/*
 * Builds and caches one Retrofit instance per backend, each created lazily on its first request
 * under the class lock and reused after that. Every instance gets its own OkHttpClient from
 * createOkHttpClientWithSSL. That client adds User-Agent and from-App headers to each call, sets
 * 20-second timeouts, and pins certificates for *.api.example hosts when CertManager supplies
 * pins. All instances parse bodies with Gson and return RxJava2 types. getCerContent separately
 * finds a PEM certificate in MMKV storage and falls back to a built-in one.
 */
package com.zenratix.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.zenratix.app.MyApplication;
import com.zenratix.utils.CertManager;
import com.zenratix.utils.Constans;
import com.zenratix.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Each cached instance stays null until its getter first runs and is assigned only there, so a
     * later change, such as new pins, does not reach an instance already built.
     */
    private  static Retrofit retrofit;
    private static Retrofit goldRetrofit;
    private static Retrofit xmlyRetrofit;  //喜马拉雅
    private static Retrofit newsRetrofit;
    private static Retrofit realNameRetrofit;
    private static Retrofit insureRetrofit;
    private static Response rebuild;
    //兜底证书
    private static final String DEFAULT_CER = "-----BEGIN CERTIFICATE-----\nMIIGZTCCBU2gAwIBAgIRAKGDvHK8JsP6wPmruO5tpFMwDQYJKoZIhvcNAQELBQAw\nPTELMAkGA1UEBhMCQ04xEDAOBgNVBAoTB3NzbFRydXMxHDAaBgNVBAMTE3NzbFRy\ndXMgKFJTQSkgT1YgQ0EwHhcNMjUwNTE0MDAwMDAwWhcNMjYwNjE0MjM1OTU5WjBq\nMQswCQYDVQQGEwJDTjESMBAGA1UECAwJ5LiK5rW35biCMS0wKwYDVQQKDCTkuIrm\ntbfnnIvnnIvmmbrog73np5HmioDmnInpmZDlhazlj7gxGDAWBgNVBAMMDyoud2Vm\nYWNlLmNvbS5jbjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANTafj52\nZx60ZbSltC0L06KXp6FxHz11OWcOJ6jiEhBHoi/zywWqf3+KcpELGuVN8cFdbBYA\nIROpcI5I5rvDO0vTOW7atCJe8Nx24S1upPICtJ4I45rUGesIktjeGcleEHg8SROk\nN4V6StWYmyUZR7Q1fAAmm4T/GX3pGppySVLWUfQMhdzTha165/414NjI1aBp04G+\nRWD5hXfij8y9z/beZmaZvG8bfXANpUG7Xaw43rE5lRphtKsVMtAuJ+zfCxUXhZVZ\n+lQAP9+b7jO42AKPbOSKIcCeyhPubudqbnxScPqruo5K8iJpPIYnqrbqB1/rxBps\nYpnkMfDdgacoo7ECAwEAAaOCAzEwggMtMB8GA1UdIwQYMBaAFMZUXlpkmIbD+9QP\nSIkrWyvzsSCvMB0GA1UdDgQWBBS/N7G9nkJMh/9BxRFY+TuzXxKOaDAOBgNVHQ8B\nAf8EBAMCBaAwDAYDVR0TAQH/BAIwADAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYB\nBQUHAwIwSQYDVR0gBEIwQDA0BgsrBgEEAbIxAQICVDAlMCMGCCsGAQUFBwIBFhdo\ndHRwczovL3NlY3RpZ28uY29tL0NQUzAIBgZngQwBAgIwPwYDVR0fBDgwNjA0oDKg\nMIYuaHR0cDovL2NybC5zZWN0aWdvY2hpbmEuY29tL3NzbFRydXNSU0FPVkNBLmNy\nbDB0BggrBgEFBQcBAQRoMGYwOgYIKwYBBQUHMAKGLmh0dHA6Ly9jcnQuc2VjdGln\nb2NoaW5hLmNvbS9zc2xUcnVzUlNBT1ZDQS5jcnQwKAYIKwYBBQUHMAGGHGh0dHA6\nLy9vY3NwLnNlY3RpZ29jaGluYS5jb20wKQYDVR0RBCIwIIIPKi53ZWZhY2UuY29t\nLmNugg13ZWZhY2UuY29tLmNuMIIBfwYKKwYBBAHWeQIEAgSCAW8EggFrAWkAdgCW\nl2S/VViXrfdDh2g3CEJ36fA61fak8zZuRqQ/D8qpxgAAAZbPdvxZAAAEAwBHMEUC\nID2QyFydd0KROQpnfpNSckMQLqE4JbENarjGybko5zEnAiEAgUHVvmRYG35c1F58\nwNf0Js8mQraPz3636SRbxdKBboMAdwAZhtTHKKpv/roDb3gqTQGRqs4tcjEPrs5d\ncEEtJUzH1AAAAZbPdvwWAAAEAwBIMEYCIQCC0VU8Tm4aleLt95UsqtnW3TwBo5wy\nHUYeIxzT9+2Z7wIhAIkqJXMXqHp93J7L3DqxcBy3fTEdjUHdKn9b+IMInqMrAHYA\nDleUvPOuqT4zGyyZB7P3kN+bwj1xMiXdIaklrGHFTiEAAAGWz3b79QAABAMARzBF\nAiAFDkjJX6YQ9vgmRMMFhxmORgsrSBQ76ok99AhURjfI9AIhAKBev/bYu0q+byG4\nXacz0934sF/CACWurMnDJVQDDwLBMA0GCSqGSIb3DQEBCwUAA4IBAQCPp95u0vfS\nKJkFmwoAvN6QrkJPSy5z3mbfVQiI75xJdXu/wVxvIllBzW86MpDDVP79uI2qC855\nzpCpD3kAu5wARPZxEMSMYe5ZzXofXgWTRWFwqj8RQhprjIrJDsP2w0TNx2mN7KJj\nY1SOMNyKBICD+9hUFs0BjuC87C3bwBmZCmFIX+cAaMDVYHC0RKQQ4sM3+KDfA6Om\nMiF8ILFzX7dtfTbfjjchdYm79xu6CUb/GO4U01+YXWeFzTxUKm6Dd5c57TL1xqkS\n+M+DoLTUkT0PYAU/+2DbDTeoRra1eUS+nitJAFC6zHWx99G3PQg7jN80HY0oW+sW\nl6I0h1gEgke0\n-----END CERTIFICATE-----";

    public static  synchronized Retrofit getInstance(String baseUrl) {
        // baseUrl matters only on the first call; once retrofit exists, later calls get the same
        // instance whatever URL they pass.
        if (retrofit == null) {
            // Each getter builds a new client, so the instances share no connection pool or
            // interceptor.
            OkHttpClient client = createOkHttpClientWithSSL();

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    // 实例化 retrofit 时添加 addConverterFactory() 方法进行转换
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //设置OKHttpClient为网络客户端
                    .client(client)

                    .build();
        }
        return retrofit;
    }
    public static  synchronized Retrofit getGoldRequest() {
        if (goldRetrofit == null) {
            OkHttpClient client = createOkHttpClientWithSSL();

            // The base URL is fixed plain HTTP; certificate pinning only acts on TLS handshakes,
            // so the *.api.example pin does not apply to these requests.
            goldRetrofit = new Retrofit.Builder()
                    .baseUrl("http://score.api.example:8075/scoreService/")
                    // 实例化 retrofit 时添加 addConverterFactory() 方法进行转换
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //设置OKHttpClient为网络客户端
                    .client(client)

                    .build();
        }
        return goldRetrofit;
    }

    //喜马拉雅h5
    public static  synchronized Retrofit getXMLYRequest() {
        if (xmlyRetrofit == null) {
            OkHttpClient client = createOkHttpClientWithSSL();

            // Same pattern as the other getters, with a fixed plain-HTTP base URL; Retrofit needs
            // the trailing slash for relative endpoint paths to resolve under it.
            xmlyRetrofit = new Retrofit.Builder()
                    .baseUrl("http://h5.api.example/20200228/")
                    // 实例化 retrofit 时添加 addConverterFactory() 方法进行转换
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //设置OKHttpClient为网络客户端
                    .client(client)

                    .build();
        }
        return xmlyRetrofit;
    }

    private static OkHttpClient createOkHttpClientWithSSL() {
        // Runs once per call as an application interceptor, before any retries or redirects that
        // OkHttp handles internally.
        Interceptor headerInterceptor = chain -> {
            // 每个请求各自的响应：共用一个字段时并发的请求会拿到别的请求的响应
            Response.Builder responseBuilder = null;
            try {
                Request request = chain.request();
                // 拦截，添加header
                PackageInfo info = MyApplication.context.getPackageManager().getPackageInfo
                        (MyApplication.context.getPackageName(), 0);
                String versionName = info.versionName;
                // For example, versionName 1.2 on Android 13 gives kankan/1.2/13(Linux; Android
                // <manufacturer> Build/<build id>).
                String userAgent = "kankan" + "/" + versionName + "/" + Build.VERSION.RELEASE + "(Linux; Android " + Build.MANUFACTURER + " Build/" + Build.ID + ")";
                Request.Builder requestBuilder = request.newBuilder();

                // header() replaces any existing value of the same name instead of appending a
                // second one.
                requestBuilder.header("User-Agent", userAgent);
                // The response is then rebuilt with the original request attached, so
                // response.request() shows the request without these two headers.
                requestBuilder.header("from-App", Constans.from_App);

                //响应
                responseBuilder = chain.proceed(requestBuilder.build()).newBuilder().request(request);
            } catch (PackageManager.NameNotFoundException e) {
                // Only a missing package is caught here; an IOException from chain.proceed passes
                // up to the caller.
                e.printStackTrace();
                System.out.println(e.getMessage());
                System.out.println(e);
            }
            return responseBuilder.build();
        };

        // Connect, write and read each time out separately after 20 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        // SSL Pinning 安全配置（允许失败）
        try {
            // The pins arrive as one comma-separated string of base64 hashes; null or empty leaves
            // the client without pinning.
            String sslPin = CertManager.getSslPin();
            LogUtils.info("SSL_Pinning_RetrofitManager获取到的sslPin值: " + sslPin);
            if (sslPin != null && !sslPin.isEmpty()) {
                // For example, "abc,def" splits into ["abc","def"] and becomes
                // ["sha256/abc","sha256/def"]; items are not trimmed.
                String[] sslPins = sslPin.split(",");
                String[] pinsWithAlgorithm = getPinsWithAlgorithm(sslPins);

                // In OkHttp the "*." pattern matches exactly one leading label, so
                // score.api.example is covered but api.example and a.b.api.example are not. The
                // web.service.example hosts are not pinned either. A covered host must present a
                // chain that matches at least one of the pins.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("*.api.example", pinsWithAlgorithm)
                        .build();

                builder.certificatePinner(certificatePinner);
                LogUtils.info("SSL_Pinning_RetrofitManager已启用SSL Pinning");
            }
        } catch (Exception e) {
            // Any exception during pin setup is only logged, and the builder below still produces
            // a client with headers and timeouts but no pinner.
            LogUtils.info("SSL_Pinning_RetrofitManager SSL Pinning初始化异常: " + e.getMessage());
        }

        return builder.build();
    }

    /**
     * 添加SSL Pinning算法前缀
     */
    private static String[] getPinsWithAlgorithm(String[] sslPins) {
        // The output keeps the input's length and order, which CertificatePinner.Builder.add takes
        // as varargs.
        String[] pinsWithAlgorithm = new String[sslPins.length];
        for (int i = 0; i < sslPins.length; i++) {
            // 添加sha256算法前缀
            pinsWithAlgorithm[i] = "sha256/" + sslPins[i];
        }
        return pinsWithAlgorithm;
    }

    public static  synchronized Retrofit getNewsRequest() {
        if (newsRetrofit == null) {
            // Built through the same client factory, so these calls get the same headers and
            // pinning as the rest.
            OkHttpClient client = createOkHttpClientWithSSL();




            // The base URL comes from Constans and is read only when this instance is first built.
            newsRetrofit = new Retrofit.Builder()
                    .baseUrl(Constans.NewsURL)
                    // 实例化 retrofit 时添加 addConverterFactory() 方法进行转换
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //设置OKHttpClient为网络客户端
                    .client(client)
                    .build();
        }
        return newsRetrofit;
    }


    public static  synchronized Retrofit realNameRequest() {
        if (realNameRetrofit == null) {
            OkHttpClient client = createOkHttpClientWithSSL();


            // Shares host and port with insureRequest but roots paths at /auth/, so the two need
            // separate instances.
            realNameRetrofit = new Retrofit.Builder()
                    .baseUrl("https://web.service.example:444/auth/")
                    // 实例化 retrofit 时添加 addConverterFactory() 方法进行转换
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //设置OKHttpClient为网络客户端
                    .client(client)
                    .build();
        }
        return realNameRetrofit;
    }


    public static  synchronized Retrofit  insureRequest() {
        if ( insureRetrofit== null) {
            OkHttpClient client = createOkHttpClientWithSSL();


            // Rooted at the host itself, so endpoint paths here must carry their own first path
            // segment.
            insureRetrofit = new Retrofit.Builder()
                    .baseUrl("https://web.service.example:444/")
                    // 实例化 retrofit 时添加 addConverterFactory() 方法进行转换
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //设置OKHttpClient为网络客户端
                    .client(client)
                    .build();
        }
        return  insureRetrofit;
    }

    // 返回PEM内容，优先byte[]，再String，再兜底
    public static String getCerContent() {
        // Storage is checked in a fixed order: raw bytes, then a string, then the built-in
        // certificate.
        MMKV mmkv = MMKV.defaultMMKV();
        byte[] certPemBytes = mmkv.decodeBytes("cert_pem_bytes");
        // The bytes are decoded as UTF-8; an empty array gives "" and falls through to the string
        // key.
        String certPem = (certPemBytes == null) ? null : new String(certPemBytes, StandardCharsets.UTF_8);
        LogUtils.info("CertUpdate: MMKV byte[] 读取到的certPem内容:\n" + certPem);
        if (certPem != null && !certPem.isEmpty()) return certPem;
        // A null default means a missing key returns null and falls through to the built-in
        // certificate.
        String certPemStr = mmkv.decodeString("cert_pem", null);
        if (certPemStr != null && !certPemStr.isEmpty()) {
            LogUtils.info("CertUpdate: MMKV字符串读取到的certPem内容:\n" + certPemStr);
            return certPemStr;
        }
        // Math.min keeps substring within bounds if the constant were shorter than 100 characters.
        LogUtils.info("CertUpdate: 走兜底证书，内容前100字：" + DEFAULT_CER.substring(0, Math.min(DEFAULT_CER.length(), 100)));
        return DEFAULT_CER;
    }
}
