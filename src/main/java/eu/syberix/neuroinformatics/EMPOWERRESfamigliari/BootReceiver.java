/*
 * Runs after the device restarts and decides whether to set up the daily notification again. It
 * reads a start and end date saved as text in "ER_PREFS" and does nothing if either is missing.
 * When today lies in the period, both ends included, it passes both dates to
 * NotificationScheduler.scheduleDailyNotification.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.d("BootReceiver", "📱 Riavvio rilevato — controllo date per riprogrammare la notifica");

            SharedPreferences prefs = context.getSharedPreferences("ER_PREFS", Context.MODE_PRIVATE);
            String dataInizioStr = prefs.getString("data_inizio", null);
            String dataFineStr   = prefs.getString("data_fine", null);
            Log.i( "Reboot data inizio" , String.valueOf(dataInizioStr));
            Log.i("Reboot data fine", String.valueOf(dataFineStr));
            if (dataInizioStr == null || dataFineStr == null) {
                Log.d("BootReceiver", "⚠️ Nessuna data salvata — non riprogrammo nulla");
                return;
            }

            // The java.time classes used below need API 26, so on older versions nothing is
            // rescheduled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Saved strings must be four-digit year, month, day joined by dashes. Any other
                // text makes parse throw, and that is not caught here.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate dataInizio = LocalDate.parse(dataInizioStr, formatter);
                LocalDate dataFine   = LocalDate.parse(dataFineStr, formatter);
                LocalDate oggi       = LocalDate.now();

                // Equivalent to start <= today <= end. On the end date itself both tests hold, so
                // the notification is still rescheduled.
                if ((oggi.isEqual(dataInizio) || oggi.isAfter(dataInizio)) &&
                        (oggi.isEqual(dataFine)   || oggi.isBefore(dataFine))) {

                    // ✅ Siamo nel periodo → riprogramma la sveglia
                    NotificationScheduler.scheduleDailyNotification(context, dataInizio, dataFine);
                    Log.d("BootReceiver", "⏰ Notifica giornaliera riprogrammata dal reboot");
                } else {
                    Log.d("BootReceiver", "📅 Siamo fuori dal periodo, nessuna notifica riprogrammata");
                }
            }
        }
    }
}
