package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import studyserver.StudyServer;

/**
 * What every test of the app shares: the stand-in study server on a loopback port, the settings
 * that point the app at it and at this machine for its connectivity check, and the steps a user
 * takes between screens.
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

    /** Online pings this machine; offline pings no address at all, so the check fails. */
    static void online(boolean online) {
        System.setProperty("empower.ping.host", online ? "127.0.0.1" : "");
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
