/*
 * Opens 发现 from the fifth item of the home centre grid as a logged-in user. It then lays out its
 * section list by hand and checks that there are three sections. The second section has five
 * labels, and clicking one routes through AppRouter to WXPayWebActivity.
 */
package com.zenratix.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.DisecoverActivity;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.web.WXPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 更多 on the home grid opens 发现, three sections of labels, each routed by AppRouter. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Test
    public void sectionsRouteTheirLabels() {
        Harness.freshServer();
        Constans.user = Harness.login("13800138000", "123456");
        MainActivity main = Harness.main();
        RecyclerView centre = main.findViewById(R.id.home_center_view);
        // The centre grid must show all five items before the fifth is clicked.
        Harness.waitUntil(() -> centre.getChildCount() == 5);
        centre.getChildAt(4).performClick();
        DisecoverActivity discover = Harness.launch(Harness.waitForStart(DisecoverActivity.class));
        RecyclerView sections = discover.findViewById(R.id.discover_container);
        // The list is measured and laid out at 720 by 4000 pixels, giving it room for all three
        // sections, so getChildCount sees each one as a child.
        sections.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 720, 4000);
        assertEquals(3, sections.getChildCount());
        RecyclerView life = sections.getChildAt(1).findViewById(R.id.discover_item_grid);
        assertEquals("生活便利", ((TextView) sections.getChildAt(1).findViewById(R.id.discover_item_title)).getText().toString());
        assertEquals(5, life.getAdapter().getItemCount());
        // The item at position 1 of the second section must start the page titled 万年历.
        life.getChildAt(1).performClick();
        assertEquals("万年历", Harness.waitForStart(WXPayWebActivity.class).getStringExtra("titlebarName"));
    }
}
