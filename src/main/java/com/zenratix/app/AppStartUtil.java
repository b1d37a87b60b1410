/*
 * loadSplashConfig fetches on the io scheduler and saves on the UI thread. saveSplash reshapes the
 * first entry into nested maps, {state:200, result:{popUpInfo:{id, popImg, eventFlag,
 * eventParam}}}, and stores the JSON. A failed request or a non-zero response code is only logged
 * or ignored, leaving earlier stored values in place. getAdOnlineBean reads back the stored
 * ad-group JSON.
 */
package com.zenratix.app;

import com.zenratix.bean.AdOnlineBean;
import com.zenratix.bean.TwiceSplash;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.schedulers.SchedulerProvider;
import com.zenratix.utils.Constans;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 启动时拉取开屏配置（kankan/bannerservice/getBannerData，category 1 为开屏），存起来供下次启动的
 * WelcomeActivity 使用：
 * - 第一条开屏图存为 SPUtil "self_splash_bean"（SplashBean 的 JSON），没有开屏图时存空串；
 * - 它的 bak01（广告组）是 JSON，其中 chooseAd 存为 SPUtil "chooseAd"，其余为各广告平台的 id，
 *   存为 SPUtil "ad_online_bean"，由 getAdOnlineBean 读出。
 */
public class AppStartUtil {
    private static final int CATEGORY_SPLASH = 1;

    /**
     * 没有线上配置时返回 null
     */
    public static AdOnlineBean getAdOnlineBean() {
        // The missing-key default is the empty string. Both an absent key and an empty stored
        // value therefore yield null.
        String json = (String) SPUtil.getParam(MyApplication.context, "ad_online_bean", "");
        if (OtherUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.parseJsonToBean(json, AdOnlineBean.class);
    }

    public static void loadSplashConfig() {
        // Sends the fixed "1", the app source constant, the splash category, the app version code
        // and the device OAID.
        NetWorkManager.getRequest()
                .getSplash("1", Constans.from_App, CATEGORY_SPLASH, OtherUtils.getVersionCode(MyApplication.context), OtherUtils.getOaid())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<TwiceSplash>() {
                    @Override
                    public void accept(TwiceSplash twiceSplash) throws Exception {
                        // saveSplash throws when bak01 is not valid JSON or lacks an integer
                        // chooseAd. RxJava then routes that exception to the error consumer below,
                        // after self_splash_bean has already been written.
                        saveSplash(twiceSplash);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.info("开屏配置获取失败:" + throwable.getMessage());
                    }
                });
    }

    private static void saveSplash(TwiceSplash twiceSplash) throws Exception {
        // Any non-zero code leaves every stored value exactly as it was.
        if (twiceSplash.getCode() != 0) {
            return;
        }
        List<TwiceSplash.ResultEntity> result = twiceSplash.getResult();
        if (result == null || result.isEmpty()) {
            // Clears only the splash. chooseAd and ad_online_bean keep whatever an earlier
            // response stored.
            SPUtil.setParam(MyApplication.context, "self_splash_bean", "");
            return;
        }
        // Only the first entry is used; any further entries are ignored.
        TwiceSplash.ResultEntity entity = result.get(0);
        Map<String, Object> popUpInfo = new HashMap<>();
        popUpInfo.put("id", entity.getSortindex());
        popUpInfo.put("popImg", entity.getImagepath());
        popUpInfo.put("eventFlag", entity.getEventflag());
        popUpInfo.put("eventParam", entity.getEventparam());
        Map<String, Object> resultBean = new HashMap<>();
        resultBean.put("popUpInfo", popUpInfo);
        Map<String, Object> splashBean = new HashMap<>();
        splashBean.put("state", 200);
        splashBean.put("result", resultBean);
        SPUtil.setParam(MyApplication.context, "self_splash_bean", GsonUtil.parseMapToJson(splashBean));

        String adGroup = entity.getBak01();
        // With an empty bak01, chooseAd and ad_online_bean keep their previous values.
        if (!OtherUtils.isEmpty(adGroup)) {
            JSONObject object = new JSONObject(adGroup);
            // getInt throws when chooseAd is missing or not numeric. chooseAd is written before
            // ad_online_bean, so in that case ad_online_bean is left at its old value.
            SPUtil.setParam(MyApplication.context, "chooseAd", object.getInt("chooseAd"));
            // Stores the whole group JSON as is, chooseAd field included.
            SPUtil.setParam(MyApplication.context, "ad_online_bean", adGroup);
        }
    }
}
