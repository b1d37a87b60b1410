/*
 * Turns UI click actions into navigation. Each public method opens an in-app screen, a named route
 * through AppRouter, a page in MyWebView, another app through a URI, or a URL fetched from the
 * server. The constructor resolves province, city and county once, trying GpsUtil, then the IP
 * lookup in WeatherModel, then fixed defaults. The web-page methods later read those fields to
 * build query strings. Account features check OtherUtils.isLogin() and send logged-out users to
 * LoginActivity, and every method that reads Constans.user does so only inside that check.
 */
package com.zenratix.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.activity.DisecoverActivity;
import com.zenratix.activity.FeedBackActivity;
import com.zenratix.activity.Gold_MissionActivity;
import com.zenratix.activity.InvitationFriendActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.activity.ShenBaoActivity;
import com.zenratix.bean.GpsBean;
import com.zenratix.bean.IpBean;
import com.zenratix.bean.TestHe;
import com.zenratix.dialog.KKTipDialog;
import com.zenratix.imp.ForeignAccessImp;
import com.zenratix.imp.LuckDrawActivityModelImp;
import com.zenratix.inter_face.WeatherModel;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.GpsUtil;
import com.zenratix.utils.OkhttpPost;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SuccessNative;
import com.zenratix.utils.ToastUtil;
import com.zenratix.web.MyWebView;

import java.util.HashMap;

import retrofit2.Call;

public class ClickEvent {
    /**
     * Used for every dialog, intent and startActivity call made by this instance.
     */
    private Context mContext;
    /**
     * These are set only in the constructor; goToSBJG, goToYY and goToYYY read city and county
     * when building URLs.
     */
    private String mCity = null;
    private String mCounty = null;
    private String mProvince = null;


    /**
     * A GPS bean wins whenever GpsUtil returns one: a null or empty city or county is replaced by
     * a default, but the province is copied unchecked and may stay null. Without GPS, the IP
     * result is copied unchanged, so its fields may be null. All three defaults are used only when
     * the IP lookup also returns null.
     */
    public ClickEvent(Context mContext) {
        this.mContext = mContext;
        GpsBean gpsBean = GpsUtil.getGpsInfo();
        if (gpsBean != null) {
            mCity = gpsBean.getCity();
            if (mCity == null || mCity.equals("")) {
                mCity = "北京市";
            }
            mCounty = gpsBean.getSubLocality();
            if (mCounty == null || mCounty.equals("")) {
                mCounty = "朝阳区";
            }
            mProvince = gpsBean.getProvice();
        } else {
            IpBean.ResultDTO resultBean = WeatherModel.getIp();
            if (resultBean == null) {
                mProvince = "北京市";
                mCity = "北京市";
                mCounty = "朝阳区";
            } else {
                mProvince = resultBean.getProvince();
                mCity = resultBean.getCity();
                mCounty = resultBean.getDistrict();
            }
        }
    }


