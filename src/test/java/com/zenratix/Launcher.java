package com.zenratix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenratix.testing.Harness;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/**
 * The program's start, with Robolectric standing for the device: starts the stub server, launches
 * the manifest's launcher activity with the real application class, lets it run, starts each
 * screen it asks for and writes a PNG of every screen it reaches to target/screens/.
 * -Dtaps=name,name,... are a person's taps, one per step, by view id name; each step runs
 * -Dwait= milliseconds, in real time and then as app time on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubServer.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Activity current = Harness.launch(launch);
        String[] taps = System.getProperty("taps", "").split(",");
        int step = 0;
        int tapped = 0;
        while (step < 20) {
            long wait = Long.getLong("wait", 8000);
            Harness.settle(wait);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
            shoot(current, new File(dir, String.format("%02d-%s.png", step++, current.getClass().getSimpleName())));
            Intent next = null;
            for (Intent i; (i = Harness.nextStarted()) != null; ) {
                if (i.getComponent() != null) {
                    next = i;
                }
            }
            if (next != null) {
                current = Harness.launch(next);
            } else if (tapped < taps.length && !taps[tapped].isEmpty()) {
                Harness.tap(current, current.getResources().getIdentifier(taps[tapped++], "id", app));
            } else {
                break;
            }
        }
    }

    private static void shoot(Activity activity, File file) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
