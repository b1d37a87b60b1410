/*
 * Routes a feature label to the screen or action behind it. routerJump first sends signed-out
 * users to login and then switches on the label. Most cases start an activity or an in-app web
 * page with a title and address, one hands off to another installed app, and a few call a backend
 * and open a page only when the reply reports state 200. Most intents add FLAG_ACTIVITY_NEW_TASK,
 * which Android requires when the Context is not an Activity. The static modeName is shared by all
 * calls and is written only by the mode-switch case.
 */
package com.zenratix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.zenratix.activity.BaiduVideoActivity;
import com.zenratix.activity.Gold_MissionActivity;
import com.zenratix.activity.OtherSocailResourceActivity;
import com.zenratix.activity.InsuranceActivity;
import com.zenratix.activity.JinTieQueryActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.auth.AuthB1Activity;
import com.zenratix.bean.InsuranceBean;
import com.zenratix.bean.TestHe;
import com.zenratix.event.InvokeMethod;
import com.zenratix.highagecollection.AdvanceAgeModelCheckActivity;
import com.zenratix.idphoto.IdPhotoCheck;
import com.zenratix.imp.ForeignAccessImp;
import com.zenratix.imp.LuckDrawActivityModelImp;
import com.zenratix.kankando.MainActivity;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.network.request.Request;
import com.zenratix.web.MyWebView;
import com.zenratix.web.WXPayWebActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppRouter {

    /**
     * Text used in the mode-switch prompt. Because it is static, it outlives each call and is
     * overwritten every time that case runs.
     */
    private static String modeName;

    /**
     * path must not be null, because a switch on a null String throws NullPointerException. Labels
     * that no case matches fall to default and do nothing.
     */
    public static void routerJump(Context context , String path) {
        // Login gate for every label. When signed out, only the login screen opens, the requested
        // path is not kept, and the user has to choose the feature again after logging in.
        if (!OtherUtils.isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        switch (path) {
            case "新闻":
                // Opens MainActivity with a jumpnews extra instead of a separate news screen.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("jumpnews", "jumpnews");
                context.startActivity(intent);
                break;
            case "问律师":
                // Plain web-page cases all follow this shape: MyWebView with a title extra, a url
                // extra and the new-task flag.
                Intent lawyerIntent = new Intent(context, MyWebView.class);
                lawyerIntent.putExtra("title", "问律师");
                lawyerIntent.putExtra("url", "https://www.ilaw66.com/jasmine/?channel=kkss");
                lawyerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lawyerIntent);
                break;
            case "周边游":
                Intent tourIntent = new Intent(context, MyWebView.class);
                tourIntent.putExtra("title", "周边游");
                tourIntent.putExtra("url", "https://www.ctrip.com/");
                tourIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(tourIntent);
                break;
            case "酒店":
                Intent hotelIntent = new Intent(context, MyWebView.class);
                hotelIntent.putExtra("title", "酒店");
                hotelIntent.putExtra("url", "http://m.ctrip.com/webapp/Hotel/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=xx&popup=close&autoawaken=close");
                hotelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(hotelIntent);
                break;
            case "社保计算器":
                // Passes the name of a home action to InvokeMethod instead of starting an activity
                // here.
                InvokeMethod.invokeHome(context, "computePension");
                break;
            case "菜谱":
                Intent recipeIntent = new Intent(context, MyWebView.class);
                recipeIntent.putExtra("title", "菜谱");
                recipeIntent.putExtra("url", "https://m.rilishipu.com?Authorize=YOUR_AUTHORIZE_KEY");
                recipeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(recipeIntent);
                break;
            case "看视频赚红包":
                // The two video cases start the same activity and differ only in the type extra:
                // gold for this label and money for the next.
                Intent videoGoldIntent = new Intent(context, BaiduVideoActivity.class);
                videoGoldIntent.putExtra("title", "看视频");
                videoGoldIntent.putExtra("type", "gold");
                videoGoldIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(videoGoldIntent);
                break;
            case "看视频赚金币":
                Intent videoMoneyIntent = new Intent(context, BaiduVideoActivity.class);
                videoMoneyIntent.putExtra("title", "看视频");
                videoMoneyIntent.putExtra("type", "money");
                videoMoneyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(videoMoneyIntent);
                break;
            case "万年历":
                // WXPayWebActivity reads its title from titlebarName, not from title as MyWebView
                // does.
                Intent calendarIntent = new Intent(context, WXPayWebActivity.class);
                calendarIntent.putExtra("titlebarName", "万年历");
                calendarIntent.putExtra("url", "https://h5.example/appH5/calendar/#/");
                calendarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(calendarIntent);
                break;
            case "抢红包":
                if (OtherUtils.isLogin()) {
                    // Hands off to LuckDrawActivityModelImp, which decides how the lottery screen
                    // opens.
                    LuckDrawActivityModelImp luckDrawActivityModelImp = new LuckDrawActivityModelImp(context);
                    luckDrawActivityModelImp.toLuckDrawActivity();
                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
                break;

            case "电子社保卡":
                // Prefers a deep link into the first package when it is installed. Otherwise it
                // opens the second package through smallProgram with an id and page path. Only
                // when neither package is installed does the user see a toast.
                if (OtherUtils.isApplicationAvilible(context, "com.eg.android.AlipayGphone")) {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_VIEW);
                    Uri url = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Fs%2Fmedical-card-online%2Fwww%2Findex.html%3FchInfo%3DPDA01B01C01D00%26__webview_options__%3D"); //跳转到支付宝
                    intent1.setData(url);
                    context.startActivity(intent1);
                } else {
                    if (OtherUtils.isApplicationAvilible(context, "com.tencent.mm")) {
                        OtherUtils.smallProgram(context, "gh_c02ba94d95e2", "pages/activity2/index/main?channel=AAEa8uDL_CLi4rjQ2mxeJFys");
                    } else {
                        ToastUtil.showToast("请先安装微信或者支付宝!");
                    }
                }
                break;
            case "快递查询":
                Intent expressIntent = new Intent(context, MyWebView.class);
                expressIntent.putExtra("title", "快递查询");
                expressIntent.putExtra("url", "https://m.kuaidi100.com/index_all.html");
                expressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(expressIntent);
                break;
            case "政务便民":
                // toOtherActivity starts the given class, and any intent flags are set inside that
                // helper.
                OtherActivityUtil.toOtherActivity(context, OtherSocailResourceActivity.class);
                break;
            case "大病筹款":
                Intent fundraisingIntent = new Intent(context, WXPayWebActivity.class);
                fundraisingIntent.putExtra("titlebarName", "大病筹款");
                fundraisingIntent.putExtra("url", "https://www.shuidichou.com/tf/ads/business/register?channel=BD_cooperation_index_kankanshebao");
                fundraisingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(fundraisingIntent);
                // return ends routerJump just as break would, because nothing follows the switch.
                return;
            case "平价药房":
                if (OtherUtils.isLogin()) {
                    // The page address is not fixed here; ForeignAccessImp resolves it from this
                    // config path.
                    new ForeignAccessImp(context).getYaodouUrl("yaodou/config/url/7");
                } else {
                    OtherActivityUtil.toOtherActivity(context, LoginActivity.class);
                }
                break;
            case "金币抽奖":
                LuckDrawActivityModelImp luckDrawActivityModelImp = new LuckDrawActivityModelImp(context);
                luckDrawActivityModelImp.toLuckDrawActivity();
                break;
            case "诸葛找房":
                Intent zgintent = new Intent(context, MyWebView.class);
                zgintent.putExtra("title", "诸葛找房");
                zgintent.putExtra("url", "http://m.zhuge.com/city/house/?ad_source=cpc_kankanshebao&spread=sem_cpc_kankanshebao");
                zgintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(zgintent);
                return;
            case "打卡领钱":
                Intent missionIntent = new Intent(context, Gold_MissionActivity.class);
                missionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(missionIntent);
                break;
            case "极速义诊":
                Intent freeConsultIntent = new Intent(context, MyWebView.class);
                freeConsultIntent.putExtra("title", "极速义诊");
                freeConsultIntent.putExtra("url", "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
                freeConsultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(freeConsultIntent);
                break;
            case "海外医疗":
                Intent hwIntent = new Intent(context, MyWebView.class);
                hwIntent.putExtra("title", "海外医疗");
                // Appends the signed-in user's id to the query, so Constans.user must be filled in
                // by the time the login gate passes.
                hwIntent.putExtra("url", "http://www.zhonghuijia.cn?channel=kankan&loginId=" + Constans.user.getId());
                hwIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(hwIntent);
                return;
            // The three ticket cases below differ only in title and address.
            case "飞机票":
                Intent flightIntent = new Intent(context, MyWebView.class);
                flightIntent.putExtra("title", "飞机票");
                flightIntent.putExtra("url", "https://m.ctrip.com/html5/Flight/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=close&autoawaken=close");
                flightIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(flightIntent);
                break;
            case "汽车票":
                Intent qcIntent = new Intent(context, MyWebView.class);
                qcIntent.putExtra("title", "汽车票");
                qcIntent.putExtra("url", "https://m.ctrip.com/webapp/bus/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=close&autoawaken=close");
                qcIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(qcIntent);
                break;
            case "火车票":
                Intent mtrainIntent = new Intent(context, MyWebView.class);
                mtrainIntent.putExtra("title", "火车票");
                mtrainIntent.putExtra("url", "https://m.ctrip.com/webapp/train/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=2055&popup=close&autoawaken=close&hiderecommapp=1");
                mtrainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mtrainIntent);
                break;

            case "在线问诊":
                // LOLLIPOP_MR1 is API 22, so API 23 and later go through toPayWebview. Older
                // devices get the same title and address as the 快速问诊 case.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    OtherActivityUtil.toPayWebview(context, "在线问诊", "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
                } else {
                    Intent fastdoc = new Intent(context, MyWebView.class);
                    fastdoc.putExtra("title", "快速问诊");
                    fastdoc.putExtra("url", "https://kksb.wy.guahao.com/ask/entry/introduce");
                    fastdoc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(fastdoc);
                }
                break;
            case "快速问诊":
                Intent quickDoctorIntent = new Intent(context, MyWebView.class);
                quickDoctorIntent.putExtra("title", "快速问诊");
                quickDoctorIntent.putExtra("url", "https://kksb.wy.guahao.com/ask/entry/introduce");
                quickDoctorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(quickDoctorIntent);
                break;
            case "证件照":
                // Records a home_idphoto count event before the screen opens.
                CountEventUtils.setEventName(context, "home_idphoto");
                PackageManager pkgManager = context.getPackageManager();
                PackageInfo packInfo = null;
                try {
                    // Reads this app's own versionCode, which is then passed in a nested Bundle
                    // under the extra bundle with key ver.
                    packInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                int versinCode = packInfo.versionCode;
                Intent idPhotoIntent = new Intent(context, IdPhotoCheck.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ver", versinCode);
                idPhotoIntent.putExtra("bundle", bundle);
                context.startActivity(idPhotoIntent);
                break;
            case "卫健认证":
                Intent authIntent = new Intent(context, AuthB1Activity.class);
                authIntent.putExtra("title", "卫健认证");
                // setFlags replaces the flag set instead of adding to it, which on a fresh Intent
                // gives the same result as addFlags.
                authIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(authIntent);
                break;
            case "天气":
                OtherActivityUtil.toPayWebview(context, "天气", "https://m.tianqi.com/docking.html");
                break;
            case "医院挂号":
                Intent mdoctor = new Intent(context, MyWebView.class);
                mdoctor.putExtra("title", "医院挂号");
                mdoctor.putExtra("url", "https://kksb.wy.guahao.com/booking");
                context.startActivity(mdoctor);
                break;
            case "0元免费领":
                // Builds the request body from a fixed code and queues the call. The reply is
                // handled later, after routerJump has already returned.
                final RequestBody body = InsuranceUtils.getBody(context, 100101);
                Call<InsuranceBean> call1 = RetrofitManager.insureRequest().create(Request.class).chooseInsurance(body);
                call1.enqueue(new Callback<InsuranceBean>() {
                    @Override
                    public void onResponse(Call<InsuranceBean> call, Response<InsuranceBean> response) {
                        // Nothing opens unless the HTTP reply succeeded and its body state is 200.
                        if (response.isSuccessful() && response.body().getState() == 200) {

                            final List<InsuranceBean.ResultBean> result = response.body().getResult();
                            // The list size picks the screen. For example, 3 results open
                            // InsuranceActivity with the whole list as a Serializable extra, 1
                            // result opens its path in MyWebView titled with its title, and a null
                            // or empty list opens nothing.
                            if (result != null && result.size() >= 2) {
                                Intent intent = new Intent(context, InsuranceActivity.class);
                                intent.putExtra("result", (Serializable) result);
                                context.startActivity(intent);
                            } else if (result != null && result.size() == 1) {
                                final InsuranceBean.ResultBean rs = result.get(0);
                                String url = rs.getPath();
                                String name = rs.getTitle();
                                Intent intent = new Intent(context, MyWebView.class);
                                intent.putExtra("title", name);
                                intent.putExtra("url", url);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }

                    // Failures are dropped without a message, so the tap then has no visible
                    // effect.
                    @Override
                    public void onFailure(Call<InsuranceBean> call, Throwable t) {

                    }
                });
                break;
            case "津贴查询":
                Intent jintieintent = new Intent(context, JinTieQueryActivity.class);
                jintieintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(jintieintent);
                break;
            case "电费便宜":
                LogUtils.info("电费便宜");
                // The same timestamp goes into the parameter map and into getOilHeader, so the
                // headers are built from exactly the values sent.
                long timestamp = System.currentTimeMillis();
                HashMap<String, Object> paramsTime = new HashMap<>();
                paramsTime.put("uid", Constans.user.getId());
                // The stored phone number is decrypted with DES, both for the header parameters
                // and for the request arguments.
                paramsTime.put("tel", DES.decrypt(Constans.user.getTelphone()));
                paramsTime.put("timestamp", timestamp);

                Map<String, String> headerMap = OtherUtils.getOilHeader(paramsTime, timestamp);
                News2Money news2Money = RetrofitManager.getGoldRequest().create(News2Money.class);
                Call<TestHe> electricCall = news2Money.needRequest("https://api.example:444/electric/get/url", Constans.user.getId(), DES.decrypt(Constans.user.getTelphone()), headerMap);
                // OkhttpPost runs the call and passes the parsed body to success, and only state
                // 200 opens the returned address through toPayWebview.
                OkhttpPost.getInstance().postRequest(electricCall, new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object object) {
                        TestHe testHe = (TestHe) object;
                        if (testHe.getState() == 200) {
                            OtherActivityUtil.toPayWebview(context, "电费便宜", testHe.getResult().toString());
                        }
                    }
                });

                break;

            case "优惠充值":
                // Builds the same request as the previous case against a different path. Here the
                // returned address gets &fromApp=kkwj appended and opens through wxPayWebview
                // instead.
                News2Money required = RetrofitManager.getGoldRequest().create(News2Money.class);
                final long timestamp1 = System.currentTimeMillis();
                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("uid", Constans.user.getId());
                params1.put("tel", DES.decrypt(Constans.user.getTelphone()));
                params1.put("timestamp", timestamp1);

                Map<String, String> headerMap1 = OtherUtils.getOilHeader(params1, timestamp1);
                Call<TestHe> call2 = required.needRequest("https://api.example:444/common/forward/MobileFeeForwardUrl", Constans.user.getId(), DES.decrypt(Constans.user.getTelphone()), headerMap1);
                OkhttpPost.getInstance().postRequest(call2, new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object object) {
                        TestHe testHe = (TestHe) object;
                        if (testHe.getState() == 200) {
                            OtherActivityUtil.wxPayWebview(context, "优惠充值", testHe.getResult().toString() + "&fromApp=kkwj");
                        }
                    }
                });


                break;

            case "卫健办理":
                Intent advanceAgeIntent = new Intent(context, AdvanceAgeModelCheckActivity.class);
                advanceAgeIntent.putExtra("title", "卫健办理");
                advanceAgeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(advanceAgeIntent);
                break;

            case "卫健查询":
                Intent civilQueryIntent = new Intent(context, CivilAffairsQuery.class);
                civilQueryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(civilQueryIntent);
                break;

            case "长辈模式":
                // The mode is read once, with 20 as the default when unset. A value of 20 makes
                // the prompt offer 长辈, and any other value offers 标准.
                String mode = (String) SPUtil.getUserParam("mode1", "20");
                SelfDialog selfDialog = new SelfDialog(context);
                selfDialog.setTitle("提示");
                if (mode != null && mode.equals("20")) {
                    modeName = "长辈";
                } else {
                    modeName = "标准";
                }
                selfDialog.setMessage("是否切换为" + modeName + "模式？");
                selfDialog.show();
                selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        // Closing with no leaves the stored mode unchanged.
                        selfDialog.cancel();
                    }
                });
                selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // This branch tests for 10, not 20, so any other stored value is written
                        // as 10. For example, stored 20 → prompt offers 长辈 → yes stores 10 and
                        // calls swichSimple("10"), while stored 10 flips back to 20 with
                        // swichSimple("2").
                        if (mode != null && mode.equals("10")) {
                            SPUtil.setUserParam("mode1", "20");
                            // Only a MainActivity context switches its layout at once; other
                            // contexts just get the saved preference.
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).swichSimple("2");
                            }

                        } else {
                            SPUtil.setUserParam("mode1", "10");
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).swichSimple("10");
                            }

                        }
                        selfDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

}
