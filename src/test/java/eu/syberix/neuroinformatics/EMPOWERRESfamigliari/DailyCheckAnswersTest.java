/*
 * Checks the repeating sync alarm. Fired against an empty answers table, it posts nothing to the
 * ER_synchro_db script. After two rows go into ER_Risposte, it posts one request per row, in
 * insertion order, with each column as text. The posts come later, off the main thread, so the
 * test polls the database file and the study server.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DailyCheckAnswersTest extends AppTestSupport {

    /** Fires the repeating alarm that scheduleAlarm set, as the system does when it comes due. */
    static void fireAlarm() throws Exception {
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = shadowOf(alarms).peekNextScheduledAlarm().operation;
        operation.send();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theAlarmPostsEveryStoredRowAndNothingForAnEmptyTable() throws Exception {
        AlarmSchedulerSynchro.scheduleAlarm(context(), 900);

        fireAlarm();
        File db = context().getDatabasePath("DB_EMPOWERRES");
        // Waits up to ten seconds (100 × 100 ms) for the receiver to create DB_EMPOWERRES, so the
        // inserts below find their table; the extra half second gives a stray upload time to
        // arrive before the zero is asserted.
        for (int i = 0; i < 100 && !db.exists(); i++) Thread.sleep(100);
        Thread.sleep(500);
        assertEquals(0, posts("ER_synchro_db").size());

        SQLiteDatabase answers = context().openOrCreateDatabase("DB_EMPOWERRES", Context.MODE_PRIVATE, null);
        // Eleven values in table column order: the ninth, 2, is expected back as
        // INT_REL_PERC_solo, and in the second row the fifth is data_ora_risposta and the last, 0,
        // is SYNTOMS.
        answers.execSQL("INSERT INTO ER_Risposte VALUES ('S01', 'T1', 'mattina', '2026-12-17 09:00', '2026-12-17 09:05', 3, 40, 'amici', 2, 5, 1)");
        answers.execSQL("INSERT INTO ER_Risposte VALUES ('S01', 'T1', 'sera', '2026-12-17 20:00', '2026-12-17 20:01', 1, 10, 'famiglia', 4, 6, 0)");
        answers.close();

        fireAlarm();
        // Polls until two posts arrive, then asserts exactly two, so a row sent twice would give
        // three and fail.
        for (int i = 0; i < 100 && posts("ER_synchro_db").size() < 2; i++) Thread.sleep(100);
        List<Map<String, String>> posts = posts("ER_synchro_db");
        assertEquals(2, posts.size());
        assertEquals("mattina", posts.get(0).get("notifica"));
        assertEquals("2", posts.get(0).get("INT_REL_PERC_solo"));
        assertEquals("sera", posts.get(1).get("notifica"));
        assertEquals("2026-12-17 20:01", posts.get(1).get("data_ora_risposta"));
        assertEquals("0", posts.get(1).get("SYNTOMS"));
    }
}
