/*
 * Shows a questionnaire of four questions, scores each answer 0 to 3, and on save writes the
 * answers to a local SQLite table and posts them to a server before moving to the SCALE screen.
 * The nested DatabaseHelper defines the table, keyed by subject code and time point. The nested
 * PHQ4Dao writes and dumps that table. The subject code arrives as the "key" extra and is passed
 * on to SCALE, and the time point comes from the ER_PREFS preferences. The code "demo" skips both
 * saving and upload. The upload runs on its own thread, so its outcome only reaches the log.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class PHQ4 extends AppCompatActivity {

    /**
     * Subject code read from the "key" intent extra. It stays null when the intent carries no
     * extras and is forwarded unchanged to SCALE.
     */
    String PIN;
    /**
     * One score per question, each null until one of its radio buttons is tapped, so an unanswered
     * question is saved and sent as null.
     */
    private Integer PHQ4_01 = null, PHQ4_02 = null, PHQ4_03 = null, PHQ4_04 = null;

    /**
     * Opens the database file empower.db at schema version 2 and defines the layout of the PHQ4
     * table.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "empower.db";
        private static final int DATABASE_VERSION = 2;

        // Tabella per la raccolta dati
        public static final String TABLE_PHQ4_famigliari = "TABLE_PHQ4_famigliari";

        // Colonne
        public static final String codice_soggetto = "codice_soggetto";
        /**
         * The column-name constants are shared by the create statement, the nested DAO and the
         * top-level PHQ4Dao, which imports this helper.
         */
        public static final String Time_point = "Time_point";
        public static final String PHQ4_01 = "PHQ4_01";
        public static final String PHQ4_02 = "PHQ4_02";
        public static final String PHQ4_03 = "PHQ4_03";
        public static final String PHQ4_04 = "PHQ4_04";

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Crea tabella PHQ4
            String CREATE_TABLE_PHQ4 = "CREATE TABLE " + TABLE_PHQ4_famigliari + " (" +
                    codice_soggetto + " TEXT NOT NULL, " +
                    Time_point + " TEXT NOT NULL, " +
                    PHQ4_01 + " INTEGER, " +
                    PHQ4_02 + " INTEGER, " +
                    PHQ4_03 + " INTEGER, " +
                    PHQ4_04 + " INTEGER, " +
                     "PRIMARY KEY(" + codice_soggetto + ", " + Time_point + ")" +
                    ")";
            // Both key columns are NOT NULL and together form the primary key, so the table holds
            // at most one row per subject and time point.
            db.execSQL(CREATE_TABLE_PHQ4);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs when the stored version is below 2. It drops only this table, which loses its
            // saved answers, and then rebuilds it empty through onCreate.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHQ4_famigliari);
            onCreate(db);
        }
    }

    /**
     * Inside PHQ4, the simple name PHQ4Dao means this nested class, not the top-level one. Each
     * method opens the database and closes it before returning.
     */
    public static class PHQ4Dao {
        private DatabaseHelper dbHelper;

        public PHQ4Dao(Context context) {
            this.dbHelper = new DatabaseHelper(context);
        }

        // funzione per stampare tutti i dati della tabella PHQ4
        public void stampaTutti() {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_PHQ4_famigliari, null);

            // Logs each row under DB_DUMP as "column=value | " pairs. An empty table gives a
            // single warning line.
            if (cursor.moveToFirst()) {
                do {
                    StringBuilder record = new StringBuilder();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String colName = cursor.getColumnName(i);
                        String colValue = cursor.isNull(i) ? "NULL" : cursor.getString(i);
                        record.append(colName).append("=").append(colValue).append(" | ");
                    }
                    Log.d("DB_DUMP", record.toString());
                } while (cursor.moveToNext());
            } else {
                Log.d("DB_DUMP", "\u26a0\ufe0f Nessun record trovato");
            }

            cursor.close();
            db.close();
        }

        public void insertRisposte(String codice_soggetto, String time_point,
                                   Integer d1, Integer d2,
                                   Integer d3, Integer d4) {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.codice_soggetto, codice_soggetto);
            values.put(DatabaseHelper.Time_point, time_point);
            values.put(DatabaseHelper.PHQ4_01, d1);
            values.put(DatabaseHelper.PHQ4_02, d2);
            values.put(DatabaseHelper.PHQ4_03, d3);
            values.put(DatabaseHelper.PHQ4_04, d4);
            // CONFLICT_REPLACE swaps out any row that has the same subject and time point. A null
            // code or time point breaks the NOT NULL rule, and insertWithOnConflict then returns
            // -1 and stores nothing.
            db.insertWithOnConflict(DatabaseHelper.TABLE_PHQ4_famigliari, null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
            db.close();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phq4);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            PIN = extras.getString("key");
        }

        RadioButton D1_0 = findViewById(R.id.rb_PHQ4_1_0);
        RadioButton D1_1 = findViewById(R.id.rb_PHQ4_1_1);
        RadioButton D1_2 = findViewById(R.id.rb_PHQ4_1_2);
        RadioButton D1_3 = findViewById(R.id.rb_PHQ4_1_3);

        // OnClickListener per ogni RadioButton
        View.OnClickListener d1Listener = v -> {
            // All four buttons are unchecked first so that only the tapped one stays checked. The
            // id chain maps rb_PHQ4_1_0 through rb_PHQ4_1_3 to 0 through 3, so tapping rb_PHQ4_1_2
            // sets PHQ4_01 to 2.
            D1_0.setChecked(false);
            D1_1.setChecked(false);
            D1_2.setChecked(false);
            D1_3.setChecked(false);
            ((RadioButton) v).setChecked(true);
            if (v.getId() == R.id.rb_PHQ4_1_0) PHQ4_01 = 0;
            else if (v.getId() == R.id.rb_PHQ4_1_1) PHQ4_01 = 1;
            else if (v.getId() == R.id.rb_PHQ4_1_2) PHQ4_01 = 2;
            else if (v.getId() == R.id.rb_PHQ4_1_3) PHQ4_01 = 3;
            Log.d("Tabella", "PHQ4_01: " + PHQ4_01);
        };

        D1_0.setOnClickListener(d1Listener);
        D1_1.setOnClickListener(d1Listener);
        D1_2.setOnClickListener(d1Listener);
        D1_3.setOnClickListener(d1Listener);

        RadioButton D2_0 = findViewById(R.id.rb_PHQ4_2_0);
        RadioButton D2_1 = findViewById(R.id.rb_PHQ4_2_1);
        RadioButton D2_2 = findViewById(R.id.rb_PHQ4_2_2);
        RadioButton D2_3 = findViewById(R.id.rb_PHQ4_2_3);

        // OnClickListener per ogni RadioButton
        View.OnClickListener d2Listener = v -> {
            // Same scheme as the first question, writing PHQ4_02.
            D2_0.setChecked(false);
            D2_1.setChecked(false);
            D2_2.setChecked(false);
            D2_3.setChecked(false);
            ((RadioButton) v).setChecked(true);
            if (v.getId() == R.id.rb_PHQ4_2_0) PHQ4_02 = 0;
            else if (v.getId() == R.id.rb_PHQ4_2_1) PHQ4_02 = 1;
            else if (v.getId() == R.id.rb_PHQ4_2_2) PHQ4_02 = 2;
            else if (v.getId() == R.id.rb_PHQ4_2_3) PHQ4_02 = 3;
            Log.d("Tabella", "PHQ4_02: " + PHQ4_02);
        };

        D2_0.setOnClickListener(d2Listener);
        D2_1.setOnClickListener(d2Listener);
        D2_2.setOnClickListener(d2Listener);
        D2_3.setOnClickListener(d2Listener);

        RadioButton D3_0 = findViewById(R.id.rb_PHQ4_3_0);
        RadioButton D3_1 = findViewById(R.id.rb_PHQ4_3_1);
        RadioButton D3_2 = findViewById(R.id.rb_PHQ4_3_2);
        RadioButton D3_3 = findViewById(R.id.rb_PHQ4_3_3);

        // OnClickListener per ogni RadioButton
        View.OnClickListener d3Listener = v -> {
            // Same scheme, writing PHQ4_03.
            D3_0.setChecked(false);
            D3_1.setChecked(false);
            D3_2.setChecked(false);
            D3_3.setChecked(false);
            ((RadioButton) v).setChecked(true);
            if (v.getId() == R.id.rb_PHQ4_3_0) PHQ4_03 = 0;
            else if (v.getId() == R.id.rb_PHQ4_3_1) PHQ4_03 = 1;
            else if (v.getId() == R.id.rb_PHQ4_3_2) PHQ4_03 = 2;
            else if (v.getId() == R.id.rb_PHQ4_3_3) PHQ4_03 = 3;
            Log.d("Tabella", "PHQ4_03: " + PHQ4_03);
        };

        D3_0.setOnClickListener(d3Listener);
        D3_1.setOnClickListener(d3Listener);
        D3_2.setOnClickListener(d3Listener);
        D3_3.setOnClickListener(d3Listener);

        RadioButton D4_0 = findViewById(R.id.rb_PHQ4_4_0);
        RadioButton D4_1 = findViewById(R.id.rb_PHQ4_4_1);
        RadioButton D4_2 = findViewById(R.id.rb_PHQ4_4_2);
        RadioButton D4_3 = findViewById(R.id.rb_PHQ4_4_3);

        // OnClickListener per ogni RadioButton
        View.OnClickListener d4Listener = v -> {
            // Same scheme, writing PHQ4_04.
            D4_0.setChecked(false);
            D4_1.setChecked(false);
            D4_2.setChecked(false);
            D4_3.setChecked(false);
            ((RadioButton) v).setChecked(true);
            if (v.getId() == R.id.rb_PHQ4_4_0) PHQ4_04 = 0;
            else if (v.getId() == R.id.rb_PHQ4_4_1) PHQ4_04 = 1;
            else if (v.getId() == R.id.rb_PHQ4_4_2) PHQ4_04 = 2;
            else if (v.getId() == R.id.rb_PHQ4_4_3) PHQ4_04 = 3;
            Log.d("Tabella", "PHQ4_04: " + PHQ4_04);
        };

        D4_0.setOnClickListener(d4Listener);
        D4_1.setOnClickListener(d4Listener);
        D4_2.setOnClickListener(d4Listener);
        D4_3.setOnClickListener(d4Listener);

        SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        // Read once when the screen is created. It is null when no time point has been stored, and
        // this value is the one the local save uses.
        String Time_point = prefs.getString("Time_point", null);

        // Pulsante Salva
        Button btnSalva = findViewById(R.id.btnSalva);
        btnSalva.setOnClickListener(v -> {
            // "demo".equals(PIN) is null-safe, so a null PIN takes the saving branch. Only "demo"
            // skips the connectivity check, the storing and the upload, and it still moves on to
            // SCALE.
            if (!"demo".equals(PIN)) {
                if (!isInternetAvailable()) {
                    new AlertDialog.Builder(this)
                            .setTitle("Nessuna Connessione")
                            .setMessage("Controlla la tua connessione a Internet e riprova.")
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                    // Returning here keeps the user on this screen with the chosen answers intact,
                    // so Save can be tapped again.
                    return;
                }
                PHQ4Dao dao = new PHQ4Dao(this);
                // The local write happens before the upload starts, so the answers stay on the
                // device even if the request later fails.
                dao.insertRisposte(PIN, Time_point, PHQ4_01, PHQ4_02, PHQ4_03, PHQ4_04);
                // Returns at once, because the request runs on its own thread.
                inviaAlServer(PIN,PHQ4_01,PHQ4_02,PHQ4_03,PHQ4_04);
                dao.stampaTutti();
            }
            // finish closes this screen so that it is not left beneath SCALE.
            Intent intent = new Intent(PHQ4.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });

        // Pulsante Indietro
        Button btnIndietro = findViewById(R.id.btnIndietro);
        btnIndietro.setOnClickListener(v -> {
            // The back path leaves without saving, so any chosen answers are dropped.
            Intent intent = new Intent(PHQ4.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });
    }


    /**
     * True only when Android has validated the active network, that is, found that it reaches the
     * internet. The system is asked and no process is started, so the calling thread, here the
     * main thread, does not wait. Any exception counts as offline.
     */
    private boolean isInternetAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the trimmed text as an int, or null when it is empty or not a whole number. For
     * example, " 3 " gives 3, while "" and "2.5" give null.
     */
    private Integer getIntFromEditText(EditText et) {
        String text = et.getText().toString().trim();
        if (text.isEmpty()) return null;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String safeValue(Integer value) {
        // A null value becomes the text "null", so an unanswered item is posted as PHQ4_01=null
        // rather than as an empty value.
        return value != null ? value.toString() : "null";
    }

    private void inviaAlServer(String codice_soggetto, Integer phq4_01, Integer phq4_02, Integer phq4_03, Integer phq4_04) {
        // Network I/O has to stay off the main thread, where Android throws
        // NetworkOnMainThreadException. Nothing is passed back to the screen.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                // Data attuale yyyy-MM-dd
                String data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                // The base address comes from the empower.server system property when it is set,
                // otherwise from the built-in default.
                URL url = new URL(System.getProperty("empower.server", "https://www.survey-server.example") + "/scripts_android/EMPOWERRES/ER_PHQ4_famigliari.php"); // endpoint PHP
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                // The time point is read again here, on the worker thread, from the same
                // preferences that onCreate reads.
                String Time_point = prefs.getString("Time_point", null);

                // body con parametri correttamente encodati
                String postData =
                        "codice_soggetto=" + URLEncoder.encode(String.valueOf(codice_soggetto), "UTF-8") +
                                "&Time_point=" + URLEncoder.encode(String.valueOf(Time_point), "UTF-8") +
                                "&PHQ4_01=" + URLEncoder.encode(safeValue(phq4_01), "UTF-8") +
                                "&PHQ4_02=" + URLEncoder.encode(safeValue(phq4_02), "UTF-8") +
                                "&PHQ4_03=" + URLEncoder.encode(safeValue(phq4_03), "UTF-8") +
                                "&PHQ4_04=" + URLEncoder.encode(safeValue(phq4_04), "UTF-8") +
                                "&DATA_PHQ4=" + data;

                try (OutputStream os = conn.getOutputStream()) {
                    os.write(postData.getBytes());
                }

                int responseCode = conn.getResponseCode();
                // A status of 400 or higher is read from the error stream, and any other status
                // from the normal stream.
                InputStream is = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();

                StringBuilder response = new StringBuilder();
                // An error status may come with no body: getErrorStream is then null and there is
                // nothing to read.
                if (is != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                        String line;
                        // Lines are joined without separators, so a body of several lines is
                        // logged as one line.
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                    }
                }

                Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response.toString());

                // Only 200 counts as success. Any other status, including other 2xx codes, is
                // logged as an error, and nothing is retried.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.d("SERVER", "Dati inviati correttamente");
                } else {
                    Log.e("SERVER", "Errore: " + responseCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success, failure or exception alike, and releases the connection.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

}
