/*
 * Drives AppRouter.routerJump from MainActivity and checks what each label starts. open reduces a
 * started Intent to the class's simple name plus its "title" or "titlebarName" extra, so the
 * routes table compares one string per label. Some labels first ask the server and open a page
 * only when the stub's forward data has an entry for them. Removing an entry must leave nothing
 * started.
 */
package com.zenratix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.zenratix.activity.InsuranceActivity;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;
import com.zenratix.web.MyWebView;
import com.zenratix.web.WXPayWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.HomeRoutes;
import stubserver.StubServer;

/** The login gate, then every label of AppRouter opens its screen, page, helper or request result; a request opens only on state 200. */
@RunWith(RobolectricTestRunner.class)
public class AppRouterTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Harness.freshServer();
        main = Harness.main();
        // Drains intents started while MainActivity comes up, so open sees only what the router
        // starts.
        while (Harness.nextStarted() != null) {
        }
    }

    /** Routes the label and returns what it opened, with the page title it gives. */
    private String open(String label) {
        AppRouter.routerJump(main, label);
        Intent[] started = new Intent[1];
        // The one-element array carries the Intent out of the lambda, which cannot assign a local.
        Harness.waitUntil(() -> (started[0] = Harness.nextStarted()) != null);
        Intent i = started[0];
        // "title" is preferred, and "titlebarName" is used only when "title" is absent.
        String title = i.getStringExtra("title") != null ? i.getStringExtra("title") : i.getStringExtra("titlebarName");
        // The regex drops everything up to the last dot, so ".web.MyWebView" becomes "MyWebView".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + (title == null ? "" : " " + title);
    }

    @Test
    public void loggedOutGoesToLogin() {
        // With no user set, even this label goes to LoginActivity.
        assertEquals("LoginActivity", open("万年历"));
    }

    @Test
    public void everyLabelOpensItsTarget() {
        Constans.user = Harness.login("13800138000", "123456");
        String[][] routes = {
                {"新闻", "MainActivity"}, {"问律师", "MyWebView 问律师"}, {"周边游", "MyWebView 周边游"}, {"酒店", "MyWebView 酒店"},
                {"社保计算器", "WXPayWebActivity 养老金测算"}, {"菜谱", "MyWebView 菜谱"}, {"看视频赚红包", "BaiduVideoActivity 看视频"},
                {"看视频赚金币", "BaiduVideoActivity 看视频"}, {"万年历", "WXPayWebActivity 万年历"}, {"抢红包", "WXPayWebActivity 金币抽奖"},
                {"快递查询", "MyWebView 快递查询"}, {"政务便民", "OtherSocailResourceActivity"}, {"大病筹款", "WXPayWebActivity 大病筹款"},
                {"平价药房", "PayOrderActivity 平价药房"}, {"金币抽奖", "WXPayWebActivity 金币抽奖"}, {"诸葛找房", "MyWebView 诸葛找房"},
                {"打卡领钱", "Gold_MissionActivity"}, {"极速义诊", "MyWebView 极速义诊"}, {"海外医疗", "MyWebView 海外医疗"},
                {"飞机票", "MyWebView 飞机票"}, {"汽车票", "MyWebView 汽车票"}, {"火车票", "MyWebView 火车票"},
                {"在线问诊", "PayOrderActivity 在线问诊"}, {"快速问诊", "MyWebView 快速问诊"}, {"证件照", "IdPhotoCheck"},
                {"卫健认证", "AuthB1Activity 卫健认证"}, {"天气", "PayOrderActivity 天气"}, {"医院挂号", "MyWebView 医院挂号"},
                {"津贴查询", "JinTieQueryActivity"}, {"电费便宜", "PayOrderActivity 电费便宜"}, {"优惠充值", "WXPayWebActivity 优惠充值"},
                {"卫健办理", "AdvanceAgeModelCheckActivity 卫健办理"}, {"卫健查询", "CivilAffairsQuery"}};
        for (String[] route : routes) {
            // The label is the assertion message, so a failure names the route that broke.
            assertEquals(route[0], route[1], open(route[0]));
        }
        AppRouter.routerJump(main, "电子社保卡");
        // This label starts nothing here, and the toast is checked instead.
        assertEquals("请先安装微信或者支付宝!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestLabelsOpenOnlyWhatTheServerGrants() {
        Constans.user = Harness.login("13800138000", "123456");
        AppRouter.routerJump(main, "0元免费领");
        InsuranceActivity insurance = Harness.launch(Harness.waitForStart(InsuranceActivity.class));
        ListView list = insurance.findViewById(R.id.insurance_list);
        // Clicking the item at position 1 opens a MyWebView whose url carries the logged-in user's
        // uid.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = Harness.waitForStart(MyWebView.class);
        assertEquals("https://h5.app.example/insurance/accident?uid=1", page.getStringExtra("url"));
        AppRouter.routerJump(main, "优惠充值");
        assertTrue(Harness.waitForStart(WXPayWebActivity.class).getStringExtra("url").startsWith("https://h5.app.example/mobilefee/?channel=kk&token="));

        // Removing this forward entry from the stub's data must leave the next label unopened.
        StubServer.area(HomeRoutes.class).data.getAsJsonObject("forward").remove("electric/get/url");
        AppRouter.routerJump(main, "电费便宜");
        // Waits 1.5 seconds for the request to be answered, then checks that nothing was started.
        Harness.settle(1500);
        assertNull(Harness.nextStarted());
    }
}
