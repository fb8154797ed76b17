/*
 * Collects one subject's answers on a single screen, then on Salva stores them in a local SQLite
 * table and posts them to a server. onCreate wires every radio group: items 1 to 18 through an
 * inline listener and scegli, items 19 to 23 through siNo, and their nine-point specifica groups
 * through separate listener classes that call back into selectSpecifica19 to 23. All these
 * handlers write into the activity's Integer fields, which stay null until tapped. The Salva
 * handler reads them all at once, hands them to VSSS_SRPDao.insertRisposte and to inviaAlServer,
 * whose thread ends in eseguiInvioAlServer. Both buttons then open SCALE with the same "key" and
 * finish this screen.
 */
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
 * Screen for the VSSS_SRP answers of the subject whose code arrives in the "key" extra: items 1 to
 * 18 on a 1 to 5 scale, items 19 to 23 yes (1) / no (0) with a 1 to 9 specifica shown on yes, and
 * three free texts.
 */
public class VSSS_SRP extends AppCompatActivity {

    /**
     * Read from the "key" extra in onCreate and passed on unchanged to SCALE; the value "demo"
     * turns Salva into plain navigation.
     */
    String PIN;

    /** Items 1 to 18 (index 0 to 17); null means not answered. */
    private final Integer[] VSSS_SRP_1_18 = new Integer[18];
    /**
     * Yes/no answers for items 19 to 23: 1 for yes, 0 for no, null until one of the pair is
     * tapped.
     */
    private Integer VSSS_SRP_19 = null, VSSS_SRP_20 = null, VSSS_SRP_21 = null, VSSS_SRP_22 = null, VSSS_SRP_23 = null;
    /**
     * Values 1 to 9 from the nine-point groups, null until a button of the matching group is
     * tapped. siNo never clears them, so a value picked while yes was shown is still saved after
     * the item is switched to no.
     */
    private Integer VSSS_SRP_19_specifica = null, VSSS_SRP_20_specifica = null, VSSS_SRP_21_specifica = null,
            VSSS_SRP_22_specifica = null, VSSS_SRP_23_specifica = null;

