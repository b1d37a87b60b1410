/*
 * Bridge object whose annotated methods a page loaded in a WebView calls by name through the
 * JavaScript interface. Those calls arrive on a WebView background thread, so methods that touch
 * the window or the WebView post their work to the UI thread through ThreadUtil. getDeviceGpsInfo
 * instead starts on a sub thread and posts only its reply back. Answers go back to the page
 * through WebViewUtil.toJsValue on mWebView. Some pass a full "javascript:" string, others pass a
 * value plus the name of a page callback. Login state comes from the shared Constans.user, which
 * decides whether user data is sent and whether a share may proceed.
 */
package com.zenratix.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.activity.LoginActivity;
import com.zenratix.app.MyApplication;
import com.zenratix.bean.AppToJsLoginBean;
import com.zenratix.bean.AppVersionBean;
import com.zenratix.bean.DeviceInfoBean;
import com.zenratix.bean.ResultBean;
import com.zenratix.event.InvokeMethod;
import com.zenratix.kankando.R;
import com.zenratix.thirdclass.UMShareActionImp;
import com.zenratix.thirdclass.UMShareListenerImp;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.NotifyUtil;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SuccessNative;
import com.zenratix.utils.ThreadUtil;
import com.zenratix.utils.WebViewUtil;

import java.util.List;
import java.util.Locale;

/**
 * 自定义 web 方法，注意检测，js 中的命名是否与 方法名一样
 */

public class CostomWebJavascriptInterface {

    /**
     * Hosting activity, used to finish the page, change its window and start other screens.
     */
    private Activity mActivity;
    /**
     * Target of every reply to the page; only the two-argument constructor sets it.
     */
    private WebView  mWebView;

    /**
     * Leaves mWebView null, so this form is only suited to pages that never call a method that
     * answers back.
     */
    public CostomWebJavascriptInterface(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public CostomWebJavascriptInterface(Activity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
    }

    @JavascriptInterface
    public void finishThisPage() {
        // Runs on the bridge thread rather than being posted to the UI thread like the other
        // window calls.
        mActivity.finish();
    }

    @JavascriptInterface
    public void hideSoftInput() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Changes the window's soft input mode to always hidden, rather than dismissing
                // the keyboard through an input method call.
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
    }

