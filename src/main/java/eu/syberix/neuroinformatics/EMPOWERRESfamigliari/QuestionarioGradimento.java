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
 * Screen for the satisfaction questionnaire shown only at time point T9: five items scored 1 to 5
 * and a free comment. Answers are saved to the local SQLite table and posted to the server, then
 * control returns to SCALE.
 */
public class QuestionarioGradimento extends AppCompatActivity {

    /**
     * Taken from the "key" extra and passed back to SCALE on every exit. The value "demo" turns
     * off all saving.
     */
    String PIN;
    /**
     * One entry per item, QuestionarioGradimento_01 to _05. Each stays null until one of its
     * buttons is clicked.
     */
    private final Integer[] risposte = new Integer[5];

    /** Buttons of each item, in value order 1 to 5. */
    private static final int[][] RB = {
            {R.id.rb_QuestionarioGradimento_1_1, R.id.rb_QuestionarioGradimento_1_2, R.id.rb_QuestionarioGradimento_1_3, R.id.rb_QuestionarioGradimento_1_4, R.id.rb_QuestionarioGradimento_1_5},
            {R.id.rb_QuestionarioGradimento_2_1, R.id.rb_QuestionarioGradimento_2_2, R.id.rb_QuestionarioGradimento_2_3, R.id.rb_QuestionarioGradimento_2_4, R.id.rb_QuestionarioGradimento_2_5},
            {R.id.rb_QuestionarioGradimento_3_1, R.id.rb_QuestionarioGradimento_3_2, R.id.rb_QuestionarioGradimento_3_3, R.id.rb_QuestionarioGradimento_3_4, R.id.rb_QuestionarioGradimento_3_5},
            {R.id.rb_QuestionarioGradimento_4_1, R.id.rb_QuestionarioGradimento_4_2, R.id.rb_QuestionarioGradimento_4_3, R.id.rb_QuestionarioGradimento_4_4, R.id.rb_QuestionarioGradimento_4_5},
            {R.id.rb_QuestionarioGradimento_5_1, R.id.rb_QuestionarioGradimento_5_2, R.id.rb_QuestionarioGradimento_5_3, R.id.rb_QuestionarioGradimento_5_4, R.id.rb_QuestionarioGradimento_5_5},
    };

    /**
     * Opens "empower.db" and creates the QuestionarioGradimento table when the file is first made.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "empower.db";
        /**
         * Raising this number runs onUpgrade, which drops the table and every stored answer.
         */
        private static final int DATABASE_VERSION = 2;

