/*
 * Drives the AboutUs screen against a fresh StubServer: it checks the version label and cache
 * size, clears the cache, opens the privacy page and settings, and accepts the update dialog into
 * the app market.
 */
package com.zenratix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zenratix.activity.AboutUs;
import com.zenratix.activity.PersonalAdActivity;
import com.zenratix.kankando.R;
import com.zenratix.testing.Harness;
import com.zenratix.web.MyWebView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Version, cache size and clearing, policy pages, privacy settings and the update check. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void aboutScreen() throws Exception {
        Harness.freshServer();
        File cached = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("kankan"), "face.jpg");
        // Writes 2048 bytes into the app's kankan files folder; the screen shows them as 2.00KB.
        Files.write(cached.toPath(), new byte[2048]);
        AboutUs about = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), AboutUs.class));
        assertEquals("版本号:1.0", Harness.text(about, R.id.version_code));
        TextView cache = about.findViewById(R.id.cache);
        assertEquals("2.00KB", cache.getText().toString());
        // The clear takes effect before the tap returns, since the next lines check without
        // waiting.
        Harness.tap(about, R.id.clear_cache);
        assertFalse(cached.exists());
        assertEquals("0.0KB", cache.getText().toString());

        Harness.tap(about, R.id.user_text02);
        Intent page = Harness.waitForStart(MyWebView.class);
        // The privacy link passes its page address in the url extra.
        assertEquals("http://support.example/ys/kkwj.html", page.getStringExtra("url"));
        Harness.tap(about, R.id.yinsi_setting);
        Harness.waitForStart(PersonalAdActivity.class);

        // the server's latest version is newer: the update dialog sends the user to the app market
        Harness.tap(about, R.id.app_updata);
        // The update check answers asynchronously, so the dialog appears only after waiting.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Harness.tap(about, R.id.yes);
        Intent market = Harness.nextStarted();
        // The market URI carries the app's own package name.
        assertEquals("market://details?id=com.zenratix.kankando", market.getDataString());
        // Accepting the update also finishes the about screen.
        assertTrue(about.isFinishing());
    }
}
