/*
 * Shows the user's total and today's gold through the shared Gold_MissionActivity.loadGold
 * request. It also opens a dialog that shares a fixed app download link to WeChat friends or
 * Moments through the Umeng share wrappers.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.thirdclass.UMShareActionImp;
import com.zenratix.thirdclass.UMShareListenerImp;
import com.zenratix.utils.Dialog_Get_Prize;

/**
 * 金币奖励：显示我的金币与今日金币，分享到微信好友或朋友圈领奖
 */
public class GoldPrizeActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gold_prize_layout);
        TextView total = findViewById(R.id.prize_total);
        TextView today = findViewById(R.id.prize_today);
        findViewById(R.id.prize_return).setOnClickListener(v -> finish());
        findViewById(R.id.prize_get).setOnClickListener(v -> {
            // One-element array because the callback is built in the same expression that creates
            // the dialog and must reach it later to dismiss it; a plain local would not yet be
            // assigned and must be effectively final.
            Dialog_Get_Prize[] dialog = new Dialog_Get_Prize[1];
            dialog[0] = new Dialog_Get_Prize(this, new Dialog_Get_Prize.toWxFx() {
                @Override
                public void toWxHy() {
                    // The share starts before the dialog is dismissed.
                    share(SHARE_MEDIA.WEIXIN);
                    dialog[0].dismiss();
                }

                @Override
                public void toWxPyq() {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    dialog[0].dismiss();
                }
            });
            dialog[0].show();
        });
        Gold_MissionActivity.loadGold(RetrofitManager.getGoldRequest().create(News2Money.class), result -> {
            total.setText(result.getTotalScore() + "");
            today.setText(result.getTodaySore() + "");
        });
    }

    private void share(SHARE_MEDIA media) {
        // Title and description are both the app name; unlike the invitation share, the link
        // carries no user id.
        new UMShareActionImp(this, "https://a.app.qq.com/o/simple.jsp?pkgname=com.zenratix.kankando", R.mipmap.icon,
                getString(R.string.app_name), getString(R.string.app_name), media, new UMShareListenerImp()).toShare();
    }
}
