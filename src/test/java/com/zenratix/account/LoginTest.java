/*
 * Tests each login path of LoginActivity against a fresh StubServer: password, SMS code with its
 * countdown, one-key phone-number login and WeChat with phone binding, plus where the password
 * travels in a request. Each test registers on the default EventBus to catch the LoginEvent, and
 * assertLoggedIn checks that the server's user, token and real-name flag end up in Constans.
 */
package com.zenratix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenratix.activity.LoginActivity;
import com.zenratix.eventbus.LoginEvent;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/** The four ways of logging in, each ending with the user, real-name state, token and LoginEvent. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Holds the last LoginEvent received on the bus; it stays null until a login finishes.
     */
    private LoginEvent event;

    @Subscribe
    public void on(LoginEvent e) {
        event = e;
    }

    @Before
    public void setUp() {
        Harness.freshServer();
        // Registers this instance so that on() records the LoginEvent.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the shared default bus from holding test instances across tests.
        EventBus.getDefault().unregister(this);
    }

    private LoginActivity open() {
        return Harness.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private AccountRoutes server() {
        return StubServer.area(AccountRoutes.class);
    }

    /** Ends logged in as the phone's user: token from the server, real-name state, LoginEvent. */
    private void assertLoggedIn(LoginActivity a, String phone, int realname) {
        // The token and the event arrive asynchronously, so both are waited for before comparing
        // with the server's record.
        Harness.waitUntil(() -> Constans.TOKEN != null && event != null);
        AccountRoutes.User user = server().byPhone(phone);
        assertEquals(user.id, Constans.user.getId());
        assertEquals(user.token, Constans.TOKEN);
        // The expected Realname is 0 after password login and 1 after the other paths here.
        assertEquals(realname, Constans.Realname);
        assertEquals(phone, event.getId());
        assertEquals(user.name, event.getName());
        // A successful login closes the login screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = open();
        // The number is typed with spaces, yet the login still matches the phone without spaces,
        // as assertLoggedIn checks.
        type(a, R.id.account, "138 0013 8000");
        type(a, R.id.password, "000000");
        Harness.tap(a, R.id.login);
        // A wrong password ends in a toast and leaves Constans.user null.
        Harness.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Constans.user);
        type(a, R.id.password, "123456");
        Harness.tap(a, R.id.login);
        assertLoggedIn(a, "13800138000", 0);
    }

    @Test
    public void smsLoginWithCountDown() {
        LoginActivity a = open();
        TextView getCode = a.findViewById(R.id.get_msg_code);
        type(a, R.id.account_msg, "1360000");
        // A seven-digit number sends no code request, so the server records none.
        Harness.tap(a, R.id.get_msg_code);
        assertTrue(server().codes.isEmpty());
        type(a, R.id.account_msg, "13600001111");
        Harness.tap(a, R.id.get_msg_code);
        // The agreement dialog must be accepted before the code is requested.
        Harness.tap(a, R.id.login_agree_yes);
        Harness.waitUntil(() -> server().codes.containsKey("13600001111"));
        // 60000 ms rounds up to 60 in TimeCount's label.
        assertEquals("60s后重新获取", getCode.getText().toString());
        // Idling 61 s of app time runs the countdown through to onFinish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("重新获取验证码", getCode.getText().toString());
        type(a, R.id.code_msg, "99999");
        Harness.tap(a, R.id.msg_login_button);
        // Five digits are rejected locally with a toast, without waiting on the server.
        assertEquals("请输入四位数的验证码!", ShadowToast.getTextOfLatestToast());
        String code = server().codes.get("13600001111");
        // Picks a four-digit code that differs from the real one, so the server must reject it.
        type(a, R.id.code_msg, code.equals("0000") ? "0001" : "0000");
        Harness.tap(a, R.id.msg_login_button);
        Harness.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.code_msg, code);
        Harness.tap(a, R.id.msg_login_button);
        assertLoggedIn(a, "13600001111", 1);
    }

    @Test
    public void oneKeyLogin() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        LoginActivity a = open();
        Harness.tap(a, R.id.onkey_login_icon);
        assertEquals(View.VISIBLE, a.findViewById(R.id.msg_login_re).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.onkey_login_icon).getVisibility());
        a.finish();
        // Without a ready SIM, the one-key icon falls back to the SMS form; with a ready SIM and a
        // number set, login proceeds.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number("+8613900139000");
        a = open();
        Harness.settle(100);
        Harness.tap(a, R.id.onkey_login_icon);
        // The +86 prefix is dropped, so the logged-in phone is the last eleven digits.
        assertLoggedIn(a, "13900139000", 1);
    }

    @Test
    public void weChatLoginBindsPhone() {
        LoginActivity a = open();
        Harness.tap(a, R.id.wx_login_icon);
        assertEquals(View.VISIBLE, a.findViewById(R.id.wx_login_view).getVisibility());
        // Ticks the agreement box before WeChat login is tried.
        a.findViewById(R.id.login_check_box).performClick();
        Harness.tap(a, R.id.wx_login_lin);
        // Without the WeChat package installed, the tap only shows a toast.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under that name is enough for the app to proceed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Harness.tap(a, R.id.wx_login_lin);
        // The bind-phone dialog follows, where a phone and its SMS code complete the login.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.bindphone_input)).setText("13700137000");
        bind.findViewById(R.id.bindphone_getcode).performClick();
        Harness.waitUntil(() -> server().codes.containsKey("13700137000"));
        ((EditText) bind.findViewById(R.id.bindphone_getmsg)).setText(server().codes.get("13700137000"));
        bind.findViewById(R.id.bindphone_yes).performClick();
        assertLoggedIn(a, "13700137000", 1);
        // Binding stores a WeChat uid on the phone's server user.
        assertNotNull(server().byPhone("13700137000").wxUid);
    }

    @Test
    public void passwordTravelsInTheBodyNotTheAddress() {
        String pwd = DES.encrypt("123456");
        // Builds the two requests through the API interfaces without executing them; request()
        // exposes what would be sent.
        for (okhttp3.Request r : new okhttp3.Request[]{
                NetWorkManager.getRequest().login(DES.encrypt("13800138000"), pwd, "", 1, "kkanface", "", "", "").request(),
                NetWorkManager.getSocailRequest().wechatLogin("", pwd, "wx-uid", 1, "kkanface", "", "", "").request()}) {
            assertNull(r.url().queryParameter("loginpassword"));
            // The encrypted password must be the first form field and absent from the query
            // string.
            assertEquals("loginpassword", ((FormBody) r.body()).name(0));
            assertEquals(pwd, ((FormBody) r.body()).value(0));
        }
    }
}
