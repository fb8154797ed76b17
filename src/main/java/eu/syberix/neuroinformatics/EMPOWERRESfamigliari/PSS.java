/*
 * Shows a ten-item questionnaire where each item takes an answer from 0 to 4. The chosen answers
 * are kept in nullable fields, and on save they are stored both in a local SQLite table and on a
 * remote server. onCreate gives each item one click listener that keeps a single button checked
 * and writes that item's field. The save button checks connectivity, writes a row through PSSDao
 * (which opens DatabaseHelper), starts inviaAlServer on a background thread and then moves to
 * SCALE. The subject code arrives as the "key" intent extra and is passed on the same way, and the
 * time point comes from the ER_PREFS shared preferences.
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

public class PSS extends AppCompatActivity {

    /**
     * Subject code from the "key" extra; it stays null when the activity is started without
     * extras. It keys the local row, is sent to the server as codice_soggetto, and is handed back
     * to SCALE when leaving.
     */
    String PIN;
    /**
     * Answers for items 1 to 10, each 0 to 4 once one of the item's buttons is tapped. Null means
     * unanswered: the local insert stores it as SQL NULL and safeValue sends it as the text
     * "null". Once set, a field can change to another value but never goes back to null.
     */
    private Integer PSS_01 = null;
    private Integer PSS_02 = null;
    private Integer PSS_03 = null;
    private Integer PSS_04 = null;
    private Integer PSS_05 = null;
    private Integer PSS_06 = null;
    private Integer PSS_07 = null;
    private Integer PSS_08 = null;
    private Integer PSS_09 = null;
    private Integer PSS_10 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the lookups find no views.
        setContentView(R.layout.activity_pss);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras PIN stays null, and the save button still writes, since only the exact
        // code "demo" skips saving.
        if (extras != null) {
            PIN = extras.getString("key");
        }

        // PSS_1
        RadioButton rb_PSS_1_0 = findViewById(R.id.rb_PSS_1_0);
        RadioButton rb_PSS_1_1 = findViewById(R.id.rb_PSS_1_1);
        RadioButton rb_PSS_1_2 = findViewById(R.id.rb_PSS_1_2);
        RadioButton rb_PSS_1_3 = findViewById(R.id.rb_PSS_1_3);
        RadioButton rb_PSS_1_4 = findViewById(R.id.rb_PSS_1_4);
        // Each listener unchecks all five buttons of its item and then checks the tapped one, so
        // the item shows a single selection even if another was checked before. It then maps the
        // button id to its position. Example: tapping rb_PSS_1_3 sets PSS_01 to 3 and leaves the
        // other four unchecked.
        View.OnClickListener listenerPSS01 = v -> {
            rb_PSS_1_0.setChecked(false);
            rb_PSS_1_1.setChecked(false);
            rb_PSS_1_2.setChecked(false);
            rb_PSS_1_3.setChecked(false);
            rb_PSS_1_4.setChecked(false);
            ((RadioButton) v).setChecked(true);
            int id = v.getId();
            // Only this item's five buttons carry this listener, so only these ids arrive here; an
            // id outside the chain would leave PSS_01 unchanged.
            if (id == R.id.rb_PSS_1_0) PSS_01 = 0;
            else if (id == R.id.rb_PSS_1_1) PSS_01 = 1;
            else if (id == R.id.rb_PSS_1_2) PSS_01 = 2;
            else if (id == R.id.rb_PSS_1_3) PSS_01 = 3;
            else if (id == R.id.rb_PSS_1_4) PSS_01 = 4;
            Log.d("Tabella", "PSS_01: " + PSS_01);
        };
        // All five buttons share one listener, which tells them apart by v.getId().
        rb_PSS_1_0.setOnClickListener(listenerPSS01);
        rb_PSS_1_1.setOnClickListener(listenerPSS01);
        rb_PSS_1_2.setOnClickListener(listenerPSS01);
        rb_PSS_1_3.setOnClickListener(listenerPSS01);
        rb_PSS_1_4.setOnClickListener(listenerPSS01);

        // PSS_2
        RadioButton rb_PSS_2_0 = findViewById(R.id.rb_PSS_2_0);
        RadioButton rb_PSS_2_1 = findViewById(R.id.rb_PSS_2_1);
        RadioButton rb_PSS_2_2 = findViewById(R.id.rb_PSS_2_2);
        RadioButton rb_PSS_2_3 = findViewById(R.id.rb_PSS_2_3);
        RadioButton rb_PSS_2_4 = findViewById(R.id.rb_PSS_2_4);

        // Items 2 to 10 repeat item 1's scheme with their own five buttons and field, so a change
        // to the mapping has to be made in each of the ten listeners.
        View.OnClickListener listenerPSS02 = v -> {
            rb_PSS_2_0.setChecked(false);
            rb_PSS_2_1.setChecked(false);
            rb_PSS_2_2.setChecked(false);
            rb_PSS_2_3.setChecked(false);
            rb_PSS_2_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_2_0) {
                PSS_02 = 0;
            } else if (id == R.id.rb_PSS_2_1) {
                PSS_02 = 1;
            } else if (id == R.id.rb_PSS_2_2) {
                PSS_02 = 2;
            } else if (id == R.id.rb_PSS_2_3) {
                PSS_02 = 3;
            } else if (id == R.id.rb_PSS_2_4) {
                PSS_02 = 4;
            }
            Log.d("Tabella", "PSS_02: " + PSS_02);
        };

        rb_PSS_2_0.setOnClickListener(listenerPSS02);
        rb_PSS_2_1.setOnClickListener(listenerPSS02);
        rb_PSS_2_2.setOnClickListener(listenerPSS02);
        rb_PSS_2_3.setOnClickListener(listenerPSS02);
        rb_PSS_2_4.setOnClickListener(listenerPSS02);

        //PSS_3
        RadioButton rb_PSS_3_0 = findViewById(R.id.rb_PSS_3_0);
        RadioButton rb_PSS_3_1 = findViewById(R.id.rb_PSS_3_1);
        RadioButton rb_PSS_3_2 = findViewById(R.id.rb_PSS_3_2);
        RadioButton rb_PSS_3_3 = findViewById(R.id.rb_PSS_3_3);
        RadioButton rb_PSS_3_4 = findViewById(R.id.rb_PSS_3_4);

        View.OnClickListener listenerPSS03 = v -> {
            rb_PSS_3_0.setChecked(false);
            rb_PSS_3_1.setChecked(false);
            rb_PSS_3_2.setChecked(false);
            rb_PSS_3_3.setChecked(false);
            rb_PSS_3_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_3_0) {
                PSS_03 = 0;
            } else if (id == R.id.rb_PSS_3_1) {
                PSS_03 = 1;
            } else if (id == R.id.rb_PSS_3_2) {
                PSS_03 = 2;
            } else if (id == R.id.rb_PSS_3_3) {
                PSS_03 = 3;
            } else if (id == R.id.rb_PSS_3_4) {
                PSS_03 = 4;
            }
            Log.d("Tabella", "PSS_03: " + PSS_03);
        };

        rb_PSS_3_0.setOnClickListener(listenerPSS03);
        rb_PSS_3_1.setOnClickListener(listenerPSS03);
        rb_PSS_3_2.setOnClickListener(listenerPSS03);
        rb_PSS_3_3.setOnClickListener(listenerPSS03);
        rb_PSS_3_4.setOnClickListener(listenerPSS03);

        // PSS_04
        RadioButton rb_PSS_04_0 = findViewById(R.id.rb_PSS_4_0);
        RadioButton rb_PSS_04_1 = findViewById(R.id.rb_PSS_4_1);
        RadioButton rb_PSS_04_2 = findViewById(R.id.rb_PSS_4_2);
        RadioButton rb_PSS_04_3 = findViewById(R.id.rb_PSS_4_3);
        RadioButton rb_PSS_04_4 = findViewById(R.id.rb_PSS_4_4);

        View.OnClickListener listenerPSS04 = v -> {
            rb_PSS_04_0.setChecked(false);
            rb_PSS_04_1.setChecked(false);
            rb_PSS_04_2.setChecked(false);
            rb_PSS_04_3.setChecked(false);
            rb_PSS_04_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_4_0) {
                PSS_04 = 0;
            } else if (id == R.id.rb_PSS_4_1) {
                PSS_04 = 1;
            } else if (id == R.id.rb_PSS_4_2) {
                PSS_04 = 2;
            } else if (id == R.id.rb_PSS_4_3) {
                PSS_04 = 3;
            } else if (id == R.id.rb_PSS_4_4) {
                PSS_04 = 4;
            }

            Log.d("Tabella", "PSS_04: " + PSS_04);
        };

        rb_PSS_04_0.setOnClickListener(listenerPSS04);
        rb_PSS_04_1.setOnClickListener(listenerPSS04);
        rb_PSS_04_2.setOnClickListener(listenerPSS04);
        rb_PSS_04_3.setOnClickListener(listenerPSS04);
        rb_PSS_04_4.setOnClickListener(listenerPSS04);

        // PSS_05
        RadioButton rb_PSS_05_0 = findViewById(R.id.rb_PSS_5_0);
        RadioButton rb_PSS_05_1 = findViewById(R.id.rb_PSS_5_1);
        RadioButton rb_PSS_05_2 = findViewById(R.id.rb_PSS_5_2);
        RadioButton rb_PSS_05_3 = findViewById(R.id.rb_PSS_5_3);
        RadioButton rb_PSS_05_4 = findViewById(R.id.rb_PSS_5_4);

        View.OnClickListener listenerPSS05 = v -> {
            rb_PSS_05_0.setChecked(false);
            rb_PSS_05_1.setChecked(false);
            rb_PSS_05_2.setChecked(false);
            rb_PSS_05_3.setChecked(false);
            rb_PSS_05_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_5_0) {
                PSS_05 = 0;
            } else if (id == R.id.rb_PSS_5_1) {
                PSS_05 = 1;
            } else if (id == R.id.rb_PSS_5_2) {
                PSS_05 = 2;
            } else if (id == R.id.rb_PSS_5_3) {
                PSS_05 = 3;
            } else if (id == R.id.rb_PSS_5_4) {
                PSS_05 = 4;
            }

            Log.d("Tabella", "PSS_05: " + PSS_05);
        };

        rb_PSS_05_0.setOnClickListener(listenerPSS05);
        rb_PSS_05_1.setOnClickListener(listenerPSS05);
        rb_PSS_05_2.setOnClickListener(listenerPSS05);
        rb_PSS_05_3.setOnClickListener(listenerPSS05);
        rb_PSS_05_4.setOnClickListener(listenerPSS05);

        // PSS_06
        RadioButton rb_PSS_06_0 = findViewById(R.id.rb_PSS_6_0);
        RadioButton rb_PSS_06_1 = findViewById(R.id.rb_PSS_6_1);
        RadioButton rb_PSS_06_2 = findViewById(R.id.rb_PSS_6_2);
        RadioButton rb_PSS_06_3 = findViewById(R.id.rb_PSS_6_3);
        RadioButton rb_PSS_06_4 = findViewById(R.id.rb_PSS_6_4);

        View.OnClickListener listenerPSS06 = v -> {
            rb_PSS_06_0.setChecked(false);
            rb_PSS_06_1.setChecked(false);
            rb_PSS_06_2.setChecked(false);
            rb_PSS_06_3.setChecked(false);
            rb_PSS_06_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_6_0) {
                PSS_06 = 0;
            } else if (id == R.id.rb_PSS_6_1) {
                PSS_06 = 1;
            } else if (id == R.id.rb_PSS_6_2) {
                PSS_06 = 2;
            } else if (id == R.id.rb_PSS_6_3) {
                PSS_06 = 3;
            } else if (id == R.id.rb_PSS_6_4) {
                PSS_06 = 4;
            }

            Log.d("Tabella", "PSS_06: " + PSS_06);
        };

        rb_PSS_06_0.setOnClickListener(listenerPSS06);
        rb_PSS_06_1.setOnClickListener(listenerPSS06);
        rb_PSS_06_2.setOnClickListener(listenerPSS06);
        rb_PSS_06_3.setOnClickListener(listenerPSS06);
        rb_PSS_06_4.setOnClickListener(listenerPSS06);

        // PSS_07
        RadioButton rb_PSS_07_0 = findViewById(R.id.rb_PSS_7_0);
        RadioButton rb_PSS_07_1 = findViewById(R.id.rb_PSS_7_1);
        RadioButton rb_PSS_07_2 = findViewById(R.id.rb_PSS_7_2);
        RadioButton rb_PSS_07_3 = findViewById(R.id.rb_PSS_7_3);
        RadioButton rb_PSS_07_4 = findViewById(R.id.rb_PSS_7_4);

        View.OnClickListener listenerPSS07 = v -> {
            rb_PSS_07_0.setChecked(false);
            rb_PSS_07_1.setChecked(false);
            rb_PSS_07_2.setChecked(false);
            rb_PSS_07_3.setChecked(false);
            rb_PSS_07_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_7_0) {
                PSS_07 = 0;
            } else if (id == R.id.rb_PSS_7_1) {
                PSS_07 = 1;
            } else if (id == R.id.rb_PSS_7_2) {
                PSS_07 = 2;
            } else if (id == R.id.rb_PSS_7_3) {
                PSS_07 = 3;
            } else if (id == R.id.rb_PSS_7_4) {
                PSS_07 = 4;
            }

            Log.d("Tabella", "PSS_07: " + PSS_07);
        };

        rb_PSS_07_0.setOnClickListener(listenerPSS07);
        rb_PSS_07_1.setOnClickListener(listenerPSS07);
        rb_PSS_07_2.setOnClickListener(listenerPSS07);
        rb_PSS_07_3.setOnClickListener(listenerPSS07);
        rb_PSS_07_4.setOnClickListener(listenerPSS07);

        // PSS_08
        RadioButton rb_PSS_08_0 = findViewById(R.id.rb_PSS_8_0);
        RadioButton rb_PSS_08_1 = findViewById(R.id.rb_PSS_8_1);
        RadioButton rb_PSS_08_2 = findViewById(R.id.rb_PSS_8_2);
        RadioButton rb_PSS_08_3 = findViewById(R.id.rb_PSS_8_3);
        RadioButton rb_PSS_08_4 = findViewById(R.id.rb_PSS_8_4);

        View.OnClickListener listenerPSS08 = v -> {
            rb_PSS_08_0.setChecked(false);
            rb_PSS_08_1.setChecked(false);
            rb_PSS_08_2.setChecked(false);
            rb_PSS_08_3.setChecked(false);
            rb_PSS_08_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_8_0) {
                PSS_08 = 0;
            } else if (id == R.id.rb_PSS_8_1) {
                PSS_08 = 1;
            } else if (id == R.id.rb_PSS_8_2) {
                PSS_08 = 2;
            } else if (id == R.id.rb_PSS_8_3) {
                PSS_08 = 3;
            } else if (id == R.id.rb_PSS_8_4) {
                PSS_08 = 4;
            }

            Log.d("Tabella", "PSS_08: " + PSS_08);
        };

        rb_PSS_08_0.setOnClickListener(listenerPSS08);
        rb_PSS_08_1.setOnClickListener(listenerPSS08);
        rb_PSS_08_2.setOnClickListener(listenerPSS08);
        rb_PSS_08_3.setOnClickListener(listenerPSS08);
        rb_PSS_08_4.setOnClickListener(listenerPSS08);

        // PSS_09
        RadioButton rb_PSS_09_0 = findViewById(R.id.rb_PSS_9_0);
        RadioButton rb_PSS_09_1 = findViewById(R.id.rb_PSS_9_1);
        RadioButton rb_PSS_09_2 = findViewById(R.id.rb_PSS_9_2);
        RadioButton rb_PSS_09_3 = findViewById(R.id.rb_PSS_9_3);
        RadioButton rb_PSS_09_4 = findViewById(R.id.rb_PSS_9_4);

        View.OnClickListener listenerPSS09 = v -> {
            rb_PSS_09_0.setChecked(false);
            rb_PSS_09_1.setChecked(false);
            rb_PSS_09_2.setChecked(false);
            rb_PSS_09_3.setChecked(false);
            rb_PSS_09_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_9_0) {
                PSS_09 = 0;
            } else if (id == R.id.rb_PSS_9_1) {
                PSS_09 = 1;
            } else if (id == R.id.rb_PSS_9_2) {
                PSS_09 = 2;
            } else if (id == R.id.rb_PSS_9_3) {
                PSS_09 = 3;
            } else if (id == R.id.rb_PSS_9_4) {
                PSS_09 = 4;
            }

            Log.d("Tabella", "PSS_09: " + PSS_09);
        };

        rb_PSS_09_0.setOnClickListener(listenerPSS09);
        rb_PSS_09_1.setOnClickListener(listenerPSS09);
        rb_PSS_09_2.setOnClickListener(listenerPSS09);
        rb_PSS_09_3.setOnClickListener(listenerPSS09);
        rb_PSS_09_4.setOnClickListener(listenerPSS09);

        // PSS_10
        RadioButton rb_PSS_10_0 = findViewById(R.id.rb_PSS_10_0);
        RadioButton rb_PSS_10_1 = findViewById(R.id.rb_PSS_10_1);
        RadioButton rb_PSS_10_2 = findViewById(R.id.rb_PSS_10_2);
        RadioButton rb_PSS_10_3 = findViewById(R.id.rb_PSS_10_3);
        RadioButton rb_PSS_10_4 = findViewById(R.id.rb_PSS_10_4);

        // Item 10 ids use two digits, rb_PSS_10_0 to rb_PSS_10_4, the same as its field name.
        View.OnClickListener listenerPSS10 = v -> {
            rb_PSS_10_0.setChecked(false);
            rb_PSS_10_1.setChecked(false);
            rb_PSS_10_2.setChecked(false);
            rb_PSS_10_3.setChecked(false);
            rb_PSS_10_4.setChecked(false);

            ((RadioButton) v).setChecked(true);

            int id = v.getId();
            if (id == R.id.rb_PSS_10_0) {
                PSS_10 = 0;
            } else if (id == R.id.rb_PSS_10_1) {
                PSS_10 = 1;
            } else if (id == R.id.rb_PSS_10_2) {
                PSS_10 = 2;
            } else if (id == R.id.rb_PSS_10_3) {
                PSS_10 = 3;
            } else if (id == R.id.rb_PSS_10_4) {
                PSS_10 = 4;
            }

            Log.d("Tabella", "PSS_10: " + PSS_10);
        };

        rb_PSS_10_0.setOnClickListener(listenerPSS10);
        rb_PSS_10_1.setOnClickListener(listenerPSS10);
        rb_PSS_10_2.setOnClickListener(listenerPSS10);
        rb_PSS_10_3.setOnClickListener(listenerPSS10);
        rb_PSS_10_4.setOnClickListener(listenerPSS10);


        // Read once when the screen opens; the local insert uses this captured value, while
        // inviaAlServer reads the same key again at send time. It is null when no time point was
        // stored.
        SharedPreferences sp = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        String Time_point = sp.getString("Time_point", null);

        Button btnSalva = findViewById(R.id.btnSalva);
        btnSalva.setOnClickListener(v -> {

            // Connectivity is checked first: when offline a dialog is shown and the screen stays
            // open with the answers still in the fields. Nothing is stored locally either, so
            // tapping again repeats the whole save.
            if (!isInternetAvailable()) {

                new AlertDialog.Builder(this)
                        .setTitle("Nessuna Connessione")
                        .setMessage("Controlla la tua connessione a Internet e riprova.")
                        .setPositiveButton("OK", (d, w) -> d.dismiss())
                        .create()
                        .show();

                return;
            }


            // Written as "demo".equals(PIN) so a null PIN does not throw; only the demo code skips
            // both stores, and the screen is left either way.
            if (!"demo".equals(PIN)) {

                PSSDao dao = new PSSDao(this);

                // The local insert runs on the main thread and finishes before the upload starts;
                // a repeat save for the same code and time point replaces the earlier row.
                dao.insertRisposte(
                        PIN, Time_point,
                        PSS_01, PSS_02, PSS_03, PSS_04, PSS_05,
                        PSS_06, PSS_07, PSS_08, PSS_09, PSS_10
                );//SALVO IN LOCALE
                // Returns at once, because the POST runs on its own thread; navigation below does
                // not wait for it, and its outcome is only logged.
                inviaAlServer(
                        PIN,
                        PSS_01, PSS_02, PSS_03, PSS_04, PSS_05,
                        PSS_06, PSS_07, PSS_08, PSS_09, PSS_10
                );//SALVO ONLINE

                // Logs every row of the table after the insert, so the stored state can be checked
                // in logcat.
                dao.stampaTutti();
            }

            // Goes to SCALE passing the code along, and finish removes this screen from the back
            // stack.
            Intent i = new Intent(PSS.this, SCALE.class);
            i.putExtra("key", PIN);
            startActivity(i);
            finish();
        });
        Button btnIndietro = findViewById(R.id.btnIndietro);
        // Leaves without saving; answers chosen here are dropped with the activity.
        btnIndietro.setOnClickListener(v -> {
            Intent indietro = new Intent(PSS.this, SCALE.class);
            indietro.putExtra("key", PIN);
            startActivity(indietro);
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
            // Failures are printed and fall through to the false return below.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Trims the field and parses it as a base-10 int: " 3 " gives 3, while "" or "abc" gives null
     * instead of throwing, matching the null used for unanswered items.
     */
    private Integer getIntFromEditText(EditText editText) {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) return null;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Turns null into the four-letter text "null" so the server receives a value for every field;
     * 3 becomes "3".
     */
    String safeValue(Integer value) {
        return (value != null) ? value.toString() : "null";
    }

    /**
     * The parameters shadow the fields of the same names, so the values sent are the ones passed
     * at call time even if the fields change later.
     */
    private void inviaAlServer(String codice,
                               Integer PSS_01, Integer PSS_02, Integer PSS_03,
                               Integer PSS_04, Integer PSS_05, Integer PSS_06,
                               Integer PSS_07, Integer PSS_08, Integer PSS_09,
                               Integer PSS_10) {
        // Network I/O runs on a new thread because Android does not allow it on the main thread;
        // the thread uses the activity for getSharedPreferences, and nothing is posted back to the
        // UI.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                // Sending date, formatted year-month-day from the device clock in the default time
                // zone; it is appended to the body without URL encoding as DATA_PSS.
                String Data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                // The base address comes from the empower.server system property when it is set,
                // otherwise from the built-in default; the script path is appended to it.
                URL url = new URL(System.getProperty("empower.server", "https://server.example") + "/scripts_android/EMPOWERRES/ER_PSS_famigliari.php");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                SharedPreferences spserver = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                // Read again here rather than taken from onCreate, so it reflects the preference
                // at send time; String.valueOf below turns a missing value into "null".
                String server_time_point = spserver.getString("Time_point", null);

                // Form-encoded body: each value goes through URLEncoder with UTF-8, so characters
                // such as & or = in the code cannot split a field. The answers are digits or
                // "null" and pass through unchanged.
                String postData =
                        "codice_soggetto=" + URLEncoder.encode(String.valueOf(codice), "UTF-8") +
                        "&Time_point=" + URLEncoder.encode(String.valueOf(server_time_point), "UTF-8") +
                        "&PSS_01=" + URLEncoder.encode(safeValue(PSS_01), "UTF-8") +
                        "&PSS_02=" + URLEncoder.encode(safeValue(PSS_02), "UTF-8") +
                        "&PSS_03=" + URLEncoder.encode(safeValue(PSS_03), "UTF-8") +
                        "&PSS_04=" + URLEncoder.encode(safeValue(PSS_04), "UTF-8") +
                        "&PSS_05=" + URLEncoder.encode(safeValue(PSS_05), "UTF-8") +
                        "&PSS_06=" + URLEncoder.encode(safeValue(PSS_06), "UTF-8") +
                        "&PSS_07=" + URLEncoder.encode(safeValue(PSS_07), "UTF-8") +
                        "&PSS_08=" + URLEncoder.encode(safeValue(PSS_08), "UTF-8") +
                        "&PSS_09=" + URLEncoder.encode(safeValue(PSS_09), "UTF-8") +
                        "&PSS_10=" + URLEncoder.encode(safeValue(PSS_10), "UTF-8") +
                        "&DATA_PSS=" + Data;

                // Closing the stream in try-with-resources ends the request body before the
                // response code is read.
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(postData.getBytes());
                }

                // getResponseCode completes the request and waits for the status line from the
                // server.
                int responseCode = conn.getResponseCode();
                // Statuses of 400 and above carry their body on the error stream; calling
                // getInputStream for them would throw instead.
                InputStream is = (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) ? conn.getErrorStream() : conn.getInputStream();
                StringBuilder response = new StringBuilder();
                // An error status may come with no body: getErrorStream is then null and there is
                // nothing to read.
                if (is != null) {
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                        String line;
                        // Lines are joined without separators, so a multi-line reply is logged as
                        // one line.
                        while ((line = br.readLine()) != null) {
                            response.append(line);
                        }
                    }
                }
                Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response.toString());

                // Only 200 counts as success; any other code, including other 2xx codes, is logged
                // as an error and nothing is retried.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.d("SERVER", "Dati inviati correttamente");
                } else {
                    Log.e("SERVER", "Errore: " + responseCode);
                }
            } catch (Exception e) {
                // Any failure, from building the address to reading the reply, is printed and ends
                // the thread. The local row written before this call is not affected.
                e.printStackTrace();
            } finally {
                // conn is still null if the failure came before openConnection, so the check
                // guards the disconnect.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

    // DAO for PSS
    public static class PSSDao {

        /**
         * Each PSSDao builds its own DatabaseHelper, and both methods open the database, use it
         * and close it, so no connection is held between calls.
         */
        private DatabaseHelper dbHelper;

        public PSSDao(Context context) {
            dbHelper = new DatabaseHelper(context);
        }

        /**
         * Logs every column of every row as name=value pairs joined by " | ", printing NULL for
         * SQL nulls, for example PSS_01=NULL for an unanswered item. An empty table logs a single
         * warning line instead. The cursor is closed before the database.
         */
        public void stampaTutti() {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_PSS_famigliari, null);
            if (c.moveToFirst()) {
                do {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        String colName = c.getColumnName(i);
                        String colValue = c.isNull(i) ? "NULL" : c.getString(i);
                        row.append(colName).append("=").append(colValue).append(" | ");
                    }
                    Log.d("DB_DUMP", row.toString());
                } while (c.moveToNext());
            } else {
                Log.d("DB_DUMP", "⚠️ Nessun record trovato");
            }
            c.close();
            db.close();
        }

        /**
         * The argument order follows the table's column order, and the Integer answers are stored
         * as given, so a null one becomes SQL NULL.
         */
        public void insertRisposte(
                String codice, String Time_point,
                Integer PSS_01, Integer PSS_02, Integer PSS_03, Integer PSS_04, Integer PSS_05,
                Integer PSS_06, Integer PSS_07, Integer PSS_08, Integer PSS_09, Integer PSS_10) {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            // The keys are DatabaseHelper's column-name constants, distinct from the Integer
            // parameters that share their names.
            cv.put(DatabaseHelper.codice_soggetto, codice);
            cv.put(DatabaseHelper.Time_point, Time_point);
            cv.put(DatabaseHelper.PSS_01, PSS_01);
            cv.put(DatabaseHelper.PSS_02, PSS_02);
            cv.put(DatabaseHelper.PSS_03, PSS_03);
            cv.put(DatabaseHelper.PSS_04, PSS_04);
            cv.put(DatabaseHelper.PSS_05, PSS_05);
            cv.put(DatabaseHelper.PSS_06, PSS_06);
            cv.put(DatabaseHelper.PSS_07, PSS_07);
            cv.put(DatabaseHelper.PSS_08, PSS_08);
            cv.put(DatabaseHelper.PSS_09, PSS_09);
            cv.put(DatabaseHelper.PSS_10, PSS_10);

            // The primary key is (codice_soggetto, Time_point), so CONFLICT_REPLACE deletes a row
            // with the same pair before inserting. For example, a second save of code A at time
            // point T1 leaves one row, holding the newer answers.
            db.insertWithOnConflict(DatabaseHelper.TABLE_PSS_famigliari, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            db.close();
        }
    }

    // Database Helper
    public static class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "empower.db";
        /**
         * Raising this number makes onUpgrade run on devices holding an older version of the file,
         * which drops and recreates this table.
         */
        private static final int DATABASE_VERSION = 2;

        /**
         * Table and column names used by PSSDao. Inside this class the names PSS_01 to PSS_10
         * refer to these String constants, not to the activity's Integer fields.
         */
        public static final String TABLE_PSS_famigliari = "TABLE_PSS_famigliari";
        public static final String codice_soggetto = "codice_soggetto";
        public static final String Time_point = "Time_point";
        public static final String PSS_01 = "PSS_01";
        public static final String PSS_02 = "PSS_02";
        public static final String PSS_03 = "PSS_03";
        public static final String PSS_04 = "PSS_04";
        public static final String PSS_05 = "PSS_05";
        public static final String PSS_06 = "PSS_06";
        public static final String PSS_07 = "PSS_07";
        public static final String PSS_08 = "PSS_08";
        public static final String PSS_09 = "PSS_09";
        public static final String PSS_10 = "PSS_10";


        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created. The composite primary key allows
            // one row per code and time point, and the answer columns accept NULL for unanswered
            // items, while the code and time point must be non-null.
            db.execSQL("CREATE TABLE " + TABLE_PSS_famigliari + " (" +
                    codice_soggetto + " TEXT NOT NULL, " +
                    Time_point + " TEXT NOT NULL, " +
                    PSS_01 + " INTEGER, " +
                    PSS_02 + " INTEGER, " +
                    PSS_03 + " INTEGER, " +
                    PSS_04 + " INTEGER, " +
                    PSS_05 + " INTEGER, " +
                    PSS_06 + " INTEGER, " +
                    PSS_07 + " INTEGER, " +
                    PSS_08 + " INTEGER, " +
                    PSS_09 + " INTEGER, " +
                    PSS_10 + " INTEGER, " +
                    "PRIMARY KEY(" + codice_soggetto + ", " +
                    Time_point + ")" +
                    ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table together with all stored answers and recreates it
            // empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PSS_famigliari);
            onCreate(db);
        }
    }
}