    /**
     * The dialog's sure button does all the work; cancel, and a client below the version
     * threshold, end with no request and no message.
     */
    public void weChatService() {
        new KKTipDialog(mContext, new KKTipDialog.OnClickBtnListener() {
            @Override
            public void sure() {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                // The request is sent only when the supported API level the client reports is at
                // least this value; below it, sure silently does nothing.
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // URL
                    api.sendReq(req);
                }
            }

            // Declining takes no action.
            @Override
            public void cancel() {

            }
        }, "取消", "确定", "是否打开微信?").show();
    }

    /**
     * Uses the same route name as wjhfcz, so both open the same AppRouter target.
     */
    public void recharge() {
        AppRouter.routerJump(mContext, "优惠充值");
    }

    public void wjbl() {
        AppRouter.routerJump(mContext, "卫健办理");
    }

    public void homeThree3() {
        AppRouter.routerJump(mContext, "看视频赚红包");
    }

    /**
     * Uses the same route name as wjdklq.
     */
    public void homeThree2() {
        AppRouter.routerJump(mContext, "打卡领钱");
    }

    /**
     * Uses the same route name as wjjbcj.
     */
    public void mineLucky() {
        AppRouter.routerJump(mContext, "金币抽奖");
    }

    public void wjrz() {
        AppRouter.routerJump(mContext, "卫健认证");
    }

    /**
     * When logged out this does nothing at all, unlike goToRZCX, which opens the same screen but
     * redirects to login.
     */
    public void homeNewAuthRecord() {
        if (OtherUtils.isLogin()) {
            mContext.startActivity(new Intent(mContext, CivilAffairsQuery.class));
        }
    }

    public void wjcx() {
        AppRouter.routerJump(mContext, "卫健查询");
    }

    /**
     * The handlers are tried in order: the first package gets a confirm dialog and a deep link,
     * the second package gets a mini program, and with neither installed a toast is shown.
     */
    public void wjybk() {
        if (OtherUtils.isApplicationAvilible(mContext, "com.eg.android.AlipayGphone")) {
            new KKTipDialog(mContext, new KKTipDialog.OnClickBtnListener() {
                @Override
                public void sure() {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The ACTION_VIEW intent carries the fixed URI unchanged, so the target app
                    // parses the page and parameters from it.
                    Uri content_url = Uri.parse("alipays://platformapi/startapp?appId=2021001123625885&page=pages%2findex%2findex%3fprovideId%3d2088331168368991%26chInfo%3dXSbduanfanyong");
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }

                @Override
                public void cancel() {

                }
            }, "取消", "确定", "是否打开支付宝?").show();
        } else {
            if (OtherUtils.isApplicationAvilible(mContext, "com.tencent.mm")) {
                // Delegates to OtherUtils.smallProgram with a fixed id and page path, so no dialog
                // is shown on this branch.
                OtherUtils.smallProgram(mContext, "gh_45334679e384", "pages/nhsa-code/index/index?channel=AAEKTLpkFoE88Zic8BqWR87_&cityCode=440300");
            } else {
                ToastUtil.showToast("请安装支付宝后重试!");
            }
        }
    }

    public void wjdzsbk() {
        AppRouter.routerJump(mContext, "电子社保卡");
    }

    public void wjzxwz() {
        AppRouter.routerJump(mContext, "在线问诊");
    }

    public void wjpjyf() {
        AppRouter.routerJump(mContext, "平价药房");
    }

    public void wjxmly() {
        AppRouter.routerJump(mContext, "喜马拉雅");
    }

    public void wjzwbm() {
        AppRouter.routerJump(mContext, "政务便民");
    }

    /**
     * Uses the same route name as wjzwbm, so both entries open the same target.
     */
    public void homeTwo1() {
        AppRouter.routerJump(mContext, "政务便民");
    }

    public void wjmfgy() {
        AppRouter.routerJump(mContext, "免费果园");
    }

    public void wjhfcz() {
        AppRouter.routerJump(mContext, "优惠充值");
    }

    public void wjdfpy() {
        AppRouter.routerJump(mContext, "电费便宜");
    }

    public void wjzbms() {
        AppRouter.routerJump(mContext, "长辈模式");
    }

    public void wjdklq() {
        AppRouter.routerJump(mContext, "打卡领钱");
    }

    public void wjjbcj() {
        AppRouter.routerJump(mContext, "金币抽奖");
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an Activity.
     */
    public void wjmore() {
        Intent intent = new Intent(mContext, DisecoverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void toKkshCash() {
        // Installed apps get the custom-scheme deep link through toSpecialUri.
        if (OtherUtils.isInstallKKsh(mContext)) {
            OtherActivityUtil.toSpecialUri(mContext, "kankan://com.zenratix.kksocialsecurity/localopen?push_type=2&url=mineAllMoney");
        } else {
            // 未安装时打开应用商店下载页
            OtherActivityUtil.openBrowser(mContext, "https://sj.qq.com/appdetail/com.zenratix.kksocialsecurity");
        }
    }

    /**
     * The logged-out branch builds its own login intent with FLAG_ACTIVITY_NEW_TASK instead of
     * using OtherActivityUtil.
     */
    public void goldLucky() {
        if (OtherUtils.isLogin()) {
            new LuckDrawActivityModelImp(mContext).toLuckDrawActivity();
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the same screen as mineEarnGold, but adds FLAG_ACTIVITY_NEW_TASK to both intents.
     */
    public void lifeSign() {
        if (OtherUtils.isLogin()) {
            Intent intent = new Intent(mContext, Gold_MissionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }


    public void mineEarnGold() {
        if (OtherUtils.isLogin()) {
            Intent intent = new Intent(mContext, Gold_MissionActivity.class);
            mContext.startActivity(intent);
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }

    public void lifeInvitationFriend() {
        if (OtherUtils.isLogin()) {
            // toNeedLoginActivity is reached only after this method's own login check has passed.
            OtherActivityUtil.toNeedLoginActivity(mContext, InvitationFriendActivity.class);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    public void goToRZCX() {
        if (OtherUtils.isLogin()) {
            Intent intent = new Intent(mContext, CivilAffairsQuery.class);
            mContext.startActivity(intent);
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }

    public void goToSBCX() {
        if (OtherUtils.isLogin()) {
            Intent intent = new Intent(mContext, ShenBaoActivity.class);
            mContext.startActivity(intent);
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }

    public void goToPJYF() {
        if (OtherUtils.isLogin()) {
            // The config path is handed to ForeignAccessImp, which handles fetching and opening
            // the resulting URL.
            new ForeignAccessImp(mContext).getYaodouUrl("yaodou/config/url/7");
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }

    /**
     * A fixed page that needs no login or location.
     */
    public void goToGJRSB() {
        Intent intent = new Intent(mContext, MyWebView.class);
        intent.putExtra("url", "http://www.mohrss.gov.cn/wap/");
        intent.putExtra("title", "政务信息");
        mContext.startActivity(intent);
    }

    public void goToSBJG() {
        // mCity can be null here only on the IP path, because the GPS path replaces a null city.
        // For example, a GPS bean with an empty city yields ssi.html?city=北京市, the same URL as the
        // else branch.
        if (mCity != null) {
            Intent intent = new Intent(mContext, MyWebView.class);
            intent.putExtra("url", "http://h5.app.example/appH5/government/lib/ssi.html?city=" + mCity);
            intent.putExtra("title", "社保机构");
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MyWebView.class);
            intent.putExtra("url", "http://h5.app.example/appH5/government/lib/ssi.html?city=北京市");
            intent.putExtra("title", "社保机构");
            mContext.startActivity(intent);

        }
    }

    public void goToYY() {
        // Constans.user is read below, so a logged-out user is sent to login first. The decrypted
        // mobile is appended to the query as plain text.
        if (!OtherUtils.isLogin()) {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
            return;
        }
        // The decrypted phone, the percent-encoded ANDROID_ID and the user id form the shared tail
        // of both URLs. For uid 42 and device id abc, keyParams is uid=42&deviceid=abc&mobile=
        // followed by the decrypted number.
        String mobile = DES.decrypt(Constans.user.getTelphone());
        String deviceId = Uri.encode(Settings.System.getString(mContext.getContentResolver(), Settings.System.ANDROID_ID), "UTF-8");
        String keyParams = "uid=" + Constans.user.getId() + "&deviceid=" + deviceId + "&mobile=" + mobile;
        // mCounty is appended as stored, because only mCity is checked before the URL is built.
        if (mCity != null) {
            Intent intent = new Intent(mContext, MyWebView.class);
            intent.putExtra("title", "医院");
            intent.putExtra("url", "https://h5.app.example/appH5/government/lib/hospital.html?city=" + mCity + "&county=" + mCounty + "&" + keyParams);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MyWebView.class);
            intent.putExtra("url", "https://h5.app.example/appH5/government/lib/hospital.html?city=北京市&county=朝阳区&" + keyParams);
            intent.putExtra("title", "医院");
            mContext.startActivity(intent);
        }
    }

    public void goToWJXX() {
        Intent intent = new Intent(mContext, MyWebView.class);
        intent.putExtra("url", "http://www.nhc.gov.cn/");
        intent.putExtra("title", "卫健信息");
        mContext.startActivity(intent);
    }

    public void goToJZRX() {
        Intent intent = new Intent(mContext, MyWebView.class);
        intent.putExtra("url", "http://hotline.treeyee.com");
        intent.putExtra("title", "救助热线");
        mContext.startActivity(intent);
    }

    public void goToYYY() {
        // Mirrors goToSBJG: the fixed city is used only when the IP lookup left mCity null.
        if (mCity != null) {
            Intent intent = new Intent(mContext, MyWebView.class);
            intent.putExtra("url", "http://h5.app.example/appH5/government/lib/oldPeople.html?city=" + mCity);
            intent.putExtra("title", "养老院");
            mContext.startActivity(intent);

        } else {
            Intent intent = new Intent(mContext, MyWebView.class);
            intent.putExtra("url", "http://h5.app.example/appH5/government/lib/oldPeople.html?city=北京市");
            intent.putExtra("title", "养老院");
            mContext.startActivity(intent);

        }
    }

    public void computePension() {
        if (OtherUtils.isLogin()) {
            // unionLogin receives the current user, the page title and the forward URL; what it
            // opens is decided inside SuccessNative.
            new SuccessNative(mContext).unionLogin(Constans.user, "养老金测算", "https://api.app.example:444/common/forward/PensionComputer");
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }

    public void SbDoSth() {
        if (OtherUtils.isLogin()) {
            // An empty title is passed, and the URL carries the user id and decrypted phone as
            // query parameters.
            OtherActivityUtil.wxPayWebview(mContext, "", "https://h5.app.example/appH5/applysocialsecurity/#/?uid=" + Constans.user.getId() + "&phone=" + DES.decrypt(Constans.user.getTelphone()));
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }

    public void mineFeebBack() {
        if (OtherUtils.isLogin()) {
            Intent intent = new Intent(mContext, FeedBackActivity.class);
            mContext.startActivity(intent);
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }

    /**
     * The decrypted mobile is posted, and the server's answer supplies the URL that is then opened
     * in the wxPayWebview page.
     */
    public void fmBankUrl() {
        if (OtherUtils.isLogin()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", DES.decrypt(Constans.user.getTelphone()));
            String url = "https://api.app.example:444/fmyh/access/url";
            // The map becomes the request body through OtherUtils.getRequestBody, and the full URL
            // is passed to getFmBank rather than built from a path.
            Call<TestHe> fmBank = RetrofitManager.getGoldRequest().create(News2Money.class).getFmBank(url, OtherUtils.getRequestBody(map));
            OkhttpPost.getInstance().postRequest(fmBank, new OkhttpPost.successResponse() {
                @Override
                public void success(Object obj) {
                    TestHe testHe = (TestHe) obj;
                    // Any state other than 200 is ignored, so nothing opens and no message is
                    // shown.
                    if (testHe.getState() == 200) {
                        // The result object is turned into the URL with toString, so the server
                        // must return the address itself as the result.
                        String url = testHe.getResult().toString();
                        OtherActivityUtil.wxPayWebview(mContext, "", url);
                    }
                }
            });
        } else {
            OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
        }
    }
}
