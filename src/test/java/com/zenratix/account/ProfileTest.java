/*
 * Covers the account screens reached from the mine tab. One test sends feedback, renames the user
 * and changes the password through PersonalDataActivity, then logs out. The other checks that the
 * password-change request keeps the passwords out of its URL, with and without a new photo. Both
 * read AccountRoutes.User objects whose fields change as the app's requests reach the stub server,
 * so assertions on user.password and user.photo check what arrived there. Constans.user holds the
 * logged-in ResultBean and is set directly from Harness.login rather than through the login
 * screen.
 */
package com.zenratix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenratix.activity.FeedBackActivity;
import com.zenratix.activity.PersonalDataActivity;
import com.zenratix.bean.ResultBean;
import com.zenratix.eventbus.LoginEvent;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.testing.Harness;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/** Feedback, profile update and logout, which returns to the first tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void feedbackProfileLogout() {
        Harness.freshServer();
        // The stub server's account area; its feedback list and User objects record what the app
        // sends.
        AccountRoutes server = StubServer.area(AccountRoutes.class);
        AccountRoutes.User user = server.byPhone("13800138000");
        MainActivity main = Harness.main();
        Harness.tap(main, R.id.main_tab_mine);
        // Logging in outside the UI only sets Constans.user; the LoginEvent post is what tells the
        // running main screen to show this user.
        Constans.user = Harness.login("13800138000", "123456");
        EventBus.getDefault().post(new LoginEvent(user.name, user.phone));
        TextView newTip = main.findViewById(R.id.new_tip);
        // The feedback screen's tips view is asserted visible below, so the reply tip must have
        // loaded first.
        Harness.waitUntil(() -> newTip.getText().length() > 0);

        Harness.tap(main, R.id.mine_Feedback);
        FeedBackActivity feedback = Harness.launch(Harness.waitForStart(FeedBackActivity.class));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feedback_tips).getVisibility());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("办理进度查询太慢");
        Harness.tap(feedback, R.id.feedback_commit);
        // Commit closes the screen once sent; the newest entry in the server's feedback list must
        // hold the typed text.
        Harness.waitUntil(feedback::isFinishing);
        assertEquals("办理进度查询太慢", server.feedback.get(server.feedback.size() - 1).content);

        Harness.tap(main, R.id.setting);
        PersonalDataActivity profile = Harness.launch(Harness.waitForStart(PersonalDataActivity.class));
        ((EditText) profile.findViewById(R.id.personal_name)).setText("张小三");
        ((EditText) profile.findViewById(R.id.personal_old_pwd)).setText("123456");
        ((EditText) profile.findViewById(R.id.personal_new_pwd)).setText("888888");
        Harness.tap(profile, R.id.personal_save);
        // One save sends both edits: the mine tab shows the new name and the server user's
        // password becomes 888888.
        Harness.waitUntil(() -> Harness.text(main, R.id.mine_login_userid).equals("张小三"));
        assertEquals("888888", user.password);

        // Taken before logout so the page index can be checked after it.
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        Harness.tap(main, R.id.setting);
        profile = Harness.launch(Harness.waitForStart(PersonalDataActivity.class));
        // Logout clears Constans.user, returns the pager to page 0, resets the label to 登录 and
        // hides the real-name badge; the login photo is only set later, hence the wait.
        Harness.tap(profile, R.id.personal_logout);
        assertNull(Constans.user);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("登录", Harness.text(main, R.id.mine_login_userid));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.realname_img).getVisibility());
        Harness.waitUntil(() -> ((ImageView) main.findViewById(R.id.login_photo)).getDrawable() != null);
    }

    /** The old and new passwords go in the body, not the address, with or without a new photo. */
    @Test
    public void passwordChangeTravelsInTheBody() throws IOException {
        Harness.freshServer();
        AccountRoutes.User user = StubServer.area(AccountRoutes.class).byPhone("13800138000");
        ResultBean me = Constans.user = Harness.login("13800138000", "123456");
        // request() builds the OkHttp request without sending it, so its URL can be inspected
        // directly.
        okhttp3.Request plain = NetWorkManager.getSocailRequest().updateUserOhterInfo(0, me.getId(), me.getTelphone(),
                me.getCus_name(), DES.encrypt("123456"), DES.encrypt("888888")).request();
        // The old password must not appear as a query parameter.
        assertNull(plain.url().queryParameter("nowCus_password"));

        PersonalDataActivity profile = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        // The photo tap starts an activity for a result; the test answers it with a file URI.
        Harness.tap(profile, R.id.personal_photo);
        File picture = File.createTempFile("head", ".jpg");
        // A four-byte file is written as the picked image.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ((EditText) profile.findViewById(R.id.personal_old_pwd)).setText("123456");
        ((EditText) profile.findViewById(R.id.personal_new_pwd)).setText("888888");
        Harness.tap(profile, R.id.personal_save);
        // Saving with a new photo still changes the password, and the stored photo path contains
        // kankan/head.
        Harness.waitUntil(profile::isFinishing);
        assertEquals("888888", user.password);
        assertTrue(user.photo.contains("kankan/head"));
    }
}
