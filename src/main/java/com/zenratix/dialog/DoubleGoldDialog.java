/*
 * A centred dialog that shows a number and a native express ad, and reports a tap on its button to
 * the caller. It plugs into AbstractDialog through two hooks. abstractSetContentView sets the
 * layout. initView sizes the window to 80% of screen width, fills in the number and requests one
 * ad from TTAdSdk. When the ad arrives it is added to the frame layout and rendered, and the ad
 * object is kept so onDetachedFromWindow can destroy it.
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
import com.zenratix.utils.ScreenUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.List;

public class DoubleGoldDialog extends AbstractDialog {
    @BindView(R.id.dialog_sign_number)
    TextView mDialogSignNumber;
    @BindView(R.id.dialog_ad_framelayout)
    FrameLayout mDialogAdFramelayout;
    @BindView(R.id.re_01)
    RelativeLayout re01;
    private Context context;
    private String number = "";
    private TTNativeExpressAd ttNativeExpressAd;

    public interface OnClickBtnListener {
        void click();
    }
    private OnClickBtnListener mOnClickBtnListener;

    public DoubleGoldDialog(Context context,String number, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = onClickBtnListener;
        this.context = context;
        this.number = number;
    }
    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.double_gold_dialog);
    }
    @Override
    protected void initView() {
        initDialogView(context, Gravity.CENTER, false, 0f, 0f, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogSignNumber.setText(number);

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Both the accepted width and height come from 65% of the screen width, so the requested
        // view is square. For example, a 1080 px screen gives 702 px before ScreenUtil.px2dp
        // converts it.
        int adWidth = ScreenUtil.px2dp(context, (float) (ScreenUtil.getScreenWidth(context)*0.65));
        //原生广告
        AdSlot nativeAdSlot =  new AdSlot.Builder()
                .setCodeId("YOUR_TT_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth,adWidth)
                .build();
        ttAdNative.loadNativeExpressAd(nativeAdSlot, new TTAdNative.NativeExpressAdListener() {
            // Load failures are ignored, so the ad frame stays as the layout defines it.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad in a non-empty list is used, and setAdCount(1) asks for just
                // one.
                if(list != null && !list.isEmpty()){
                    ttNativeExpressAd = list.get(0);
                    View expressAdView = ttNativeExpressAd.getExpressAdView();
                    mDialogAdFramelayout.addView(expressAdView);
                    ttNativeExpressAd.render();
                }
            }
        });
    }


    @OnClick({R.id.dialog_sign_button})
    @ClickStatiscs
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_sign_button:
                // With a null listener the tap does nothing and the dialog stays open. Otherwise
                // the listener runs before dismiss.
                if(mOnClickBtnListener!=null){
                    mOnClickBtnListener.click();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The field stays null if no ad loaded, so destroy runs only for an ad that actually
        // arrived.
        if (ttNativeExpressAd != null){
            ttNativeExpressAd.destroy();
        }
        super.onDetachedFromWindow();
    }
}
