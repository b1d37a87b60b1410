/*
 * Checks the switch to elder mode from the home grid and where each elder-home button leads. The
 * login comes first because Constans.user is what the buttons check. The switch stores mode1 as
 * "10" and rebuilds the home tab, which the test detects when the elder button appears and the
 * grid is gone. Clearing Constans.user before the last tap shows that this button sends a
 * logged-out user to login.
 */
package com.zenratix.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.DisecoverActivity;
import com.zenratix.activity.JinTieQueryActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.activity.OtherSocailResourceActivity;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mode rule: 长辈模式 on the home grid switches the home tab to the elder home, whose buttons need a login. */
@RunWith(RobolectricTestRunner.class)
public class SimpleHomeTest {

    @Test
    public void elderModeAndItsButtons() {
        Harness.freshServer();
        Constans.user = Harness.login("13800138000", "123456");
        MainActivity main = Harness.main();
        RecyclerView centre = main.findViewById(R.id.home_center_view);
        // Position 3 is clicked only after the grid has laid out all five entries; clicking sooner
        // could find no child there.
        Harness.waitUntil(() -> centre.getChildCount() == 5);
        centre.getChildAt(3).performClick();
        assertEquals("是否切换为长辈模式？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.self_dialog_message)).getText().toString());
        // tap looks in the latest showing dialog first, so this presses the confirm button of the
        // question asserted above.
        Harness.tap(main, R.id.self_dialog_yes);
        assertEquals("10", SPUtil.getUserParam("mode1", ""));
        Harness.waitUntil(() -> main.findViewById(R.id.simple_jintie) != null && main.findViewById(R.id.home_center_view) == null);

        Harness.tap(main, R.id.simple_jintie);
        // waitForStart drains started intents until one matches, so each step consumes its own
        // start and cannot be satisfied by an earlier one.
        Harness.waitForStart(JinTieQueryActivity.class);
        Harness.tap(main, R.id.simple_weijian);
        Harness.waitForStart(OtherSocailResourceActivity.class);
        Harness.tap(main, R.id.simple_simple_change);
        Harness.waitForStart(DisecoverActivity.class);
        Constans.user = null;
        Harness.tap(main, R.id.simple_banli);
        Harness.waitForStart(LoginActivity.class);
    }
}
