/*
 * Serves as the hub screen from which a family member's questionnaires for one subject and one
 * time point are opened. onCreate stops on a blocking dialog if the device is offline. Otherwise
 * it inflates the layout, creates any questionnaire table that does not yet exist, reads the
 * subject code from the "key" extra and the time point from the "ER_PREFS" preferences, and passes
 * both to one colouring method per shown button. Each colouring method fetches the stored row
 * through its DAO and paints the button red, orange or green by how many answer fields are
 * non-null, disabling it when green. The go-to handlers repeat the connectivity check and start
 * the matching questionnaire screen with the same subject code; the back key is swallowed and
 * closeapp ends the process.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class SCALE extends AppCompatActivity {
    /**
     * Subject code taken from the "key" extra in onCreate. It stays null when the intent carries
     * no extras or no such key, and is then handed as null to every DAO lookup and to every screen
     * started from here.
     */
    String PIN;

    /**
     * Steps run in a fixed order. The connectivity gate comes first, the layout must exist before
     * any findViewById, and the T9 table must be created before its button is coloured, because
     * that colouring queries the table.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When offline at launch, the method returns before setContentView, so no layout is shown,
        // no table is created and PIN is never read. The dialog cannot be dismissed by tapping
        // outside it; its OK button is the way out, and it finishes the activity.
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> finish())
                    .show();
            return;
        }

        // Must precede every findViewById below; without it those lookups return null and the
        // colouring calls would fail on the first button.
        setContentView(R.layout.activity_scale);
        // The helper is the nested class of PAC, so this screen opens the same database that
        // helper manages. The connection is used here only to create tables.
        PAC.DatabaseHelper dbHelper = new PAC.DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Each table is keyed by (codice_soggetto, Time_point), so a subject has at most one row
        // per time point. IF NOT EXISTS makes repeated launches harmless, but it also leaves an
        // existing table with an older column set unchanged. TRIADE holds 17 CtoP, 19 CtoT and 6
        // CtoPT columns, 42 answers in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_TRIADE_famigliari ("
                +"codice_soggetto TEXT,Time_point TEXT,"
                +"TRIADE_CtoP_01 INTEGER,TRIADE_CtoP_02 INTEGER,TRIADE_CtoP_03 INTEGER,TRIADE_CtoP_04 INTEGER,TRIADE_CtoP_05 INTEGER,TRIADE_CtoP_06 INTEGER,TRIADE_CtoP_07 INTEGER,TRIADE_CtoP_08 INTEGER,TRIADE_CtoP_09 INTEGER,"
                +"TRIADE_CtoP_10 INTEGER,TRIADE_CtoP_11 INTEGER,TRIADE_CtoP_12 INTEGER,TRIADE_CtoP_13 INTEGER,TRIADE_CtoP_14 INTEGER,TRIADE_CtoP_15 INTEGER,TRIADE_CtoP_16 INTEGER,TRIADE_CtoP_17 INTEGER,"
                +"TRIADE_CtoT_01 INTEGER,TRIADE_CtoT_02 INTEGER,TRIADE_CtoT_03 INTEGER,TRIADE_CtoT_04 INTEGER,TRIADE_CtoT_05 INTEGER,TRIADE_CtoT_06 INTEGER,TRIADE_CtoT_07 INTEGER,TRIADE_CtoT_08 INTEGER,TRIADE_CtoT_09 INTEGER,"
                +"TRIADE_CtoT_10 INTEGER,TRIADE_CtoT_11 INTEGER,TRIADE_CtoT_12 INTEGER,TRIADE_CtoT_13 INTEGER,TRIADE_CtoT_14 INTEGER,TRIADE_CtoT_15 INTEGER,TRIADE_CtoT_16 INTEGER,TRIADE_CtoT_17 INTEGER,TRIADE_CtoT_18 INTEGER,TRIADE_CtoT_19 INTEGER,"
                +"TRIADE_CtoPT_01 INTEGER,TRIADE_CtoPT_02 INTEGER,TRIADE_CtoPT_03 INTEGER,TRIADE_CtoPT_04 INTEGER,TRIADE_CtoPT_05 INTEGER,TRIADE_CtoPT_06 INTEGER,"
                +" PRIMARY KEY(codice_soggetto, Time_point));");
        // PHQ4 holds 4 answer columns, PAC 9 and PSS 10, each with the same two-column key.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_PHQ4_famigliari (codice_soggetto TEXT, Time_point TEXT, PHQ4_01 INTEGER, PHQ4_02 INTEGER, PHQ4_03 INTEGER, PHQ4_04 INTEGER, PRIMARY KEY(codice_soggetto, Time_point));");
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_PAC_famigliari (codice_soggetto TEXT,Time_point TEXT, PAC_01 INTEGER, PAC_02 INTEGER, PAC_03 INTEGER, PAC_04 INTEGER, PAC_05 INTEGER, PAC_06 INTEGER, PAC_07 INTEGER, PAC_08 INTEGER, PAC_09 INTEGER, PRIMARY KEY(codice_soggetto, Time_point));");
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_PSS_famigliari (codice_soggetto TEXT,Time_point TEXT,PSS_01 INTEGER, PSS_02 INTEGER, PSS_03 INTEGER, PSS_04 INTEGER, PSS_05 INTEGER, PSS_06 INTEGER, PSS_07 INTEGER, PSS_08 INTEGER, PSS_09 INTEGER, PSS_10 INTEGER, PRIMARY KEY(codice_soggetto, Time_point));");
        // RS14 holds 14 answer columns, numbered 01 to 14.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_RS14_famigliari (codice_soggetto TEXT,Time_point TEXT," +
                "RS14_01 INTEGER, RS14_02 INTEGER, RS14_03 INTEGER, RS14_04 INTEGER, RS14_05 INTEGER," +
                " RS14_06 INTEGER, RS14_07 INTEGER, RS14_08 INTEGER, RS14_09 INTEGER, RS14_10 INTEGER," +
                " RS14_11 INTEGER, RS14_12 INTEGER, RS14_13 INTEGER, RS14_14 INTEGER," +
                " PRIMARY KEY(codice_soggetto, Time_point));" );
        // VSSS_SRP holds items 01 to 23, a _specifica column for each of items 19 to 23, and three
        // free-text columns, 31 non-key columns in all. The colouring below counts every non-key
        // entry the DAO returns, so whichever of these columns that map carries must all be
        // non-null before the button turns green.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_VSSS_SRP_famigliari (codice_soggetto TEXT,Time_point TEXT," +
                "VSSS_SRP_01 INTEGER, VSSS_SRP_02 INTEGER, VSSS_SRP_03 INTEGER, VSSS_SRP_04 INTEGER, VSSS_SRP_05 INTEGER" +
                ", VSSS_SRP_06 INTEGER, VSSS_SRP_07 INTEGER, VSSS_SRP_08 INTEGER, VSSS_SRP_09 INTEGER" +
                ", VSSS_SRP_10 INTEGER, VSSS_SRP_11 INTEGER, VSSS_SRP_12 INTEGER, VSSS_SRP_13 INTEGER" +
                ", VSSS_SRP_14 INTEGER, VSSS_SRP_15 INTEGER, VSSS_SRP_16 INTEGER, VSSS_SRP_17 INTEGER" +
                ", VSSS_SRP_18 INTEGER, VSSS_SRP_19 INTEGER, VSSS_SRP_19_specifica INTEGER, VSSS_SRP_20 INTEGER" +
                ", VSSS_SRP_20_specifica INTEGER, VSSS_SRP_21 INTEGER, VSSS_SRP_21_specifica INTEGER, VSSS_SRP_22 INTEGER" +
                ", VSSS_SRP_22_specifica INTEGER, VSSS_SRP_23 INTEGER, VSSS_SRP_23_specifica INTEGER, VSSS_SRP_Esperienza_positiva TEXT" +
                ", VSSS_SRP_Esperienza_negativa TEXT, VSSS_SRP_Altri_Commenti TEXT," +
                " PRIMARY KEY(codice_soggetto, Time_point));" );
        // WHODAS holds 12 S columns and 3 H columns, 15 answers in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_WHODAS_famigliari (codice_soggetto TEXT,Time_point TEXT," +
                " WHODAS_S1 INTEGER, WHODAS_S2 INTEGER, WHODAS_S3 INTEGER, WHODAS_S4 INTEGER, WHODAS_S5 INTEGER, " +
                " WHODAS_S6 INTEGER, WHODAS_S7 INTEGER, WHODAS_S8 INTEGER, WHODAS_S9 INTEGER, " +
                " WHODAS_S10 INTEGER, WHODAS_S11 INTEGER, WHODAS_S12 INTEGER, WHODAS_H1 INTEGER, " +
                " WHODAS_H2 INTEGER, WHODAS_H3 INTEGER," +
                " PRIMARY KEY(codice_soggetto, Time_point));" );
        // WHOQOL holds 26 answer columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_WHOQOL_famigliari (codice_soggetto TEXT,Time_point TEXT," +
                "WHOQOL_01 INTEGER, WHOQOL_02 INTEGER, WHOQOL_03 INTEGER, WHOQOL_04 INTEGER, WHOQOL_05 INTEGER" +
                ", WHOQOL_06 INTEGER, WHOQOL_07 INTEGER, WHOQOL_08 INTEGER, WHOQOL_09 INTEGER" +
                ", WHOQOL_10 INTEGER, WHOQOL_11 INTEGER, WHOQOL_12 INTEGER, WHOQOL_13 INTEGER" +
                ", WHOQOL_14 INTEGER, WHOQOL_15 INTEGER, WHOQOL_16 INTEGER, WHOQOL_17 INTEGER" +
                ", WHOQOL_18 INTEGER, WHOQOL_19 INTEGER, WHOQOL_20 INTEGER, WHOQOL_21 INTEGER" +
                ", WHOQOL_22 INTEGER, WHOQOL_23 INTEGER, WHOQOL_24 INTEGER, WHOQOL_25 INTEGER, WHOQOL_26 INTEGER," +
                " PRIMARY KEY(codice_soggetto, Time_point));" );
        // ZBI holds 22 answer columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_ZBI_famigliari (codice_soggetto TEXT,Time_point TEXT," +
                "ZBI_01 INTEGER, ZBI_02 INTEGER, ZBI_03 INTEGER, ZBI_04 INTEGER, ZBI_05 INTEGER" +
                ", ZBI_06 INTEGER, ZBI_07 INTEGER, ZBI_08 INTEGER, ZBI_09 INTEGER" +
                ", ZBI_10 INTEGER, ZBI_11 INTEGER, ZBI_12 INTEGER, ZBI_13 INTEGER" +
                ", ZBI_14 INTEGER, ZBI_15 INTEGER, ZBI_16 INTEGER, ZBI_17 INTEGER" +
                ", ZBI_18 INTEGER, ZBI_19 INTEGER, ZBI_20 INTEGER, ZBI_21 INTEGER" +
                ", ZBI_22 INTEGER, " +
                " PRIMARY KEY(codice_soggetto, Time_point));" );
        // getExtras returns null for an intent started without extras. PIN then keeps its default
        // null value instead of failing.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            PIN = extras.getString("key");
        }
        // When no time point has been stored, the literal text "NULL" is used. It never equals
        // "T9", so the satisfaction questionnaire stays hidden, and "NULL" is passed to every
        // lookup as the time point.
        SharedPreferences preferences = getSharedPreferences("ER_PREFS", Context.MODE_PRIVATE);
        String Time_point = preferences.getString("Time_point", "NULL");
        Button goquestionariogradimento = findViewById(R.id.goQuestionarioGradimento);
        // Only at time point "T9" is the satisfaction questionnaire offered. Its table is created
        // and its button shown only in this branch, so at other time points that table may not
        // exist at all.
        if (Time_point.equals("T9")) {
            db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_QuestionarioGradimento_famigliari (codice_soggetto TEXT,Time_point TEXT,QuestionarioGradimento_01 INTEGER, QuestionarioGradimento_02 INTEGER, QuestionarioGradimento_03 INTEGER, QuestionarioGradimento_04 INTEGER, QuestionarioGradimento_05 INTEGER, QuestionarioGradimento_Commenti TEXT, PRIMARY KEY(codice_soggetto, Time_point));");
            goquestionariogradimento.setVisibility(View.VISIBLE);
            // Called after the CREATE TABLE above, so the DAO lookup finds the table even on the
            // first T9 launch.
            aggiornaColoreBottoneQuestionarioGradimento(goquestionariogradimento, PIN, Time_point);
        }
        else {
            // GONE, unlike INVISIBLE, also frees the button's space in the layout, so the
            // remaining buttons close up around it.
            goquestionariogradimento.setVisibility(View.GONE);
        }
        // The tables are in place; each lookup below opens and closes the database on its own.
        db.close();
        // Each call below runs its own connectivity check and database lookup in turn on the main
        // thread.
        Button gopac = findViewById(R.id.gopac);
        aggiornaColoreBottonePAC(gopac, PIN, Time_point);
        Button gophq4 = findViewById(R.id.gophq4);
        aggiornaColoreBottonePHQ4(gophq4, PIN, Time_point);
        Button gopss = findViewById(R.id.gopss);
        aggiornaColoreBottonePSS(gopss, PIN, Time_point);
        Button gowhodas = findViewById(R.id.gowhodas);
        aggiornaColoreBottoneWHODAS(gowhodas, PIN, Time_point);
        Button gotriade = findViewById(R.id.gotriade);
        aggiornaColoreBottoneTRIADE(gotriade, PIN, Time_point);
        Button gowhoqol = findViewById(R.id.gowhoqol);
        aggiornaColoreBottoneWHOQOL(gowhoqol, PIN, Time_point);
        Button gors14 = findViewById(R.id.gors14);
        aggiornaColoreBottoneRS14(gors14, PIN, Time_point);
        Button govsss = findViewById(R.id.govsss);
        aggiornaColoreBottoneVSSS_SRP(govsss, PIN, Time_point);
        Button gozbi = findViewById(R.id.gozbi);
        aggiornaColoreBottoneZBI(gozbi, PIN, Time_point);
    }

    /**
     * super is not called, so the back key neither finishes this activity nor returns to the
     * previous screen. The user leaves only through closeapp or through a screen started from
     * here.
     */
    @Override
    public void onBackPressed(){
        // NON FA NIENTE
        Log.i("CHIUSURA","NON PUOI CHIUDERE");
    }

    /**
     * The View parameter matches the signature Android requires of handlers named in a layout's
     * onClick attribute; it is unused here.
     */
    public void closeapp(View view) {
        // Finishes this activity and the ones below it in the task that share its affinity, so no
        // screen of the task is left to restore before the process ends.
        finishAffinity();
        // Ends this app's own process. Any state not already written to the database or to
        // preferences is lost.
        android.os.Process.killProcess(android.os.Process.myPid()); // Kill dell'app
        System.exit(0);
    }

    /**
     * True only when Android has validated the active network, that is, found that it reaches the
     * internet. The system is asked and no process is started, so the calling thread, here the
     * main thread, does not wait. Any exception counts as offline.
     */
    private boolean isInternetAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null caps, for example when no active network is reported, reads as offline
            // through the null test.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception e) {
            // Any exception, a missing permission included, is printed and execution falls through
            // to the false below.
            e.printStackTrace();
        }
        return false;
    }

    private void aggiornaColoreBottoneQuestionarioGradimento(Button bottone,String codice_soggetto,String timepoint) {
        // Each colouring method runs its own check. When the check fails, the method returns before
        // touching the button, so the button keeps the look it has in the layout and stays
        // enabled. onCreate calls these methods one after another, so a connection lost midway can
        // show one dialog for each remaining button.
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // A new DAO is built on each call. The map it returns holds one entry per column of the
        // stored row, keyed by column name, with null for an unanswered column.
        QuestionarioGradimentoDao dao = new QuestionarioGradimentoDao(this);
        Map<String, Object> questionariogradimento = dao.getQuestionarioGradimentobyPIN(codice_soggetto, timepoint);
        // A null or empty map means no row exists for this subject and time point, and the button
        // goes red through the final else.
        if (questionariogradimento != null && !questionariogradimento.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            // Counts answer entries only. Example: a map with the two key entries plus 5 answers,
            // 3 of them non-null, gives totale 5 and nonVuoti 3, so the button turns orange.
            for (Map.Entry<String, Object> entry : questionariogradimento.entrySet()) {
                // Key names are compared exactly and case-sensitively. A map returning
                // "time_point" instead of "Time_point" would count that entry as an answer, and
                // since it is non-null it would push the button toward green.
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            // The zero test comes first, so a map holding only the two key entries (totale 0,
            // nonVuoti 0) turns red instead of green.
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                // Only a complete row disables the button. Red and orange buttons stay enabled so
                // the questionnaire can be opened again and finished.
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * Same counting and colouring as the satisfaction questionnaire, on the ZBI row. If the map
     * carries the 22 ZBI columns, 21 non-null answers still leave the button orange; all 22 are
     * needed for green.
     */
    private void aggiornaColoreBottoneZBI(Button bottone,String codice_soggetto,String timepoint) {
        // Unlike the dialog in onCreate, this one can be dismissed and leaves the activity open,
        // so the other buttons are still coloured one after another.
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // Lookup is by subject code and time point, so each time point is coloured from its own
        // row, independently of the others.
        ZBIDao dao = new ZBIDao(this);
        Map<String, Object> zbi = dao.getZBIbyPIN(codice_soggetto, timepoint);
        if (zbi != null && !zbi.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : zbi.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * PSS version of the same colouring. A row with 10 answer columns, all null, gives nonVuoti 0
     * and turns red, the same as when no row exists.
     */
    private void aggiornaColoreBottonePSS(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // The map is read once and not kept; the colour reflects the row as it was when onCreate
        // ran.
        PSSDao dao = new PSSDao(this);
        Map<String, Object> pss = dao.getPSSbyPIN(codice_soggetto, timepoint);
        if (pss != null && !pss.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : pss.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * PAC version of the colouring. With 9 answer columns, 9 non-null values turn the button green
     * and disable it; 8 leave it orange and clickable.
     */
    private void aggiornaColoreBottonePAC(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // PACDao is separate from PAC.DatabaseHelper used in onCreate; this method depends only on
        // what the DAO's map returns.
        PACDao dao = new PACDao(this);
        Map<String, Object> pac = dao.getPACbyPIN(codice_soggetto, timepoint);
        if (pac != null && !pac.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : pac.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * PHQ4 version of the colouring, with the fewest answers: 4. For example, 2 answered out of 4
     * gives orange.
     */
    private void aggiornaColoreBottonePHQ4(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // A null PIN or a "NULL" time point is passed through unchanged; the check at 338 then
        // decides the colour.
        PHQ4Dao dao = new PHQ4Dao(this);
        Map<String, Object> phq4 = dao.getPHQ4byPIN(codice_soggetto, timepoint);
        if (phq4 != null && !phq4.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : phq4.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }



    /**
     * VSSS_SRP version of the colouring. Because the table also has _specifica and free-text
     * columns, a row can have every numbered item answered and still be orange if the map carries
     * any of those extra columns as null.
     */
    private void aggiornaColoreBottoneVSSS_SRP(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // The map variable is named after the questionnaire, but the counting below treats every
        // non-key entry alike, whatever its column type.
        VSSS_SRPDao dao = new VSSS_SRPDao(this);
        Map<String, Object> vsss_srp = dao.getVSSS_SRPbyPIN(codice_soggetto, timepoint);
        if (vsss_srp != null && !vsss_srp.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : vsss_srp.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            // Green here requires every non-key entry in the VSSS_SRP map to be non-null,
            // free-text entries included if the map carries them.
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * RS14 version of the colouring, over a row of 14 answer columns: 0 filled gives red, 1 to 13
     * orange, 14 green and disabled.
     */
    private void aggiornaColoreBottoneRS14(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // Each colouring call builds and drops its own DAO, so no DAO is shared between buttons or
        // kept between launches.
        RS14Dao dao = new RS14Dao(this);
        Map<String, Object> rs14 = dao.getRS14byPIN(codice_soggetto, timepoint);
        if (rs14 != null && !rs14.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : rs14.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * WHOQOL version of the colouring, over 26 answer columns. A row saved after the first 10
     * answers gives nonVuoti 10 and totale 26, so the button shows orange.
     */
    private void aggiornaColoreBottoneWHOQOL(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // The lookup runs on the calling thread, which in onCreate is the main thread, so its time
        // adds to the screen's start-up.
        WHOQOLDao dao = new WHOQOLDao(this);
        Map<String, Object> whoqol = dao.getWHOQOLbyPIN(codice_soggetto, timepoint);
        if (whoqol != null && !whoqol.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : whoqol.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * WHODAS version of the colouring. The S and H columns are counted together, so all 15 must be
     * non-null before the button turns green.
     */
    private void aggiornaColoreBottoneWHODAS(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // totale comes from the map and not from the table definition, so a DAO returning fewer
        // columns lowers the number needed for green.
        WHODASDao dao = new WHODASDao(this);
        Map<String, Object> whodas = dao.getWHODASbyPIN(codice_soggetto, timepoint);
        if (whodas != null && !whodas.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : whodas.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * TRIADE version of the colouring, over the largest row: 42 answer columns across the CtoP,
     * CtoT and CtoPT groups.
     */
    private void aggiornaColoreBottoneTRIADE(Button bottone,String codice_soggetto,String timepoint) {
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // With 42 answers, one null in any group is enough to keep the button orange: 41 non-null
        // gives nonVuoti 41, which is less than totale 42.
        TRIADEDao dao = new TRIADEDao(this);
        Map<String, Object> triade = dao.getTRIADEbyPIN(codice_soggetto, timepoint);
        if (triade != null && !triade.isEmpty()) {
            int nonVuoti = 0;
            int totale = 0;
            for (Map.Entry<String, Object> entry : triade.entrySet()) {
                if(!entry.getKey().equals("codice_soggetto") && !entry.getKey().equals("Time_point")) {
                    totale++;
                    if (entry.getValue() != null) {
                        nonVuoti++;
                    }
                }
            }
            // Same branch order as the other methods: zero first, then partial, then complete, so
            // an empty answer set can never reach the green, disabled branch.
            if (nonVuoti == 0) {
                // ROSSO: tutti vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
            } else if (nonVuoti < totale) {
                // ARANCIONE: alcuni vuoti
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            } else {
                // VERDE: nessuno vuoto
                bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
                bottone.setEnabled(false);  // Disabilita il bottone se tutti i campi sono compilati
                bottone.setAlpha(0.5f);  // Imposta l'alpha a 0.5 per renderlo semitrasparente
            }
        } else {
            // ROSSO: nessun dato presente
            bottone.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        }
    }

    /**
     * Passes PIN on under the same "key" extra this screen reads, so the subject code travels
     * unchanged, null included. The connectivity check is repeated here; on failure the dialog
     * only dismisses and the user stays on this screen.
     */
    public void gotopac(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // Starting the next screen leaves this one on the back stack. Its colours were set in
        // onCreate and are recomputed when onCreate runs again.
        Intent i = new Intent(this, PAC.class);
        // Sent under "key", the same extra name onCreate reads, so a screen reading that name
        // receives the subject code as this one did.
        i.putExtra("key",this.PIN);
        startActivity(i);
    }

    /**
     * Same steps as gotopac: connectivity check, then start PHQ4 with PIN under "key".
     */
    public void gotophq4(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, PHQ4.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }


    /**
     * The handler does not look at the button's colour. It is the disabled state of a green button
     * that stops a complete PSS from being reopened; this method itself starts PSS whenever the
     * check passes.
     */
    public void gotopss(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, PSS.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }

    /**
     * Starts the TRIADE screen under the same connectivity rule; a failed check only shows a
     * dismissible dialog and keeps the user here.
     */
    public void gototriade(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, TRIADE.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }

    /**
     * Opens WHODAS with the current PIN. The time point is not put in the intent; the only source
     * for it in this screen is the "ER_PREFS" preferences.
     */
    public void gotowhodas(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, WHODAS.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }
    /**
     * Opens WHOQOL. Like every go-to handler, it reads PIN at click time, so it passes the value
     * set in onCreate.
     */
    public void gotowhoqol(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, WHOQOL.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }

    /**
     * Opens RS14 with the subject code under "key". A null PIN is passed on as null, with no check
     * here.
     */
    public void gotors14(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, RS14.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }

    /**
     * Opens the VSSS_SRP screen. The handler name and the button id say vsss, while the class
     * started is VSSS_SRP.
     */
    public void gotovsss(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, VSSS_SRP.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }

    /**
     * Opens ZBI. A click reaches this only while the button is enabled, that is, while the ZBI row
     * is not complete.
     */
    public void gotozbi(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        Intent i = new Intent(this, ZBI.class);
        i.putExtra("key",this.PIN);
        startActivity(i);
    }

    /**
     * Its button is visible only when the stored time point is "T9", so through that button this
     * handler runs only at T9.
     */
    public void gotoQuestionarioGradimento(View view){
        if (!isInternetAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle("Nessuna Connessione")
                    .setMessage("Controlla la tua connessione a Internet e riprova.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        // Extra name and value follow the same pattern as every other go-to handler: "key"
        // carrying this.PIN.
        Intent i = new Intent(this, QuestionarioGradimento.class);
        i.putExtra("key", this.PIN);
        startActivity(i);
    }
}