    /**
     * Row i holds the five ids of item i + 1 in scale order, and scegli turns the position in the
     * row into the answer: rb_VSSS_SRP_4_3 sits third in row 3, so tapping it gives item 4 the
     * value 3. Reordering ids in a row changes the stored values.
     */
    private static final int[][] ITEM_IDS = {
            {R.id.rb_VSSS_SRP_1_1, R.id.rb_VSSS_SRP_1_2, R.id.rb_VSSS_SRP_1_3, R.id.rb_VSSS_SRP_1_4, R.id.rb_VSSS_SRP_1_5},
            {R.id.rb_VSSS_SRP_2_1, R.id.rb_VSSS_SRP_2_2, R.id.rb_VSSS_SRP_2_3, R.id.rb_VSSS_SRP_2_4, R.id.rb_VSSS_SRP_2_5},
            {R.id.rb_VSSS_SRP_3_1, R.id.rb_VSSS_SRP_3_2, R.id.rb_VSSS_SRP_3_3, R.id.rb_VSSS_SRP_3_4, R.id.rb_VSSS_SRP_3_5},
            {R.id.rb_VSSS_SRP_4_1, R.id.rb_VSSS_SRP_4_2, R.id.rb_VSSS_SRP_4_3, R.id.rb_VSSS_SRP_4_4, R.id.rb_VSSS_SRP_4_5},
            {R.id.rb_VSSS_SRP_5_1, R.id.rb_VSSS_SRP_5_2, R.id.rb_VSSS_SRP_5_3, R.id.rb_VSSS_SRP_5_4, R.id.rb_VSSS_SRP_5_5},
            {R.id.rb_VSSS_SRP_6_1, R.id.rb_VSSS_SRP_6_2, R.id.rb_VSSS_SRP_6_3, R.id.rb_VSSS_SRP_6_4, R.id.rb_VSSS_SRP_6_5},
            {R.id.rb_VSSS_SRP_7_1, R.id.rb_VSSS_SRP_7_2, R.id.rb_VSSS_SRP_7_3, R.id.rb_VSSS_SRP_7_4, R.id.rb_VSSS_SRP_7_5},
            {R.id.rb_VSSS_SRP_8_1, R.id.rb_VSSS_SRP_8_2, R.id.rb_VSSS_SRP_8_3, R.id.rb_VSSS_SRP_8_4, R.id.rb_VSSS_SRP_8_5},
            {R.id.rb_VSSS_SRP_9_1, R.id.rb_VSSS_SRP_9_2, R.id.rb_VSSS_SRP_9_3, R.id.rb_VSSS_SRP_9_4, R.id.rb_VSSS_SRP_9_5},
            {R.id.rb_VSSS_SRP_10_1, R.id.rb_VSSS_SRP_10_2, R.id.rb_VSSS_SRP_10_3, R.id.rb_VSSS_SRP_10_4, R.id.rb_VSSS_SRP_10_5},
            {R.id.rb_VSSS_SRP_11_1, R.id.rb_VSSS_SRP_11_2, R.id.rb_VSSS_SRP_11_3, R.id.rb_VSSS_SRP_11_4, R.id.rb_VSSS_SRP_11_5},
            {R.id.rb_VSSS_SRP_12_1, R.id.rb_VSSS_SRP_12_2, R.id.rb_VSSS_SRP_12_3, R.id.rb_VSSS_SRP_12_4, R.id.rb_VSSS_SRP_12_5},
            {R.id.rb_VSSS_SRP_13_1, R.id.rb_VSSS_SRP_13_2, R.id.rb_VSSS_SRP_13_3, R.id.rb_VSSS_SRP_13_4, R.id.rb_VSSS_SRP_13_5},
            {R.id.rb_VSSS_SRP_14_1, R.id.rb_VSSS_SRP_14_2, R.id.rb_VSSS_SRP_14_3, R.id.rb_VSSS_SRP_14_4, R.id.rb_VSSS_SRP_14_5},
            {R.id.rb_VSSS_SRP_15_1, R.id.rb_VSSS_SRP_15_2, R.id.rb_VSSS_SRP_15_3, R.id.rb_VSSS_SRP_15_4, R.id.rb_VSSS_SRP_15_5},
            {R.id.rb_VSSS_SRP_16_1, R.id.rb_VSSS_SRP_16_2, R.id.rb_VSSS_SRP_16_3, R.id.rb_VSSS_SRP_16_4, R.id.rb_VSSS_SRP_16_5},
            {R.id.rb_VSSS_SRP_17_1, R.id.rb_VSSS_SRP_17_2, R.id.rb_VSSS_SRP_17_3, R.id.rb_VSSS_SRP_17_4, R.id.rb_VSSS_SRP_17_5},
            {R.id.rb_VSSS_SRP_18_1, R.id.rb_VSSS_SRP_18_2, R.id.rb_VSSS_SRP_18_3, R.id.rb_VSSS_SRP_18_4, R.id.rb_VSSS_SRP_18_5},
    };

