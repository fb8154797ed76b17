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
 * Screen for the nine PAC items, each scored 0 to 4. Answers are saved to the local SQLite
 * table and posted to the server, then control returns to SCALE.
 */
public class PAC extends AppCompatActivity {

    /**
     * Taken from the "key" extra and passed back to SCALE on every exit. The value "demo" turns
     * off all saving.
     */
    String PIN;
    /**
     * PAC_01 to PAC_09 in order. Each stays null until one of its buttons is tapped; a null is
     * stored as SQL NULL and sent to the server as the text "null".
     */
    private final Integer[] risposte = new Integer[9];

    /** The buttons of each item, in order of value: row i holds the buttons of item i + 1. */
    private static final int[][] BOTTONI = {
            {R.id.rb_PAC_1_0, R.id.rb_PAC_1_1, R.id.rb_PAC_1_2, R.id.rb_PAC_1_3, R.id.rb_PAC_1_4},
            {R.id.rb_PAC_2_0, R.id.rb_PAC_2_1, R.id.rb_PAC_2_2, R.id.rb_PAC_2_3, R.id.rb_PAC_2_4},
            {R.id.rb_PAC_3_0, R.id.rb_PAC_3_1, R.id.rb_PAC_3_2, R.id.rb_PAC_3_3, R.id.rb_PAC_3_4},
            {R.id.rb_PAC_4_0, R.id.rb_PAC_4_1, R.id.rb_PAC_4_2, R.id.rb_PAC_4_3, R.id.rb_PAC_4_4},
            {R.id.rb_PAC_5_0, R.id.rb_PAC_5_1, R.id.rb_PAC_5_2, R.id.rb_PAC_5_3, R.id.rb_PAC_5_4},
            {R.id.rb_PAC_6_0, R.id.rb_PAC_6_1, R.id.rb_PAC_6_2, R.id.rb_PAC_6_3, R.id.rb_PAC_6_4},
            {R.id.rb_PAC_7_0, R.id.rb_PAC_7_1, R.id.rb_PAC_7_2, R.id.rb_PAC_7_3, R.id.rb_PAC_7_4},
            {R.id.rb_PAC_8_0, R.id.rb_PAC_8_1, R.id.rb_PAC_8_2, R.id.rb_PAC_8_3, R.id.rb_PAC_8_4},
            {R.id.rb_PAC_9_0, R.id.rb_PAC_9_1, R.id.rb_PAC_9_2, R.id.rb_PAC_9_3, R.id.rb_PAC_9_4}
    };

    /**
     * Opens "empower.db" and creates the PAC table when the file is first made.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "empower.db";
        /**
         * Raising this number runs onUpgrade, which drops the PAC table and every stored PAC
         * answer.
         */
        private static final int DATABASE_VERSION = 2;

        public static final String TABLE_PAC_famigliari = "TABLE_PAC_famigliari";
        public static final String codice_soggetto = "codice_soggetto";
        public static final String Time_point = "Time_point";

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Subject code and time point are required and together form the key. The item columns
         * allow NULL so unanswered items can be stored.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_PAC_famigliari + " (" +
                    codice_soggetto + " TEXT NOT NULL, " +
                    Time_point + " TEXT NOT NULL, " +
                    "PAC_01 INTEGER, " +
                    "PAC_02 INTEGER, " +
                    "PAC_03 INTEGER, " +
                    "PAC_04 INTEGER, " +
                    "PAC_05 INTEGER, " +
                    "PAC_06 INTEGER, " +
                    "PAC_07 INTEGER, " +
                    "PAC_08 INTEGER, " +
                    "PAC_09 INTEGER, " +
                    "PRIMARY KEY(" + codice_soggetto + ", " + Time_point + ")" +
                    ")");
        }

        /**
         * Any version change discards stored PAC rows before recreating the table.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAC_famigliari);
            onCreate(db);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pac);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            PIN = extras.getString("key");
        }

        // One listener per item: it clears all of the item's buttons, checks the tapped one and
        // stores the tapped button's value (0 to 4) as the item's answer.
        for (int i = 0; i < BOTTONI.length; i++) {
            final int item = i;
            RadioButton[] rb = new RadioButton[BOTTONI[i].length];
            for (int j = 0; j < rb.length; j++) {
                rb[j] = findViewById(BOTTONI[i][j]);
            }
            View.OnClickListener listener = v -> {
                for (RadioButton b : rb) {
                    b.setChecked(false);
                }
                ((RadioButton) v).setChecked(true);
                for (int j = 0; j < BOTTONI[item].length; j++) {
                    if (v.getId() == BOTTONI[item][j]) risposte[item] = j;
                }
                Log.d("Tabella", String.format(Locale.ROOT, "PAC_%02d: ", item + 1) + risposte[item]);
            };
            for (RadioButton b : rb) {
                b.setOnClickListener(listener);
            }
        }

        // Read once when the screen is created and may be null if never set. inviaAlServer reads
        // the preference again on its own thread.
        SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        String Time_point = prefs.getString("Time_point", null);

        Button btnSalva = findViewById(R.id.btnSalva);
        btnSalva.setOnClickListener(v -> {
            // With PIN "demo" nothing is stored or sent; the screen goes straight back to SCALE.
            if (!"demo".equals(PIN)) {
                // Without a connection the answers are neither stored nor sent, and the user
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
                PACDao dao = new PACDao(this);
                // The local save runs before the upload starts, so the row exists whatever the
                // upload outcome.
                dao.insertRisposte(PIN, Time_point,
                        risposte[0], risposte[1], risposte[2], risposte[3], risposte[4],
                        risposte[5], risposte[6], risposte[7], risposte[8]);
                inviaAlServer(PIN, risposte.clone());
                dao.stampaTutti();
            }
            Intent intent = new Intent(PAC.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });

        Button btnIndietro = findViewById(R.id.btnIndietro);
        btnIndietro.setOnClickListener(v -> {
            Intent intent = new Intent(PAC.this, SCALE.class);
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

    private void inviaAlServer(String codice_soggetto, Integer[] risposte) {
        // Runs on its own thread so the network call stays off the main thread. Any failure is
        // only printed.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                String data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                URL url = new URL(System.getProperty("empower.server", "https://www.survey-server.example") + "/scripts_android/EMPOWERRES/ER_PAC_famigliari.php");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                // A null time point reaches the server as the text "null" through String.valueOf.
                String Time_point = prefs.getString("Time_point", null);

                StringBuilder postData = new StringBuilder()
                        .append("codice_soggetto=").append(URLEncoder.encode(String.valueOf(codice_soggetto), "UTF-8"))
                        .append("&Time_point=").append(URLEncoder.encode(String.valueOf(Time_point), "UTF-8"));
                for (int i = 0; i < risposte.length; i++) {
                    postData.append(String.format(Locale.ROOT, "&PAC_%02d=", i + 1))
                            .append(URLEncoder.encode(safeValue(risposte[i]), "UTF-8"));
                }
                postData.append("&DATA_PAC=").append(data);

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
                Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response);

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
