/*
 * Tests the record query screen's filter popup and the claims query screen, using records seeded
 * into the stub server's CivilRoutes area. Setup logs in and adds one record for each person in
 * the area's "people" array, each with its own status. The filter test picks a type and a result
 * from popup lists and from a dialog menu, then waits for the record list to shrink to the
 * expected row. The claims test feeds a fake card scan through onActivityResult and checks whether
 * the no-data view or a claim row appears.
 */
package com.zenratix.civil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.activity.ShenBaoActivity;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CivilRoutes;
import stubserver.StubServer;

/** 卫健查询 with its filter and 社保申领查询: records the server holds for the user and the person. */
@RunWith(RobolectricTestRunner.class)
public class CivilQueryTest {

    @Before
    public void recordsOnServer() {
        Harness.freshServer();
        Constans.user = Harness.login("13800138000", "123456");
        CivilRoutes civil = StubServer.area(CivilRoutes.class);
        // Statuses are indexed by records.size() before each add. With an empty records list, the
        // first three people get 0, 3 and 2, and a fourth person would overrun the array.
        int[] status = {0, 3, 2};
        for (JsonElement person : civil.data.getAsJsonArray("people")) {
            CivilRoutes.Record r = new CivilRoutes.Record();
            // With an empty list, ids run 1, 2, 3. The time string appends the id as a single
            // digit, so each record gets a distinct time.
            r.id = civil.records.size() + 1;
            r.person = (JsonObject) person;
            r.time = "2024-05-0" + r.id + " 10:00:00";
            r.mode = "人脸识别";
            r.status = status[civil.records.size()];
            r.phone = "13800138000";
            civil.records.add(r);
        }
    }

    /**
     * Looks up a view in the content of the latest PopupWindow Robolectric recorded, so it always
     * targets the most recently shown popup.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void recordsFilteredByTypeAndResult() {
        CivilAffairsQuery query = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), CivilAffairsQuery.class));
        RecyclerView list = query.findViewById(R.id.record_query_rv);
        // All three seeded records must be listed before the filter opens, so that a count of 1
        // later proves filtering.
        Harness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Harness.tap(query, R.id.filter_query);
        RecyclerView types = (RecyclerView) popup(R.id.record_type_rv);
        // The type list has four entries. Requiring getChildCount() > 0 means rows are laid out,
        // so findViewHolderForAdapterPosition(1) is not null.
        Harness.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4 && types.getChildCount() > 0);
        // Choosing the type at position 1 and confirming leaves one of the three records.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.record_result_item_txt).performClick();
        popup(R.id.filter_yes).performClick();
        Harness.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        Harness.tap(query, R.id.filter_query);
        // the type list loads again and still shows the chosen type
        RecyclerView.Adapter<?> loaded = types.getAdapter();
        popup(R.id.filter_recordtype).performClick();
        Harness.waitUntil(() -> types.getAdapter() != loaded && types.findViewHolderForAdapterPosition(1) != null);
        // White text on the row at position 1 shows that the reloaded list still marks the type
        // chosen before.
        assertEquals(Color.WHITE, ((TextView) types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.record_result_item_txt)).getCurrentTextColor());
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.record_result_item_txt).performClick();
        ((RecyclerView) popup(R.id.record_result_rv)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.record_result_item_txt).performClick();
        popup(R.id.filter_yes).performClick();
        Harness.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // Type and result together leave one row, and its xingming_text must hold the expected
        // person's name.
        assertEquals("王小明", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.xingming_text)).getText().toString());
        // a result chosen from the result field's menu
        Harness.tap(query, R.id.filter_query);
        popup(R.id.filter_recordresult).performClick();
        // The result field opens a dialog. Its list is the second child of the first child of the
        // dialog content, so any change to that dialog's layout breaks this lookup.
        ListView results = (ListView) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // getView with a null convertView builds a fresh row for position 2, and clicking its
        // menu_item picks that result.
        results.getAdapter().getView(2, null, results).findViewById(R.id.menu_item).performClick();
        popup(R.id.filter_yes).performClick();
        Harness.waitUntil(() -> list.getChildCount() == 1 && ((TextView) list.getChildAt(0).findViewById(R.id.xingming_text)).getText().toString().equals("李秀英"));
    }

    /** A person without claims shows the no-data view; the next person's claims show the list again. */
    @Test
    public void claimRecordsOfScannedCard() {
        // Each scan reuses the same activity, so the second query must replace the first one's
        // no-data state.
        ShenBaoActivity shenbao = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), ShenBaoActivity.class));
        RecyclerView list = shenbao.findViewById(R.id.shenbao_rv);
        View nodata = shenbao.findViewById(R.id.nodataimg);
        scanAndQuery(shenbao, "11010519491231002X");
        // The first card's person has no claims, so only the no-data view becomes visible.
        Harness.waitUntil(() -> nodata.getVisibility() == View.VISIBLE);
        scanAndQuery(shenbao, "110105195808230024");
        // The second person has one claim: one row appears and the no-data view is hidden again.
        Harness.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, nodata.getVisibility());
        assertEquals("审核中", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.auth_status)).getText().toString());
    }

    /**
     * Simulates the card scanner. It taps the filter, sets the static CameraActivity.takeBitmap to
     * a blank 8 by 8 bitmap, and delivers request code 600 with result code 601. The result
     * carries an InfoCollection holding only the NUM field, after which the popup is confirmed.
     */
    private static void scanAndQuery(ShenBaoActivity shenbao, String id) {
        Harness.tap(shenbao, R.id.shenbao_filter_query);
        CameraActivity.takeBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(shenbao).callOnActivityResult(600, 601, new Intent().putExtra("info",
                new InfoCollection(Collections.singletonMap(TFieldID.NUM, id))));
        popup(R.id.shenling_filter_yes).performClick();
    }
}