    // Nine-point groups shown on yes: item 19 lavoro, 20 lavorononfacilitato, 21 sussidio,
    // 22 farmaci, 23 attivitaricreative.
    private static final int[] LAVORO = {R.id.rb_lavoro_1, R.id.rb_lavoro_2, R.id.rb_lavoro_3, R.id.rb_lavoro_4,
            R.id.rb_lavoro_5, R.id.rb_lavoro_6, R.id.rb_lavoro_7, R.id.rb_lavoro_8, R.id.rb_lavoro_9};
    /**
     * Same rule as LAVORO: the value is the position plus one, so the seventh id stores 7 in
     * VSSS_SRP_20_specifica.
     */
    private static final int[] LAVORONONFACILITATO = {R.id.rb_lavorononfacilitato_1, R.id.rb_lavorononfacilitato_2,
            R.id.rb_lavorononfacilitato_3, R.id.rb_lavorononfacilitato_4, R.id.rb_lavorononfacilitato_5,
            R.id.rb_lavorononfacilitato_6, R.id.rb_lavorononfacilitato_7, R.id.rb_lavorononfacilitato_8,
            R.id.rb_lavorononfacilitato_9};
    /**
     * The order here decides both the button order handed to VSSS_SRPSpecifica21ClickListener and
     * the value scegli returns in selectSpecifica21.
     */
    private static final int[] SUSSIDIO = {R.id.rb_sussidio_1, R.id.rb_sussidio_2, R.id.rb_sussidio_3,
            R.id.rb_sussidio_4, R.id.rb_sussidio_5, R.id.rb_sussidio_6, R.id.rb_sussidio_7, R.id.rb_sussidio_8,
            R.id.rb_sussidio_9};
    /**
     * Used by onCreate to find the nine buttons and by selectSpecifica22 to turn the tapped id
     * into 1 to 9.
     */
    private static final int[] FARMACI = {R.id.rb_farmaci_1, R.id.rb_farmaci_2, R.id.rb_farmaci_3, R.id.rb_farmaci_4,
            R.id.rb_farmaci_5, R.id.rb_farmaci_6, R.id.rb_farmaci_7, R.id.rb_farmaci_8, R.id.rb_farmaci_9};
    /**
     * Last group; its value goes to VSSS_SRP_23_specifica through selectSpecifica23.
     */
    private static final int[] ATTIVITARICREATIVE = {R.id.rb_attivitaricreative_1, R.id.rb_attivitaricreative_2,
            R.id.rb_attivitaricreative_3, R.id.rb_attivitaricreative_4, R.id.rb_attivitaricreative_5,
            R.id.rb_attivitaricreative_6, R.id.rb_attivitaricreative_7, R.id.rb_attivitaricreative_8,
            R.id.rb_attivitaricreative_9};

    /**
     * Opens "empower.db" and creates the VSSS_SRP table when the file is first made.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * SQLiteOpenHelper creates this file in the app's database directory the first time a
         * readable or writable database is requested.
         */
        private static final String DATABASE_NAME = "empower.db";
        /** Raising this number runs onUpgrade, which drops the VSSS_SRP table and its rows. */
        private static final int DATABASE_VERSION = 2;

        /**
         * Used by both the CREATE and the DROP statement, so the two always refer to the same
         * table.
         */
        public static final String TABLE_VSSS_SRP_famigliari = "TABLE_VSSS_SRP_famigliari";

