/*
 * Checks what a boot broadcast does with the period stored in ER_PREFS. A period that holds today
 * gets a daily repeating alarm whose notification opens MainActivity. No dates, a future period or
 * a past one gets no alarm. An alarm that fires after the period ends leaves nothing scheduled and
 * shows nothing. boot writes the dates before the broadcast, and alarms() and notifications() read
 * back what the shadows recorded.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

public class BootReceiverTest extends AppTestSupport {

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * With inizio null nothing is written, so the receiver sees whatever ER_PREFS already holds;
     * fine must be non-null whenever inizio is, as its toString is called.
     */
    static void boot(LocalDate inizio, LocalDate fine) {
        if (inizio != null) {
            context().getSharedPreferences("ER_PREFS", Context.MODE_PRIVATE).edit()
                    .putString("data_inizio", inizio.toString()).putString("data_fine", fine.toString()).commit();
        }
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs queued main-thread work, such as delivering the broadcast, so the alarm exists
        // before the test inspects it.
        ShadowLooper.idleMainLooper();
    }

    static NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aBootWithinThePeriodRestoresTheDailyReminder() throws Exception {
        LocalDate oggi = LocalDate.now();
        boot(oggi.minusDays(3), oggi);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Sending the stored PendingIntent stands in for the system firing the alarm.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        Notification reminder = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aBootOutsideThePeriodOrWithoutDatesSchedulesNothing() {
        // Three runs in turn: no dates, a period from tomorrow to thirty days ahead, and one from
        // thirty days ago to yesterday; today lies outside each, so every check expects no alarm.
        boot(null, null);
        assertNull(alarms().peekNextScheduledAlarm());
        boot(LocalDate.now().plusDays(1), LocalDate.now().plusDays(30));
        assertNull(alarms().peekNextScheduledAlarm());
        boot(LocalDate.now().minusDays(30), LocalDate.now().minusDays(1));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void theReminderAfterThePeriodCancelsItselfWithoutNotifying() throws Exception {
        // The period ended yesterday and is scheduled directly, not through boot, so only the
        // firing alarm's own check can stop it.
        NotificationScheduler.scheduleDailyNotification(context(), LocalDate.now().minusDays(10), LocalDate.now().minusDays(1));
        alarms().peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();

        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(0, shadowOf(notifications()).size());
    }
}
