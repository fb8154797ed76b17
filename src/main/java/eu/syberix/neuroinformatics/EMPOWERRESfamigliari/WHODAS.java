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

/**
 * Screen for the WHODAS form of the subject whose code arrives in the "key" extra: twelve items
 * S1 to S12 answered 1 to 5, and three numbers H1 to H3 typed in. An unanswered item or an empty or
 * non-numeric field stays null.
 */
public class WHODAS extends AppCompatActivity {

    String PIN;

    /**
     * The five buttons of each item, in value order: ID[i][j] gives value j + 1 to item S(i+1).
     */
    private static final int[][] ID = {
            {R.id.rb_WHODAS_S1_1, R.id.rb_WHODAS_S1_2, R.id.rb_WHODAS_S1_3, R.id.rb_WHODAS_S1_4, R.id.rb_WHODAS_S1_5},
            {R.id.rb_WHODAS_S2_1, R.id.rb_WHODAS_S2_2, R.id.rb_WHODAS_S2_3, R.id.rb_WHODAS_S2_4, R.id.rb_WHODAS_S2_5},
            {R.id.rb_WHODAS_S3_1, R.id.rb_WHODAS_S3_2, R.id.rb_WHODAS_S3_3, R.id.rb_WHODAS_S3_4, R.id.rb_WHODAS_S3_5},
            {R.id.rb_WHODAS_S4_1, R.id.rb_WHODAS_S4_2, R.id.rb_WHODAS_S4_3, R.id.rb_WHODAS_S4_4, R.id.rb_WHODAS_S4_5},
            {R.id.rb_WHODAS_S5_1, R.id.rb_WHODAS_S5_2, R.id.rb_WHODAS_S5_3, R.id.rb_WHODAS_S5_4, R.id.rb_WHODAS_S5_5},
            {R.id.rb_WHODAS_S6_1, R.id.rb_WHODAS_S6_2, R.id.rb_WHODAS_S6_3, R.id.rb_WHODAS_S6_4, R.id.rb_WHODAS_S6_5},
            {R.id.rb_WHODAS_S7_1, R.id.rb_WHODAS_S7_2, R.id.rb_WHODAS_S7_3, R.id.rb_WHODAS_S7_4, R.id.rb_WHODAS_S7_5},
            {R.id.rb_WHODAS_S8_1, R.id.rb_WHODAS_S8_2, R.id.rb_WHODAS_S8_3, R.id.rb_WHODAS_S8_4, R.id.rb_WHODAS_S8_5},
            {R.id.rb_WHODAS_S9_1, R.id.rb_WHODAS_S9_2, R.id.rb_WHODAS_S9_3, R.id.rb_WHODAS_S9_4, R.id.rb_WHODAS_S9_5},
            {R.id.rb_WHODAS_S10_1, R.id.rb_WHODAS_S10_2, R.id.rb_WHODAS_S10_3, R.id.rb_WHODAS_S10_4, R.id.rb_WHODAS_S10_5},
            {R.id.rb_WHODAS_S11_1, R.id.rb_WHODAS_S11_2, R.id.rb_WHODAS_S11_3, R.id.rb_WHODAS_S11_4, R.id.rb_WHODAS_S11_5},
            {R.id.rb_WHODAS_S12_1, R.id.rb_WHODAS_S12_2, R.id.rb_WHODAS_S12_3, R.id.rb_WHODAS_S12_4, R.id.rb_WHODAS_S12_5},
    };

    /**
     * risposte[i] holds WHODAS_S(i+1). Null means not answered; nulls are saved and sent as they
     * are, with no check that all items were given.
     */
    private final Integer[] risposte = new Integer[ID.length];

    /**
     * Opens "empower.db" and creates the WHODAS table when the file is first made.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "empower.db";
        /**
         * Raising this number runs onUpgrade, which drops the WHODAS table and every stored WHODAS
         * answer.
         */
        private static final int DATABASE_VERSION = 2;

