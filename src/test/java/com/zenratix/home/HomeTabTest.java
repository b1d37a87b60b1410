/*
 * Tests the home tab of MainActivity. The first test checks weather and the top menu for the
 * current location. It then checks that a city picked in ChooseAddressActivity is handed back as
 * an activity result and reloads the weather. The second test, as a logged-in user, clicks the
 * first two centre grid items and checks the web pages they start.
 */
package com.zenratix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.ChooseAddressActivity;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.web.WXPayWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's menus and weather, the city chooser's answer, and the centre grid's ClickEvent actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        Harness.freshServer();
    }

    @Test
    public void weatherByLocationThenByTheChosenCity() {
        MainActivity main = Harness.main();
        TextView address = main.findViewById(R.id.home_weather_address);
        TextView weather = main.findViewById(R.id.home_weather_tem);
        RecyclerView topFour = main.findViewById(R.id.home_top_view);
        // Waits until the weather text and a visible top menu are both present.
        Harness.waitUntil(() -> "晴 26℃".equals(weather.getText().toString()) && topFour.getVisibility() == View.VISIBLE);
        assertEquals("北京市", address.getText().toString().trim());
        assertEquals(4, topFour.getAdapter().getItemCount());
        // Menu icons load after the list appears, so the first icon is polled.
        Harness.waitUntil(() -> ((ImageView) topFour.getChildAt(0).findViewById(R.id.menu_icon)).getDrawable() != null);

        address.performClick();
        // getNextStartedActivityForResult keeps the request, so the result can be delivered back
        // to it below.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // The chooser receives the current city as "mChooseProvince".
        assertEquals("北京市", chooser.getStringExtra("mChooseProvince"));
        ChooseAddressActivity choose = Harness.launch(chooser);
        ((EditText) choose.findViewById(R.id.choose_search)).setText("上海");
        RecyclerView found = choose.findViewById(R.id.choose_search_rv);
        // Typing the search text must narrow the results to one row.
        Harness.waitUntil(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Picking a city finishes the chooser with result code 12.
        assertEquals(12, shadowOf(choose).getResultCode());
        // receiveResult hands the chooser's result to MainActivity for that same request, as the
        // system would.
        shadowOf(main).receiveResult(chooser, 12, shadowOf(choose).getResultIntent());
        // The weather reloads for the chosen city and the address label follows.
        Harness.waitUntil(() -> "多云 24℃".equals(weather.getText().toString()));
        assertEquals("上海市", address.getText().toString().trim());
    }

    @Test
    public void centreGridRunsClickEventActionsByName() {
        Constans.user = Harness.login("13800138000", "123456");
        MainActivity main = Harness.main();
        RecyclerView centre = main.findViewById(R.id.home_center_view);
        Harness.waitUntil(() -> centre.getChildCount() == 5);
        // The first centre item starts WXPayWebActivity titled 养老金测算, with a url that carries a
        // token.
        centre.getChildAt(0).performClick();
        Intent pension = Harness.waitForStart(WXPayWebActivity.class);
        assertEquals("养老金测算", pension.getStringExtra("titlebarName"));
        assertTrue(pension.getStringExtra("url").startsWith("https://h5.app.example/pension/?token="));
        centre.getChildAt(1).performClick();
        Intent agency = Harness.waitForStart(WXPayWebActivity.class);
        // The second item's url ends with the logged-in user's uid and phone.
        assertTrue(agency.getStringExtra("url").endsWith("/applysocialsecurity/#/?uid=1&phone=13800138000"));
    }
}