    @JavascriptInterface
    public void openAppMarket(String packageName) {
        String market = "market://details?id=" + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(market));
        mActivity.startActivity(intent);
    }

    /**
     * 加入打开小程序功能
     *
     * @param id   小程序原始id
     * @param path 拉起小程序页面的可带参路径，不填默认拉起小程序首页
     */
    @JavascriptInterface
    public void toSmallProgram(String id, String path) {
        OtherUtils.smallProgram(mActivity, id, path);
    }


    // 告诉 js 当前页面在 app 中打开
    @JavascriptInterface
    public void isOpenInApp() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Replies through the isOpenInApp callback; the single quotes are part of the
                // value passed, unlike getAppVersion, which passes raw JSON.
                WebViewUtil.toJsValue(mWebView, "'fm_in_kksh'", "isOpenInApp");
            }
        });
    }

    // 回到原生界面中的某个页面
    @JavascriptInterface
    public void InvokeToApp(final String html) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                InvokeMethod.invokeHome(mActivity, html);
            }
        });
    }

    // 判断通知栏推送通知有没有打开
    @JavascriptInterface
    public void checkNotifyOpen() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                boolean notificationEnabled = NotifyUtil.isNotificationEnabled(mActivity);
                // Builds the whole call itself, for example "javascript:isNotifyOpen(true)" when
                // notifications are allowed.
                WebViewUtil.toJsValue(mWebView, "javascript:isNotifyOpen(" + notificationEnabled + ")");
            }
        });
    }


    // 去开启通知
    @JavascriptInterface
    public void toOpenNotify() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                NotifyUtil.gotoNotificationSetting(mActivity);
            }
        });
    }


    // 获取 app 版本号(versionName)和版本码（versionCode)
    @JavascriptInterface
    public void getAppVersion() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Reads the version through the application context rather than the activity.
                String appVersion = OtherUtils.getVersionName(MyApplication.context);
                int versionCode = OtherUtils.getVersionCode(MyApplication.context);
                AppVersionBean appVersionBean = new AppVersionBean(appVersion, versionCode);
                String value = GsonUtil.getBeanToJson(appVersionBean);
                WebViewUtil.toJsValue(mWebView, value, "getAppVersion");
            }
        });
    }

    @JavascriptInterface
    public void getLoginInfo() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A null Constans.user means no one is logged in, and the page then gets appToJs
                // with no argument instead of a JSON object.
                if (Constans.user != null) {
                    // The phone field is sent twice, once as stored and once after DES.decrypt,
                    // and the name is decrypted as well; the argument order must match the
                    // AppToJsLoginBean constructor.
                    AppToJsLoginBean appToJsLoginBean = new AppToJsLoginBean(Constans.user.getId(), Constans.user.getTelphone(), DES.decrypt(Constans.user.getTelphone()), Constans.user.getPhoto(), DES.decrypt(Constans.user.getCus_name()));
                    String value = GsonUtil.getBeanToJson(appToJsLoginBean);
                    WebViewUtil.toJsValue(mWebView, "javascript:appToJs(" + value + ")");
                }else {
                    WebViewUtil.toJsValue(mWebView, "javascript:appToJs()");
                }
            }
        });
    }

    /**
     * 分享功能（分享好友和分享朋友圈）
     * @param shareInfo
     * {"imageUrl":图片地址,"describe":描述,"url":分享链接,"title":标题,"type":"分享类型 （好友 或者 朋友圈）"}
     */
    @JavascriptInterface
    public void shareUrl(String shareInfo) {
        // Only a type of exactly "好友" (shared as SHARE_MEDIA.WEIXIN) or "朋友圈" (shared as
        // SHARE_MEDIA.WEIXIN_CIRCLE) leads to a share; any other string does nothing and the page
        // gets no callback.
        BcWelfare item = GsonUtil.parseJsonToBean(shareInfo, BcWelfare.class);
        String type = item.type;
        String title = item.title;
        String describe = item.describe;
        String url = item.url;
        String imageUrl = item.imageUrl;
        if (type.equals("好友")) {
            new UMShareActionImp(mActivity, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    // Once the share listener reports a result, the page is told through its
                    // backToApp function.
                    WebViewUtil.toJsValue(mWebView, "javascript:backToApp()");
                }
            }).toShare();
        } else if (type.equals("朋友圈")) {
            new UMShareActionImp(mActivity, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    WebViewUtil.toJsValue(mWebView, "javascript:backToApp()");
                }
            }).toShare();
        }
    }

    /**
     * 打开webView界面
     * @param title
     * @param url
     */
    @JavascriptInterface
    public void openUrl(final String title, final String url) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The page's title and url are passed on so that OtherActivityUtil.toPayWebview
                // can open them in another screen.
                OtherActivityUtil.toPayWebview(mActivity, title, url);
            }
        });
    }

    /**
     * 联合登录
     * @param url
     */
    @JavascriptInterface
    public void unionLogin(String url) {
        // When no one is logged in, the call is dropped and the page is not told; otherwise the
        // shared user and an empty second argument go to SuccessNative.unionLogin.
        if(OtherUtils.isLogin()) {
            new SuccessNative(mActivity).unionLogin(Constans.user, "",url);
        }
    }

    @JavascriptInterface
    public void getDeviceGpsInfo() {
        ThreadUtil.runOnSubThread(new Runnable() { // 地址解析会联网，不在主线程做；结果回主线程交给页面
            @Override
            public void run() {
                // Each of the five branches below sends one getDeviceGpsInfo reply with brand,
                // model, fingerprint, SDK level, release and user agent. The location fields are
                // left empty when permission is missing, no fix is known, or the geocoder throws.
                if (ContextCompat.checkSelfPermission(MyApplication.context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // 获取位置管理服务
                    LocationManager locationManager;
                    String serviceName = Context.LOCATION_SERVICE;
                    locationManager = (LocationManager) MyApplication.context.getSystemService(serviceName);

                    // 取所有可用 provider 中精度最高的最后已知位置
                    List<String> providers = locationManager.getProviders(true);
                    Location location = null;
                    for (String tempProvider : providers) {
                        // Providers with no last known fix return null and are skipped.
                        Location temp = locationManager.getLastKnownLocation(tempProvider);
                        if (temp == null) {
                            continue;
                        }
                        // getAccuracy is a radius in meters, so smaller wins; for example, a 30 m
                        // network fix is replaced by an 8 m GPS fix whatever order they come in.
                        if ((location == null || temp.getAccuracy() < location.getAccuracy())) {
                            location = temp;
                        }
                    }
                    if (location != null) {
                        // Coordinates are kept as strings for the bean and parsed back into
                        // doubles for the geocoder.
                        String longitude = String.valueOf(location.getLongitude());
                        String latitude = String.valueOf(location.getLatitude());

                        Geocoder gc = new Geocoder(mActivity, Locale.getDefault());
                        List<Address> locationList = null;
                        try {
                            // Asks for at most one address for the chosen fix.
                            locationList = gc.getFromLocation(Double.valueOf(latitude), Double.valueOf(longitude), 1);
                            if (locationList != null && locationList.size() > 0) {
                                Address address = locationList.get(0);//得到Address实例
                                String countryName = address.getAdminArea();//得到省级行政区名称
                                String locality = address.getLocality();//得到城市名称，比如：北京市
                                String featureName = address.getFeatureName();
                                // The parts are joined with no separator, and a null part appears
                                // as the text "null" through Java string concatenation.
                                String address1 = countryName + locality + featureName;

                                String BRAND = Build.BRAND;
                                String MODEL = Build.MODEL;
                                String FINGERPRINT = Build.FINGERPRINT;
                                String ANDROID_VERSION = Build.VERSION.SDK_INT + "";
                                String RELEASE = Build.VERSION.RELEASE;
                                String USERAGENT = System.getProperty("http.agent");
                                DeviceInfoBean deviceInfoBean = new DeviceInfoBean(BRAND, MODEL, FINGERPRINT, ANDROID_VERSION, RELEASE, USERAGENT, longitude, latitude, address1);
                                String value = GsonUtil.getBeanToJson(deviceInfoBean);
                                LogUtils.info(value);
                                // The JSON is built on the sub thread, but the WebView is only
                                // touched on the UI thread.
                                ThreadUtil.runOnUIThread(() -> WebViewUtil.toJsValue(mWebView, value, "getDeviceGpsInfo"));
                            } else { // 解析不出地址时只给经纬度
                                // A fix was found but no address matched it, so coordinates are
                                // sent with an empty address.
                                DeviceInfoBean deviceInfoBean = new DeviceInfoBean(Build.BRAND, Build.MODEL, Build.FINGERPRINT, Build.VERSION.SDK_INT + "", Build.VERSION.RELEASE, System.getProperty("http.agent"), longitude, latitude, "");
                                String value = GsonUtil.getBeanToJson(deviceInfoBean);
                                ThreadUtil.runOnUIThread(() -> WebViewUtil.toJsValue(mWebView, value, "getDeviceGpsInfo"));
                            }
                        } catch (Exception e) {
                            // A geocoder failure also drops the coordinates that were already
                            // known, so the page sees the same reply as when no location is found.
                            e.printStackTrace();
                            String BRAND = Build.BRAND;
                            String MODEL = Build.MODEL;
                            String FINGERPRINT = Build.FINGERPRINT;
                            String ANDROID_VERSION = Build.VERSION.SDK_INT + "";
                            String RELEASE = Build.VERSION.RELEASE;
                            String USERAGENT = System.getProperty("http.agent");
                            DeviceInfoBean deviceInfoBean = new DeviceInfoBean(BRAND, MODEL, FINGERPRINT, ANDROID_VERSION, RELEASE, USERAGENT, "", "", "");

                            String value = GsonUtil.getBeanToJson(deviceInfoBean);
                            ThreadUtil.runOnUIThread(() -> WebViewUtil.toJsValue(mWebView, value, "getDeviceGpsInfo"));
                        }

                    } else { // 没有已知位置
                        DeviceInfoBean deviceInfoBean = new DeviceInfoBean(Build.BRAND, Build.MODEL, Build.FINGERPRINT, Build.VERSION.SDK_INT + "", Build.VERSION.RELEASE, System.getProperty("http.agent"), "", "", "");
                        String value = GsonUtil.getBeanToJson(deviceInfoBean);
                        ThreadUtil.runOnUIThread(() -> WebViewUtil.toJsValue(mWebView, value, "getDeviceGpsInfo"));
                    }
                } else { // 用户没有获取定位权限
                    String BRAND = Build.BRAND;
                    String MODEL = Build.MODEL;
                    String FINGERPRINT = Build.FINGERPRINT;
                    String ANDROID_VERSION = Build.VERSION.SDK_INT + "";
                    String RELEASE = Build.VERSION.RELEASE;
                    String USERAGENT = System.getProperty("http.agent");
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean(BRAND, MODEL, FINGERPRINT, ANDROID_VERSION, RELEASE, USERAGENT, "", "", "");

                    String value = GsonUtil.getBeanToJson(deviceInfoBean);
                    ThreadUtil.runOnUIThread(() -> WebViewUtil.toJsValue(mWebView, value, "getDeviceGpsInfo"));
                }
            }
        });
    }

    /**
     * 分享比财活动链接
     * 参数为          imageUrl分享显示的图片域名拼接
     *                describe描述
     *                url分享链接
     *                title标题
     *                type分享类型
     *                (好友 或 朋友圈)
     * @param params
     */
    @JavascriptInterface
    public void shareBcWelfareUrl(String params) {
        LogUtils.info("分享比财活动链接:"+params);
        //{"imageUrl":"","describe":"","url":"","title":"","type":""}
        BcWelfare item = GsonUtil.parseJsonToBean(params, BcWelfare.class);
        ResultBean user = Constans.user;
        // A guest is sent to LoginActivity and nothing is shared; the page is not told either way.
        if (user == null) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivity(intent);
        } else {

            String type = item.type;
            String title = item.title;
            // A missing title or description falls back to fixed promotional text, while a missing
            // type is not defaulted.
            if (title == null) {
                title = "元旦红包大放送";
            }
            String describe = item.describe;
            if (describe == null) {
                describe = "存款领现金，最高100元";
            }
            if (type.equals("好友")) {
                // The share link is rewritten with the logged-in user by
                // OtherUtils.dealBcWefareUrl, and the image is the bundled R.drawable.about_logo
                // rather than a URL.
                String url = OtherUtils.dealBcWefareUrl(item.url, user,mActivity);
                new UMShareActionImp(mActivity, url, R.drawable.about_logo, title, describe,
                        SHARE_MEDIA.WEIXIN, new UMShareListenerImp()).toShare();

            } else if (type.equals("朋友圈")) {
                String url = OtherUtils.dealBcWefareUrl(item.url, user,mActivity);
                new UMShareActionImp(mActivity, url, R.drawable.about_logo, title, describe,
                        SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp()).toShare();
            }
        }
    }

    /**
     * JSON shape read by both share methods; Gson fills these public fields by key name, and any
     * key absent from the JSON leaves its field null.
     */
    static class BcWelfare {
        public String url;
        public String imageUrl;
        public String describe;
        public String title;
        public String type;
    }
}
