/*
 * Uploads every stored answer row to a remote script when the repeating alarm fires. onHandleWork
 * opens the local SQLite database, creates ER_Risposte if it does not exist, and walks every row.
 * It copies each column into the instance fields and turns nulls into empty strings. Then it calls
 * performNetworkOperation, which reads those same fields to build one form-encoded POST per row.
 * The fields are shared state, so each row's values must be set before the send for that row. The
 * work runs on JobIntentService's background thread.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class DailyCheckAnswersService extends JobIntentService {

    /**
     * enqueueWork must use the same job ID every time for this service class.
     */
    private static final int JOB_ID = 12345;
    String codice_soggetto;
    String Time_point;
    String notifica;
    String data_ora_risposta;
    String Data_apertura_ESM;
    String ACT_TRACK;
    String ACT_TRACK_PERC;
    String INT_REL;
    String INT_REL_PERC_solo;
    String INT_REL_PERC_altri;
    String SYNTOMS;




    static public void enqueueWork(Context context, Intent work) {
        enqueueWork(context, DailyCheckAnswersService.class, JOB_ID, work);

    }

    /**
     * Shared across rows and runs of performNetworkOperation. Each response is appended to what it
     * already holds, and a failure overwrites it with "Error".
     */
    String result="null";

    @Override
    protected void onHandleWork(@NonNull Intent intent) {


        Log.i("Sincronizzazione", "partita");


        SQLiteDatabase liteDatabase =  openOrCreateDatabase("DB_EMPOWERRES", Context.MODE_PRIVATE, null);

        // The column list here must match the names read by getColumnIndex below and the POST
        // keys. Otherwise getColumnIndex returns -1.
        liteDatabase.execSQL("CREATE TABLE IF NOT EXISTS ER_Risposte (codice_soggetto VARCHAR, Time_point VARCHAR, notifica VARCHAR, Data_apertura_ESM VARCHAR, data_ora_risposta VARCHAR, ACT_TRACK INT, ACT_TRACK_PERC INT, INT_REL VARCHAR, INT_REL_PERC_solo INT, INT_REL_PERC_altri INT, SYNTOMS INT)");


        Cursor cursor = liteDatabase.rawQuery("SELECT * FROM ER_Risposte", null);

        int codice_soggettoIndex = cursor.getColumnIndex("codice_soggetto");
        int Time_pointIndex = cursor.getColumnIndex("Time_point");
        int notificaIndex = cursor.getColumnIndex("notifica");
        int Data_apertura_ESMIndex = cursor.getColumnIndex("Data_apertura_ESM");
        int data_ora_rispostaIndex = cursor.getColumnIndex("data_ora_risposta");
        int ACT_TRACKIndex = cursor.getColumnIndex("ACT_TRACK");
        int ACT_TRACK_PERCIndex = cursor.getColumnIndex("ACT_TRACK_PERC");
        int INT_RELIndex = cursor.getColumnIndex("INT_REL");
        int INT_REL_PERC_soloIndex = cursor.getColumnIndex("INT_REL_PERC_solo");
        int INT_REL_PERC_altriIndex = cursor.getColumnIndex("INT_REL_PERC_altri");
        int SYNTOMSIndex = cursor.getColumnIndex("SYNTOMS");


        // On an empty table the cursor is already after the last row, so the loop body never runs.
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            // getString also reads the INT columns, returning their text form, so all values are
            // sent as strings.
            codice_soggetto = cursor.getString(codice_soggettoIndex);
            Time_point = cursor.getString(Time_pointIndex);
            notifica = cursor.getString(notificaIndex);
            data_ora_risposta = cursor.getString(data_ora_rispostaIndex);
            Data_apertura_ESM = cursor.getString(Data_apertura_ESMIndex);
            ACT_TRACK = cursor.getString(ACT_TRACKIndex);
            ACT_TRACK_PERC = cursor.getString(ACT_TRACK_PERCIndex);
            INT_REL = cursor.getString(INT_RELIndex);
            INT_REL_PERC_solo = cursor.getString(INT_REL_PERC_soloIndex);
            INT_REL_PERC_altri = cursor.getString(INT_REL_PERC_altriIndex);
            SYNTOMS = cursor.getString(SYNTOMSIndex);




// Controllo che i valori non siano null
            if (codice_soggetto == null) codice_soggetto = "";
            // Empty strings stand in for SQL NULL because URLEncoder.encode throws
            // NullPointerException on a null value. A missing answer is therefore sent as an empty
            // parameter.
            if (Time_point == null) Time_point = "";
            if (notifica == null) notifica = "";
            if (Data_apertura_ESM == null) Data_apertura_ESM = "";
            if (data_ora_risposta == null) data_ora_risposta = "";
            if (ACT_TRACK == null) ACT_TRACK = "";
            if (ACT_TRACK_PERC == null) ACT_TRACK_PERC = "";
            if (INT_REL == null) INT_REL = "";
            if (INT_REL_PERC_solo == null) INT_REL_PERC_solo = "";
            if (INT_REL_PERC_altri == null) INT_REL_PERC_altri = "";
            if (SYNTOMS == null) SYNTOMS = "";


            // Esegui l'operazione di rete
            performNetworkOperation();



            // Avanza al prossimo record
            cursor.moveToNext();
        }

        // All rows are sent inside the loop before the cursor and database are closed. Each run
        // posts the whole table again, one request per row.
        cursor.close();
        liteDatabase.close();



    }

    /**
     * Builds key=value pairs joined by "&" from the current field values and POSTs them. It reads
     * the whole response body and returns the shared result. Errors are caught and logged, so one
     * failing row does not stop the loop in onHandleWork.
     */
    private String performNetworkOperation() {


    Log.i("phone synchro", "sto inviando i dati di phone usage al server");

        HttpURLConnection conn = null;
        try {
            // The server base comes from the "empower.sync.server" system property, with a
            // built-in default when it is unset.
            URL url = new URL(System.getProperty("empower.sync.server", "https://sync-server.example") + "/scripts_android/EMPOWERRES/ER_synchro_db.php");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // Prepara i parametri di POST
            String postData =
                    URLEncoder.encode("codice_soggetto", "UTF-8") + "=" + URLEncoder.encode(codice_soggetto, "UTF-8") + "&" +
                            URLEncoder.encode("Time_point", "UTF-8") + "=" + URLEncoder.encode(Time_point, "UTF-8") + "&" +
                            URLEncoder.encode("notifica", "UTF-8") + "=" + URLEncoder.encode(notifica, "UTF-8") + "&" +
                            URLEncoder.encode("Data_apertura_ESM", "UTF-8") + "=" + URLEncoder.encode(Data_apertura_ESM, "UTF-8") + "&" +
                            URLEncoder.encode("data_ora_risposta", "UTF-8") + "=" + URLEncoder.encode(data_ora_risposta, "UTF-8") + "&" +
                            URLEncoder.encode("ACT_TRACK", "UTF-8") + "=" + URLEncoder.encode(ACT_TRACK, "UTF-8") + "&" +
                            URLEncoder.encode("ACT_TRACK_PERC", "UTF-8") + "=" + URLEncoder.encode(ACT_TRACK_PERC, "UTF-8") + "&" +
                            URLEncoder.encode("INT_REL", "UTF-8") + "=" + URLEncoder.encode(INT_REL, "UTF-8") + "&" +
                            URLEncoder.encode("INT_REL_PERC_solo", "UTF-8") + "=" + URLEncoder.encode(INT_REL_PERC_solo, "UTF-8") + "&" +
                            URLEncoder.encode("INT_REL_PERC_altri", "UTF-8") + "=" + URLEncoder.encode(INT_REL_PERC_altri, "UTF-8") + "&" +
                            URLEncoder.encode("SYNTOMS", "UTF-8") + "=" + URLEncoder.encode(SYNTOMS, "UTF-8");

            // Invia i dati
            try (OutputStream os = conn.getOutputStream()) {
                // URL-encoded text is ASCII only, so the platform default charset used by getBytes
                // does not change the bytes.
                os.write(postData.getBytes());
            }

            // Leggi la risposta
            try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;

                // readLine drops line endings, so multi-line responses are joined with no
                // separator.
                while ((line = br.readLine()) != null) {
                    result = result + line;
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
            // HttpURLConnection's getInputStream throws IOException for error status codes, so an
            // HTTP error also ends up here.
            result = "Error"; // In caso di errore
        } finally {
            // Runs after success or failure, releasing the connection for each row.
            if (conn != null) conn.disconnect();
        }
        return result;
    }

    @Override
    public boolean onStopCurrentWork() {


        // Returning true asks JobIntentService to reschedule the work if the system stops it
        // early, so the whole table is sent again later.
        return true;
    }
}
