/*
 * Shows a feed page from KsAdSDK in a fragment container and runs a 30-second countdown that
 * updates the tip text every second. When the countdown ends, reward() sends the user id, the
 * decrypted phone, the watch times, a random record id and an Md5Util signature to one of two
 * endpoints chosen by type. It then shows the amount or the server message in the same tip view.
 * onDestroy cancels the timer, so leaving early never sends a claim.
 */
package com.zenratix.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.Video2MoneyBean;
import com.zenratix.bean.VideoGoldBean;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.Dialog_ShowGold;
import com.zenratix.utils.Md5Util;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 看视频赚金币/红包：播放视频内容，观看满 30 秒后按 type（gold 或 money）领取奖励
 */
public class BaiduVideoActivity extends BasicActivity {
    private static final long WATCH_TIME = 30 * 1000;
    /**
     * "money" selects the cash endpoint; any other value, including null, goes to the gold
     * endpoint.
     */
    private String type;
    /**
     * Wall-clock milliseconds at open; reward() adds boot-clock progress to it.
     */
    private long watchStart;
    /**
     * Boot-clock reading taken at the same moment as watchStart.
     */
    private long watchElapsed;
    /**
     * One random id per screen instance; it is sent with the claim and is also part of the
     * signature.
     */
    private String recordId;
    private TextView tip;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baidu_video_layout);
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.baidu_video_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.baidu_video_return).setOnClickListener(v -> finish());
        tip = findViewById(R.id.baidu_video_tip);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.baidu_video_container, KsAdSDK.getLoadManager().loadFeedPage(new KsScene.Builder(0L).build()).getFragment())
                .commitAllowingStateLoss();
        // Both clocks are sampled together so their later difference gives the time watched.
        watchStart = System.currentTimeMillis();
        watchElapsed = SystemClock.elapsedRealtime();
        recordId = UUID.randomUUID().toString();
        // Ticks every 1000 ms over WATCH_TIME; onFinish is the only caller of reward().
        timer = new CountDownTimer(WATCH_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up: 29,400 ms left shows 30 and 400 ms shows
                // 1, so the label never shows 0 before onFinish.
                tip.setText("再看" + (millisUntilFinished + 999) / 1000 + "秒可领取奖励");
            }

            @Override
            public void onFinish() {
                tip.setText("奖励领取中...");
                reward();
            }
        }.start();
    }

    private void reward() {
        int id = Constans.user.getId();
        String tel = DES.decrypt(Constans.user.getTelphone());
        //观看时长按开机时钟计，不受改系统时间影响
        long now = watchStart + SystemClock.elapsedRealtime() - watchElapsed;
        // The signature covers the names userId, scoreType and wathchRecordId with id, type and
        // recordId, so those values must match what the request sends.
        String sign = Md5Util.getMD5String(new String[]{"userId", "scoreType", "wathchRecordId"}, new String[]{id + "", type, recordId});
        Request request = RetrofitManager.getGoldRequest().create(Request.class);
        // Only the cash call sends watchStart as well as now; the gold call sends only now.
        if ("money".equals(type)) {
            request.getVideomoney(id, tel, type, watchStart, now, "android", OtherUtils.getVersionCode(this), Build.MODEL, recordId, sign).enqueue(new Callback<Video2MoneyBean>() {
                @Override
                public void onResponse(Call<Video2MoneyBean> call, Response<Video2MoneyBean> response) {
                    Video2MoneyBean body = response.body();
                    if (body != null && body.getCode() == 0) {
                        tip.setText("已领取红包" + body.getResult() + "元");
                    } else {
                        // A null body shows the generic failure text; a non-zero code shows the
                        // server's message.
                        tip.setText(body == null ? "领取失败" : body.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<Video2MoneyBean> call, Throwable t) {
                    // On network failure the tip keeps the in-progress text and there is no retry.
                    ToastUtil.showToast("网络异常!");
                }
            });
        } else {
            request.getVideoGold(id, tel, type, now, "android", OtherUtils.getVersionCode(this), Build.MODEL, recordId, sign).enqueue(new Callback<VideoGoldBean>() {
                @Override
                public void onResponse(Call<VideoGoldBean> call, Response<VideoGoldBean> response) {
                    VideoGoldBean body = response.body();
                    if (body != null && body.getCode() == 0) {
                        tip.setText("已领取" + body.getResult() + "金币");
                        // Gold claims also open a dialog showing the amount.
                        new Dialog_ShowGold(BaiduVideoActivity.this, body.getResult() + "", "看视频").show();
                    } else {
                        tip.setText(body == null ? "领取失败" : body.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<VideoGoldBean> call, Throwable t) {
                    ToastUtil.showToast("网络异常!");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from sending a claim after the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
