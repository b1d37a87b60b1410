/*
 * Walks the gold screens as a logged-in user against a fresh StubServer: the score rank, row reuse
 * on a long rank, two income lists, signing in, the ad row in the task list, video rewards of gold
 * and money, the three-task list and a prize share without WeChat. Screens load asynchronously, so
 * checks wait through Harness.waitUntil before asserting.
 */
package com.zenratix.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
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

import stubserver.AccountRoutes;
import stubserver.StubServer;

/** Rank, income lists, signing in, a task and its video reward, the prize share. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    /**
     * Launches an activity with one string extra, as the price, profit and video screens take.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        return Harness.launch(new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    @Test
    public void goldScreens() {
        Harness.freshServer();
        // Sets the global user from a Harness login before any screen opens.
        Constans.user = Harness.login("13800138000", "123456");
        // totalScore goes in as an int extra, and the screen shows it as given, here 200.
        GoldRankActivity rank = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), GoldRankActivity.class).putExtra("totalScore", 200));
        RecyclerView ranking = rank.findViewById(R.id.rank_rv);
        // A row's name shows as the rank arrives.
        Harness.waitUntil(() -> ranking.getChildCount() > 0 && ((TextView) ranking.getChildAt(0).findViewById(R.id.ranking_user)).getText().toString().equals("李**"));
        assertEquals(3, ranking.getAdapter().getItemCount());
        assertEquals("200", Harness.text(rank, R.id.rank_total_score));
        assertEquals("5.20元", ((TextView) ranking.getChildAt(0).findViewById(R.id.ranking_price)).getText().toString());
        // a longer rank scrolled down and up: rows reused show only their own medal or number; a name shows though its photo fails
        AccountRoutes accounts = StubServer.area(AccountRoutes.class);
        // The second user's photo is set to an address that fails to load; that row must still
        // show its name.
        accounts.users.get(1).photo = "http://static-files.example/head/none.png";
        // Twenty more users with ids 10 to 29 make the list longer than the screen, so rows get
        // recycled.
        for (int i = 0; i < 20; i++) {
            AccountRoutes.User user = new AccountRoutes.User();
            user.id = 10 + i;
            user.name = "赵六";
            accounts.users.add(user);
        }
        RecyclerView longRank = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), GoldRankActivity.class)).findViewById(R.id.rank_rv);
        Harness.waitUntil(() -> longRank.getChildCount() > 0);
        assertEquals("李**", ((TextView) longRank.getChildAt(0).findViewById(R.id.ranking_user)).getText().toString());
        // Six scrolls of 600 px down and then six back up, 3600 px each way, so recycled holders
        // rebind at both ends.
        for (int dy : new int[]{600, 600, 600, 600, 600, 600, -600, -600, -600, -600, -600, -600}) {
            longRank.scrollBy(0, dy);
            // Idling the main looper lets layout and binding finish before the rows are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < longRank.getChildCount(); i++) {
                int pos = longRank.getChildAdapterPosition(longRank.getChildAt(i));
                TextView mark = longRank.getChildAt(i).findViewById(R.id.ranking_txt);
                // Positions 0 to 2 show a medal background and no text; later rows show the
                // 1-based rank with no background, e.g. position 3 shows 4.
                assertEquals(pos < 3 ? "" : pos + 1 + "", mark.getText().toString());
                assertEquals(pos < 3, mark.getBackground() != null);
            }
        }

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
        // Waits for five task rows, seven weekday cells and a cell labelled 今天, recording that
        // cell's index.
        Harness.waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 5 && week.getChildCount() == 7
                && (today[0] = IntStream.range(0, 7).filter(i -> "今天".equals(((TextView) week.getChildAt(i)
                        .findViewById(R.id.currunt_sign_text)).getText().toString())).findFirst().orElse(-1)) >= 0);
        // the ad row (position 4, scrolled to) rebound while its ad loads and after it came keeps its one ad
        Harness.waitUntil(() -> {
            // Scrolls 500 px per poll until the holder for position 4 exists, since that row
            // starts off screen.
            tasks.scrollBy(0, 500);
            return tasks.findViewHolderForAdapterPosition(4) != null;
        });
        RecyclerView.ViewHolder ad = tasks.findViewHolderForAdapterPosition(4);
        // There is no ad view yet when the row first binds.
        assertEquals(0, ((ViewGroup) ad.itemView).getChildCount());
        // Binding twice, once while the ad loads and once after it arrives, must leave exactly one
        // child rather than stacking ads.
        tasks.getAdapter().bindViewHolder(ad, 4);
        Harness.settle(500);
        tasks.getAdapter().bindViewHolder(ad, 4);
        Harness.settle(500);
        assertEquals(1, ((ViewGroup) ad.itemView).getChildCount());
        // Scrolls back to the top so the first task row and the sign button are laid out.
        tasks.scrollBy(0, -2000);
        Harness.tap(mission, R.id.mission_sign_btn);
        // The sign reward is read by the index of today's cell: index 2 gives +20 and index 6
        // gives +50.
        String score = "+" + new int[]{10, 10, 20, 10, 30, 10, 50}[today[0]];
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && score.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_recive_gold)).getText().toString()));
        // The first task row's button starts the video activity, which the test then launches from
        // the captured intent.
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mission_button).performClick();
        BaiduVideoActivity video = Harness.launch(Harness.waitForStart(BaiduVideoActivity.class));
        // Advances app time by 30 s on the main looper so delayed reward steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Harness.waitUntil(() -> Harness.text(video, R.id.baidu_video_tip).equals("已领取20金币"));
        assertEquals("20", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.show_gold_num)).getText().toString());
        // type money makes the reward a red packet of money instead of gold.
        BaiduVideoActivity redPacket = open(BaiduVideoActivity.class, "type", "money");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Harness.waitUntil(() -> Harness.text(redPacket, R.id.baidu_video_tip).equals("已领取红包0.10元"));

        // with three tasks there is no ad row, and the last row is the third task
        accounts.tasks.remove(3);
        // One task was removed, leaving three. With four tasks the list had five rows, the last
        // being the ad.
        RecyclerView three = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), Gold_MissionActivity.class)).findViewById(R.id.mission_rv);
        Harness.waitUntil(() -> three.getAdapter() != null && three.getChildCount() > 0);
        three.scrollBy(0, 2000);
        assertEquals(3, three.getAdapter().getItemCount());
        // After scrolling to the end, the last child is the final row.
        assertEquals("金币抽奖", ((TextView) three.getChildAt(three.getChildCount() - 1).findViewById(R.id.mission_title)).getText().toString());

        // the prize is shared to WeChat, which this device lacks
        GoldPrizeActivity prize = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), GoldPrizeActivity.class));
        Harness.tap(prize, R.id.prize_get);
        // The share fails because no WeChat package is installed, and the failure is reported by
        // toast.
        Harness.tap(prize, R.id.to_wx_hy);
        Harness.waitUntil(() -> "分享失败:没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
