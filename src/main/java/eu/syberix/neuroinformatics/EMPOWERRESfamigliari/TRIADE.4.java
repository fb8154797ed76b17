package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TRIADE extends AppCompatActivity {

    /**
     * Null means the item has not been answered yet. It stays null until a radio click sets it.
     */
    private Integer TRIADE_CtoPT_1 = null;
    private Integer TRIADE_CtoPT_6 = null;

    // Metodo che saluva nella variabile la risposta data
    void onTriadeRadioClick(RadioButton rbTRIADE_CtoPT_6_1,
                            RadioButton rbTRIADE_CtoPT_6_2,
                            RadioButton rbTRIADE_CtoPT_6_3,
                            RadioButton rbTRIADE_CtoPT_6_4,
                            RadioButton rbTRIADE_CtoPT_6_5,
                            RadioButton rbTRIADE_CtoPT_6_6,
                            RadioButton rbTRIADE_CtoPT_6_7,
                            View view) {
        // All seven buttons are cleared first and only then is the tapped one checked. This keeps
        // exactly one selected however the buttons are laid out. Doing it the other way round
        // would also clear the tapped button.
        rbTRIADE_CtoPT_6_1.setChecked(false);
        rbTRIADE_CtoPT_6_2.setChecked(false);
        rbTRIADE_CtoPT_6_3.setChecked(false);
        rbTRIADE_CtoPT_6_4.setChecked(false);
        rbTRIADE_CtoPT_6_5.setChecked(false);
        rbTRIADE_CtoPT_6_6.setChecked(false);
        rbTRIADE_CtoPT_6_7.setChecked(false);

        // The view must be one of the seven RadioButtons, otherwise the cast throws.
        RadioButton radioButton = (RadioButton) view;
        radioButton.setChecked(true);

        // Salva nella variabile le scelte in base all'ID del radiobutton
        if (view.getId() == R.id.rb_TRIADE_CtoPT_6_1) {
            TRIADE_CtoPT_6 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_6_2) {
            TRIADE_CtoPT_6 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_6_3) {
            TRIADE_CtoPT_6 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_6_4) {
            TRIADE_CtoPT_6 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_6_5) {
            TRIADE_CtoPT_6 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_6_6) {
            TRIADE_CtoPT_6 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_6_7) {
            TRIADE_CtoPT_6 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoPT_1: " + TRIADE_CtoPT_1);
    }



    /**
     * This runs one ping and treats exit status 0 as reachable. waitFor blocks the calling thread
     * until ping ends. Any exception, including interruption or a missing ping binary, gives
     * false.
     */
    private boolean isInternetAvailable() {
        try {
            Process process = Runtime.getRuntime().exec("ping -c 1 8.8.8.8");
            return process.waitFor() == 0; // se il ping funziona ritorna true
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null becomes the four-letter text "null" rather than an omitted field, so every item name is
     * always present in the POST body. For example, 4 gives "4" and null gives "null".
     */
    String safeValue(Integer value) {
        return value != null ? value.toString() : "null";
    }

    private void inviaAlServer(
            String codice_soggetto,
            Integer ctoP1,
            Integer ctoP2,
            Integer ctoP3,
            Integer ctoP4,
            Integer ctoP5,
            Integer ctoP6,
            Integer ctoP7,
            Integer ctoP8,
            Integer ctoP9,
            Integer ctoP10,
            Integer ctoP11,
            Integer ctoP12,
            Integer ctoP13,
            Integer ctoP14,
            Integer ctoP15,
            Integer ctoP16,
            Integer ctoP17,
            Integer ctoT1,
            Integer ctoT2,
            Integer ctoT3,
            Integer ctoT4,
            Integer ctoT5,
            Integer ctoT6,
            Integer ctoT7,
            Integer ctoT8,
            Integer ctoT9,
            Integer ctoT10,
            Integer ctoT11,
            Integer ctoT12,
            Integer ctoT13,
            Integer ctoT14,
            Integer ctoT15,
            Integer ctoT16,
            Integer ctoT17,
            Integer ctoT18,
            Integer ctoT19,
            Integer ctoPT1,
            Integer ctoPT2,
            Integer ctoPT3,
            Integer ctoPT4,
            Integer ctoPT5,
            Integer ctoPT6
    ) {


        // Android forbids network I/O on the main thread, so the request runs on its own thread.
        // The method returns at once, the caller never learns the outcome, and any failure only
        // reaches the log.
        new Thread(() -> {
            try {

                // This is the device's date at the moment of sending, in the default locale, not
                // the date the answers were stored. It is appended without URL encoding.
                String dataCorrente = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                URL url = new URL("https://www.survey-server.example/scripts_android/EMPOWERRES/ER_TRIADE_famigliari.php");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                // If no time point was ever saved, String.valueOf turns the null into the text
                // "null", and that literal is what the server receives. The same applies to a null
                // codice_soggetto.
                SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                String Time_point = prefs.getString("Time_point", null);
                // The parameter names and their order must stay the same as the fields the server
                // script reads. The 17 CtoP, 19 CtoT and 6 CtoPT items follow the same order as
                // the columns of the local table.
                String postData =
                        "codice_soggetto=" + URLEncoder.encode(String.valueOf(codice_soggetto), "UTF-8") +
                                "&Time_point=" + URLEncoder.encode(String.valueOf(Time_point), "UTF-8") +
                                "&TRIADE_CtoP_01=" + URLEncoder.encode(safeValue(ctoP1), "UTF-8") +
                                "&TRIADE_CtoP_02=" + URLEncoder.encode(safeValue(ctoP2), "UTF-8") +
                                "&TRIADE_CtoP_03=" + URLEncoder.encode(safeValue(ctoP3), "UTF-8") +
                                "&TRIADE_CtoP_04=" + URLEncoder.encode(safeValue(ctoP4), "UTF-8") +
                                "&TRIADE_CtoP_05=" + URLEncoder.encode(safeValue(ctoP5), "UTF-8") +
                                "&TRIADE_CtoP_06=" + URLEncoder.encode(safeValue(ctoP6), "UTF-8") +
                                "&TRIADE_CtoP_07=" + URLEncoder.encode(safeValue(ctoP7), "UTF-8") +
                                "&TRIADE_CtoP_08=" + URLEncoder.encode(safeValue(ctoP8), "UTF-8") +
                                "&TRIADE_CtoP_09=" + URLEncoder.encode(safeValue(ctoP9), "UTF-8") +
                                "&TRIADE_CtoP_10=" + URLEncoder.encode(safeValue(ctoP10), "UTF-8") +
                                "&TRIADE_CtoP_11=" + URLEncoder.encode(safeValue(ctoP11), "UTF-8") +
                                "&TRIADE_CtoP_12=" + URLEncoder.encode(safeValue(ctoP12), "UTF-8") +
                                "&TRIADE_CtoP_13=" + URLEncoder.encode(safeValue(ctoP13), "UTF-8") +
                                "&TRIADE_CtoP_14=" + URLEncoder.encode(safeValue(ctoP14), "UTF-8") +
                                "&TRIADE_CtoP_15=" + URLEncoder.encode(safeValue(ctoP15), "UTF-8") +
                                "&TRIADE_CtoP_16=" + URLEncoder.encode(safeValue(ctoP16), "UTF-8") +
                                "&TRIADE_CtoP_17=" + URLEncoder.encode(safeValue(ctoP17), "UTF-8") +
                                "&TRIADE_CtoT_01=" + URLEncoder.encode(safeValue(ctoT1), "UTF-8") +
                                "&TRIADE_CtoT_02=" + URLEncoder.encode(safeValue(ctoT2), "UTF-8") +
                                "&TRIADE_CtoT_03=" + URLEncoder.encode(safeValue(ctoT3), "UTF-8") +
                                "&TRIADE_CtoT_04=" + URLEncoder.encode(safeValue(ctoT4), "UTF-8") +
                                "&TRIADE_CtoT_05=" + URLEncoder.encode(safeValue(ctoT5), "UTF-8") +
                                "&TRIADE_CtoT_06=" + URLEncoder.encode(safeValue(ctoT6), "UTF-8") +
                                "&TRIADE_CtoT_07=" + URLEncoder.encode(safeValue(ctoT7), "UTF-8") +
                                "&TRIADE_CtoT_08=" + URLEncoder.encode(safeValue(ctoT8), "UTF-8") +
                                "&TRIADE_CtoT_09=" + URLEncoder.encode(safeValue(ctoT9), "UTF-8") +
                                "&TRIADE_CtoT_10=" + URLEncoder.encode(safeValue(ctoT10), "UTF-8") +
                                "&TRIADE_CtoT_11=" + URLEncoder.encode(safeValue(ctoT11), "UTF-8") +
                                "&TRIADE_CtoT_12=" + URLEncoder.encode(safeValue(ctoT12), "UTF-8") +
                                "&TRIADE_CtoT_13=" + URLEncoder.encode(safeValue(ctoT13), "UTF-8") +
                                "&TRIADE_CtoT_14=" + URLEncoder.encode(safeValue(ctoT14), "UTF-8") +
                                "&TRIADE_CtoT_15=" + URLEncoder.encode(safeValue(ctoT15), "UTF-8") +
                                "&TRIADE_CtoT_16=" + URLEncoder.encode(safeValue(ctoT16), "UTF-8") +
                                "&TRIADE_CtoT_17=" + URLEncoder.encode(safeValue(ctoT17), "UTF-8") +
                                "&TRIADE_CtoT_18=" + URLEncoder.encode(safeValue(ctoT18), "UTF-8") +
                                "&TRIADE_CtoT_19=" + URLEncoder.encode(safeValue(ctoT19), "UTF-8") +
                                "&TRIADE_CtoPT_01=" + URLEncoder.encode(safeValue(ctoPT1), "UTF-8") +
                                "&TRIADE_CtoPT_02=" + URLEncoder.encode(safeValue(ctoPT2), "UTF-8") +
                                "&TRIADE_CtoPT_03=" + URLEncoder.encode(safeValue(ctoPT3), "UTF-8") +
                                "&TRIADE_CtoPT_04=" + URLEncoder.encode(safeValue(ctoPT4), "UTF-8") +
                                "&TRIADE_CtoPT_05=" + URLEncoder.encode(safeValue(ctoPT5), "UTF-8") +
                                "&TRIADE_CtoPT_06=" + URLEncoder.encode(safeValue(ctoPT6), "UTF-8") +
                                "&DATA_TRIADE=" + dataCorrente
                        ;



                OutputStream os = conn.getOutputStream();
                os.write(postData.getBytes());
                // This call completes the request and blocks this background thread until the
                // server answers.
                int responseCode = conn.getResponseCode();
                // For HTTP status 400 and above the body is on the error stream. getInputStream
                // would throw instead of returning it.
                InputStream is = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;

                // The lines are joined without separators, so the logged body loses its line
                // breaks.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }

                reader.close();

                Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response.toString());

                if (conn.getResponseCode() == 200) {

                    Log.d("SERVER", "Dati inviati correttamente");
                } else {
                    Log.e("SERVER", "Errore: " + conn.getResponseCode());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    // Inserisco le singole risposte alle domande nel database
    public static class TRIADEDao {

        private DatabaseHelper dbHelper;


        public TRIADEDao(Context context) {
            dbHelper = new TRIADE.DatabaseHelper(context);
        }

        /**
         * This writes every row to the log as name=value pairs and shows SQL NULL as "NULL". An
         * empty table logs a single warning line. The database is closed afterwards, so it is
         * reopened on the next call.
         */
        public void stampaTutti() {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_TRIADE_famigliari, null);

            if (c.moveToFirst()) {
                do {
                    StringBuilder row = new StringBuilder();
                    // Columns are read by position, so the log follows the table's column order.
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        row.append(c.getColumnName(i))
                                .append("=")
                                .append(c.isNull(i) ? "NULL" : c.getString(i))
                                .append(" | ");
                    }
                    Log.d("DB_DUMP", row.toString());
                } while (c.moveToNext());
            } else {
                Log.d("DB_DUMP", "⚠️ Nessun record trovato");
            }

            c.close();
            db.close();
        }

        public void insertRisposte(
                String Codice_Soggetto,
                String Time_point,
                Integer TRIADE_CtoP_01,
                Integer TRIADE_CtoP_02,
                Integer TRIADE_CtoP_03,
                Integer TRIADE_CtoP_04,
                Integer TRIADE_CtoP_05,
                Integer TRIADE_CtoP_06,
                Integer TRIADE_CtoP_07,
                Integer TRIADE_CtoP_08,
                Integer TRIADE_CtoP_09,
                Integer TRIADE_CtoP_10,
                Integer TRIADE_CtoP_11,
                Integer TRIADE_CtoP_12,
                Integer TRIADE_CtoP_13,
                Integer TRIADE_CtoP_14,
                Integer TRIADE_CtoP_15,
                Integer TRIADE_CtoP_16,
                Integer TRIADE_CtoP_17,
                Integer TRIADE_CtoT_01,
                Integer TRIADE_CtoT_02,
                Integer TRIADE_CtoT_03,
                Integer TRIADE_CtoT_04,
                Integer TRIADE_CtoT_05,
                Integer TRIADE_CtoT_06,
                Integer TRIADE_CtoT_07,
                Integer TRIADE_CtoT_08,
                Integer TRIADE_CtoT_09,
                Integer TRIADE_CtoT_10,
                Integer TRIADE_CtoT_11,
                Integer TRIADE_CtoT_12,
                Integer TRIADE_CtoT_13,
                Integer TRIADE_CtoT_14,
                Integer TRIADE_CtoT_15,
                Integer TRIADE_CtoT_16,
                Integer TRIADE_CtoT_17,
                Integer TRIADE_CtoT_18,
                Integer TRIADE_CtoT_19,
                Integer TRIADE_CtoPT_01,
                Integer TRIADE_CtoPT_02,
                Integer TRIADE_CtoPT_03,
                Integer TRIADE_CtoPT_04,
                Integer TRIADE_CtoPT_05,
                Integer TRIADE_CtoPT_06) {

            // Each call opens the database and closes it at the end, so one DAO holds no open
            // connection between calls.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.codice_soggetto, Codice_Soggetto);
            values.put(DatabaseHelper.Time_point, Time_point);

            // A null Integer is stored as SQL NULL, so an unanswered item stays NULL in its column
            // instead of becoming 0.
            values.put(DatabaseHelper.TRIADE_CtoP_01, TRIADE_CtoP_01);
            values.put(DatabaseHelper.TRIADE_CtoP_02, TRIADE_CtoP_02);
            values.put(DatabaseHelper.TRIADE_CtoP_03, TRIADE_CtoP_03);
            values.put(DatabaseHelper.TRIADE_CtoP_04, TRIADE_CtoP_04);
            values.put(DatabaseHelper.TRIADE_CtoP_05, TRIADE_CtoP_05);
            values.put(DatabaseHelper.TRIADE_CtoP_06, TRIADE_CtoP_06);
            values.put(DatabaseHelper.TRIADE_CtoP_07, TRIADE_CtoP_07);
            values.put(DatabaseHelper.TRIADE_CtoP_08, TRIADE_CtoP_08);
            values.put(DatabaseHelper.TRIADE_CtoP_09, TRIADE_CtoP_09);
            values.put(DatabaseHelper.TRIADE_CtoP_10, TRIADE_CtoP_10);
            values.put(DatabaseHelper.TRIADE_CtoP_11, TRIADE_CtoP_11);
            values.put(DatabaseHelper.TRIADE_CtoP_12, TRIADE_CtoP_12);
            values.put(DatabaseHelper.TRIADE_CtoP_13, TRIADE_CtoP_13);
            values.put(DatabaseHelper.TRIADE_CtoP_14, TRIADE_CtoP_14);
            values.put(DatabaseHelper.TRIADE_CtoP_15, TRIADE_CtoP_15);
            values.put(DatabaseHelper.TRIADE_CtoP_16, TRIADE_CtoP_16);
            values.put(DatabaseHelper.TRIADE_CtoP_17, TRIADE_CtoP_17);

            values.put(DatabaseHelper.TRIADE_CtoT_01, TRIADE_CtoT_01);
            values.put(DatabaseHelper.TRIADE_CtoT_02, TRIADE_CtoT_02);
            values.put(DatabaseHelper.TRIADE_CtoT_03, TRIADE_CtoT_03);
            values.put(DatabaseHelper.TRIADE_CtoT_04, TRIADE_CtoT_04);
            values.put(DatabaseHelper.TRIADE_CtoT_05, TRIADE_CtoT_05);
            values.put(DatabaseHelper.TRIADE_CtoT_06, TRIADE_CtoT_06);
            values.put(DatabaseHelper.TRIADE_CtoT_07, TRIADE_CtoT_07);
            values.put(DatabaseHelper.TRIADE_CtoT_08, TRIADE_CtoT_08);
            values.put(DatabaseHelper.TRIADE_CtoT_09, TRIADE_CtoT_09);
            values.put(DatabaseHelper.TRIADE_CtoT_10, TRIADE_CtoT_10);
            values.put(DatabaseHelper.TRIADE_CtoT_11, TRIADE_CtoT_11);
            values.put(DatabaseHelper.TRIADE_CtoT_12, TRIADE_CtoT_12);
            values.put(DatabaseHelper.TRIADE_CtoT_13, TRIADE_CtoT_13);
            values.put(DatabaseHelper.TRIADE_CtoT_14, TRIADE_CtoT_14);
            values.put(DatabaseHelper.TRIADE_CtoT_15, TRIADE_CtoT_15);
            values.put(DatabaseHelper.TRIADE_CtoT_16, TRIADE_CtoT_16);
            values.put(DatabaseHelper.TRIADE_CtoT_17, TRIADE_CtoT_17);
            values.put(DatabaseHelper.TRIADE_CtoT_18, TRIADE_CtoT_18);
            values.put(DatabaseHelper.TRIADE_CtoT_19, TRIADE_CtoT_19);

            values.put(DatabaseHelper.TRIADE_CtoPT_01, TRIADE_CtoPT_01);
            values.put(DatabaseHelper.TRIADE_CtoPT_02, TRIADE_CtoPT_02);
            values.put(DatabaseHelper.TRIADE_CtoPT_03, TRIADE_CtoPT_03);
            values.put(DatabaseHelper.TRIADE_CtoPT_04, TRIADE_CtoPT_04);
            values.put(DatabaseHelper.TRIADE_CtoPT_05, TRIADE_CtoPT_05);
            values.put(DatabaseHelper.TRIADE_CtoPT_06, TRIADE_CtoPT_06);

            // The table's key is (codice_soggetto, Time_point), so inserting again for the same
            // subject and time point replaces the whole stored row rather than adding a second
            // one. A null subject code or time point breaks the NOT NULL rule on those key
            // columns, and no row is written.
            db.insertWithOnConflict(
                    DatabaseHelper.TABLE_TRIADE_famigliari,
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

            db.close();
        }

    }

    // Salvo il database locale
    public static class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "empower.db";
        /**
         * Changing this number makes SQLiteOpenHelper call onUpgrade or onDowngrade on existing
         * installs. Both of them drop and rebuild the TRIADE table.
         */
        private static final int DATABASE_VERSION = 2;




        // TABELLA TRIADE:
        public static final String TABLE_TRIADE_famigliari = "TABLE_TRIADE_famigliari";

        public static final String codice_soggetto = "codice_soggetto";
        public static final String Time_point = "Time_point";

        public static final String TRIADE_CtoP_01 = "TRIADE_CtoP_01";
        public static final String TRIADE_CtoP_02 = "TRIADE_CtoP_02";
        public static final String TRIADE_CtoP_03 = "TRIADE_CtoP_03";
        public static final String TRIADE_CtoP_04 = "TRIADE_CtoP_04";
        public static final String TRIADE_CtoP_05 = "TRIADE_CtoP_05";
        public static final String TRIADE_CtoP_06 = "TRIADE_CtoP_06";
        public static final String TRIADE_CtoP_07 = "TRIADE_CtoP_07";
        public static final String TRIADE_CtoP_08 = "TRIADE_CtoP_08";
        public static final String TRIADE_CtoP_09 = "TRIADE_CtoP_09";
        public static final String TRIADE_CtoP_10 = "TRIADE_CtoP_10";
        public static final String TRIADE_CtoP_11 = "TRIADE_CtoP_11";
        public static final String TRIADE_CtoP_12 = "TRIADE_CtoP_12";
        public static final String TRIADE_CtoP_13 = "TRIADE_CtoP_13";
        public static final String TRIADE_CtoP_14 = "TRIADE_CtoP_14";
        public static final String TRIADE_CtoP_15 = "TRIADE_CtoP_15";
        public static final String TRIADE_CtoP_16 = "TRIADE_CtoP_16";
        public static final String TRIADE_CtoP_17 = "TRIADE_CtoP_17";

        public static final String TRIADE_CtoT_01 = "TRIADE_CtoT_01";
        public static final String TRIADE_CtoT_02 = "TRIADE_CtoT_02";
        public static final String TRIADE_CtoT_03 = "TRIADE_CtoT_03";
        public static final String TRIADE_CtoT_04 = "TRIADE_CtoT_04";
        public static final String TRIADE_CtoT_05 = "TRIADE_CtoT_05";
        public static final String TRIADE_CtoT_06 = "TRIADE_CtoT_06";
        public static final String TRIADE_CtoT_07 = "TRIADE_CtoT_07";
        public static final String TRIADE_CtoT_08 = "TRIADE_CtoT_08";
        public static final String TRIADE_CtoT_09 = "TRIADE_CtoT_09";
        public static final String TRIADE_CtoT_10 = "TRIADE_CtoT_10";
        public static final String TRIADE_CtoT_11 = "TRIADE_CtoT_11";
        public static final String TRIADE_CtoT_12 = "TRIADE_CtoT_12";
        public static final String TRIADE_CtoT_13 = "TRIADE_CtoT_13";
        public static final String TRIADE_CtoT_14 = "TRIADE_CtoT_14";
        public static final String TRIADE_CtoT_15 = "TRIADE_CtoT_15";
        public static final String TRIADE_CtoT_16 = "TRIADE_CtoT_16";
        public static final String TRIADE_CtoT_17 = "TRIADE_CtoT_17";
        public static final String TRIADE_CtoT_18 = "TRIADE_CtoT_18";
        public static final String TRIADE_CtoT_19 = "TRIADE_CtoT_19";

        public static final String TRIADE_CtoPT_01 = "TRIADE_CtoPT_01";
        public static final String TRIADE_CtoPT_02 = "TRIADE_CtoPT_02";
        public static final String TRIADE_CtoPT_03 = "TRIADE_CtoPT_03";
        public static final String TRIADE_CtoPT_04 = "TRIADE_CtoPT_04";
        public static final String TRIADE_CtoPT_05 = "TRIADE_CtoPT_05";
        public static final String TRIADE_CtoPT_06 = "TRIADE_CtoPT_06";

        /**
         * All instances share the file empower.db. onCreate runs only when that file has no schema
         * yet.
         */
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {
            // The composite primary key allows one row per subject and time point. The
            // replace-on-conflict insert in TRIADEDao depends on it.
            String CREATE_TRIADE_TABLE = "CREATE TABLE " + TABLE_TRIADE_famigliari + " (" +

                    // COLONNE CHIAVE
                    codice_soggetto + " TEXT NOT NULL, " +
                    Time_point + " TEXT NOT NULL, " +

                    // COLONNE RISPOSTE
                    TRIADE_CtoP_01 + " INTEGER, " +
                    TRIADE_CtoP_02 + " INTEGER, " +
                    TRIADE_CtoP_03 + " INTEGER, " +
                    TRIADE_CtoP_04 + " INTEGER, " +
                    TRIADE_CtoP_05 + " INTEGER, " +
                    TRIADE_CtoP_06 + " INTEGER, " +
                    TRIADE_CtoP_07 + " INTEGER, " +
                    TRIADE_CtoP_08 + " INTEGER, " +
                    TRIADE_CtoP_09 + " INTEGER, " +
                    TRIADE_CtoP_10 + " INTEGER, " +
                    TRIADE_CtoP_11 + " INTEGER, " +
                    TRIADE_CtoP_12 + " INTEGER, " +
                    TRIADE_CtoP_13 + " INTEGER, " +
                    TRIADE_CtoP_14 + " INTEGER, " +
                    TRIADE_CtoP_15 + " INTEGER, " +
                    TRIADE_CtoP_16 + " INTEGER, " +
                    TRIADE_CtoP_17 + " INTEGER, " +

                    TRIADE_CtoT_01 + " INTEGER, " +
                    TRIADE_CtoT_02 + " INTEGER, " +
                    TRIADE_CtoT_03 + " INTEGER, " +
                    TRIADE_CtoT_04 + " INTEGER, " +
                    TRIADE_CtoT_05 + " INTEGER, " +
                    TRIADE_CtoT_06 + " INTEGER, " +
                    TRIADE_CtoT_07 + " INTEGER, " +
                    TRIADE_CtoT_08 + " INTEGER, " +
                    TRIADE_CtoT_09 + " INTEGER, " +
                    TRIADE_CtoT_10 + " INTEGER, " +
                    TRIADE_CtoT_11 + " INTEGER, " +
                    TRIADE_CtoT_12 + " INTEGER, " +
                    TRIADE_CtoT_13 + " INTEGER, " +
                    TRIADE_CtoT_14 + " INTEGER, " +
                    TRIADE_CtoT_15 + " INTEGER, " +
                    TRIADE_CtoT_16 + " INTEGER, " +
                    TRIADE_CtoT_17 + " INTEGER, " +
                    TRIADE_CtoT_18 + " INTEGER, " +
                    TRIADE_CtoT_19 + " INTEGER, " +


                    TRIADE_CtoPT_01 + " INTEGER, " +
                    TRIADE_CtoPT_02 + " INTEGER, " +
                    TRIADE_CtoPT_03 + " INTEGER, " +
                    TRIADE_CtoPT_04 + " INTEGER, " +
                    TRIADE_CtoPT_05 + " INTEGER, " +
                    TRIADE_CtoPT_06 + " INTEGER, " +

                    "PRIMARY KEY(" + codice_soggetto + ", " + Time_point + ")" +
                    ")";
            db.execSQL(CREATE_TRIADE_TABLE);

        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Every stored answer in this table is discarded. Raising DATABASE_VERSION therefore
            // wipes all local TRIADE data on the next open. Only this table is dropped and
            // recreated.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRIADE_famigliari);
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("DB_HELPER", "Downgrading database from " + oldVersion + " to " + newVersion);
            // SQLiteOpenHelper's own onDowngrade throws, so this override lets an older build open
            // the file. The cost is that the table is wiped and rebuilt empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRIADE_famigliari);
            onCreate(db);
        }

    }
}
