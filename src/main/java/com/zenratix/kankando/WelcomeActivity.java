/*
 * Runs the launch screen. On first launch a non-cancellable privacy dialog must be accepted before
 * anything starts; later launches start at once. A push payload in the launch intent goes straight
 * to MainActivity. Otherwise a stored counter alternates launches between a network splash ad,
 * picked by a stored id, and a cached in-house splash image. Exits go through gotoMainActivity,
 * called from ad callbacks, load errors, clicks or a Timer fallback. canJumpImmediately, toggled
 * by onResume and onPause, holds back the exit after an ad click until the user returns.
 */
package com.zenratix.kankando;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushUtils;
import com.zenratix.app.AppStartUtil;
import com.zenratix.app.MyApplication;
import com.zenratix.bean.AdOnlineBean;
import com.zenratix.bean.MobPushBean;
import com.zenratix.bean.SplashBean;
import com.zenratix.utils.CensusUtils;
import com.zenratix.utils.Dialog_Privacy;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.KKConfig;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.SPUtil;
import com.zenratix.utils.ScreenUtil;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.inter.SdkInitCallback;
import com.zenratix.web.WXPayWebActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeActivity extends Activity {

    /**
     * ButterKnife fills these view fields in onCreate through WelcomeActivity_ViewBinding; they
     * are null before binding and after unbind.
     */
    @BindView(R.id.closeself)
    ImageView closeself;
    @BindView(R.id.self_splash_container)
    RelativeLayout selfSplashContainer;
    @BindView(R.id.self_splash_img)
    ImageView selfSplashImg;
    @BindView(R.id.adcert_container)
    FrameLayout adcertContainer;
    @BindView(R.id.adcert_bottom_img)
    ImageView adcertBottomImg;
    @BindView(R.id.adcert_layout)
    LinearLayout adcertLayout;
    @BindView(R.id.logo_rl)
    RelativeLayout logoRl;

    /**
     * Copy of the stored first-launch flag: 0 until the privacy dialog is accepted, then 1.
     */
    private int firstOpen = 0;
    /**
     * Shared by the fallback timer in chooseAD and the 5000 ms timer in glideLoadSplash;
     * gotoMainActivity cancels whichever Timer is held here.
     */
    private Timer timer;

    /**
     * Push payload as a JSON string, taken from the launch intent in getPush or built from an
     * in-house splash click. It is passed to MainActivity as the mPush extra and may be null.
     */
    private String mPush;
    /**
     * Gate for leaving after a splash ad. It is false while paused or after an ad click, so a
     * close callback then only re-arms it and the next onResume performs the jump.
     */
    public boolean canJumpImmediately = false;

    /**
     * Launch counter read from preferences; its parity chooses between a network ad and the
     * in-house splash.
     */
    private int mCount = 0;

    /**
     * The first onResume finds the flag false and only sets it. A later resume jumps only if
     * jumpWhenCanClick re-armed the flag while the screen was paused, for example after an ad was
     * clicked and then closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops a pending close callback from jumping right away.
        canJumpImmediately = false;
    }

    /**
     * Trace without a click: the first onResume set the flag true, so onSplashAdClose jumps at
     * once. With a click: the flag is false, the close sets it true, and the onResume on return
     * jumps.
     */
    private void jumpWhenCanClick() {
        if (this.canJumpImmediately) {
            this.gotoMainActivity();
        } else {
            this.canJumpImmediately = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView, because the binding looks the views up under the
        // window's decor view.
        ButterKnife.bind(this);
        initIntent();
    }

    private void initIntent() {
        // The key holds 0 until the user accepts the privacy dialog; any other value skips the
        // dialog.
        firstOpen =
                SharedPreferencesUtil.getInt(this, "first_open_2023_04_23", 0);
        if (firstOpen == 0) {
            // Nothing else starts until a dialog button is pressed; back and outside touches
            // cannot cancel it.
            Dialog_Privacy dialog_Privacy = new Dialog_Privacy(this,
                    new Dialog_Privacy.OnClickBtnListener() {
                        @Override
                        public void yesClick() {
                            // Agreement is recorded and saved before initStarted, so later
                            // launches go straight to initStarted.
                            SdkInitCallback.Agree(true);
                            SharedPreferencesUtil.putInt(WelcomeActivity.this,
                                    "first_open_2023_04_23", 1);
                            initStarted();
                        }

                        @Override
                        public void noClick() {
                            // Declining ends the process; the flag stays 0, so the dialog appears
                            // again on the next launch.
                            android.os.Process.killProcess(android.os.Process.myPid());
                            WelcomeActivity.this.finish();
                        }

                        @Override
                        public void xieyiOne() {
                            // Both agreement links open WXPayWebActivity with url and titlebarName
                            // extras.
                            Intent intent = new Intent(WelcomeActivity.this, WXPayWebActivity.class);
                            intent.putExtra("url", "https://docs.example/agreement" +
                                    "/kkwjAgreement.html");
                            intent.putExtra("titlebarName", "用户协议");
                            WelcomeActivity.this.startActivity(intent);
                        }

                        @Override
                        public void xieyiTwo() {
                            Intent intent = new Intent(WelcomeActivity.this, WXPayWebActivity.class);
                            intent.putExtra("url", "https://help.example/ys/kkwj.html");
                            intent.putExtra("titlebarName", "隐私协议");
                            WelcomeActivity.this.startActivity(intent);
                        }
                    }
            );
            dialog_Privacy.setCancelable(false);
            dialog_Privacy.setCanceledOnTouchOutside(false);
            dialog_Privacy.show();
        } else {

            initStarted();
        }
    }


    private void initStarted() {
        // A push in the launch intent skips the splash choice and the counter update entirely.
        if (getPush() != null) {
            gotoMainActivity();
        } else {
            // Worked example: stored counts 0, 1, 2, 3 give network ad, in-house splash, network
            // ad, in-house splash. The value saved afterwards is the value read plus one.
            mCount = (int) SPUtil.getParam(MyApplication.context, "open_count_number", mCount);
            if (mCount % 2 == 0) {
                chooseAD();
            } else {
                showSelfSplash();
            }
            SPUtil.setParam(MyApplication.context, "open_count_number", mCount + 1);
        }
        // Recorded on both branches, after the chosen path has been started.
        KKConfig.APP_OPEN_TIME = System.currentTimeMillis();
    }

    /**
     * Requests a full-screen-sized splash ad through TTAdNative, with Pangle mediation request
     * info attached. A load or render failure, or a null ad on render, goes to MainActivity at
     * once. A rendered ad replaces whatever is in adcertContainer and exits through
     * jumpWhenCanClick when closed.
     */
    private void init_Ad_gromore() {
        CensusUtils.eventGs("gromore_request");
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        int mWidth = ScreenUtil.getScreenWidth(this);
        int mHeight = ScreenUtil.getScreenHeight(this);
        AdOnlineBean adOnlineBean=AppStartUtil.getAdOnlineBean();
        // The code id comes from the online ad config when AppStartUtil has one, otherwise from
        // the fixed fallback id.
        String gmCodeId=adOnlineBean!=null?adOnlineBean.getGromoreCodeId():"YOUR_GROMORE_CODE_ID";
        MediationSplashRequestInfo mediationAdRitInfo = new MediationSplashRequestInfo("pangle",
                "YOUR_PANGLE_CODE_ID", "YOUR_PANGLE_APP_ID", "") {
        };
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(gmCodeId)
                .setImageAcceptedSize(mWidth, mHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationAdRitInfo).build())
                .build();
        // The trailing 5500 argument is the load timeout given to the SDK; chooseAD's own fallback
        // timer is set to 6500 ms.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                CensusUtils.eventGs("gromore_LoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                CensusUtils.eventGs("gromore_LoadFail");
                LogUtils.info("gromore_LoadFail" + csjAdError.getMsg());
                gotoMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd != null) {
                    CensusUtils.eventGs("gromore_RenderSuccess");
                    View splashView = csjSplashAd.getSplashView();
                    // Clears earlier views so only this ad's view sits in the container.
                    adcertContainer.removeAllViews();
                    adcertLayout.setVisibility(View.VISIBLE);
                    adcertContainer.addView(splashView);
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            CensusUtils.eventGs("gromore_AdShow");
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            LogUtils.info("onSplashAdClick");
                            CensusUtils.eventGs("gromore_AdClick");
                            // Clearing the flag means the later close only re-arms it, so the jump
                            // waits until the activity resumes.
                            canJumpImmediately = false;
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                            LogUtils.info("onSplashAdClose" + closeType);
                            CensusUtils.eventGs("gromore_AdClose");
                            jumpWhenCanClick();
                        }
                    });
                } else {
                    gotoMainActivity();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                CensusUtils.eventGs("gromore_RenderFail");
                LogUtils.info("gromore_CSJAdError:" + csjAdError.getCode() + "/" + csjAdError.getMsg());
                gotoMainActivity();
            }
        }, 5500);

    }

    /**
     * Picks the ad source from the stored chooseAd id, which defaults to 1001010, and records it
     * in KKConfig.ADD_TAG. Id 1001007 goes to init_Ad_ks, and 1001008 and 1001011 show the
     * in-house splash. Every other value, listed or not, goes to init_Ad_gromore.
     */
    private void chooseAD() {
        int chooseAd = (int) SPUtil.getParam(MyApplication.context, "chooseAd", 1001010);
        KKConfig.ADD_TAG = chooseAd + "";
        if (chooseAd == 1001001) {
            init_Ad_gromore();
        } else if (chooseAd == 1001002) {
            init_Ad_gromore();
        } else if (chooseAd == 1001003) {
            init_Ad_gromore();
        } else if (chooseAd == 1001004) {
            init_Ad_gromore();
        } else if (chooseAd == 1001005) {
            init_Ad_gromore();
        } else if (chooseAd == 1001006) {
            init_Ad_gromore();
        } else if (chooseAd == 1001007) {
            init_Ad_ks();
        } else if (chooseAd == 1001008) {
            showSelfSplash();
        } else if (chooseAd == 1001010) {
            init_Ad_gromore();
        } else if (chooseAd == 1001011) {
            showSelfSplash();
        } else {
            init_Ad_gromore();
        }
        // Fallback: leave the splash screen if no ad callback arrives in time; a choice that has
        // already left needs none
        if (isFinishing()) {
            return;
        }
        // An existing Timer is reused, such as the one glideLoadSplash just made for the 1001008
        // or 1001011 choices. Its 5000 ms task and this 6500 ms task then share it until
        // gotoMainActivity cancels it.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 6500);
    }

    /**
     * Returns the last entry of the push intent payload as a JSON string and stores it in mPush. A
     * null or empty array, or a last entry without push_type, throws and is caught, giving null.
     * The registration id request only logs its result in a callback and does not affect the
     * return value.
     */
    private String getPush() {

        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String registrationId) {
                LogUtils.info("RegistrationId: " + registrationId);
            }
        });
        JSONArray pushArray = MobPushUtils.parseMainPluginPushIntent(getIntent());
        LogUtils.info("-------------jsonSchemejsonA 打印查看：" + pushArray);
        try {
            // length() - 1 selects the last entry; on an empty array it is -1 and getJSONObject
            // throws.
            JSONObject lastPush = pushArray.getJSONObject(pushArray.length() - 1);
            if (lastPush.getString("push_type") != null) {
                mPush = lastPush.toString();
            }
        } catch (Exception e) {
            LogUtils.info("推送Exception:" + e.getMessage());
            return null;
        }
        return mPush;

    }

    /**
     * Loads a KsAdSDK splash screen ad for the configured code id, or 0 when there is no online
     * config. A missing load manager or a load error goes to MainActivity at once. A loaded ad's
     * view replaces the container contents, and the ad ending or being skipped leaves the screen.
     * Clicks and show errors are ignored, leaving chooseAD's fallback timer to exit.
     */
    private void init_Ad_ks() {
        AdOnlineBean adOnlineBean=AppStartUtil.getAdOnlineBean();
        long ksCodeId=adOnlineBean!=null?adOnlineBean.getKsCodeId():0L;
        KsScene scene = new KsScene.Builder(ksCodeId).build();
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        if (null != mLoadManager) {
            mLoadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils.info("快手广告:" + code + msg);
                    gotoMainActivity();
                }

                @Override
                public void onRequestResult(int adNumber) {

                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    View view = ksSplashScreenAd.getView(WelcomeActivity.this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShowError(int code, String msg) {

                        }

                        @Override
                        public void onAdShowStart() {

                        }

                        @Override
                        public void onAdShowEnd() {
                            gotoMainActivity();
                        }

                        @Override
                        public void onSkippedAd() {
                            gotoMainActivity();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }
                    });
                    // The load callback can arrive after the fallback timer or an error has
                    // already finished the activity, so the view is attached only while the
                    // activity is still open.
                    if (!isFinishing()) {
                        adcertContainer.removeAllViews();
                        adcertContainer.addView(view);
                        adcertLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            gotoMainActivity();
        }
    }

    /**
     * Back is consumed so the splash cannot be left with the back key; other keys get default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows the in-house splash described by the cached self_splash_bean JSON. It proceeds to
     * glideLoadSplash only when the string is non-empty, state is 200, and both result and
     * popUpInfo exist; otherwise it goes straight to MainActivity.
     */
    private void showSelfSplash() {
        String mSelfSplashBean = (String) SPUtil.getParam(MyApplication.context, "self_splash_bean", "");
        if (mSelfSplashBean == null || mSelfSplashBean.equals("")) {
            gotoMainActivity();
        } else {
            SplashBean splashBean = GsonUtil.parseJsonToBean(mSelfSplashBean, SplashBean.class);
            if (splashBean.getState() == 200) {
                SplashBean.ResultBean resultBean = splashBean.getResult();
                if (resultBean != null) {
                    SplashBean.ResultBean.PopUpInfoBean popUpInfoBean = resultBean.getPopUpInfo();
                    if (popUpInfoBean != null) {
                        glideLoadSplash(popUpInfoBean);
                    } else {
                        gotoMainActivity();
                    }
                } else {
                    gotoMainActivity();
                }
            } else {
                // A non-200 state also resets KKConfig.ADD_LOAD_SUCCESS to 0 before leaving.
                KKConfig.ADD_LOAD_SUCCESS = 0;
                gotoMainActivity();
            }
        }
    }

    /**
     * Displays the pop-up image for at most 5000 ms; the close button and an image tap both leave
     * for MainActivity. A failed image load, or an exception while starting Glide, also leaves at
     * once.
     */
    private void glideLoadSplash(SplashBean.ResultBean.PopUpInfoBean popUpInfoBean) {
        closeself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMainActivity();
            }
        });
        adcertLayout.setVisibility(View.GONE);
        selfSplashContainer.setVisibility(View.VISIBLE);
        // A fresh Timer replaces the field, so gotoMainActivity cancels this one; chooseAD may add
        // its 6500 ms task to the same timer afterwards.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 5000);
        try {
            // Glide.with throws on a destroyed activity, so the load starts only while the
            // activity is alive; anything thrown lands in the catch below.
            if (!isDestroyed()) {
                Glide.with(this)
                        .load(popUpInfoBean.getPopImg())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                gotoMainActivity();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The tap handler is attached only once the image is ready, so a
                                // tap before that does nothing.
                                selfSplashImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A null or empty eventParam makes the tap do nothing; the
                                        // splash then ends through the close button or the timer.
                                        if (popUpInfoBean.getEventParam() != null) {
                                            if (!popUpInfoBean.getEventParam().equals("")) {

                                                String push_type = "";
                                                // Maps the event flag to a push_type: 101 gives "2",
                                                // 104 gives "0", 106 gives "3", and any other flag
                                                // leaves it empty.
                                                int flag_push = popUpInfoBean.getEventFlag();
                                                if (flag_push == 101) {
                                                    push_type = "2";
                                                } else if (flag_push == 104) {
                                                    push_type = "0";
                                                } else if (flag_push == 106) {
                                                    push_type = "3";
                                                }
                                                MobPushBean mobPushBean = new MobPushBean(push_type, popUpInfoBean.getEventParam());
                                                String jsonString = GsonUtil.getBeanToJson(mobPushBean);
                                                LogUtils.info("自己的推送:" + jsonString);
                                                // Stored in mPush so MainActivity receives it
                                                // through the same extra as an intent push.
                                                mPush = jsonString;
                                                gotoMainActivity();
                                                // This runs after gotoMainActivity because finish
                                                // does not stop the handler, so the click is still
                                                // counted with the pop-up id.
                                                CensusUtils.eventGs("self_splash_click_" + popUpInfoBean.getId());
                                            }
                                        }
                                    }
                                });
                                return false;
                            }
                        })
                        .into(selfSplashImg);
            }
        } catch (Exception e) {
            gotoMainActivity();
        }
    }

    /**
     * Common exit. It cancels the held Timer so a pending fallback task is discarded, then starts
     * MainActivity with no transition and the mPush extra, which may be null, and finishes this
     * activity.
     */
    private void gotoMainActivity() {
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        overridePendingTransition(0, 0);
        intent.putExtra("mPush", mPush);
        startActivity(intent);
        finish();
    }

    // Keep the font scale fixed at 1.0 regardless of system settings
    @Override
    public Resources getResources() {
        // When the scale differs, a default Configuration with fontScale 1.0 is written back into
        // the same Resources object, so later calls find 1.0 and skip the update. The new
        // Configuration carries default values for every field, not just fontScale.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        float fontScale = configuration.fontScale;
        if (fontScale != 1.0f) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A system font-size change is undone through getResources before the superclass sees the
        // new configuration.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