        /**
         * Building the helper does not open the file; onCreate or onUpgrade run only when the
         * database is first opened.
         */
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Columns come in this order: the two key columns, items 01 to 18, a value and
            // specifica pair for each of items 19 to 23, three text columns. The composite key
            // allows one row per subject and time point; what happens on a second row for the same
            // pair depends on how the row is inserted.
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_VSSS_SRP_famigliari + " (" +
                    "codice_soggetto TEXT NOT NULL, Time_point TEXT NOT NULL, ");
            for (int i = 1; i <= 18; i++) {
                // %02d pads to two digits, so item 1 becomes VSSS_SRP_01 and item 18 VSSS_SRP_18;
                // eseguiInvioAlServer names its POST fields with the same format.
                sql.append(String.format(Locale.ROOT, "VSSS_SRP_%02d INTEGER, ", i));
            }
            for (int i = 19; i <= 23; i++) {
                // No padding here: item 19 gives "VSSS_SRP_19 INTEGER, VSSS_SRP_19_specifica
                // INTEGER, ". Every fragment ends in ", " so the next column or clause can follow
                // directly.
                sql.append("VSSS_SRP_").append(i).append(" INTEGER, VSSS_SRP_").append(i).append("_specifica INTEGER, ");
            }
            // The PRIMARY KEY clause is the last entry and closes the parenthesis, so no trailing
            // comma remains.
            sql.append("VSSS_SRP_Esperienza_positiva TEXT, VSSS_SRP_Esperienza_negativa TEXT, VSSS_SRP_Altri_Commenti TEXT, ")
                    .append("PRIMARY KEY(codice_soggetto, Time_point))");
            db.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only this table is dropped; other tables in the same file are not touched by this
            // helper.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_VSSS_SRP_famigliari);
            // Rebuilds the table with the current column list, empty.
            onCreate(db);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id used below must exist in this layout; findViewById returns null for a missing
        // one and the setOnClickListener calls would then throw.
        setContentView(R.layout.activity_vssssrp);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras PIN stays null, is sent as the text "null" by the upload and
            // forwarded as null to SCALE.
            PIN = extras.getString("key");
        }

        // Items 1 to 18: the tapped button alone stays checked and its position (1 to 5) is the
        // answer.
        for (int item = 0; item < ITEM_IDS.length; item++) {
            // A final copy of the loop index, so each lambda keeps its own item instead of the
            // loop variable.
            final int indice = item;
            // Looked up once per item; the same array is reused on every click.
            final RadioButton[] gruppo = trova(ITEM_IDS[item]);
            // One listener shared by the five buttons of the item; v is the button that was
            // tapped.
            View.OnClickListener listener = v -> {
                // Example: tapping the fourth button of item 7 sets VSSS_SRP_1_18[6] to 4.
                VSSS_SRP_1_18[indice] = scegli(gruppo, ITEM_IDS[indice], v);
                Log.d("Tabella", "VSSS_SRP_" + (indice + 1) + ": " + VSSS_SRP_1_18[indice]);
            };
            for (RadioButton rb : gruppo) rb.setOnClickListener(listener);
        }

        // Items 19 to 23: yes stores 1 and shows the yes section, no stores 0 and shows the no
        // section.
        siNo(R.id.rb_domanda19_si, R.id.rb_domanda19_no, R.id.domanda_19_si_section, R.id.domanda_19_no_section, 19);
        // Each call wires its own pair and sections; the last argument selects which field the
        // listener writes.
        siNo(R.id.rb_domanda20_si, R.id.rb_domanda20_no, R.id.domanda_20_si_section, R.id.domanda_20_no_section, 20);
        siNo(R.id.rb_domanda21_si, R.id.rb_domanda21_no, R.id.domanda_21_si_section, R.id.domanda_21_no_section, 21);
        siNo(R.id.rb_domanda22_si, R.id.rb_domanda22_no, R.id.domanda_22_si_section, R.id.domanda_22_no_section, 22);
        siNo(R.id.rb_domanda23_si, R.id.rb_domanda23_no, R.id.domanda_23_si_section, R.id.domanda_23_no_section, 23);

        // The specifica groups go through listener classes: each receives the nine buttons in the
        // order of its id array and calls the matching selectSpecifica method on this activity.
        RadioButton[] g = trova(LAVORO);
        View.OnClickListener l19 = new VSSS_SRPSpecifica19ClickListener(this, g[0], g[1], g[2], g[3], g[4], g[5], g[6], g[7], g[8]);
        // The same listener instance serves all nine buttons; it tells them apart only by the view
        // it receives.
        for (RadioButton rb : g) rb.setOnClickListener(l19);
        g = trova(LAVORONONFACILITATO);
        View.OnClickListener l20 = new VSSS_SRPSpecifica20ClickListener(this, g[0], g[1], g[2], g[3], g[4], g[5], g[6], g[7], g[8]);
        for (RadioButton rb : g) rb.setOnClickListener(l20);
        g = trova(SUSSIDIO);
        View.OnClickListener l21 = new VSSS_SRPSpecifica21ClickListener(this, g[0], g[1], g[2], g[3], g[4], g[5], g[6], g[7], g[8]);
        for (RadioButton rb : g) rb.setOnClickListener(l21);
        g = trova(FARMACI);
        View.OnClickListener l22 = new VSSS_SRPSpecifica22ClickListener(this, g[0], g[1], g[2], g[3], g[4], g[5], g[6], g[7], g[8]);
        for (RadioButton rb : g) rb.setOnClickListener(l22);
        g = trova(ATTIVITARICREATIVE);
        View.OnClickListener l23 = new VSSS_SRPSpecifica23ClickListener(this, g[0], g[1], g[2], g[3], g[4], g[5], g[6], g[7], g[8]);
        for (RadioButton rb : g) rb.setOnClickListener(l23);

        // The three text fields are read only when Salva is pressed, so edits up to that moment
        // are kept.
        EditText etPositiva = findViewById(R.id.et_Esperienza_positiva);
        EditText etNegativa = findViewById(R.id.et_Esperienza_negativa);
        EditText etCommenti = findViewById(R.id.et_Altri_Commenti);

        SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        // Read once here for the local insert; eseguiInvioAlServer reads ER_PREFS again on its own
        // thread, so a change in between makes the two copies differ.
        String Time_point = prefs.getString("Time_point", null);

        // Pulsante Salva
        Button btnSalva = findViewById(R.id.btnSalva);
        // Order in this handler: connectivity check, local insert, upload thread, stampaTutti,
        // then navigation.
        btnSalva.setOnClickListener(v -> {
            // With PIN "demo" nothing is stored or sent; the screen goes straight back to SCALE.
            if (!"demo".equals(PIN)) {
                // Checked before anything is stored: when offline, neither the local row nor the
                // upload happens and the screen stays open.
                if (!isInternetAvailable()) {
                    new AlertDialog.Builder(this)
                            .setTitle("Nessuna Connessione")
                            .setMessage("Controlla la tua connessione a Internet e riprova.")
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                    // Leaves only the lambda, so the navigation to SCALE below is skipped and the
                    // answers stay on screen.
                    return;
                }
                // Empty fields give empty strings, never null, so URLEncoder later gets a value.
                String positiva = etPositiva.getText().toString();
                String negativa = etNegativa.getText().toString();
                String commenti = etCommenti.getText().toString();
                // r is the same array, not a copy; its elements are passed in index order as items
                // 01 to 18.
                Integer[] r = VSSS_SRP_1_18;
                VSSS_SRPDao dao = new VSSS_SRPDao(this);
                // Arguments follow the column order of the table: key values, items 01 to 18, then
                // each item from 19 to 23 followed by its specifica, then the three texts.
                dao.insertRisposte(PIN, Time_point,
                        r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8], r[9], r[10], r[11], r[12], r[13], r[14], r[15], r[16], r[17],
                        VSSS_SRP_19, VSSS_SRP_19_specifica, VSSS_SRP_20, VSSS_SRP_20_specifica,
                        VSSS_SRP_21, VSSS_SRP_21_specifica, VSSS_SRP_22, VSSS_SRP_22_specifica,
                        VSSS_SRP_23, VSSS_SRP_23_specifica,
                        positiva, negativa, commenti);
                // Started after the local insert and on its own thread, so the tap returns without
                // waiting for the network; the outcome is only logged.
                inviaAlServer(PIN,
                        r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8], r[9], r[10], r[11], r[12], r[13], r[14], r[15], r[16], r[17],
                        VSSS_SRP_19, VSSS_SRP_19_specifica, VSSS_SRP_20, VSSS_SRP_20_specifica,
                        VSSS_SRP_21, VSSS_SRP_21_specifica, VSSS_SRP_22, VSSS_SRP_22_specifica,
                        VSSS_SRP_23, VSSS_SRP_23_specifica,
                        positiva, negativa, commenti);
                // Runs right after the upload thread is started, without waiting for it.
                dao.stampaTutti();
            }
            // Reached both in demo mode and after saving; only the offline case above returns
            // earlier.
            Intent intent = new Intent(VSSS_SRP.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            // finish removes this screen, so the answers held in its fields are dropped once SCALE
            // opens.
            finish();
        });

        // Pulsante Indietro
        Button btnIndietro = findViewById(R.id.btnIndietro);
        // Going back stores and sends nothing; the answers are lost.
        btnIndietro.setOnClickListener(v -> {
            Intent intent = new Intent(VSSS_SRP.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });
    }

    /**
     * The result has the same length and order as ids; an id missing from the layout leaves a null
     * entry.
     */
    private RadioButton[] trova(int[] ids) {
        RadioButton[] gruppo = new RadioButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            gruppo[i] = findViewById(ids[i]);
        }
        return gruppo;
    }

    /**
     * Unchecks the whole group, checks the tapped button and returns its value: its position in
     * ids, counted from 1.
     */
    private static Integer scegli(RadioButton[] gruppo, int[] ids, View v) {
        // Every button of the group is cleared first, so at most one stays checked however the
        // layout groups them.
        for (RadioButton rb : gruppo) rb.setChecked(false);
        ((RadioButton) v).setChecked(true);
        for (int i = 0; i < ids.length; i++) {
            // Compared by id, not by reference, so the value comes from the position in ids even
            // if gruppo is ordered differently.
            if (v.getId() == ids[i]) return i + 1;
        }
        // Reached only when the tapped view's id is not in ids; the caller then stores null
        // although the view was checked.
        return null;
    }

    /** Wires the yes/no pair of one item from 19 to 23. */
    private void siNo(int siId, int noId, int siSectionId, int noSectionId, int item) {
        // All four views are looked up once and captured by the listener below.
        RadioButton si = findViewById(siId);
        RadioButton no = findViewById(noId);
        View siSection = findViewById(siSectionId);
        View noSection = findViewById(noSectionId);
        // One listener for both buttons; it decides yes or no from the id of the tapped view.
        View.OnClickListener listener = v -> {
            si.setChecked(false);
            no.setChecked(false);
            ((RadioButton) v).setChecked(true);
            // Any view other than the yes button counts as no.
            boolean sceltoSi = v.getId() == siId;
            siSection.setVisibility(sceltoSi ? View.VISIBLE : View.GONE);
            // Exactly one of the two sections is visible after each tap; before the first tap both
            // keep their layout visibility.
            noSection.setVisibility(sceltoSi ? View.GONE : View.VISIBLE);
            Integer valore = sceltoSi ? 1 : 0;
            // Chooses the field by item number; a number outside 19 to 23 stores nothing but still
            // toggles the sections and logs.
            if (item == 19) VSSS_SRP_19 = valore;
            else if (item == 20) VSSS_SRP_20 = valore;
            else if (item == 21) VSSS_SRP_21 = valore;
            else if (item == 22) VSSS_SRP_22 = valore;
            else if (item == 23) VSSS_SRP_23 = valore;
            // The log shows the stored number, 1 or 0.
            Log.d("Tabella", "VSSS_SRP_" + item + ": " + valore);
        };
        si.setOnClickListener(listener);
        no.setOnClickListener(listener);
    }

    // Nine-point groups, called by VSSS_SRPSpecifica19ClickListener to 23 with the group and the tapped view.

    void selectSpecifica19(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioButton rb8, RadioButton rb9, View v) {
        // Example: tapping rb_lavoro_6 stores 6, since it is the sixth id in LAVORO.
        VSSS_SRP_19_specifica = scegli(new RadioButton[]{rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rb9}, LAVORO, v);
        Log.d("Tabella", "VSSS_SRP_19_specifica: " + VSSS_SRP_19_specifica);
    }

    void selectSpecifica20(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioButton rb8, RadioButton rb9, View v) {
        // Same as selectSpecifica19 but with the LAVORONONFACILITATO ids, writing the item 20
        // specifica.
        VSSS_SRP_20_specifica = scegli(new RadioButton[]{rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rb9}, LAVORONONFACILITATO, v);
        Log.d("Tabella", "VSSS_SRP_20_specifica: " + VSSS_SRP_20_specifica);
    }

    void selectSpecifica21(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioButton rb8, RadioButton rb9, View v) {
        // Value from the position in SUSSIDIO, stored as the item 21 specifica.
        VSSS_SRP_21_specifica = scegli(new RadioButton[]{rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rb9}, SUSSIDIO, v);
        Log.d("Tabella", "VSSS_SRP_21_specifica: " + VSSS_SRP_21_specifica);
    }

    void selectSpecifica22(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioButton rb8, RadioButton rb9, View v) {
        // Value from the position in FARMACI, stored as the item 22 specifica.
        VSSS_SRP_22_specifica = scegli(new RadioButton[]{rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rb9}, FARMACI, v);
        Log.d("Tabella", "VSSS_SRP_22_specifica: " + VSSS_SRP_22_specifica);
    }

    void selectSpecifica23(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioButton rb8, RadioButton rb9, View v) {
        // Value from the position in ATTIVITARICREATIVE, stored as the item 23 specifica.
        VSSS_SRP_23_specifica = scegli(new RadioButton[]{rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rb9}, ATTIVITARICREATIVE, v);
        Log.d("Tabella", "VSSS_SRP_23_specifica: " + VSSS_SRP_23_specifica);
    }

    /**
     * True only when Android has validated the active network, that is, found that it reaches the
     * internet. The system is asked and no process is started, so the calling thread, here the
     * main thread, does not wait. Any exception counts as offline.
     */
    private boolean isInternetAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network there may be no capabilities; the null check below then
            // reports offline.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // A network that is connected but not validated still counts as offline.
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Unanswered items are sent as the text "null", not as an empty field. */
    String safeValue(Integer value) {
        // Example: null gives "null" and 3 gives "3".
        return value != null ? value.toString() : "null";
    }

    private void inviaAlServer(String codice, Integer v01, Integer v02, Integer v03, Integer v04, Integer v05,
                               Integer v06, Integer v07, Integer v08, Integer v09, Integer v10, Integer v11,
                               Integer v12, Integer v13, Integer v14, Integer v15, Integer v16, Integer v17,
                               Integer v18, Integer v19, Integer v19s, Integer v20, Integer v20s, Integer v21,
                               Integer v21s, Integer v22, Integer v22s, Integer v23, Integer v23s,
                               String positiva, String negativa, String commenti) {
        // A new thread is started on every call; nothing waits for it or keeps it, so two Salva
        // taps start two uploads.
        new Thread(new VSSS_SRPSendRunnable(this, codice, v01, v02, v03, v04, v05, v06, v07, v08, v09, v10,
                v11, v12, v13, v14, v15, v16, v17, v18, v19, v19s, v20, v20s, v21, v21s, v22, v22s, v23, v23s,
                positiva, negativa, commenti)).start();
    }

    /**
     * Runs on the upload thread (VSSS_SRPSendRunnable). Any failure is only printed.
     */
    void eseguiInvioAlServer(
            String codice, Integer v01, Integer v02, Integer v03, Integer v04, Integer v05,
            Integer v06, Integer v07, Integer v08, Integer v09, Integer v10, Integer v11,
            Integer v12, Integer v13, Integer v14, Integer v15, Integer v16, Integer v17,
            Integer v18, Integer v19, Integer v19s, Integer v20, Integer v20s, Integer v21,
            Integer v21s, Integer v22, Integer v22s, Integer v23, Integer v23s,
            String positiva, String negativa, String commenti) {
        HttpURLConnection conn = null;
        try {
            // Taken from the device clock when the upload runs, not when the answers were given,
            // and appended without URL encoding.
            String data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

            // The base address comes from the system property "empower.server" when set, otherwise
            // from the fixed default; the script path is appended either way.
            URL url = new URL(System.getProperty("empower.server", "https://www.survey-server.example") + "/scripts_android/EMPOWERRES/ER_VSSS_SRP_famigliari.php");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // Needed so the connection sends a request body; without it getOutputStream throws.
            conn.setDoOutput(true);

            SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
            // May be null; String.valueOf below then sends the text "null".
            String Time_point = prefs.getString("Time_point", null);

            // v01 to v18 in the order r[0] to r[17] was passed, so index i holds item i + 1.
            Integer[] valori = {v01, v02, v03, v04, v05, v06, v07, v08, v09, v10, v11, v12, v13, v14, v15, v16, v17, v18};
            StringBuilder postData = new StringBuilder()
                    .append("codice_soggetto=").append(URLEncoder.encode(String.valueOf(codice), "UTF-8"))
                    .append("&Time_point=").append(URLEncoder.encode(String.valueOf(Time_point), "UTF-8"));
            for (int i = 0; i < valori.length; i++) {
                // Example: i = 0 appends "&VSSS_SRP_01=", the same name as the table column.
                postData.append(String.format(Locale.ROOT, "&VSSS_SRP_%02d=", i + 1))
                        .append(URLEncoder.encode(safeValue(valori[i]), "UTF-8"));
            }
            // Each row pairs an answer with its specifica; for i = 2 the loop writes VSSS_SRP_21
            // and VSSS_SRP_21_specifica.
            Integer[][] coppie = {{v19, v19s}, {v20, v20s}, {v21, v21s}, {v22, v22s}, {v23, v23s}};
            for (int i = 0; i < coppie.length; i++) {
                postData.append("&VSSS_SRP_").append(19 + i).append('=').append(URLEncoder.encode(safeValue(coppie[i][0]), "UTF-8"))
                        .append("&VSSS_SRP_").append(19 + i).append("_specifica=").append(URLEncoder.encode(safeValue(coppie[i][1]), "UTF-8"));
            }
            // The texts come from EditText fields and are never null, so encoding cannot fail on a
            // null value.
            postData.append("&VSSS_SRP_Esperienza_positiva=").append(URLEncoder.encode(positiva, "UTF-8"))
                    .append("&VSSS_SRP_Esperienza_negativa=").append(URLEncoder.encode(negativa, "UTF-8"))
                    .append("&VSSS_SRP_Altri_Commenti=").append(URLEncoder.encode(commenti, "UTF-8"))
                    .append("&DATA_VSSS_SRP=").append(data);

            // The stream is closed before the response is read, which completes the request body.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(postData.toString().getBytes());
            }

            // Blocks this thread until the server answers or the connection fails; a failure jumps
            // to the catch below.
            int responseCode = conn.getResponseCode();
            // Status 400 or above is read from the error stream, lower codes from the normal
            // stream.
            InputStream is = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();

            StringBuilder response = new StringBuilder();
            // An error status may come with no body: getErrorStream is then null and there is
            // nothing to read.
            if (is != null) {
                // Lines are joined without separators, so the logged body loses its line breaks.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                }
            }

            Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response);
            // Only 200 counts as success; any other code, including other 2xx codes, is logged as
            // an error.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                Log.d("SERVER", "Dati inviati correttamente");
            } else {
                Log.e("SERVER", "Errore: " + responseCode);
            }
        } catch (Exception e) {
            // Every failure, from the URL to the response, is only printed; there is no retry and
            // the user is not told.
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, as long as the connection was
            // opened.
            if (conn != null) conn.disconnect();
        }
    }
}
