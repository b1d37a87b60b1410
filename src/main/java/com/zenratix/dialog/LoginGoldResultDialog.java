/*
 * Shows a centred result dialog with a gold amount and loads one native express ad from the Pangle
 * SDK (TTAdSdk) into a frame inside it. The text is given at construction and shown in initView,
 * which also starts the ad load. On success the first ad's view is added to the frame and
 * rendered. On failure the group holding the ad area is hidden. The loaded ad is kept in a field
 * so onDetachedFromWindow can destroy it, and both clickable views only dismiss.
 */
package com.zenratix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenratix.kankando.R;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.ScreenUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.List;

/**
 * 金币提示结果类
 */
public class LoginGoldResultDialog extends AbstractDialog {

    @BindView(R.id.login_gold_result_num)
    TextView mLoginGoldResultNum;

    private Context mContext;
    /**
     * Text shown as given; it is never parsed as a number.
     */
    private String mResultNum;

    public LoginGoldResultDialog(Context context, String resultNum) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mResultNum = resultNum;
    }

    /**
     * Both ids fall into the same branch, so the close icon and the button act identically.
     */
    @OnClick({R.id.close_dialog, R.id.login_gold_result_btn})
    @ClickStatiscs
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_dialog:
            case R.id.login_gold_result_btn:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Width is 70% of the screen width, truncated to int; for a 1080 px screen that is (int)
        // 756.0 = 756 px, with height wrapping the content.
        initDialogView(mContext, Gravity.CENTER, false, .0f, .0f, (int) (ScreenUtil.getScreenWidth(mContext) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);


        // Needs the bound fields to be set before initView runs; otherwise this line and the ad
        // callbacks would hit null views.
        mLoginGoldResultNum.setText(mResultNum);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mContext);
        // The ad slot gets the same 70% width, converted by px2dp, and uses it for both sides, so
        // the requested express view is square.
        int width = ScreenUtil.px2dp(mContext, (float) (ScreenUtil.getScreenWidth(mContext) * 0.7));
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, width)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // On a load error the whole group around the ad area is hidden instead of leaving
                // an empty frame.
                reGroup.setVisibility(View.GONE);
                LogUtils.info(msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad is used, even though the slot asks for one; a null or empty
                // list leaves the frame empty without hiding it.
                if (list != null && !list.isEmpty()) {
                    ttNativeExpressAd = list.get(0);
                    View view = ttNativeExpressAd.getExpressAdView();
                    // The view is added to the frame before render, so the rendered ad draws
                    // inside the dialog.
                    goldDialogAdFramelayout.addView(view);
                    ttNativeExpressAd.render();
                }
            }
        });
    }

    /**
     * Set only on a successful load; stays null on error or empty results.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    @BindView(R.id.gold_dialog_ad_framelayout)
    FrameLayout goldDialogAdFramelayout;
    @BindView(R.id.re_group)
    RelativeLayout reGroup;

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.login_gold_result);
    }

    @Override
    public void onDetachedFromWindow() {
        // Destroys the ad only if one loaded, then lets the dialog finish detaching.
        if (ttNativeExpressAd != null){
            ttNativeExpressAd.destroy();
        }
        super.onDetachedFromWindow();
    }
}
