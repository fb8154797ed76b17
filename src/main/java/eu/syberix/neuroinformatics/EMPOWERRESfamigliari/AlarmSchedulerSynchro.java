/*
 * Registers a repeating broadcast that wakes the device and delivers to DailyCheckAnswersReceiver
 * every syncInterval seconds, starting now. It also records a code in the "AlarmPrefs" preferences
 * under "alarm_codes"; the static fields keep that preferences object and set after each call.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class AlarmSchedulerSynchro {


    static SharedPreferences prefs ;
    static Set<String> alarmCodes;
    public static void scheduleAlarm(Context context,  int syncInterval) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, DailyCheckAnswersReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling again
        // replaces the existing alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int alarmCode = 0 ;

        prefs = context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
        // The set that getStringSet returns must not be changed: a copy is changed and saved.
        alarmCodes = new HashSet<>(prefs.getStringSet("alarm_codes", new HashSet<>()));


        alarmCodes.add(String.valueOf(alarmCode));
        prefs.edit().putStringSet("alarm_codes", alarmCodes).apply();


        Calendar calendar = Calendar.getInstance();
        // The first trigger is the current time, so the alarm fires at once. Then it repeats every
        // syncInterval * 1000 ms: 900 becomes 900000. The product is int arithmetic, so values
        // above 2147483 overflow.
        calendar.setTimeInMillis(System.currentTimeMillis());


        // Imposta la sveglia per ripetersi ogni x secondi
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    syncInterval * 1000, pendingIntent);

            Log.i("AlarmScheduler", "AlarmManager impostato per: " + calendar.getTime());


    }
}
