/*
 * Drives the start screen opened from the launcher entry. A matching code pair and a time point
 * lead to SCALE with the code as PIN. They also save the time point in ER_PREFS and set a
 * repeating alarm aimed at DailyCheckAnswersReceiver. Each of three input mistakes must show one
 * toast, start no screen and leave the time point unsaved.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestSupport {

    /** The start screen, opened as the launcher opens it: from the manifest's launcher entry. */
    static Activity launch() throws ClassNotFoundException {
        // Resolves the start screen from the manifest, so the test follows whatever class is
        // marked as launcher; asSubclass throws ClassCastException if that class is not an
        // Activity.
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    /**
     * Fills code, repeated code and time point, then taps login; tap idles the main looper, so the
     * result is visible at once.
     */
    static void type(Activity start, String code, String repeat, String timePoint) {
        ((EditText) start.findViewById(R.id.password)).setText(code);
        ((EditText) start.findViewById(R.id.passwordcontrollo)).setText(repeat);
        ((EditText) start.findViewById(R.id.timepoint)).setText(timePoint);
        tap(start, R.id.loginButton);
    }

    @Test
    public void codeAndTimePointOpenTheMenuAndScheduleTheUpload() throws Exception {
        Activity start = launch();
        type(start, "F001", "F001", "T0");

        SCALE menu = next(start, SCALE.class);
        assertEquals("F001", menu.PIN);
        assertEquals("T0", context().getSharedPreferences("ER_PREFS", Context.MODE_PRIVATE).getString("Time_point", null));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // 900 000 ms is fifteen minutes between uploads.
        assertEquals(900_000L, alarm.getIntervalMs());
        assertEquals(DailyCheckAnswersReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void mistakesKeepTheStartScreenWithAMessage() throws Exception {
        Activity start = launch();
        // Empty code, two codes that differ, and an empty time point; each must be refused on its
        // own.
        String[][] mistakes = {{"", "", "T0"}, {"F001", "F002", "T0"}, {"F001", "F001", ""}};
        for (String[] mistake : mistakes) {
            // Resetting makes the count cover only this attempt, so exactly one toast per mistake
            // is required.
            ShadowToast.reset();
            type(start, mistake[0], mistake[1], mistake[2]);
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(shadowOf(start).getNextStartedActivity());
        }
        // Checked after all three attempts, so none of the refused inputs may have stored a time
        // point.
        assertNull(context().getSharedPreferences("ER_PREFS", Context.MODE_PRIVATE).getString("Time_point", null));
    }
}
