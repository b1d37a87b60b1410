/*
 * Shows a gold-reward popup 80% of the screen width wide and fills in the amount and a line built
 * from the style and the amount. It then asks KsAdSDK for one feed ad of the same width and puts
 * it in dialogAdFramelayout. The two overrides serve AbstractDialog: abstractSetContentView names
 * the layout, and initView does the setup, using views that must already be bound. Both buttons
 * only dismiss the dialog. Choosing dislike on the ad removes and hides the ad area.
 */
package com.zenratix.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenratix.dialog.AbstractDialog;
import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.List;

public class Dialog_ShowGold extends AbstractDialog {

    @BindView(R.id.show_gold_num)
    TextView mShowGoldNum;
    @BindView(R.id.show_gold_style)
    TextView mShowGoldStyle;
    @BindView(R.id.show_gold_button)
    Button mShowGoldButton;
    @BindView(R.id.dialog_ad_framelayout)
    FrameLayout dialogAdFramelayout;

    private Context mContext;
    private String mStyle;
    private String mGoldNum;
    private TTNativeExpressAd ttNativeExpressAd;

    public Dialog_ShowGold(Context context, String mGoldNum, String gold_style) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mGoldNum = mGoldNum;
        this.mStyle = gold_style;
    }


    @Override
    protected void initView() {
        // Example: a 1080 px wide screen gives 864 px, which is used both for the window and for
        // the ad width.
        int dialogWidth = (int) (ScreenUtil.getScreenWidth(mContext) * 0.8F);
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShowGoldNum.setText(mGoldNum);
        // The second line joins the style, a fixed phrase, the amount and a fixed suffix; style S
        // with amount 50 gives S赠您50金币.
        mShowGoldStyle.setText(mStyle + "赠您" + mGoldNum + "金币");

        // placeholder ad position id
        KsScene scene = new KsScene.Builder(0L)
                .width(dialogWidth)
                .adNum(1)
                .build();

        // onError is empty, so a failed load adds no view and the ad area keeps what the layout
        // gives it.
        final KsLoadManager.FeedAdListener mFeedAdListener = new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {

            }
            @Override
            public void onFeedAdLoad(final List<KsFeedAd> adList) {
                // Only the first ad is used, matching adNum(1); a null or empty list adds nothing.
                if (adList != null && adList.size() > 0) {
                    KsFeedAd mAd = adList.get(0);
                    View feedView = mAd.getFeedView(mContext);
                    dialogAdFramelayout.addView(feedView);
                    // 设置各种回调
                    mAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                           
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onDislikeClicked() {
                            // Removing the view and setting GONE lets the dialog shrink, since the
                            // window height is WRAP_CONTENT.
                            dialogAdFramelayout.removeAllViews();
                            dialogAdFramelayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                }
            }
        };
        // The listener above receives the result of this request and fills dialogAdFramelayout
        // from it.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene,mFeedAdListener);
    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dailog_show_gold);
    }

    /**
     * The confirm button and the close button take the same path; each one only dismisses the
     * dialog.
     */
    @ClickStatiscs
    @OnClick({R.id.show_gold_button, R.id.close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_gold_button:
                dismiss();
                break;
            case R.id.close_dialog:
                dismiss();
                break;
        }
    }

}
