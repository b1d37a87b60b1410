/*
 * Drives the mine tab end to end against the stub server. It logs in through LoginActivity, waits
 * for the gold count and reply tip to fill in, and checks the profile fields. It then taps each
 * entry row and waits for the activity that row must start, so the table's order is also the order
 * of the starts checked. It ends with the share button's toast and the simple-mode dialog, whose
 * confirmation is read back through SPUtil.
 */
package com.zenratix.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.zenratix.activity.AboutUs;
import com.zenratix.activity.FeedBackActivity;
import com.zenratix.activity.GoldProfitActivity1;
import com.zenratix.activity.Gold_MissionActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.activity.MyPriceActivity;
import com.zenratix.activity.PersonalDataActivity;
import com.zenratix.gold.GoldRankActivity;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilCollection;
import com.zenratix.realname.RealNameSuccessActivity;
import com.zenratix.testing.Harness;
import com.zenratix.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mine tab logs in, then shows the user, real-name badge, points, unread reply and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTab() {
        // A fresh stub server per test, so server state left by another test cannot leak into the
        // values asserted here.
        Harness.freshServer();
        MainActivity main = Harness.main();
        Harness.tap(main, R.id.main_tab_mine);
        Harness.tap(main, R.id.mine_login_userid);
        LoginActivity login = Harness.launch(Harness.waitForStart(LoginActivity.class));
        ((EditText) login.findViewById(R.id.account)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        Harness.tap(login, R.id.login);
        // Both values fill in after login completes, so the test waits for both before asserting
        // the other fields.
        Harness.waitUntil(() -> Harness.text(main, R.id.mine_my_gold).equals("200") && Harness.text(main, R.id.new_tip).equals("您有新回复！"));
        assertEquals("张三", Harness.text(main, R.id.mine_login_userid));
        // The phone 13800138000 is shown masked: the first three and last four digits are kept.
        assertEquals("138****8000", Harness.text(main, R.id.mine_login_name));
        assertEquals("已实名", Harness.text(main, R.id.realname_img));
        assertEquals("1.50", Harness.text(main, R.id.mine_my_money));

        // Pairs of row id and the activity class its tap must start; the loop casts each half
        // back.
        Object[][] entries = {{R.id.mine_my_gold_rl, GoldRankActivity.class}, {R.id.mine_my_money_rl, MyPriceActivity.class},
                {R.id.mine_dayprofit_rl, GoldProfitActivity1.class}, {R.id.change_personal_data, Gold_MissionActivity.class},
                {R.id.setting, PersonalDataActivity.class}, {R.id.civil_collection, CivilCollection.class},
                {R.id.mine_Feedback, FeedBackActivity.class}, {R.id.mine_aboat_us, AboutUs.class},
                {R.id.user_real_name, RealNameSuccessActivity.class}};
        for (Object[] entry : entries) {
            Harness.tap(main, (Integer) entry[0]);
            Intent started = Harness.waitForStart((Class<?>) entry[1]);
            if (entry[1] == GoldRankActivity.class) {
                // The gold rank screen receives the same 200 that mine_my_gold shows.
                assertEquals(200, started.getIntExtra("totalScore", 0));
            }
            if (entry[1] == FeedBackActivity.class) {
                // The feedback screen gets tips 1 while the new-reply tip is showing.
                assertEquals(1, started.getIntExtra("tips", 0));
            }
        }
        Harness.tap(main, R.id.mine_share);
        Harness.waitUntil(() -> "请安装微信后重试".equals(ShadowToast.getTextOfLatestToast()));
        Harness.tap(main, R.id.change_simple);
        Harness.tap(main, R.id.self_dialog_yes);
        // The default "20" differs from the expected "10", so the assertion fails if confirming
        // the dialog stored nothing.
        assertEquals("10", SPUtil.getUserParam("mode1", "20"));
    }
}
