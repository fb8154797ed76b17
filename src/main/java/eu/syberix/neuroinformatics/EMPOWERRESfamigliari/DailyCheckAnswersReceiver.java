/*
 * Turns each alarm broadcast into work for DailyCheckAnswersService, so the upload runs on a
 * background worker instead of in onReceive.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DailyCheckAnswersReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Context appContext = context.getApplicationContext();
        if (appContext == null) appContext = context;
        Intent service = new Intent(appContext, DailyCheckAnswersService.class);

        // The raw context is passed here; only the Intent uses the application context.
        DailyCheckAnswersService.enqueueWork(context, service);



    }
}
