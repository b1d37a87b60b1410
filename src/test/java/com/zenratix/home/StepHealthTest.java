/*
 * Checks that the step screen fills a seven-day week from the server's figures for the logged-in
 * user, while the last day shows the count passed in the stepNumber extra. The user is built from
 * JSON holding only id 7, the same key under which the stub server's week is stored. Tapping a day
 * copies that day's figure into the header.
 */
package com.zenratix.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenratix.bean.ResultBean;
import com.zenratix.kankando.R;
import com.zenratix.step_count.StepHealthActivity;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.HomeRoutes;
import stubserver.StubServer;

/** The week of steps comes from the server, today from the local count; tapping a day shows it. */
@RunWith(RobolectricTestRunner.class)
public class StepHealthTest {

    @Test
    public void weekOfStepsAndTappedDay() {
        Harness.freshServer();
        Constans.user = new Gson().fromJson("{\"id\":7}", ResultBean.class);
        StubServer.area(HomeRoutes.class).weekSteps.put(7, new int[]{100, 200, 300, 400, 500, 600, 700});
        StepHealthActivity activity = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), StepHealthActivity.class).putExtra("stepNumber", 888));
        RecyclerView week = activity.findViewById(R.id.health_recyclerview);
        // Both the adapter count and the laid-out children are awaited, because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        Harness.waitUntil(() -> week.getAdapter().getItemCount() == 7 && week.getChildCount() == 7);
        TextView header = activity.findViewById(R.id.health_step_number);
        week.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Day index 2 holds the server's 300; index 6 is today and shows 888 from the extra
        // instead of the server's 700.
        assertEquals("300", header.getText().toString());
        week.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("888", header.getText().toString());
    }
}
