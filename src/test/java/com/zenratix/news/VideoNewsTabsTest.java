/*
 * Opens the video tab of the main screen and checks its eleven tabs. Selecting the third tab must
 * move the pager to page 2, whose feed view shows the expected text. It then opens the news tab
 * and waits until its hotspot container holds one view.
 */
package com.zenratix.news;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video tab holds eleven Kuaishou feed channels under tabs; the news tab the hotspot page. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsTabsTest {

    @Test
    public void videoChannelsAndNewsHotspot() {
        Harness.freshServer();
        MainActivity main = Harness.main();
        Harness.tap(main, R.id.main_tab_video);
        TabLayout tabs = main.findViewById(R.id.video_tab);
        assertEquals(11, tabs.getTabCount());
        TabLayout.Tab sannong = tabs.getTabAt(2);
        // Each tab uses a custom view, so the title is read from video_tab_txt rather than from
        // the tab itself.
        assertEquals("三农", ((TextView) sannong.getCustomView().findViewById(R.id.video_tab_txt)).getText().toString());
        sannong.select();
        // Settling lets the tab selection reach the pager before its current item is read.
        Harness.settle(100);
        ViewPager page = main.findViewById(R.id.video_page);
        assertEquals(2, page.getCurrentItem());
        TextView feed = (TextView) ((FragmentPagerAdapter) page.getAdapter()).getItem(2).getView();
        assertEquals("快手内容 6030000224", feed.getText().toString());

        Harness.tap(main, R.id.main_tab_news);
        ViewGroup hotspot = main.findViewById(R.id.ks_recommend_container);
        // The hotspot content is added asynchronously, so the test waits for exactly one child
        // before reading it.
        Harness.waitUntil(() -> hotspot.getChildCount() == 1);
        assertEquals("快手热点 0", ((TextView) hotspot.getChildAt(0)).getText().toString());
    }
}
