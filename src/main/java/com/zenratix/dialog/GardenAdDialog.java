/*
 * A dialog whose only content is a native express ad loaded into the ad container. onCreate sets
 * the layout and at once requests one square ad sized from 65% of the screen width. On success,
 * the first ad's view is added to the container and rendered. On failure, the container is hidden
 * and the message is logged. The loaded ad is kept in a field so onDetachedFromWindow can destroy
 * it when the window goes away.
 */
package com.zenratix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenratix.kankando.R;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.ScreenUtil;

import java.util.List;

public class GardenAdDialog extends Dialog {
    private final Context context;
    private TTNativeExpressAd ttNativeExpressAd;

    public GardenAdDialog(Context context) {
        super(context, R.style.dialog_orders);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gardenadlayout);

        // The anonymous listener below captures frameLayout, which Java allows because the
        // variable is effectively final.
        FrameLayout frameLayout = (FrameLayout)findViewById(R.id.ad_container);

        //获取广告内容
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        int adWidth = ScreenUtil.px2dp(context, (float) (ScreenUtil.getScreenWidth(context)*0.65));
        //原生广告
        AdSlot nativeAdSlot =  new AdSlot.Builder()
                .setCodeId("YOUR_TT_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth,adWidth)
                .build();
        ttAdNative.loadNativeExpressAd(nativeAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                //加载失败时隐藏广告容器
                frameLayout.setVisibility(View.GONE);
                LogUtils.info(msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list leaves the container visible but empty, unlike the error
                // path, which hides it.
                if(list != null && !list.isEmpty()){
                    ttNativeExpressAd = list.get(0);
                    View expressAdView = ttNativeExpressAd.getExpressAdView();
                    frameLayout.addView(expressAdView);
                    ttNativeExpressAd.render();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // ttNativeExpressAd stays null while loading is still pending or after it failed.
        if (ttNativeExpressAd != null){
            ttNativeExpressAd.destroy();
        }
        super.onDetachedFromWindow();
    }
}
