/*
 * Drives the allowance query screen against the stub server. One ID number returns two records,
 * and the test checks the list rows for the masked ID and the quarter status. A second number
 * returns none, and the empty label appears while the list is cleared. freshServer resets the
 * server data and the app's static login state, so the outcome does not depend on earlier tests.
 */
package com.zenratix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.activity.JinTieQueryActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 津贴查询: the records of an ID number, quarter by quarter, or the server's word that there are none. */
@RunWith(RobolectricTestRunner.class)
public class JinTieQueryTest {

    @Test
    public void recordsOrNone() {
        Harness.freshServer();
        JinTieQueryActivity screen = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), JinTieQueryActivity.class));
        EditText id = screen.findViewById(R.id.jintie_id);
        ListView list = screen.findViewById(R.id.jintie_list);
        TextView empty = screen.findViewById(R.id.jintie_empty);
        id.setText("110105194001011234");
        Harness.tap(screen, R.id.jintie_query);
        // The query answer arrives on a network thread, so waitUntil keeps idling the main looper
        // until the adapter holds both records.
        Harness.waitUntil(() -> list.getAdapter().getCount() == 2);
        String second = (String) list.getAdapter().getItem(1);
        // The row starts with the year and allowance type, then a newline, then the name and the
        // ID with its middle digits masked; passing the row as the message prints it whole on
        // failure.
        assertTrue(second, second.startsWith("2024年 高龄津贴\n张秀英 1101**********1234"));
        assertTrue(second, second.contains("第二季度：待认证（认证后补发）"));
        id.setText("110105195001011234");
        Harness.tap(screen, R.id.jintie_query);
        // The empty case is recognised by the label text; the count check after it shows the two
        // earlier rows were removed from the adapter, not left in place.
        Harness.waitUntil(() -> "未查询到发放记录".equals(empty.getText().toString()));
        assertEquals(0, list.getAdapter().getCount());
    }
}