        public static final String TABLE_QuestionarioGradimento_famigliari = "TABLE_QuestionarioGradimento_famigliari";
        public static final String codice_soggetto = "codice_soggetto";
        public static final String Time_point = "Time_point";
        public static final String QuestionarioGradimento_01 = "QuestionarioGradimento_01";
        public static final String QuestionarioGradimento_02 = "QuestionarioGradimento_02";
        public static final String QuestionarioGradimento_03 = "QuestionarioGradimento_03";
        public static final String QuestionarioGradimento_04 = "QuestionarioGradimento_04";
        public static final String QuestionarioGradimento_05 = "QuestionarioGradimento_05";
        public static final String QuestionarioGradimento_Commenti = "QuestionarioGradimento_Commenti";

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Subject code and time point are required and together form the key. The items and
            // the comment allow NULL so unanswered ones can be stored.
            db.execSQL("CREATE TABLE " + TABLE_QuestionarioGradimento_famigliari + " (" +
                    codice_soggetto + " TEXT NOT NULL, " +
                    Time_point + " TEXT NOT NULL, " +
                    QuestionarioGradimento_01 + " INTEGER, " +
                    QuestionarioGradimento_02 + " INTEGER, " +
                    QuestionarioGradimento_03 + " INTEGER, " +
                    QuestionarioGradimento_04 + " INTEGER, " +
                    QuestionarioGradimento_05 + " INTEGER, " +
                    QuestionarioGradimento_Commenti + " TEXT, " +
                    "PRIMARY KEY(" + codice_soggetto + ", " + Time_point + ")" +
                    ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_QuestionarioGradimento_famigliari);
            onCreate(db);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionariogradimento);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            PIN = extras.getString("key");
        }

        // For every item all five buttons are cleared and then the clicked one is checked, so
        // exactly one answer per item shows as selected. The score is the button's position, 1 to 5.
        for (int item = 0; item < RB.length; item++) {
            final int i = item;
            RadioButton[] buttons = new RadioButton[RB[i].length];
            for (int k = 0; k < buttons.length; k++) {
                buttons[k] = findViewById(RB[i][k]);
            }
            View.OnClickListener listener = v -> {
                for (RadioButton b : buttons) {
                    b.setChecked(false);
                }
                ((RadioButton) v).setChecked(true);
                for (int k = 0; k < RB[i].length; k++) {
                    if (v.getId() == RB[i][k]) risposte[i] = k + 1;
                }
                Log.d("Tabella", "QuestionarioGradimento_0" + (i + 1) + ": " + risposte[i]);
            };
            for (RadioButton b : buttons) {
                b.setOnClickListener(listener);
            }
        }

        EditText etCommenti = findViewById(R.id.et_Commenti);

        SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        String Time_point = prefs.getString("Time_point", null);

        Button btnSalva = findViewById(R.id.btnSalva);
        btnSalva.setOnClickListener(v -> {
            // With PIN "demo" nothing is stored or sent; the screen goes straight back to SCALE.
            if (!"demo".equals(PIN)) {
                if (!isInternetAvailable()) {
                    new AlertDialog.Builder(this)
                            .setTitle("Nessuna Connessione")
                            .setMessage("Controlla la tua connessione a Internet e riprova.")
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                    return;
                }
                // An empty comment is stored as NULL, so SCALE shows the form as partial.
                String commenti = getTextFromEditText(etCommenti);
                QuestionarioGradimentoDao dao = new QuestionarioGradimentoDao(this);
                dao.insertRisposte(PIN, Time_point,
                        risposte[0], risposte[1], risposte[2],
                        risposte[3], risposte[4], commenti);
                inviaAlServer(PIN, risposte[0], risposte[1], risposte[2],
                        risposte[3], risposte[4], commenti);
                dao.stampaTutti();
            }
            Intent intent = new Intent(QuestionarioGradimento.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });

        Button btnIndietro = findViewById(R.id.btnIndietro);
        btnIndietro.setOnClickListener(v -> {
            Intent intent = new Intent(QuestionarioGradimento.this, SCALE.class);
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
     * Surrounding whitespace is trimmed; an empty field gives null.
     */
    private String getTextFromEditText(EditText et) {
        String text = et.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /**
     * Unanswered items are sent as the text "null", not as an empty field.
     */
    String safeValue(Integer value) {
        return value != null ? value.toString() : "null";
    }

    private void inviaAlServer(String codice_soggetto, Integer qg01, Integer qg02, Integer qg03,
                               Integer qg04, Integer qg05, String commenti) {
        // Runs on its own thread so the network call stays off the main thread. Any failure is
        // only printed.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                String data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                URL url = new URL(System.getProperty("empower.server", "https://www.survey-server.example") + "/scripts_android/EMPOWERRES/ER_QuestionarioGradimento_famigliari.php");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                String Time_point = prefs.getString("Time_point", null);

                // A null comment reaches the server as the text "null" through String.valueOf.
                String postData =
                        "codice_soggetto=" + URLEncoder.encode(String.valueOf(codice_soggetto), "UTF-8") +
                                "&Time_point=" + URLEncoder.encode(String.valueOf(Time_point), "UTF-8") +
                                "&QuestionarioGradimento_01=" + URLEncoder.encode(safeValue(qg01), "UTF-8") +
                                "&QuestionarioGradimento_02=" + URLEncoder.encode(safeValue(qg02), "UTF-8") +
                                "&QuestionarioGradimento_03=" + URLEncoder.encode(safeValue(qg03), "UTF-8") +
                                "&QuestionarioGradimento_04=" + URLEncoder.encode(safeValue(qg04), "UTF-8") +
                                "&QuestionarioGradimento_05=" + URLEncoder.encode(safeValue(qg05), "UTF-8") +
                                "&QuestionarioGradimento_Commenti=" + URLEncoder.encode(String.valueOf(commenti), "UTF-8") +
                                "&DATA_QuestionarioGradimento=" + data;

                try (OutputStream os = conn.getOutputStream()) {
                    os.write(postData.getBytes());
                }

                int responseCode = conn.getResponseCode();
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
