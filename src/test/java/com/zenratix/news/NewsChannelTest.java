/*
 * Exercises the channel editor by trying the same long-press drag outside and then inside edit
 * mode; only the second drag moves the first channel past the second. The new order is then
 * checked in three places: the account preferences under newstitle, a sticky NewsTitleRefresh on
 * the default bus, and a newly built editor that reads the saved order back. freshServer drops the
 * default EventBus instance first, so no sticky event is left over from another test.
 */
package com.zenratix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.NewsTitileControllerActivity;
import com.zenratix.eventbus.NewsTitleRefresh;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Channel editing reorders by long-press drag only in edit mode, saves the order and posts NewsTitleRefresh. */
@RunWith(RobolectricTestRunner.class)
public class NewsChannelTest {

    @Test
    public void dragInEditModeReordersSavesAndPosts() {
        Harness.freshServer();
        NewsTitileControllerActivity a = Robolectric.buildActivity(NewsTitileControllerActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mine_channel_rv);
        Harness.settle(100);
        // Eleven channels are shown once the initial load settles; the drags below need at least
        // two laid-out children.
        assertEquals(11, rv.getAdapter().getItemCount());

        drag(rv);
        // Outside edit mode the drag has no effect, so "热点" is still first.
        assertEquals("热点", label(rv, 0));
        Harness.tap(a, R.id.mine_channel_edit);
        // The edit button's label reading "完成" confirms edit mode is on before the second drag.
        assertEquals("完成", Harness.text(a, R.id.mine_channel_edit));
        drag(rv);
        assertEquals("国内", label(rv, 0));
        String saved = a.getSharedPreferences("account", Context.MODE_PRIVATE).getString("newstitle", null);
        // Only the first ten characters are compared: the JSON array opens with the two swapped
        // names, and the rest of the list is not pinned down.
        assertEquals("[\"国内\",\"热点\"", saved.substring(0, 10));
        assertNotNull(EventBus.getDefault().getStickyEvent(NewsTitleRefresh.class));

        // A second activity instance shows that the order comes from storage and not from the
        // first instance's adapter.
        NewsTitileControllerActivity again = Robolectric.buildActivity(NewsTitileControllerActivity.class).setup().get();
        Harness.settle(100);
        assertEquals("国内", label(again.findViewById(R.id.mine_channel_rv), 0));
    }

    private static String label(RecyclerView rv, int pos) {
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        return ((TextView) item.findViewById(R.id.channel_item_txt)).getText().toString();
    }

    /** Long-presses the first channel and drags it onto the second. */
    private static void drag(RecyclerView rv) {
        View first = rv.getChildAt(0);
        View second = rv.getChildAt(1);
        // The gesture starts at the centre of the first child, in the recycler's own coordinates.
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper past the system long-press timeout plus 100 ms turns the press into
        // a long press before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The target is 5 pixels past the centre of the second child, so the dragged item clearly
        // crosses it.
        float tx = second.getLeft() + second.getWidth() / 2f + 5;
        // Ten moves 16 ms apart step evenly along x with y fixed; from x 50 to tx 155 the fourth
        // move lands at 50 + 105*4/10 = 92.
        for (int i = 1; i <= 10; i++) {
            t += 16;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + (tx - x) * i / 10, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The release is sent at the target, then 300 ms of settling lets the move and the save
        // finish.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, tx, y, 0));
        Harness.settle(300);
    }
}
