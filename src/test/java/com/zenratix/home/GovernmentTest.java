/*
 * Opens 政务便民 through the router as a logged-in user and waits for eight grid items and the weather
 * text. The test then checks that the header's "more" link alternates between a weather link and a
 * sign-in link on a timer. Each state opens a different screen, and a grid item opens its own
 * screen. After the activity is destroyed, advancing the clock must no longer change the link.
 */
package com.zenratix.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.Gold_MissionActivity;
import com.zenratix.activity.JinTieQueryActivity;
import com.zenratix.activity.OtherSocailResourceActivity;
import com.zenratix.kankando.R;
import com.zenratix.kankando.otheractivity.yaodouwang.PayOrderActivity;
import com.zenratix.testing.Harness;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 政务便民's menu grid from the server, its weather header alternating with the sign-in link. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentTest {

    @Test
    public void menuGridAndHeader() {
        Harness.freshServer();
        Constans.user = Harness.login("13800138000", "123456");
        AppRouter.routerJump(Harness.main(), "政务便民");
        // A controller is kept so the activity can be destroyed at the end.
        ActivityController<OtherSocailResourceActivity> controller = Robolectric.buildActivity(OtherSocailResourceActivity.class, Harness.waitForStart(OtherSocailResourceActivity.class)).setup();
        OtherSocailResourceActivity screen = controller.get();
        RecyclerView grid = screen.findViewById(R.id.other_resource_rv);
        TextView weather = screen.findViewById(R.id.weather);
        // Both conditions are polled together because the grid and the weather load separately.
        Harness.waitUntil(() -> grid.getChildCount() == 8 && weather.getText().toString().endsWith("18℃~29℃ 晴"));
        TextView more = screen.findViewById(R.id.more);
        // While the weather shows, "more" opens PayOrderActivity titled 天气.
        more.performClick();
        assertEquals("天气", Harness.waitForStart(PayOrderActivity.class).getStringExtra("titlebarName"));
        // Idling the main looper for two seconds runs the timer's delayed work, so the link
        // switches to 领取金币.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("领取金币", more.getText().toString());
        more.performClick();
        Harness.waitForStart(Gold_MissionActivity.class);
        // The grid item at position 2 opens JinTieQueryActivity.
        grid.getChildAt(2).performClick();
        Harness.waitForStart(JinTieQueryActivity.class);
        // closed, the header no longer alternates
        controller.pause().stop().destroy();
        // After destroy, another two seconds must leave the label as it was, so the alternation
        // has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("领取金币", more.getText().toString());
    }
}
