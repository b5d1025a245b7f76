package com.belmevio.the.digital.india.crm.bespoke;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;
import com.belmevio.the.digital.india.crm.bespoke.starter.Login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CrmServer;

/**
 * Base of the app's tests: one stand-in server per test JVM on 127.0.0.1 (the app reaches it
 * through the crm.server setting), its data reset before each test, and helpers that drive the app
 * from its start as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    public static final String VENDOR_PHONE = "9000000001";
    public static final String VENDOR_PASSWORD = "vendor123";
    public static final String STAFF_PHONE = "9000000002";
    public static final String STAFF_PASSWORD = "staff123";

    protected static final CrmServer server;

    static {
        try {
            server = new CrmServer().start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("crm.server", server.url());
        // Retrofit posts callbacks to the main thread only where it finds Android by this name;
        // Robolectric's JVM has another, so without it callbacks would run on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void resetServer() throws ClassNotFoundException {
        server.store.reset();
        server.otps.clear();
        // Material's SnackbarManager is static: a snackbar that an earlier test left showing (its
        // timeout lost with that test's looper) would keep this test's snackbars from showing.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        ShadowKeptSnackbar.SHOWN.clear();
        // Endless animations of an earlier test (the dashboard's) keep the main thread's
        // AnimationHandler waiting on that test's frame callback, so no animator, a snackbar's
        // among them, would run again: each test starts with a fresh one.
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(Class.forName("android.animation.AnimationHandler"), "sAnimatorHandler")).remove();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /**
     * Takes the step with the server out of reach (Utils.base_urlv1 at a closed port, as when the
     * network drops) and waits for the screen's failure toast; the server is back afterwards.
     */
    public static void unreachable(Runnable step) {
        String root = Utils.base_urlv1;
        Utils.base_urlv1 = "http://127.0.0.1:1/crm/api_v1/";
        try {
            step.run();
            waitFor(() -> "Something went wrong at server!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Utils.base_urlv1 = root;
        }
    }

    /** Waits for the activity to start another one and returns it created, started and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    public static LoginActivity startApp() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in as the seed vendor and returns the home screen that opens. */
    public static HomeActivity signIn() {
        LoginActivity login = startApp();
        type(login, R.id.et_signin_phone, VENDOR_PHONE);
        type(login, R.id.et_signin_password, VENDOR_PASSWORD);
        click(login, R.id.btn_signin);
        return next(login, HomeActivity.class);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar the activity shows, or null. */
    public static String snackText(Activity a) {
        TextView t = find(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** The last view in the tree with the id (the newest snackbar, say), or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View v, int id) {
        V found = v.getId() == id ? (V) v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V inner = find(g.getChildAt(i), id);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }
}
