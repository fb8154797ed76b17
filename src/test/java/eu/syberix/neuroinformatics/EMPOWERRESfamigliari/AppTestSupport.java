package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.List;
import java.util.Map;

import studyserver.StudyServer;

/**
 * What every test of the app shares: the stand-in study server on a loopback port, the settings
 * that point the app at it, the device's network state for its connectivity check, and the steps a
 * user takes between screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    static final int RED = 0xffcc0000, ORANGE = 0xffff8800, GREEN = 0xff669900;

    static StudyServer server;

    @Before
    public void pointAtThisMachine() throws Exception {
        if (server == null) {
            server = StudyServer.start();
        }
        System.setProperty("empower.server", server.url());
        System.setProperty("empower.sync.server", server.url());
        online(true);
    }

    /** Online: the active network is one that Android has validated; offline: there is no network. */
    static void online(boolean online) {
        ConnectivityManager network = context().getSystemService(ConnectivityManager.class);
        if (online) {
            shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), new NetworkCapabilities.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build());
        } else {
            shadowOf(network).setActiveNetworkInfo(null);
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void timePoint(String timePoint) {
        context().getSharedPreferences("ER_PREFS", Context.MODE_PRIVATE).edit().putString("Time_point", timePoint).commit();
    }

    /** Opens a screen as the app does, with the subject code under "key". */
    static <T extends Activity> T open(Class<T> screen, String code) {
        Intent intent = new Intent(context(), screen).putExtra("key", code);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the last step started: it must be of the given class, and is opened. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A security manager that allows everything; a test overrides the one check it refuses. */
    @SuppressWarnings("removal")
    static class Permissive extends SecurityManager {
        @Override public void checkPermission(Permission perm) { }
        @Override public void checkPermission(Permission perm, Object context) { }
    }

    /** Runs the step with this security manager in place, then puts the earlier one back. */
    @SuppressWarnings("removal")
    static void under(SecurityManager manager, Runnable step) {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(manager);
        try {
            step.run();
        } finally {
            System.setSecurityManager(old);
        }
    }

    /** Taps as on a device with no usable ping binary: starting a process fails. */
    static void tapWithoutPing(Activity screen, int... ids) {
        under(new Permissive() {
            @Override public void checkExec(String command) { throw new SecurityException("no " + command); }
        }, () -> tap(screen, ids));
    }

    /** Taps the views with these ids, in order. */
    static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    static int colour(Activity screen, int buttonId) {
        return ((ColorDrawable) screen.findViewById(buttonId).getBackground()).getColor();
    }

    static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    /** Waits up to ten seconds for the study server to hold the row for this code. */
    static Map<String, String> awaitRow(String script, String code) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Map<String, String> row : server.rows(script)) {
                if (code.equals(row.get("codice_soggetto"))) {
                    return row;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the study server got no " + script + " row for " + code);
    }

    static List<Map<String, String>> posts(String script) {
        return server.posts(script);
    }
}
