package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

/**
 * Screen for the 26 WHOQOL items of the subject whose code arrives in the "key" extra. Each answer
 * is 1 to 5, or stays null if never chosen.
 */
public class WHOQOL extends AppCompatActivity {

    String PIN;

    /**
     * The five buttons of each item, in value order: ID[i][j] gives value j + 1 to item i + 1.
     */
    private static final int[][] ID = {
            {R.id.rb_WHOQOL_1_1, R.id.rb_WHOQOL_1_2, R.id.rb_WHOQOL_1_3, R.id.rb_WHOQOL_1_4, R.id.rb_WHOQOL_1_5},
            {R.id.rb_WHOQOL_2_1, R.id.rb_WHOQOL_2_2, R.id.rb_WHOQOL_2_3, R.id.rb_WHOQOL_2_4, R.id.rb_WHOQOL_2_5},
            {R.id.rb_WHOQOL_3_1, R.id.rb_WHOQOL_3_2, R.id.rb_WHOQOL_3_3, R.id.rb_WHOQOL_3_4, R.id.rb_WHOQOL_3_5},
            {R.id.rb_WHOQOL_4_1, R.id.rb_WHOQOL_4_2, R.id.rb_WHOQOL_4_3, R.id.rb_WHOQOL_4_4, R.id.rb_WHOQOL_4_5},
            {R.id.rb_WHOQOL_5_1, R.id.rb_WHOQOL_5_2, R.id.rb_WHOQOL_5_3, R.id.rb_WHOQOL_5_4, R.id.rb_WHOQOL_5_5},
            {R.id.rb_WHOQOL_6_1, R.id.rb_WHOQOL_6_2, R.id.rb_WHOQOL_6_3, R.id.rb_WHOQOL_6_4, R.id.rb_WHOQOL_6_5},
            {R.id.rb_WHOQOL_7_1, R.id.rb_WHOQOL_7_2, R.id.rb_WHOQOL_7_3, R.id.rb_WHOQOL_7_4, R.id.rb_WHOQOL_7_5},
            {R.id.rb_WHOQOL_8_1, R.id.rb_WHOQOL_8_2, R.id.rb_WHOQOL_8_3, R.id.rb_WHOQOL_8_4, R.id.rb_WHOQOL_8_5},
            {R.id.rb_WHOQOL_9_1, R.id.rb_WHOQOL_9_2, R.id.rb_WHOQOL_9_3, R.id.rb_WHOQOL_9_4, R.id.rb_WHOQOL_9_5},
            {R.id.rb_WHOQOL_10_1, R.id.rb_WHOQOL_10_2, R.id.rb_WHOQOL_10_3, R.id.rb_WHOQOL_10_4, R.id.rb_WHOQOL_10_5},
            {R.id.rb_WHOQOL_11_1, R.id.rb_WHOQOL_11_2, R.id.rb_WHOQOL_11_3, R.id.rb_WHOQOL_11_4, R.id.rb_WHOQOL_11_5},
            {R.id.rb_WHOQOL_12_1, R.id.rb_WHOQOL_12_2, R.id.rb_WHOQOL_12_3, R.id.rb_WHOQOL_12_4, R.id.rb_WHOQOL_12_5},
            {R.id.rb_WHOQOL_13_1, R.id.rb_WHOQOL_13_2, R.id.rb_WHOQOL_13_3, R.id.rb_WHOQOL_13_4, R.id.rb_WHOQOL_13_5},
            {R.id.rb_WHOQOL_14_1, R.id.rb_WHOQOL_14_2, R.id.rb_WHOQOL_14_3, R.id.rb_WHOQOL_14_4, R.id.rb_WHOQOL_14_5},
            {R.id.rb_WHOQOL_15_1, R.id.rb_WHOQOL_15_2, R.id.rb_WHOQOL_15_3, R.id.rb_WHOQOL_15_4, R.id.rb_WHOQOL_15_5},
            {R.id.rb_WHOQOL_16_1, R.id.rb_WHOQOL_16_2, R.id.rb_WHOQOL_16_3, R.id.rb_WHOQOL_16_4, R.id.rb_WHOQOL_16_5},
            {R.id.rb_WHOQOL_17_1, R.id.rb_WHOQOL_17_2, R.id.rb_WHOQOL_17_3, R.id.rb_WHOQOL_17_4, R.id.rb_WHOQOL_17_5},
            {R.id.rb_WHOQOL_18_1, R.id.rb_WHOQOL_18_2, R.id.rb_WHOQOL_18_3, R.id.rb_WHOQOL_18_4, R.id.rb_WHOQOL_18_5},
            {R.id.rb_WHOQOL_19_1, R.id.rb_WHOQOL_19_2, R.id.rb_WHOQOL_19_3, R.id.rb_WHOQOL_19_4, R.id.rb_WHOQOL_19_5},
            {R.id.rb_WHOQOL_20_1, R.id.rb_WHOQOL_20_2, R.id.rb_WHOQOL_20_3, R.id.rb_WHOQOL_20_4, R.id.rb_WHOQOL_20_5},
            {R.id.rb_WHOQOL_21_1, R.id.rb_WHOQOL_21_2, R.id.rb_WHOQOL_21_3, R.id.rb_WHOQOL_21_4, R.id.rb_WHOQOL_21_5},
            {R.id.rb_WHOQOL_22_1, R.id.rb_WHOQOL_22_2, R.id.rb_WHOQOL_22_3, R.id.rb_WHOQOL_22_4, R.id.rb_WHOQOL_22_5},
            {R.id.rb_WHOQOL_23_1, R.id.rb_WHOQOL_23_2, R.id.rb_WHOQOL_23_3, R.id.rb_WHOQOL_23_4, R.id.rb_WHOQOL_23_5},
            {R.id.rb_WHOQOL_24_1, R.id.rb_WHOQOL_24_2, R.id.rb_WHOQOL_24_3, R.id.rb_WHOQOL_24_4, R.id.rb_WHOQOL_24_5},
            {R.id.rb_WHOQOL_25_1, R.id.rb_WHOQOL_25_2, R.id.rb_WHOQOL_25_3, R.id.rb_WHOQOL_25_4, R.id.rb_WHOQOL_25_5},
            {R.id.rb_WHOQOL_26_1, R.id.rb_WHOQOL_26_2, R.id.rb_WHOQOL_26_3, R.id.rb_WHOQOL_26_4, R.id.rb_WHOQOL_26_5},
    };