        // Tabella per la raccolta dati
        public static final String TABLE_WHODAS_famigliari = "TABLE_WHODAS_famigliari";

        // Colonne: codice_soggetto, Time_point, WHODAS_S1 ... WHODAS_S12, WHODAS_H1 ... WHODAS_H3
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
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_WHODAS_famigliari + " (" +
                    codice_soggetto + " TEXT NOT NULL, " + Time_point + " TEXT NOT NULL, ");
            for (int i = 0; i < 15; i++) {
                sql.append(colonna(i)).append(" INTEGER, ");
            }
            sql.append("PRIMARY KEY(" + codice_soggetto + ", " + Time_point + "))");
            db.execSQL(sql.toString());
        }

        /**
         * Any version change discards stored WHODAS rows before recreating the table. Only the
         * WHODAS table is touched here.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WHODAS_famigliari);
            onCreate(db);
        }
    }

    /**
     * Column and POST name of answer i: 0 to 11 give "WHODAS_S1" to "WHODAS_S12", 12 to 14 give
     * "WHODAS_H1" to "WHODAS_H3".
     */
    static String colonna(int i) {
        return i < 12 ? "WHODAS_S" + (i + 1) : "WHODAS_H" + (i - 11);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whodas);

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

        EditText etH1 = findViewById(R.id.et_WHODAS_H1);
        EditText etH2 = findViewById(R.id.et_WHODAS_H2);
        EditText etH3 = findViewById(R.id.et_WHODAS_H3);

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
                // S1 to S12 followed by H1 to H3, the order WHODASDao names the columns in. The
                // fields are read now, so an empty or non-numeric one gives null.
                Integer[] valori = new Integer[ID.length + 3];
                System.arraycopy(risposte, 0, valori, 0, ID.length);
                valori[ID.length] = getIntFromEditText(etH1);
                valori[ID.length + 1] = getIntFromEditText(etH2);
                valori[ID.length + 2] = getIntFromEditText(etH3);

                WHODASDao dao = new WHODASDao(this);
                // The local save runs before the upload starts, so the row exists whatever the
                // upload outcome.
                dao.insertRisposte(PIN, Time_point, valori);
                // Returns at once. The upload result is only logged and does not affect
                // navigation.
                inviaAlServer(PIN, valori);
                dao.stampaTutti();
            }
            // Both buttons pass the PIN back to SCALE and finish this screen, so it is not kept on
            // the back stack.
            Intent intent = new Intent(WHODAS.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });

        // Pulsante Indietro
        Button btnIndietro = findViewById(R.id.btnIndietro);
        btnIndietro.setOnClickListener(v -> {
            Intent intent = new Intent(WHODAS.this, SCALE.class);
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
     * Returns null for empty or non-numeric text. For example, " 12 " gives 12 and "abc" gives
     * null.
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

                URL url = new URL(System.getProperty("empower.server", "https://www.survey-server.example") + "/scripts_android/EMPOWERRES/ER_WHODAS_famigliari.php"); // endpoint PHP
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                // A null time point reaches the server as the text "null" through String.valueOf.
                String Time_point = prefs.getString("Time_point", null);

                // body con parametri correttamente encodati: WHODAS_S1 ... WHODAS_S12, WHODAS_H1 ... WHODAS_H3
                StringBuilder postData = new StringBuilder(
                        "codice_soggetto=" + URLEncoder.encode(String.valueOf(codice_soggetto), "UTF-8") +
                                "&Time_point=" + URLEncoder.encode(String.valueOf(Time_point), "UTF-8"));
                for (int i = 0; i < valori.length; i++) {
                    postData.append("&").append(colonna(i)).append("=")
                            .append(URLEncoder.encode(safeValue(valori[i]), "UTF-8"));
                }
                postData.append("&DATA_WHODAS=").append(data);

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
