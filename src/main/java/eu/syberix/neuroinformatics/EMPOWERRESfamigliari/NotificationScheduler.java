/*
 * Runs the daily study reminder as a repeating alarm whose broadcast returns to this receiver with
 * the start and end dates as ISO text. On each delivery onReceive compares today with those dates:
 * after the end it cancels the alarm, before the start it does nothing, and otherwise it posts a
 * notification that opens MainActivity. Scheduling and cancelling both build their PendingIntent
 * through promemoria, so the two must keep matching.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.time.LocalDate;

/**
 * The daily reminder of the study period: a repeating alarm whose broadcast comes back here. On a
 * day within the period it posts a notification that opens the start screen; after the period it
 * cancels the alarm.
 */
public class NotificationScheduler extends BroadcastReceiver {

    public static void scheduleDailyNotification(Context context, LocalDate dataInizio, LocalDate dataFine) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first firing is now, then one each day; RTC_WAKEUP wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                AlarmManager.INTERVAL_DAY, promemoria(context, dataInizio.toString(), dataFine.toString()));
        Log.d("NotificationScheduler", "Promemoria giornaliero dal " + dataInizio + " al " + dataFine);
    }

    private static PendingIntent promemoria(Context context, String dataInizio, String dataFine) {
        Intent intent = new Intent(context, NotificationScheduler.class)
                .putExtra("data_inizio", dataInizio)
                .putExtra("data_fine", dataFine);
        // Request code 1 with FLAG_UPDATE_CURRENT makes a later schedule replace the extras of the
        // same PendingIntent, so one reminder alarm exists, and the cancel matches it.
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String dataInizio = intent.getStringExtra("data_inizio");
        String dataFine = intent.getStringExtra("data_fine");
        LocalDate oggi = LocalDate.now();
        // Only days after the end cancel, so the end date itself still notifies.
        if (oggi.isAfter(LocalDate.parse(dataFine))) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(promemoria(context, dataInizio, dataFine));
            return;
        }
        // The start date itself notifies.
        if (oggi.isBefore(LocalDate.parse(dataInizio))) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("promemoria", "Promemoria", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent apri = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 replaces an earlier reminder that is still shown.
        manager.notify(1, new Notification.Builder(context, "promemoria")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("EMPOWER RES")
                .setContentText("Ricordati di compilare i questionari di oggi")
                .setContentIntent(apri)
                .setAutoCancel(true)
                .build());
    }
}