    /**
     * risposte[i] holds WHOQOL_(i+1). Null means not answered; nulls are saved and sent as they
     * are, with no check that all 26 were given.
     */
    private final Integer[] risposte = new Integer[ID.length];

    /**
     * Opens "empower.db" and creates the WHOQOL table when the file is first made.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "empower.db";
        /**
         * Raising this number runs onUpgrade, which drops the WHOQOL table and every stored WHOQOL
         * answer.
         */
        private static final int DATABASE_VERSION = 2;

        // Tabella per la raccolta dati
        public static final String TABLE_WHOQOL_famigliari = "TABLE_WHOQOL_famigliari";

        // Colonne: codice_soggetto, Time_point, WHOQOL_01 ... WHOQOL_26
        public static final String codice_soggetto = "codice_soggetto";
        public static final String Time_point = "Time_point";

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Both key columns are NOT NULL, so inserting a row with a null code or time point is
         * rejected.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_WHOQOL_famigliari + " (" +
                    codice_soggetto + " TEXT NOT NULL, " + Time_point + " TEXT NOT NULL, ");
            for (int i = 0; i < 26; i++) {
                sql.append(colonna(i)).append(" INTEGER, ");
            }
            sql.append("PRIMARY KEY(" + codice_soggetto + ", " + Time_point + "))");
            db.execSQL(sql.toString());
        }

        /**
         * Any version change discards stored WHOQOL rows before recreating the table. Only the
         * WHOQOL table is touched here.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WHOQOL_famigliari);
            onCreate(db);
        }
    }

    /**
     * Column and POST name of item i + 1: colonna(0) is "WHOQOL_01".
     */
    static String colonna(int i) {
        return String.format(Locale.ROOT, "WHOQOL_%02d", i + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whoqol);

        Bundle extras = getIntent().getExtras();
        // PIN stays null when the activity starts without extras, and null is then passed on to
        // SCALE.
        if (extras != null) {
            PIN = extras.getString("key");
        }

        // One listener per item: all five buttons are cleared before the tapped one is checked,
        // so exactly one answer per item shows as selected, and the tapped id sets the value.
        for (int i = 0; i < ID.length; i++) {
            final int item = i;
            RadioButton[] voci = new RadioButton[ID[item].length];
            for (int j = 0; j < voci.length; j++) {
                voci[j] = findViewById(ID[item][j]);
            }
            View.OnClickListener listener = v -> {
                for (RadioButton rb : voci) {
                    rb.setChecked(false);
                }
                ((RadioButton) v).setChecked(true);
                for (int j = 0; j < voci.length; j++) {
                    if (v.getId() == ID[item][j]) risposte[item] = j + 1;
                }
                Log.d("Tabella", colonna(item) + ": " + risposte[item]);
            };
            for (RadioButton rb : voci) {
                rb.setOnClickListener(listener);
            }
        }

        SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        // Read once when the screen is created and may be null if never set. inviaAlServer reads
        // the preference again on its own thread.
        String Time_point = prefs.getString("Time_point", null);

        // Pulsante Salva
        Button btnSalva = findViewById(R.id.btnSalva);
        btnSalva.setOnClickListener(v -> {
            // With PIN "demo" nothing is stored or sent; the screen goes straight back to SCALE.
            if (!"demo".equals(PIN)) {
                // When the check fails, the answers are neither stored nor sent, and the user
                // stays here to retry.
                if (!isInternetAvailable()) {
                    new AlertDialog.Builder(this)
                            .setTitle("Nessuna Connessione")
                            .setMessage("Controlla la tua connessione a Internet e riprova.")
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                    return;
                }
                WHOQOLDao dao = new WHOQOLDao(this);
                // The local save runs before the upload starts, so the row exists whatever the
                // upload outcome.
                dao.insertRisposte(PIN, Time_point, risposte);
                // Returns at once with a copy of the answers. The upload result is only logged.
                inviaAlServer(PIN, risposte.clone());
                dao.stampaTutti();
            }
            // Both buttons pass the PIN back to SCALE and finish this screen, so it is not kept on
            // the back stack.
            Intent intent = new Intent(WHOQOL.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });

        // Pulsante Indietro
        Button btnIndietro = findViewById(R.id.btnIndietro);
        btnIndietro.setOnClickListener(v -> {
            Intent intent = new Intent(WHOQOL.this, SCALE.class);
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
     * Unanswered items are sent as the text "null", not as an empty field.
     */
    String safeValue(Integer value) {
        return value != null ? value.toString() : "null";
    }

    private void inviaAlServer(String codice_soggetto, Integer[] valori) {
        // Runs on its own thread so the network call stays off the main thread. Any failure is
        // only printed.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                // Data attuale yyyy-MM-dd
                String data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                URL url = new URL(System.getProperty("empower.server", "https://www.survey-server.example") + "/scripts_android/EMPOWERRES/ER_WHOQOL_famigliari.php"); // endpoint PHP
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                // A null time point reaches the server as the text "null" through String.valueOf.
                String Time_point = prefs.getString("Time_point", null);

                // body con parametri correttamente encodati: WHOQOL_01 ... WHOQOL_26
                StringBuilder postData = new StringBuilder(
                        "codice_soggetto=" + URLEncoder.encode(String.valueOf(codice_soggetto), "UTF-8") +
                                "&Time_point=" + URLEncoder.encode(String.valueOf(Time_point), "UTF-8"));
                for (int i = 0; i < valori.length; i++) {
                    postData.append("&").append(colonna(i)).append("=")
                            .append(URLEncoder.encode(safeValue(valori[i]), "UTF-8"));
                }
                postData.append("&DATA_WHOQOL=").append(data);

                try (OutputStream os = conn.getOutputStream()) {
                    os.write(postData.toString().getBytes());
                }

                int responseCode = conn.getResponseCode();
                // Codes 400 and above are read from the error stream so the server's error body is
                // logged as well.
                InputStream is = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();

                StringBuilder response = new StringBuilder();
                // An error status may come with no body: getErrorStream is then null and there is
                // nothing to read.
                if (is != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                    }
                }

                Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response.toString());

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.d("SERVER", "Dati inviati correttamente");
                } else {
                    Log.e("SERVER", "Errore: " + responseCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

}
