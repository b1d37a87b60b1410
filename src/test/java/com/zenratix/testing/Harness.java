package com.zenratix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenratix.bean.ResultBean;
import com.zenratix.kankando.MainActivity;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Shared steps of the tests: the stub server, the main looper, started screens and taps. */
public final class Harness {

    private Harness() {
    }

    /**
     * Starts the stub server with fresh data; the app's static state is as at a fresh start: nobody is logged in, no
     * person looked up, no click remembered and no event or subscriber left from a test before.
     */
    public static void freshServer() {
        StubServer.start();
        StubServer.reset();
        Constans.user = null;
        Constans.Realname = 1;
        Constans.TOKEN = null;
        Constans.recorduser = null;
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            for (String name : new String[] {"mLastClickTime", "mLastClickViewId", "mLastViewClickTime"}) {
                java.lang.reflect.Field field = com.zenratix.utils.clickUtil.XClickUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.endsWith("Id") ? (Object) 0 : (Object) 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a user of the server's data in the way the password login does. */
    public static ResultBean login(String phone, String password) {
        try {
            return NetWorkManager.getRequest().login(DES.encrypt(phone), DES.encrypt(password), "", 1, "kkanface", "", "", "")
                    .execute().body().getUserinfo();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** FileProvider keeps the first test's storage roots; each test has its own. */
    public static void freshFiles() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued work and network calls settle for a moment. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class and returns its intent. */
    public static Intent waitForStart(Class<?> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the main screen as the launcher does, with the extras of the intent if one is given. */
    public static MainActivity main(Intent... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (Intent e : extras) {
            intent.putExtras(e);
        }
        return launch(intent);
    }

    /** The text of the TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page calls window[bridge][method](args); the answer is what the page is told last. */
    public static String js(WebView web, String bridge, String method, Object... args) {
        Object object = shadowOf(web).getJavascriptInterface(bridge);
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
                try {
                    m.setAccessible(true);
                    m.invoke(object, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(web).getLastLoadedUrl();
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** A tap on the view opens the camera app, which writes a JPEG of this size where the screen asked and returns OK. */
    public static Intent photo(Activity activity, int view, int width, int height) {
        tap(activity, view);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    /** Clicks the view with this id in the latest dialog if one shows, else in the activity. */
    public static void tap(Activity activity, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
