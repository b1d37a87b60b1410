package com.zenratix.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.BaiduVideoActivity;
import com.zenratix.activity.GoldPrizeActivity;
import com.zenratix.activity.GoldProfitActivity1;
import com.zenratix.activity.Gold_MissionActivity;
import com.zenratix.activity.MyPriceActivity;
import com.zenratix.gold.GoldRankActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;

import java.time.Duration;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J23: rank, income lists, signing in, a task and its video reward, the prize share. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        return Harness.launch(new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    @Test
    public void goldScreens() {
        Harness.freshServer();
        Constans.user = Harness.login("13800138000", "123456");
        GoldRankActivity rank = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), GoldRankActivity.class).putExtra("totalScore", 200));
        RecyclerView ranking = rank.findViewById(R.id.rank_rv);
        // A row's name shows once its photo has loaded.
        Harness.waitUntil(() -> ranking.getChildCount() > 0 && ((TextView) ranking.getChildAt(0).findViewById(R.id.ranking_user)).getText().toString().equals("李**"));
        assertEquals(3, ranking.getAdapter().getItemCount());
        assertEquals("200", Harness.text(rank, R.id.rank_total_score));
        assertEquals("5.20元", ((TextView) ranking.getChildAt(0).findViewById(R.id.ranking_price)).getText().toString());

        MyPriceActivity price = open(MyPriceActivity.class, "currentotalProfit", "1.50");
        ListView money = price.findViewById(R.id.price_list);
        Harness.waitUntil(() -> money.getAdapter() != null);
        assertEquals(1, money.getAdapter().getCount());
        GoldProfitActivity1 profit = open(GoldProfitActivity1.class, "currentDayProfit", "0.00");
        ListView gold = profit.findViewById(R.id.profit_list);
        Harness.waitUntil(() -> gold.getAdapter() != null);
        assertEquals(2, gold.getAdapter().getCount());

        // signing in today, then the task 看视频赚红包 opens the video that earns its 20 gold
        Gold_MissionActivity mission = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), Gold_MissionActivity.class));
        RecyclerView tasks = mission.findViewById(R.id.mission_rv);
        RecyclerView week = mission.findViewById(R.id.mission_sign_rv);
        // today is the cell the screen labels 今天: the clock's weekday may change in a run across midnight
        int[] today = {-1};
        Harness.waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 5 && week.getChildCount() == 7
                && (today[0] = IntStream.range(0, 7).filter(i -> "今天".equals(((TextView) week.getChildAt(i)
                        .findViewById(R.id.currunt_sign_text)).getText().toString())).findFirst().orElse(-1)) >= 0);
        Harness.tap(mission, R.id.mission_sign_btn);
        String score = "+" + new int[]{10, 10, 20, 10, 30, 10, 50}[today[0]];
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && score.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_recive_gold)).getText().toString()));
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mission_button).performClick();
        BaiduVideoActivity video = Harness.launch(Harness.waitForStart(BaiduVideoActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Harness.waitUntil(() -> Harness.text(video, R.id.baidu_video_tip).equals("已领取20金币"));
        assertEquals("20", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.show_gold_num)).getText().toString());
        BaiduVideoActivity redPacket = open(BaiduVideoActivity.class, "type", "money");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Harness.waitUntil(() -> Harness.text(redPacket, R.id.baidu_video_tip).equals("已领取红包0.10元"));

        // the prize is shared to WeChat, which this device lacks
        GoldPrizeActivity prize = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), GoldPrizeActivity.class));
        Harness.tap(prize, R.id.prize_get);
        Harness.tap(prize, R.id.to_wx_hy);
        Harness.waitUntil(() -> "分享失败:没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
