/*
 * Collects a 42-item questionnaire in which each item has seven RadioButtons and its answer, 1 to
 * 7, is kept in an Integer field until the Salva button is pressed. onCreate reads the subject
 * code and the Time_point preference, looks up a 42 by 7 grid of buttons, and gives each row one
 * click listener. Each shown handler unchecks its row, checks the clicked button and sets that
 * item's field from the button id. Salva skips all storage for the code "demo". Otherwise it
 * requires a validated network, writes one row through TRIADEDao into the SQLite table that
 * DatabaseHelper defines, starts a form-encoded POST on a new thread, logs the table and returns
 * to SCALE. Indietro returns to SCALE without storing anything.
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
 * The TRIADE screen for the subject whose code arrives in the "key" extra: 42 items (CtoP 1-17,
 * CtoT 1-19, CtoPT 1-6), one Integer field and one handler per item. Each item offers seven
 * RadioButtons, and its answer is stored as a value from 1 to 7. Salva stores the answers for the
 * subject and time point and sends them to the server.
 */
public class TRIADE extends AppCompatActivity {

    /**
     * Subject code taken from the "key" extra; it stays null when the Intent has no extras. It
     * becomes the codice_soggetto key of the local row and of the POST, Salva compares it with
     * "demo", and both buttons pass it back to SCALE under "key".
     */
    String PIN;


    /**
     * Answers to CtoP items 1 to 14, in the same order as rows 0 to 13 of the button grid built in
     * onCreate. Each field changes only when its own item's handler runs. For example, a click on
     * the fifth button of row 3 stores 5 in TRIADE_CtoP_04. The value then stays until the
     * activity ends.
     */
    private Integer TRIADE_CtoP_01 = null;
    private Integer TRIADE_CtoP_02 = null;
    private Integer TRIADE_CtoP_03 = null;
    private Integer TRIADE_CtoP_04 = null;
    private Integer TRIADE_CtoP_05 = null;
    private Integer TRIADE_CtoP_06 = null;
    private Integer TRIADE_CtoP_07 = null;
    private Integer TRIADE_CtoP_08 = null;
    private Integer TRIADE_CtoP_09 = null;
    private Integer TRIADE_CtoP_10 = null;
    private Integer TRIADE_CtoP_11 = null;
    private Integer TRIADE_CtoP_12 = null;
    private Integer TRIADE_CtoP_13 = null;
    private Integer TRIADE_CtoP_14 = null;


  /**
   * CtoP items 15 to 17 sit in grid rows 14 to 16, and the CtoT items that follow start at row 17.
   * The boxed type lets an unanswered item reach ContentValues as null. safeValue turns that null
   * into the text null in the POST.
   */
  private Integer TRIADE_CtoP_15 = null;
  private Integer TRIADE_CtoP_16 = null;
  private Integer TRIADE_CtoP_17 = null;
  private Integer TRIADE_CtoT_01 = null;
  private Integer TRIADE_CtoT_02 = null;
  private Integer TRIADE_CtoT_03 = null;
  private Integer TRIADE_CtoT_04 = null;
  private Integer TRIADE_CtoT_05 = null;
  private Integer TRIADE_CtoT_06 = null;
  private Integer TRIADE_CtoT_07 = null;
  private Integer TRIADE_CtoT_08 = null;
  private Integer TRIADE_CtoT_09 = null;
  private Integer TRIADE_CtoT_10 = null;
  private Integer TRIADE_CtoT_11 = null;

    // items of this questionnaire: each holds the chosen answer (1 - 7), null while unanswered
    private Integer TRIADE_CtoT_12 = null;
    private Integer TRIADE_CtoT_13 = null;
    private Integer TRIADE_CtoT_14 = null;
    private Integer TRIADE_CtoT_15 = null;
    private Integer TRIADE_CtoT_16 = null;
    private Integer TRIADE_CtoT_17 = null;
    private Integer TRIADE_CtoT_18 = null;
    private Integer TRIADE_CtoT_19 = null;

    /**
     * These fields use unpadded numbers, while insertRisposte and the POST use TRIADE_CtoPT_01 to
     * TRIADE_CtoPT_06. TRIADE_CtoPT_1 reaches column TRIADE_CtoPT_01 only through its position in
     * those argument lists.
     */
    private Integer TRIADE_CtoPT_1 = null;
    private Integer TRIADE_CtoPT_2 = null;
    private Integer TRIADE_CtoPT_3 = null;
    private Integer TRIADE_CtoPT_4 = null;
    private Integer TRIADE_CtoPT_5 = null;

    /**
     * The last item, grid row 41. It is also the last positional argument to insertRisposte and
     * inviaAlServer, so an extra item would need a new parameter in both signatures, in the
     * InviaAlServerRunnable call and in the DatabaseHelper column list.
     */
    private Integer TRIADE_CtoPT_6 = null;

    /**
     * Builds the screen in a fixed order: layout, subject code, button grid, click wiring, then
     * the two navigation buttons. The grid lookups need the layout already set, and each later
     * step uses the grid or the values read before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below. Until the layout is set, the views do not
        // exist and the lookups find nothing.
        setContentView(R.layout.activity_triade);

        // getExtras returns null when the Intent carries no extras at all, so the check keeps the
        // code from dereferencing null. PIN then stays null and is passed on as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            PIN = extras.getString("key");
        }

        // I sette RadioButton di ogni domanda, nell'ordine CtoP 1-17, CtoT 1-19, CtoPT 1-6
        int[][] ids = {
                {R.id.rb_TRIADE_CtoP_1_1, R.id.rb_TRIADE_CtoP_1_2, R.id.rb_TRIADE_CtoP_1_3,
                        R.id.rb_TRIADE_CtoP_1_4, R.id.rb_TRIADE_CtoP_1_5, R.id.rb_TRIADE_CtoP_1_6,
                        R.id.rb_TRIADE_CtoP_1_7},
                {R.id.rb_TRIADE_CtoP_2_1, R.id.rb_TRIADE_CtoP_2_2, R.id.rb_TRIADE_CtoP_2_3,
                        R.id.rb_TRIADE_CtoP_2_4, R.id.rb_TRIADE_CtoP_2_5, R.id.rb_TRIADE_CtoP_2_6,
                        R.id.rb_TRIADE_CtoP_2_7},
                {R.id.rb_TRIADE_CtoP_3_1, R.id.rb_TRIADE_CtoP_3_2, R.id.rb_TRIADE_CtoP_3_3,
                        R.id.rb_TRIADE_CtoP_3_4, R.id.rb_TRIADE_CtoP_3_5, R.id.rb_TRIADE_CtoP_3_6,
                        R.id.rb_TRIADE_CtoP_3_7},
                {R.id.rb_TRIADE_CtoP_4_1, R.id.rb_TRIADE_CtoP_4_2, R.id.rb_TRIADE_CtoP_4_3,
                        R.id.rb_TRIADE_CtoP_4_4, R.id.rb_TRIADE_CtoP_4_5, R.id.rb_TRIADE_CtoP_4_6,
                        R.id.rb_TRIADE_CtoP_4_7},
                {R.id.rb_TRIADE_CtoP_5_1, R.id.rb_TRIADE_CtoP_5_2, R.id.rb_TRIADE_CtoP_5_3,
                        R.id.rb_TRIADE_CtoP_5_4, R.id.rb_TRIADE_CtoP_5_5, R.id.rb_TRIADE_CtoP_5_6,
                        R.id.rb_TRIADE_CtoP_5_7},
                {R.id.rb_TRIADE_CtoP_6_1, R.id.rb_TRIADE_CtoP_6_2, R.id.rb_TRIADE_CtoP_6_3,
                        R.id.rb_TRIADE_CtoP_6_4, R.id.rb_TRIADE_CtoP_6_5, R.id.rb_TRIADE_CtoP_6_6,
                        R.id.rb_TRIADE_CtoP_6_7},
                {R.id.rb_TRIADE_CtoP_7_1, R.id.rb_TRIADE_CtoP_7_2, R.id.rb_TRIADE_CtoP_7_3,
                        R.id.rb_TRIADE_CtoP_7_4, R.id.rb_TRIADE_CtoP_7_5, R.id.rb_TRIADE_CtoP_7_6,
                        R.id.rb_TRIADE_CtoP_7_7},
                {R.id.rb_TRIADE_CtoP_8_1, R.id.rb_TRIADE_CtoP_8_2, R.id.rb_TRIADE_CtoP_8_3,
                        R.id.rb_TRIADE_CtoP_8_4, R.id.rb_TRIADE_CtoP_8_5, R.id.rb_TRIADE_CtoP_8_6,
                        R.id.rb_TRIADE_CtoP_8_7},
                {R.id.rb_TRIADE_CtoP_9_1, R.id.rb_TRIADE_CtoP_9_2, R.id.rb_TRIADE_CtoP_9_3,
                        R.id.rb_TRIADE_CtoP_9_4, R.id.rb_TRIADE_CtoP_9_5, R.id.rb_TRIADE_CtoP_9_6,
                        R.id.rb_TRIADE_CtoP_9_7},
                {R.id.rb_TRIADE_CtoP_10_1, R.id.rb_TRIADE_CtoP_10_2, R.id.rb_TRIADE_CtoP_10_3,
                        R.id.rb_TRIADE_CtoP_10_4, R.id.rb_TRIADE_CtoP_10_5,
                        R.id.rb_TRIADE_CtoP_10_6, R.id.rb_TRIADE_CtoP_10_7},
                {R.id.rb_TRIADE_CtoP_11_1, R.id.rb_TRIADE_CtoP_11_2, R.id.rb_TRIADE_CtoP_11_3,
                        R.id.rb_TRIADE_CtoP_11_4, R.id.rb_TRIADE_CtoP_11_5,
                        R.id.rb_TRIADE_CtoP_11_6, R.id.rb_TRIADE_CtoP_11_7},
                {R.id.rb_TRIADE_CtoP_12_1, R.id.rb_TRIADE_CtoP_12_2, R.id.rb_TRIADE_CtoP_12_3,
                        R.id.rb_TRIADE_CtoP_12_4, R.id.rb_TRIADE_CtoP_12_5,
                        R.id.rb_TRIADE_CtoP_12_6, R.id.rb_TRIADE_CtoP_12_7},
                {R.id.rb_TRIADE_CtoP_13_1, R.id.rb_TRIADE_CtoP_13_2, R.id.rb_TRIADE_CtoP_13_3,
                        R.id.rb_TRIADE_CtoP_13_4, R.id.rb_TRIADE_CtoP_13_5,
                        R.id.rb_TRIADE_CtoP_13_6, R.id.rb_TRIADE_CtoP_13_7},
                {R.id.rb_TRIADE_CtoP_14_1, R.id.rb_TRIADE_CtoP_14_2, R.id.rb_TRIADE_CtoP_14_3,
                        R.id.rb_TRIADE_CtoP_14_4, R.id.rb_TRIADE_CtoP_14_5,
                        R.id.rb_TRIADE_CtoP_14_6, R.id.rb_TRIADE_CtoP_14_7},
                {R.id.rb_TRIADE_CtoP_15_1, R.id.rb_TRIADE_CtoP_15_2, R.id.rb_TRIADE_CtoP_15_3,
                        R.id.rb_TRIADE_CtoP_15_4, R.id.rb_TRIADE_CtoP_15_5,
                        R.id.rb_TRIADE_CtoP_15_6, R.id.rb_TRIADE_CtoP_15_7},
                {R.id.rb_TRIADE_CtoP_16_1, R.id.rb_TRIADE_CtoP_16_2, R.id.rb_TRIADE_CtoP_16_3,
                        R.id.rb_TRIADE_CtoP_16_4, R.id.rb_TRIADE_CtoP_16_5,
                        R.id.rb_TRIADE_CtoP_16_6, R.id.rb_TRIADE_CtoP_16_7},
                {R.id.rb_TRIADE_CtoP_17_1, R.id.rb_TRIADE_CtoP_17_2, R.id.rb_TRIADE_CtoP_17_3,
                        R.id.rb_TRIADE_CtoP_17_4, R.id.rb_TRIADE_CtoP_17_5,
                        R.id.rb_TRIADE_CtoP_17_6, R.id.rb_TRIADE_CtoP_17_7},
                {R.id.rb_TRIADE_CtoT_1_1, R.id.rb_TRIADE_CtoT_1_2, R.id.rb_TRIADE_CtoT_1_3,
                        R.id.rb_TRIADE_CtoT_1_4, R.id.rb_TRIADE_CtoT_1_5, R.id.rb_TRIADE_CtoT_1_6,
                        R.id.rb_TRIADE_CtoT_1_7},
                {R.id.rb_TRIADE_CtoT_2_1, R.id.rb_TRIADE_CtoT_2_2, R.id.rb_TRIADE_CtoT_2_3,
                        R.id.rb_TRIADE_CtoT_2_4, R.id.rb_TRIADE_CtoT_2_5, R.id.rb_TRIADE_CtoT_2_6,
                        R.id.rb_TRIADE_CtoT_2_7},
                {R.id.rb_TRIADE_CtoT_3_1, R.id.rb_TRIADE_CtoT_3_2, R.id.rb_TRIADE_CtoT_3_3,
                        R.id.rb_TRIADE_CtoT_3_4, R.id.rb_TRIADE_CtoT_3_5, R.id.rb_TRIADE_CtoT_3_6,
                        R.id.rb_TRIADE_CtoT_3_7},
                {R.id.rb_TRIADE_CtoT_4_1, R.id.rb_TRIADE_CtoT_4_2, R.id.rb_TRIADE_CtoT_4_3,
                        R.id.rb_TRIADE_CtoT_4_4, R.id.rb_TRIADE_CtoT_4_5, R.id.rb_TRIADE_CtoT_4_6,
                        R.id.rb_TRIADE_CtoT_4_7},
                {R.id.rb_TRIADE_CtoT_5_1, R.id.rb_TRIADE_CtoT_5_2, R.id.rb_TRIADE_CtoT_5_3,
                        R.id.rb_TRIADE_CtoT_5_4, R.id.rb_TRIADE_CtoT_5_5, R.id.rb_TRIADE_CtoT_5_6,
                        R.id.rb_TRIADE_CtoT_5_7},
                {R.id.rb_TRIADE_CtoT_6_1, R.id.rb_TRIADE_CtoT_6_2, R.id.rb_TRIADE_CtoT_6_3,
                        R.id.rb_TRIADE_CtoT_6_4, R.id.rb_TRIADE_CtoT_6_5, R.id.rb_TRIADE_CtoT_6_6,
                        R.id.rb_TRIADE_CtoT_6_7},
                {R.id.rb_TRIADE_CtoT_7_1, R.id.rb_TRIADE_CtoT_7_2, R.id.rb_TRIADE_CtoT_7_3,
                        R.id.rb_TRIADE_CtoT_7_4, R.id.rb_TRIADE_CtoT_7_5, R.id.rb_TRIADE_CtoT_7_6,
                        R.id.rb_TRIADE_CtoT_7_7},
                {R.id.rb_TRIADE_CtoT_8_1, R.id.rb_TRIADE_CtoT_8_2, R.id.rb_TRIADE_CtoT_8_3,
                        R.id.rb_TRIADE_CtoT_8_4, R.id.rb_TRIADE_CtoT_8_5, R.id.rb_TRIADE_CtoT_8_6,
                        R.id.rb_TRIADE_CtoT_8_7},
                {R.id.rb_TRIADE_CtoT_9_1, R.id.rb_TRIADE_CtoT_9_2, R.id.rb_TRIADE_CtoT_9_3,
                        R.id.rb_TRIADE_CtoT_9_4, R.id.rb_TRIADE_CtoT_9_5, R.id.rb_TRIADE_CtoT_9_6,
                        R.id.rb_TRIADE_CtoT_9_7},
                {R.id.rb_TRIADE_CtoT_10_1, R.id.rb_TRIADE_CtoT_10_2, R.id.rb_TRIADE_CtoT_10_3,
                        R.id.rb_TRIADE_CtoT_10_4, R.id.rb_TRIADE_CtoT_10_5,
                        R.id.rb_TRIADE_CtoT_10_6, R.id.rb_TRIADE_CtoT_10_7},
                {R.id.rb_TRIADE_CtoT_11_1, R.id.rb_TRIADE_CtoT_11_2, R.id.rb_TRIADE_CtoT_11_3,
                        R.id.rb_TRIADE_CtoT_11_4, R.id.rb_TRIADE_CtoT_11_5,
                        R.id.rb_TRIADE_CtoT_11_6, R.id.rb_TRIADE_CtoT_11_7},
                {R.id.rb_TRIADE_CtoT_12_1, R.id.rb_TRIADE_CtoT_12_2, R.id.rb_TRIADE_CtoT_12_3,
                        R.id.rb_TRIADE_CtoT_12_4, R.id.rb_TRIADE_CtoT_12_5,
                        R.id.rb_TRIADE_CtoT_12_6, R.id.rb_TRIADE_CtoT_12_7},
                {R.id.rb_TRIADE_CtoT_13_1, R.id.rb_TRIADE_CtoT_13_2, R.id.rb_TRIADE_CtoT_13_3,
                        R.id.rb_TRIADE_CtoT_13_4, R.id.rb_TRIADE_CtoT_13_5,
                        R.id.rb_TRIADE_CtoT_13_6, R.id.rb_TRIADE_CtoT_13_7},
                {R.id.rb_TRIADE_CtoT_14_1, R.id.rb_TRIADE_CtoT_14_2, R.id.rb_TRIADE_CtoT_14_3,
                        R.id.rb_TRIADE_CtoT_14_4, R.id.rb_TRIADE_CtoT_14_5,
                        R.id.rb_TRIADE_CtoT_14_6, R.id.rb_TRIADE_CtoT_14_7},
                {R.id.rb_TRIADE_CtoT_15_1, R.id.rb_TRIADE_CtoT_15_2, R.id.rb_TRIADE_CtoT_15_3,
                        R.id.rb_TRIADE_CtoT_15_4, R.id.rb_TRIADE_CtoT_15_5,
                        R.id.rb_TRIADE_CtoT_15_6, R.id.rb_TRIADE_CtoT_15_7},
                {R.id.rb_TRIADE_CtoT_16_1, R.id.rb_TRIADE_CtoT_16_2, R.id.rb_TRIADE_CtoT_16_3,
                        R.id.rb_TRIADE_CtoT_16_4, R.id.rb_TRIADE_CtoT_16_5,
                        R.id.rb_TRIADE_CtoT_16_6, R.id.rb_TRIADE_CtoT_16_7},
                {R.id.rb_TRIADE_CtoT_17_1, R.id.rb_TRIADE_CtoT_17_2, R.id.rb_TRIADE_CtoT_17_3,
                        R.id.rb_TRIADE_CtoT_17_4, R.id.rb_TRIADE_CtoT_17_5,
                        R.id.rb_TRIADE_CtoT_17_6, R.id.rb_TRIADE_CtoT_17_7},
                {R.id.rb_TRIADE_CtoT_18_1, R.id.rb_TRIADE_CtoT_18_2, R.id.rb_TRIADE_CtoT_18_3,
                        R.id.rb_TRIADE_CtoT_18_4, R.id.rb_TRIADE_CtoT_18_5,
                        R.id.rb_TRIADE_CtoT_18_6, R.id.rb_TRIADE_CtoT_18_7},
                {R.id.rb_TRIADE_CtoT_19_1, R.id.rb_TRIADE_CtoT_19_2, R.id.rb_TRIADE_CtoT_19_3,
                        R.id.rb_TRIADE_CtoT_19_4, R.id.rb_TRIADE_CtoT_19_5,
                        R.id.rb_TRIADE_CtoT_19_6, R.id.rb_TRIADE_CtoT_19_7},
                {R.id.rb_TRIADE_CtoPT_1_1, R.id.rb_TRIADE_CtoPT_1_2, R.id.rb_TRIADE_CtoPT_1_3,
                        R.id.rb_TRIADE_CtoPT_1_4, R.id.rb_TRIADE_CtoPT_1_5,
                        R.id.rb_TRIADE_CtoPT_1_6, R.id.rb_TRIADE_CtoPT_1_7},
                {R.id.rb_TRIADE_CtoPT_2_1, R.id.rb_TRIADE_CtoPT_2_2, R.id.rb_TRIADE_CtoPT_2_3,
                        R.id.rb_TRIADE_CtoPT_2_4, R.id.rb_TRIADE_CtoPT_2_5,
                        R.id.rb_TRIADE_CtoPT_2_6, R.id.rb_TRIADE_CtoPT_2_7},
                {R.id.rb_TRIADE_CtoPT_3_1, R.id.rb_TRIADE_CtoPT_3_2, R.id.rb_TRIADE_CtoPT_3_3,
                        R.id.rb_TRIADE_CtoPT_3_4, R.id.rb_TRIADE_CtoPT_3_5,
                        R.id.rb_TRIADE_CtoPT_3_6, R.id.rb_TRIADE_CtoPT_3_7},
                {R.id.rb_TRIADE_CtoPT_4_1, R.id.rb_TRIADE_CtoPT_4_2, R.id.rb_TRIADE_CtoPT_4_3,
                        R.id.rb_TRIADE_CtoPT_4_4, R.id.rb_TRIADE_CtoPT_4_5,
                        R.id.rb_TRIADE_CtoPT_4_6, R.id.rb_TRIADE_CtoPT_4_7},
                {R.id.rb_TRIADE_CtoPT_5_1, R.id.rb_TRIADE_CtoPT_5_2, R.id.rb_TRIADE_CtoPT_5_3,
                        R.id.rb_TRIADE_CtoPT_5_4, R.id.rb_TRIADE_CtoPT_5_5,
                        R.id.rb_TRIADE_CtoPT_5_6, R.id.rb_TRIADE_CtoPT_5_7},
                {R.id.rb_TRIADE_CtoPT_6_1, R.id.rb_TRIADE_CtoPT_6_2, R.id.rb_TRIADE_CtoPT_6_3,
                        R.id.rb_TRIADE_CtoPT_6_4, R.id.rb_TRIADE_CtoPT_6_5,
                        R.id.rb_TRIADE_CtoPT_6_6, R.id.rb_TRIADE_CtoPT_6_7}
        };
        // Parallel to ids: rb[i][j] is button j+1 of item i, so a row and column index turn
        // directly into an item and an answer value. Example: rb[17][2] is the third button of
        // CtoT item 1, because the 17 CtoP rows come first, and its handler stores 3.
        RadioButton[][] rb = new RadioButton[ids.length][7];
        // ids.length is 42, one row per item in the table above. The inner bound 7 assumes every
        // row lists exactly seven ids; a shorter row would throw ArrayIndexOutOfBoundsException
        // here.
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < 7; j++) {
                // findViewById returns null for an id that activity_triade does not contain. That
                // null would only surface later, when collega calls setOnClickListener on it.
                rb[i][j] = findViewById(ids[i][j]);
            }
        }

        // Ogni bottone di una domanda riceve il listener della sua domanda, che chiama il suo handler
        collega(rb[0], new TRIADECtoP01ClickListener(this, rb[0][0], rb[0][1], rb[0][2], rb[0][3],
                rb[0][4], rb[0][5], rb[0][6]));
        // Lambda form: v is the button that was clicked. It is passed to selectAnswerCtoP02
        // together with all seven buttons of row 1, so the handler can uncheck the other six. The
        // lambda keeps the local rb array alive after onCreate returns.
        collega(rb[1], v -> selectAnswerCtoP02(rb[1][0], rb[1][1], rb[1][2], rb[1][3], rb[1][4],
                rb[1][5], rb[1][6], v));
        // Row 2 gets a listener object instead of a lambda, built from this activity and the seven
        // buttons of row 2. collega gives that single instance to all seven buttons of the row.
        collega(rb[2], new TRIADECtoP03ClickListener(this, rb[2][0], rb[2][1], rb[2][2], rb[2][3],
                rb[2][4], rb[2][5], rb[2][6]));
        // Rows 3 to 9, CtoP items 4 to 10, use lambdas. The row index is the item number minus
        // one; for example, rb[6] goes to selectAnswerCtoP07.
        collega(rb[3], v -> selectAnswerCtoP04(rb[3][0], rb[3][1], rb[3][2], rb[3][3], rb[3][4],
                rb[3][5], rb[3][6], v));
        collega(rb[4], v -> selectAnswerCtoP05(rb[4][0], rb[4][1], rb[4][2], rb[4][3], rb[4][4],
                rb[4][5], rb[4][6], v));
        collega(rb[5], v -> selectAnswerCtoP06(rb[5][0], rb[5][1], rb[5][2], rb[5][3], rb[5][4],
                rb[5][5], rb[5][6], v));
        collega(rb[6], v -> selectAnswerCtoP07(rb[6][0], rb[6][1], rb[6][2], rb[6][3], rb[6][4],
                rb[6][5], rb[6][6], v));
        collega(rb[7], v -> selectAnswerCtoP08(rb[7][0], rb[7][1], rb[7][2], rb[7][3], rb[7][4],
                rb[7][5], rb[7][6], v));
        collega(rb[8], v -> selectAnswerCtoP09(rb[8][0], rb[8][1], rb[8][2], rb[8][3], rb[8][4],
                rb[8][5], rb[8][6], v));
        collega(rb[9], v -> selectAnswerCtoP10(rb[9][0], rb[9][1], rb[9][2], rb[9][3], rb[9][4],
                rb[9][5], rb[9][6], v));
        // Row 10 is CtoP item 11. Like rows 0 and 2, it gets a listener object built from this
        // activity and its own seven buttons.
        collega(rb[10], new TRIADECtoP11ClickListener(this, rb[10][0], rb[10][1], rb[10][2],
                rb[10][3], rb[10][4], rb[10][5], rb[10][6]));
        // Rows 11 to 13, CtoP items 12 to 14, use lambdas again.
        collega(rb[11], v -> selectAnswerCtoP12(rb[11][0], rb[11][1], rb[11][2], rb[11][3],
                rb[11][4], rb[11][5], rb[11][6], v));
        collega(rb[12], v -> selectAnswerCtoP13(rb[12][0], rb[12][1], rb[12][2], rb[12][3],
                rb[12][4], rb[12][5], rb[12][6], v));
        collega(rb[13], v -> selectAnswerCtoP14(rb[13][0], rb[13][1], rb[13][2], rb[13][3],
                rb[13][4], rb[13][5], rb[13][6], v));
        // Rows 14, 15 and 16, the last three CtoP items, each get a listener object.
        collega(rb[14], new TRIADECtoP15ClickListener(this, rb[14][0], rb[14][1], rb[14][2],
                rb[14][3], rb[14][4], rb[14][5], rb[14][6]));
        collega(rb[15], new TRIADECtoP16ClickListener(this, rb[15][0], rb[15][1], rb[15][2],
                rb[15][3], rb[15][4], rb[15][5], rb[15][6]));
        collega(rb[16], new TRIADECtoP17ClickListener(this, rb[16][0], rb[16][1], rb[16][2],
                rb[16][3], rb[16][4], rb[16][5], rb[16][6]));
        // Row 17 starts the CtoT block. CtoT item k sits in row 16 + k, so CtoT 1 is row 17 and
        // CtoT 19 is row 35.
        collega(rb[17], new TRIADECtoT01ClickListener(this, rb[17][0], rb[17][1], rb[17][2],
                rb[17][3], rb[17][4], rb[17][5], rb[17][6]));
        collega(rb[18], new TRIADECtoT02ClickListener(this, rb[18][0], rb[18][1], rb[18][2],
                rb[18][3], rb[18][4], rb[18][5], rb[18][6]));
        collega(rb[19], new TRIADECtoT03ClickListener(this, rb[19][0], rb[19][1], rb[19][2],
                rb[19][3], rb[19][4], rb[19][5], rb[19][6]));
        // CtoT item 4, in row 20 (16 + 4), is the only CtoT row wired with a lambda. Rows 19 and
        // 21 around it use listener objects.
        collega(rb[20], v -> selectAnswerCtoT04(rb[20][0], rb[20][1], rb[20][2], rb[20][3], rb[20][4],
                rb[20][5], rb[20][6], v));
        collega(rb[21], new TRIADECtoT05ClickListener(this, rb[21][0], rb[21][1], rb[21][2],
                rb[21][3], rb[21][4], rb[21][5], rb[21][6]));
        collega(rb[22], new TRIADECtoT06ClickListener(this, rb[22][0], rb[22][1], rb[22][2],
                rb[22][3], rb[22][4], rb[22][5], rb[22][6]));
        collega(rb[23], new TRIADECtoT07ClickListener(this, rb[23][0], rb[23][1], rb[23][2],
                rb[23][3], rb[23][4], rb[23][5], rb[23][6]));
        collega(rb[24], new TRIADECtoT08ClickListener(this, rb[24][0], rb[24][1], rb[24][2],
                rb[24][3], rb[24][4], rb[24][5], rb[24][6]));
        collega(rb[25], new TRIADECtoT09ClickListener(this, rb[25][0], rb[25][1], rb[25][2],
                rb[25][3], rb[25][4], rb[25][5], rb[25][6]));
        collega(rb[26], new TRIADECtoT10ClickListener(this, rb[26][0], rb[26][1], rb[26][2],
                rb[26][3], rb[26][4], rb[26][5], rb[26][6]));
        collega(rb[27], new TRIADECtoT11ClickListener(this, rb[27][0], rb[27][1], rb[27][2],
                rb[27][3], rb[27][4], rb[27][5], rb[27][6]));
        collega(rb[28], new TRIADECtoT12ClickListener(this, rb[28][0], rb[28][1], rb[28][2],
                rb[28][3], rb[28][4], rb[28][5], rb[28][6]));
        collega(rb[29], new TRIADECtoT13ClickListener(this, rb[29][0], rb[29][1], rb[29][2],
                rb[29][3], rb[29][4], rb[29][5], rb[29][6]));
        collega(rb[30], new TRIADECtoT14ClickListener(this, rb[30][0], rb[30][1], rb[30][2],
                rb[30][3], rb[30][4], rb[30][5], rb[30][6]));
        collega(rb[31], new TRIADECtoT15ClickListener(this, rb[31][0], rb[31][1], rb[31][2],
                rb[31][3], rb[31][4], rb[31][5], rb[31][6]));
        collega(rb[32], new TRIADECtoT16ClickListener(this, rb[32][0], rb[32][1], rb[32][2],
                rb[32][3], rb[32][4], rb[32][5], rb[32][6]));
        collega(rb[33], new TRIADECtoT17ClickListener(this, rb[33][0], rb[33][1], rb[33][2],
                rb[33][3], rb[33][4], rb[33][5], rb[33][6]));
        collega(rb[34], new TRIADECtoT18ClickListener(this, rb[34][0], rb[34][1], rb[34][2],
                rb[34][3], rb[34][4], rb[34][5], rb[34][6]));
        // Row 35, CtoT item 19, closes the CtoT block. Every CtoT row from 21 to 35 has a listener
        // object.
        collega(rb[35], new TRIADECtoT19ClickListener(this, rb[35][0], rb[35][1], rb[35][2],
                rb[35][3], rb[35][4], rb[35][5], rb[35][6]));
        // Row 36 starts the CtoPT block, with CtoPT item k in row 35 + k. All six of these rows
        // use lambdas.
        collega(rb[36], v -> selectAnswerCtoPT1(rb[36][0], rb[36][1], rb[36][2], rb[36][3],
                rb[36][4], rb[36][5], rb[36][6], v));
        collega(rb[37], v -> selectAnswerCtoPT2(rb[37][0], rb[37][1], rb[37][2], rb[37][3],
                rb[37][4], rb[37][5], rb[37][6], v));
        collega(rb[38], v -> selectAnswerCtoPT3(rb[38][0], rb[38][1], rb[38][2], rb[38][3],
                rb[38][4], rb[38][5], rb[38][6], v));
        collega(rb[39], v -> selectAnswerCtoPT4(rb[39][0], rb[39][1], rb[39][2], rb[39][3],
                rb[39][4], rb[39][5], rb[39][6], v));
        collega(rb[40], v -> selectAnswerCtoPT5(rb[40][0], rb[40][1], rb[40][2], rb[40][3],
                rb[40][4], rb[40][5], rb[40][6], v));
        // Row 41 = 35 + 6: the last CtoPT item and the last index of the 42-row grid.
        collega(rb[41], v -> selectAnswerCtoPT6(rb[41][0], rb[41][1], rb[41][2], rb[41][3],
                rb[41][4], rb[41][5], rb[41][6], v));

        // The same preference file and key that eseguiInvioAlServer reads again on the upload
        // thread.
        SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        // Read once here and captured by the Salva lambda, so the local row gets the value that
        // existed when the screen opened. The POST reads the preference again when it is sent.
        // Both get null if the key was never written.
        String Time_point = prefs.getString("Time_point", null);

        // Pulsante Salva
        Button btnSalva = findViewById(R.id.btnSalva);
        // The order matters. The connectivity check comes first, so nothing is stored while the
        // dialog is shown. The local insert finishes before the upload thread starts, and
        // navigation comes last whatever the upload's outcome.
        btnSalva.setOnClickListener(v -> {
            // With the code "demo" every storage step is skipped and the button only navigates.
            // The constant comes first in equals, so a null PIN gives false instead of throwing.
            if (!"demo".equals(PIN)) {
                // Offline here means that isInternetAvailable found no validated active network.
                if (!isInternetAvailable()) {
                    new AlertDialog.Builder(this)
                            .setTitle("Nessuna Connessione")
                            .setMessage("Controlla la tua connessione a Internet e riprova.")
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                    // Leaves the lambda before storing or navigating. The screen and the answers
                    // already given stay as they are, so the user can press Salva again.
                    return;
                }
                // Each press creates a new DAO and with it a new DatabaseHelper; no database
                // object carries over between presses.
                TRIADEDao dao = new TRIADEDao(this);
                // Runs on the main thread. The 42 answers are passed by position in the CtoP,
                // CtoT, CtoPT order of the parameters; swapping two arguments would still compile
                // but put answers in the wrong columns. A second save for the same PIN and
                // Time_point replaces the first, through the table key and CONFLICT_REPLACE.
                dao.insertRisposte(PIN, Time_point, TRIADE_CtoP_01, TRIADE_CtoP_02, TRIADE_CtoP_03,
                        TRIADE_CtoP_04, TRIADE_CtoP_05, TRIADE_CtoP_06, TRIADE_CtoP_07,
                        TRIADE_CtoP_08, TRIADE_CtoP_09, TRIADE_CtoP_10, TRIADE_CtoP_11,
                        TRIADE_CtoP_12, TRIADE_CtoP_13, TRIADE_CtoP_14, TRIADE_CtoP_15,
                        TRIADE_CtoP_16, TRIADE_CtoP_17, TRIADE_CtoT_01, TRIADE_CtoT_02,
                        TRIADE_CtoT_03, TRIADE_CtoT_04, TRIADE_CtoT_05, TRIADE_CtoT_06,
                        TRIADE_CtoT_07, TRIADE_CtoT_08, TRIADE_CtoT_09, TRIADE_CtoT_10,
                        TRIADE_CtoT_11, TRIADE_CtoT_12, TRIADE_CtoT_13, TRIADE_CtoT_14,
                        TRIADE_CtoT_15, TRIADE_CtoT_16, TRIADE_CtoT_17, TRIADE_CtoT_18,
                        TRIADE_CtoT_19, TRIADE_CtoPT_1, TRIADE_CtoPT_2, TRIADE_CtoPT_3,
                        TRIADE_CtoPT_4, TRIADE_CtoPT_5, TRIADE_CtoPT_6);
                // The same 42 values in the same order, but without Time_point, which the upload
                // reads from the preferences itself. The Integer values are handed over now, so
                // later clicks cannot change what the thread sends.
                inviaAlServer(PIN, TRIADE_CtoP_01, TRIADE_CtoP_02, TRIADE_CtoP_03, TRIADE_CtoP_04,
                        TRIADE_CtoP_05, TRIADE_CtoP_06, TRIADE_CtoP_07, TRIADE_CtoP_08,
                        TRIADE_CtoP_09, TRIADE_CtoP_10, TRIADE_CtoP_11, TRIADE_CtoP_12,
                        TRIADE_CtoP_13, TRIADE_CtoP_14, TRIADE_CtoP_15, TRIADE_CtoP_16,
                        TRIADE_CtoP_17, TRIADE_CtoT_01, TRIADE_CtoT_02, TRIADE_CtoT_03,
                        TRIADE_CtoT_04, TRIADE_CtoT_05, TRIADE_CtoT_06, TRIADE_CtoT_07,
                        TRIADE_CtoT_08, TRIADE_CtoT_09, TRIADE_CtoT_10, TRIADE_CtoT_11,
                        TRIADE_CtoT_12, TRIADE_CtoT_13, TRIADE_CtoT_14, TRIADE_CtoT_15,
                        TRIADE_CtoT_16, TRIADE_CtoT_17, TRIADE_CtoT_18, TRIADE_CtoT_19,
                        TRIADE_CtoPT_1, TRIADE_CtoPT_2, TRIADE_CtoPT_3, TRIADE_CtoPT_4,
                        TRIADE_CtoPT_5, TRIADE_CtoPT_6);
                // Logs every row of the table. It runs on this thread after insertRisposte has
                // returned, so the dump already shows the new or replaced row.
                dao.stampaTutti();
            }
            // Reached both in demo mode and after storage has started. The subject code goes on
            // under the same "key" extra that onCreate reads.
            Intent intent = new Intent(TRIADE.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            // finish removes this screen from the back stack, so pressing back in SCALE does not
            // return to the filled-in questionnaire. A Java thread started above is independent of
            // the activity and keeps running.
            finish();
        });

        // Pulsante Indietro
        Button btnIndietro = findViewById(R.id.btnIndietro);
        // Uses the same navigation as Salva but stores nothing, so the answers on this screen are
        // lost when finish ends the activity.
        btnIndietro.setOnClickListener(v -> {
            Intent intent = new Intent(TRIADE.this, SCALE.class);
            intent.putExtra("key", PIN);
            startActivity(intent);
            finish();
        });
    }

    // Stesso listener su tutti i bottoni di una domanda
    private void collega(RadioButton[] bottoni, View.OnClickListener listener) {
        // setOnClickListener replaces any earlier listener. Each button therefore ends with
        // exactly the listener passed here, and all buttons of the row share that one instance.
        for (RadioButton bottone : bottoni) {
            bottone.setOnClickListener(listener);
        }
    }

    /**
     * Handler for CtoP item 1, grid row 0, which onCreate wires to a TRIADECtoP01ClickListener. It
     * allows only one choice among the seven buttons by managing their checked state itself. It
     * then derives the answer from the clicked view's id: button rb_TRIADE_CtoP_1_k gives k. view
     * must be a RadioButton, or the cast below throws ClassCastException.
     */
    void selectAnswerCtoP01(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        // Unchecks all seven first, including the clicked one. If this came after the
        // setChecked(true) below, no button would remain checked.
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        // The chain compares ids one by one. An id that matches none of the seven leaves the field
        // at its previous value, although that view was still checked above.
        if (view.getId() == R.id.rb_TRIADE_CtoP_1_1) {
            TRIADE_CtoP_01 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_2) {
            TRIADE_CtoP_01 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_3) {
            TRIADE_CtoP_01 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_4) {
            TRIADE_CtoP_01 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_5) {
            TRIADE_CtoP_01 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_6) {
            TRIADE_CtoP_01 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_7){
            TRIADE_CtoP_01 = 7;
        }
        // Logs the field after the update under the tag Tabella, for example TRIADE_CtoP_01: 4
        // after the fourth button. If no id matched, it prints the old value, or null if none was
        // ever set.
        Log.d("Tabella", "TRIADE_CtoP_01: " + TRIADE_CtoP_01);
    }

    /**
     * CtoP item 2, grid row 1, called from the lambda in onCreate. It follows the same clear,
     * check and id-to-number steps as selectAnswerCtoP01 and writes TRIADE_CtoP_02.
     */
    void selectAnswerCtoP02(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        // Example: rb_TRIADE_CtoP_2_6 fails the first five tests, matches the sixth and stores 6.
        if (view.getId() == R.id.rb_TRIADE_CtoP_2_1) {
            TRIADE_CtoP_02 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_2) {
            TRIADE_CtoP_02 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_3) {
            TRIADE_CtoP_02 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_4) {
            TRIADE_CtoP_02 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_5) {
            TRIADE_CtoP_02 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_6) {
            TRIADE_CtoP_02 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_7){
            TRIADE_CtoP_02 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_02: " + TRIADE_CtoP_02);
    }

    /**
     * The ids tested here are those of grid row 2, which onCreate gives a
     * TRIADECtoP03ClickListener instead of a lambda. The result goes to TRIADE_CtoP_03 with the
     * same 1 to 7 mapping.
     */
    void selectAnswerCtoP03(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_3_1) {
            TRIADE_CtoP_03 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_2) {
            TRIADE_CtoP_03 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_3) {
            TRIADE_CtoP_03 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_4) {
            TRIADE_CtoP_03 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_5) {
            TRIADE_CtoP_03 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_6) {
            TRIADE_CtoP_03 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_7){
            TRIADE_CtoP_03 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_03: " + TRIADE_CtoP_03);
    }

    /**
     * CtoP item 4, grid row 3, called from its lambda. The clicked button's position, 1 to 7, goes
     * to TRIADE_CtoP_04.
     */
    void selectAnswerCtoP04(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_4_1) {
            TRIADE_CtoP_04 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_2) {
            TRIADE_CtoP_04 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_3) {
            TRIADE_CtoP_04 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_4) {
            TRIADE_CtoP_04 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_5) {
            TRIADE_CtoP_04 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_6) {
            TRIADE_CtoP_04 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_7){
            TRIADE_CtoP_04 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_04: " + TRIADE_CtoP_04);
    }

    /**
     * CtoP item 5, grid row 4, called from its lambda and writing TRIADE_CtoP_05. Because its own
     * row is cleared first, the item holds a single choice.
     */
    void selectAnswerCtoP05(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_5_1) {
            TRIADE_CtoP_05 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_2) {
            TRIADE_CtoP_05 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_3) {
            TRIADE_CtoP_05 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_4) {
            TRIADE_CtoP_05 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_5) {
            TRIADE_CtoP_05 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_6) {
            TRIADE_CtoP_05 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_7){
            TRIADE_CtoP_05 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_05: " + TRIADE_CtoP_05);
    }

    /**
     * CtoP item 6, grid row 5, called from its lambda and writing TRIADE_CtoP_06.
     */
    void selectAnswerCtoP06(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        // Example: a click on rb_TRIADE_CtoP_6_1 matches the first test and stores 1, so the
        // remaining six tests are never evaluated.
        if (view.getId() == R.id.rb_TRIADE_CtoP_6_1) {
        TRIADE_CtoP_06 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_2) {
        TRIADE_CtoP_06 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_3) {
        TRIADE_CtoP_06 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_4) {
        TRIADE_CtoP_06 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_5) {
        TRIADE_CtoP_06 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_6) {
        TRIADE_CtoP_06 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_7){
        TRIADE_CtoP_06 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_06: " + TRIADE_CtoP_06);
    }

    /**
     * CtoP item 7, grid row 6, called from its lambda. It touches only its own seven buttons and
     * TRIADE_CtoP_07; other items keep their checks and values.
     */
    void selectAnswerCtoP07(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_7_1) {
        TRIADE_CtoP_07 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_2) {
        TRIADE_CtoP_07 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_3) {
        TRIADE_CtoP_07 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_4) {
        TRIADE_CtoP_07 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_5) {
        TRIADE_CtoP_07 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_6) {
        TRIADE_CtoP_07 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_7){
        TRIADE_CtoP_07 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_07: " + TRIADE_CtoP_07);
    }

    /**
     * CtoP item 8, grid row 7, called from its lambda and writing TRIADE_CtoP_08.
     */
    void selectAnswerCtoP08(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_8_1) {
        TRIADE_CtoP_08 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_2) {
        TRIADE_CtoP_08 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_3) {
        TRIADE_CtoP_08 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_4) {
        TRIADE_CtoP_08 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_5) {
        TRIADE_CtoP_08 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_6) {
        TRIADE_CtoP_08 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_7){
        TRIADE_CtoP_08 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_08: " + TRIADE_CtoP_08);
    }

    /**
     * CtoP item 9, grid row 8, called from its lambda and writing TRIADE_CtoP_09.
     */
    void selectAnswerCtoP09(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_9_1) {
        TRIADE_CtoP_09 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_2) {
        TRIADE_CtoP_09 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_3) {
        TRIADE_CtoP_09 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_4) {
        TRIADE_CtoP_09 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_5) {
        TRIADE_CtoP_09 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_6) {
        TRIADE_CtoP_09 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_7){
        TRIADE_CtoP_09 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_09: " + TRIADE_CtoP_09);
    }

    /**
     * CtoP item 10, grid row 9, called from its lambda. From this item on, the layout ids carry
     * two-digit item numbers, such as rb_TRIADE_CtoP_10_3.
     */
    void selectAnswerCtoP10(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_10_1) {
        TRIADE_CtoP_10 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_2) {
        TRIADE_CtoP_10 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_3) {
        TRIADE_CtoP_10 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_4) {
        TRIADE_CtoP_10 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_5) {
        TRIADE_CtoP_10 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_6) {
        TRIADE_CtoP_10 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_7){
        TRIADE_CtoP_10 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_10: " + TRIADE_CtoP_10);
    }

    /**
     * The ids tested here belong to grid row 10, which onCreate wires to a
     * TRIADECtoP11ClickListener. The result goes to TRIADE_CtoP_11.
     */
    void selectAnswerCtoP11(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_11_1) {
        TRIADE_CtoP_11 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_2) {
        TRIADE_CtoP_11 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_3) {
        TRIADE_CtoP_11 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_4) {
        TRIADE_CtoP_11 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_5) {
        TRIADE_CtoP_11 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_6) {
        TRIADE_CtoP_11 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_7){
        TRIADE_CtoP_11 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_11: " + TRIADE_CtoP_11);
    }

    /**
     * CtoP item 12, grid row 11, called from its lambda and writing TRIADE_CtoP_12.
     */
    void selectAnswerCtoP12(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view) {
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_12_1) {
            TRIADE_CtoP_12 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_2) {
            TRIADE_CtoP_12 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_3) {
            TRIADE_CtoP_12 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_4) {
            TRIADE_CtoP_12 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_5) {
            TRIADE_CtoP_12 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_6) {
            TRIADE_CtoP_12 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_7) {
            TRIADE_CtoP_12 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_12: " + TRIADE_CtoP_12);
    }


    /**
     * CtoP item 13, grid row 12, called from its lambda and writing TRIADE_CtoP_13.
     */
    void selectAnswerCtoP13(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view) {
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_13_1) {
            TRIADE_CtoP_13 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_2) {
            TRIADE_CtoP_13 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_3) {
            TRIADE_CtoP_13 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_4) {
            TRIADE_CtoP_13 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_5) {
            TRIADE_CtoP_13 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_6) {
            TRIADE_CtoP_13 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_7) {
            TRIADE_CtoP_13 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_13: " + TRIADE_CtoP_13);
    }

    /**
     * CtoP item 14, grid row 13, called from its lambda. It is the last CtoP handler that receives
     * its view from a lambda.
     */
    void selectAnswerCtoP14(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view) {
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_14_1) {
            TRIADE_CtoP_14 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_2) {
            TRIADE_CtoP_14 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_3) {
            TRIADE_CtoP_14 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_4) {
            TRIADE_CtoP_14 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_5) {
            TRIADE_CtoP_14 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_6) {
            TRIADE_CtoP_14 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_7) {
            TRIADE_CtoP_14 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_14: " + TRIADE_CtoP_14);
    }

  /**
   * The ids tested here belong to grid row 14, which onCreate gives a TRIADECtoP15ClickListener.
   * rb1 to rb7 are unchecked in order, then v is checked. The answer goes to TRIADE_CtoP_15.
   */
  void selectAnswerCtoP15(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // Same mapping in a compact else-if chain: rb_TRIADE_CtoP_15_7 stores 7, and an id outside the
    // seven leaves the field unchanged.
    if (v.getId() == R.id.rb_TRIADE_CtoP_15_1) TRIADE_CtoP_15 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_2) TRIADE_CtoP_15 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_3) TRIADE_CtoP_15 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_4) TRIADE_CtoP_15 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_5) TRIADE_CtoP_15 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_6) TRIADE_CtoP_15 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_7) TRIADE_CtoP_15 = 7;
    // Logged after the chain, so the line always shows the value held after the click.
    Log.d("Tabella", "TRIADE_CtoP_15: " + TRIADE_CtoP_15);
  }

  /**
   * Same steps as selectAnswerCtoP15, for the CtoP_16 ids and field. Clearing still comes before checking v.
   */
  void selectAnswerCtoP16(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    // The clicked view is normally one of these seven, so it is unchecked here too, just before it
    // is checked again.
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // Stores the button's position: rb_TRIADE_CtoP_16_3 gives 3. These seven ids belong to grid
    // row 15 in onCreate.
    if (v.getId() == R.id.rb_TRIADE_CtoP_16_1) TRIADE_CtoP_16 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_2) TRIADE_CtoP_16 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_3) TRIADE_CtoP_16 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_4) TRIADE_CtoP_16 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_5) TRIADE_CtoP_16 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_6) TRIADE_CtoP_16 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_7) TRIADE_CtoP_16 = 7;
    Log.d("Tabella", "TRIADE_CtoP_16: " + TRIADE_CtoP_16);
  }

  /**
   * Same steps as selectAnswerCtoP15, for the CtoP_17 ids and field.
   */
  void selectAnswerCtoP17(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These seven ids form grid row 16, the last CtoP row. For example, its fifth button stores 5
    // in TRIADE_CtoP_17.
    if (v.getId() == R.id.rb_TRIADE_CtoP_17_1) TRIADE_CtoP_17 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_2) TRIADE_CtoP_17 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_3) TRIADE_CtoP_17 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_4) TRIADE_CtoP_17 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_5) TRIADE_CtoP_17 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_6) TRIADE_CtoP_17 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_7) TRIADE_CtoP_17 = 7;
    // Same log shape as the other handlers, under the tag Tabella, so filtering on that tag
    // follows the answers as they are given.
    Log.d("Tabella", "TRIADE_CtoP_17: " + TRIADE_CtoP_17);
  }

  /**
   * Same steps as selectAnswerCtoP15. The ids carry the unpadded item number, so rb_TRIADE_CtoT_1_x buttons
   * fill TRIADE_CtoT_01.
   */
  void selectAnswerCtoT01(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_1_1) TRIADE_CtoT_01 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_2) TRIADE_CtoT_01 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_3) TRIADE_CtoT_01 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_4) TRIADE_CtoT_01 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_5) TRIADE_CtoT_01 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_6) TRIADE_CtoT_01 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_7) TRIADE_CtoT_01 = 7;
    // The log uses the padded name TRIADE_CtoT_01, the same spelling as the database column and
    // the POST key.
    Log.d("Tabella", "TRIADE_CtoT_01: " + TRIADE_CtoT_01);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_2_x ids filling TRIADE_CtoT_02.
   */
  void selectAnswerCtoT02(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 18 in onCreate. For example, the second button stores 2.
    if (v.getId() == R.id.rb_TRIADE_CtoT_2_1) TRIADE_CtoT_02 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_2) TRIADE_CtoT_02 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_3) TRIADE_CtoT_02 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_4) TRIADE_CtoT_02 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_5) TRIADE_CtoT_02 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_6) TRIADE_CtoT_02 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_7) TRIADE_CtoT_02 = 7;
    Log.d("Tabella", "TRIADE_CtoT_02: " + TRIADE_CtoT_02);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_3_x ids filling TRIADE_CtoT_03.
   */
  void selectAnswerCtoT03(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 19, the last of the three CtoT rows that follow the CtoP block
    // and get listener objects.
    if (v.getId() == R.id.rb_TRIADE_CtoT_3_1) TRIADE_CtoT_03 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_2) TRIADE_CtoT_03 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_3) TRIADE_CtoT_03 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_4) TRIADE_CtoT_03 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_5) TRIADE_CtoT_03 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_6) TRIADE_CtoT_03 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_7) TRIADE_CtoT_03 = 7;
    Log.d("Tabella", "TRIADE_CtoT_03: " + TRIADE_CtoT_03);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_4_x ids filling TRIADE_CtoT_04.
   */
  void selectAnswerCtoT04(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 20, the CtoT row that onCreate wires through a lambda.
    if (v.getId() == R.id.rb_TRIADE_CtoT_4_1) TRIADE_CtoT_04 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_2) TRIADE_CtoT_04 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_3) TRIADE_CtoT_04 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_4) TRIADE_CtoT_04 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_5) TRIADE_CtoT_04 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_6) TRIADE_CtoT_04 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_7) TRIADE_CtoT_04 = 7;
    Log.d("Tabella", "TRIADE_CtoT_04: " + TRIADE_CtoT_04);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_5_x ids filling TRIADE_CtoT_05.
   */
  void selectAnswerCtoT05(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 21. For example, rb_TRIADE_CtoT_5_6 stores 6 in TRIADE_CtoT_05.
    if (v.getId() == R.id.rb_TRIADE_CtoT_5_1) TRIADE_CtoT_05 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_2) TRIADE_CtoT_05 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_3) TRIADE_CtoT_05 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_4) TRIADE_CtoT_05 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_5) TRIADE_CtoT_05 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_6) TRIADE_CtoT_05 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_7) TRIADE_CtoT_05 = 7;
    Log.d("Tabella", "TRIADE_CtoT_05: " + TRIADE_CtoT_05);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_6_x ids filling TRIADE_CtoT_06.
   */
  void selectAnswerCtoT06(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 22. The field stays null until one of them is clicked.
    if (v.getId() == R.id.rb_TRIADE_CtoT_6_1) TRIADE_CtoT_06 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_2) TRIADE_CtoT_06 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_3) TRIADE_CtoT_06 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_4) TRIADE_CtoT_06 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_5) TRIADE_CtoT_06 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_6) TRIADE_CtoT_06 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_7) TRIADE_CtoT_06 = 7;
    Log.d("Tabella", "TRIADE_CtoT_06: " + TRIADE_CtoT_06);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_7_x ids filling TRIADE_CtoT_07.
   */
  void selectAnswerCtoT07(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 23 in onCreate.
    if (v.getId() == R.id.rb_TRIADE_CtoT_7_1) TRIADE_CtoT_07 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_2) TRIADE_CtoT_07 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_3) TRIADE_CtoT_07 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_4) TRIADE_CtoT_07 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_5) TRIADE_CtoT_07 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_6) TRIADE_CtoT_07 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_7) TRIADE_CtoT_07 = 7;
    Log.d("Tabella", "TRIADE_CtoT_07: " + TRIADE_CtoT_07);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_8_x ids filling TRIADE_CtoT_08.
   */
  void selectAnswerCtoT08(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 24 in onCreate.
    if (v.getId() == R.id.rb_TRIADE_CtoT_8_1) TRIADE_CtoT_08 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_2) TRIADE_CtoT_08 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_3) TRIADE_CtoT_08 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_4) TRIADE_CtoT_08 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_5) TRIADE_CtoT_08 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_6) TRIADE_CtoT_08 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_7) TRIADE_CtoT_08 = 7;
    Log.d("Tabella", "TRIADE_CtoT_08: " + TRIADE_CtoT_08);
  }

  /**
   * Same steps as selectAnswerCtoT01, with rb_TRIADE_CtoT_9_x ids filling TRIADE_CtoT_09.
   */
  void selectAnswerCtoT09(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 25, the last CtoT row whose layout ids use a one-digit item
    // number.
    if (v.getId() == R.id.rb_TRIADE_CtoT_9_1) TRIADE_CtoT_09 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_2) TRIADE_CtoT_09 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_3) TRIADE_CtoT_09 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_4) TRIADE_CtoT_09 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_5) TRIADE_CtoT_09 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_6) TRIADE_CtoT_09 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_7) TRIADE_CtoT_09 = 7;
    Log.d("Tabella", "TRIADE_CtoT_09: " + TRIADE_CtoT_09);
  }

  /**
   * The ids tested here belong to grid row 26, wired to a TRIADECtoT10ClickListener. From this
   * item on, the CtoT ids use two-digit item numbers, such as rb_TRIADE_CtoT_10_1, so they match
   * the padded field names.
   */
  void selectAnswerCtoT10(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_10_1) TRIADE_CtoT_10 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_2) TRIADE_CtoT_10 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_3) TRIADE_CtoT_10 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_4) TRIADE_CtoT_10 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_5) TRIADE_CtoT_10 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_6) TRIADE_CtoT_10 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_7) TRIADE_CtoT_10 = 7;
    Log.d("Tabella", "TRIADE_CtoT_10: " + TRIADE_CtoT_10);
  }

  /**
   * Same steps as selectAnswerCtoT10, with rb_TRIADE_CtoT_11_x ids filling TRIADE_CtoT_11.
   */
  void selectAnswerCtoT11(RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // These ids belong to grid row 27. For example, rb_TRIADE_CtoT_11_4 stores 4.
    if (v.getId() == R.id.rb_TRIADE_CtoT_11_1) TRIADE_CtoT_11 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_2) TRIADE_CtoT_11 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_3) TRIADE_CtoT_11 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_4) TRIADE_CtoT_11 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_5) TRIADE_CtoT_11 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_6) TRIADE_CtoT_11 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_7) TRIADE_CtoT_11 = 7;
    Log.d("Tabella", "TRIADE_CtoT_11: " + TRIADE_CtoT_11);
  }


    // radiobutton handler of this questionnaire
    // this code specifies in each instance what is to be done when a radioButton is checked
    // by an user! It determines the value(s) to be "stored".
    // common general actions are basically the same, though with respect to the respective variable names!


    // #*# RADIOBUTTON HANDLER
    //questions TRIADE CtoT 12 - 19

    void selectAnswerCtoT12(RadioButton groupButton1,
                                        RadioButton groupButton2,
                                        RadioButton groupButton3,
                                        RadioButton groupButton4,
                                        RadioButton groupButton5,
                                        RadioButton groupButton6,
                                        RadioButton groupButton7,
                                        View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_12_1) {
            // These ids belong to grid row 28 in onCreate. The first branch maps
            // rb_TRIADE_CtoT_12_1 to 1.
            TRIADE_CtoT_12 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_12_2) {
            TRIADE_CtoT_12 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_12_3) {
            TRIADE_CtoT_12 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_12_4) {
            TRIADE_CtoT_12 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_12_5) {
            TRIADE_CtoT_12 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_12_6) {
            TRIADE_CtoT_12 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_12_7) {
            TRIADE_CtoT_12 = 7;
        }

        // The field name equals the column and POST key TRIADE_CtoT_12, so the logged value is
        // what Salva later writes under that name.
        Log.d("Tabella", "TRIADE_CtoT_12: " + TRIADE_CtoT_12);
    }


    /**
     * Same steps as selectAnswerCtoT12, for item 13. Only ids with the _13_ infix change
     * TRIADE_CtoT_13, so a view from another item is checked but stores nothing here.
     */
    void selectAnswerCtoT13(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_13_1) {
            TRIADE_CtoT_13 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_13_2) {
            TRIADE_CtoT_13 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_13_3) {
            TRIADE_CtoT_13 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_13_4) {
            TRIADE_CtoT_13 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_13_5) {
            TRIADE_CtoT_13 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_13_6) {
            TRIADE_CtoT_13 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_13_7) {
            TRIADE_CtoT_13 = 7;
        }

        // These ids belong to grid row 29. The log shows the stored value, or the old one when
        // nothing matched.
        Log.d("Tabella", "TRIADE_CtoT_13: " + TRIADE_CtoT_13);
    }

    /**
     * The ids tested here belong to grid row 30, which gets a TRIADECtoT14ClickListener. The same
     * steps as the other group handlers write TRIADE_CtoT_14.
     */
    void selectAnswerCtoT14(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_14_1) {
            TRIADE_CtoT_14 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_14_2) {
            TRIADE_CtoT_14 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_14_3) {
            TRIADE_CtoT_14 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_14_4) {
            TRIADE_CtoT_14 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_14_5) {
            TRIADE_CtoT_14 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_14_6) {
            TRIADE_CtoT_14 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_14_7) {
            TRIADE_CtoT_14 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_14: " + TRIADE_CtoT_14);
    }

    /**
     * The ids tested here belong to grid row 31, which gets a TRIADECtoT15ClickListener. The
     * result goes to TRIADE_CtoT_15.
     */
    void selectAnswerCtoT15(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_15_1) {
            TRIADE_CtoT_15 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_15_2) {
            TRIADE_CtoT_15 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_15_3) {
            TRIADE_CtoT_15 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_15_4) {
            TRIADE_CtoT_15 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_15_5) {
            TRIADE_CtoT_15 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_15_6) {
            TRIADE_CtoT_15 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_15_7) {
            TRIADE_CtoT_15 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_15: " + TRIADE_CtoT_15);
    }

    /**
     * The ids tested here belong to grid row 32, which gets a TRIADECtoT16ClickListener. The
     * result goes to TRIADE_CtoT_16.
     */
    void selectAnswerCtoT16(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_16_1) {
            TRIADE_CtoT_16 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_16_2) {
            TRIADE_CtoT_16 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_16_3) {
            TRIADE_CtoT_16 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_16_4) {
            TRIADE_CtoT_16 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_16_5) {
            TRIADE_CtoT_16 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_16_6) {
            TRIADE_CtoT_16 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_16_7) {
            TRIADE_CtoT_16 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_16: " + TRIADE_CtoT_16);
    }

    /**
     * The ids tested here belong to grid row 33, which gets a TRIADECtoT17ClickListener. The
     * result goes to TRIADE_CtoT_17.
     */
    void selectAnswerCtoT17(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_17_1) {
            TRIADE_CtoT_17 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_17_2) {
            TRIADE_CtoT_17 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_17_3) {
            TRIADE_CtoT_17 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_17_4) {
            TRIADE_CtoT_17 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_17_5) {
            TRIADE_CtoT_17 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_17_6) {
            TRIADE_CtoT_17 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_17_7) {
            TRIADE_CtoT_17 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_17: " + TRIADE_CtoT_17);
    }

    /**
     * The ids tested here belong to grid row 34, which gets a TRIADECtoT18ClickListener. The
     * result goes to TRIADE_CtoT_18.
     */
    void selectAnswerCtoT18(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_18_1) {
            TRIADE_CtoT_18 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_18_2) {
            TRIADE_CtoT_18 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_18_3) {
            TRIADE_CtoT_18 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_18_4) {
            TRIADE_CtoT_18 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_18_5) {
            TRIADE_CtoT_18 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_18_6) {
            TRIADE_CtoT_18 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_18_7) {
            TRIADE_CtoT_18 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_18: " + TRIADE_CtoT_18);
    }

    /**
     * The ids tested here belong to grid row 35, the last CtoT row, which gets a
     * TRIADECtoT19ClickListener. The result goes to TRIADE_CtoT_19.
     */
    void selectAnswerCtoT19(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_19_1) {
            TRIADE_CtoT_19 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_19_2) {
            TRIADE_CtoT_19 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_19_3) {
            TRIADE_CtoT_19 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_19_4) {
            TRIADE_CtoT_19 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_19_5) {
            TRIADE_CtoT_19 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_19_6) {
            TRIADE_CtoT_19 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_19_7) {
            TRIADE_CtoT_19 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_19: " + TRIADE_CtoT_19);
    }

    //questions TRIADE CtoPT 1 - 5

    void selectAnswerCtoPT1(RadioButton groupButton1,
                                        RadioButton groupButton2,
                                        RadioButton groupButton3,
                                        RadioButton groupButton4,
                                        RadioButton groupButton5,
                                        RadioButton groupButton6,
                                        RadioButton groupButton7,
                                        View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_1_1) {
            // CtoPT item 1, grid row 36, called from its lambda. The value stored in
            // TRIADE_CtoPT_1 later fills column and POST key TRIADE_CtoPT_01.
            TRIADE_CtoPT_1 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_2) {
            TRIADE_CtoPT_1 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_3) {
            TRIADE_CtoPT_1 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_4) {
            TRIADE_CtoPT_1 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_5) {
            TRIADE_CtoPT_1 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_6) {
            TRIADE_CtoPT_1 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_7) {
            TRIADE_CtoPT_1 = 7;
        }

        // Logged with the unpadded field name, which differs from the padded column name
        // TRIADE_CtoPT_01.
        Log.d("Tabella", "TRIADE_CtoPT_1: " + TRIADE_CtoPT_1);
    }

    /**
     * CtoPT item 2, grid row 37, called from its lambda. It writes TRIADE_CtoPT_2, stored as
     * TRIADE_CtoPT_02.
     */
    void selectAnswerCtoPT2(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_2_1) {
            TRIADE_CtoPT_2 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_2) {
            TRIADE_CtoPT_2 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_3) {
            TRIADE_CtoPT_2 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_4) {
            TRIADE_CtoPT_2 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_5) {
            TRIADE_CtoPT_2 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_6) {
            TRIADE_CtoPT_2 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_7) {
            TRIADE_CtoPT_2 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoPT_2: " + TRIADE_CtoPT_2);
    }

    /**
     * CtoPT item 3, grid row 38, called from its lambda. It writes TRIADE_CtoPT_3, stored as
     * TRIADE_CtoPT_03.
     */
    void selectAnswerCtoPT3(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_3_1) {
            TRIADE_CtoPT_3 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_2) {
            TRIADE_CtoPT_3 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_3) {
            TRIADE_CtoPT_3 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_4) {
            TRIADE_CtoPT_3 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_5) {
            TRIADE_CtoPT_3 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_6) {
            TRIADE_CtoPT_3 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_7) {
            TRIADE_CtoPT_3 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoPT_3: " + TRIADE_CtoPT_3);
    }

    /**
     * CtoPT item 4, grid row 39, called from its lambda. It writes TRIADE_CtoPT_4, stored as
     * TRIADE_CtoPT_04.
     */
    void selectAnswerCtoPT4(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_4_1) {
            TRIADE_CtoPT_4 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_2) {
            TRIADE_CtoPT_4 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_3) {
            TRIADE_CtoPT_4 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_4) {
            TRIADE_CtoPT_4 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_5) {
            TRIADE_CtoPT_4 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_6) {
            TRIADE_CtoPT_4 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_7) {
            TRIADE_CtoPT_4 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoPT_4: " + TRIADE_CtoPT_4);
    }

    /**
     * CtoPT item 5, grid row 40, called from its lambda. It writes TRIADE_CtoPT_5, stored as
     * TRIADE_CtoPT_05.
     */
    void selectAnswerCtoPT5(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_5_1) {
            TRIADE_CtoPT_5 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_2) {
            TRIADE_CtoPT_5 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_3) {
            TRIADE_CtoPT_5 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_4) {
            TRIADE_CtoPT_5 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_5) {
            TRIADE_CtoPT_5 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_6) {
            TRIADE_CtoPT_5 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_7) {
            TRIADE_CtoPT_5 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoPT_5: " + TRIADE_CtoPT_5);
    }


    // Metodo che saluva nella variabile la risposta data
    void selectAnswerCtoPT6(RadioButton rbTRIADE_CtoPT_6_1,
                            RadioButton rbTRIADE_CtoPT_6_2,
                            RadioButton rbTRIADE_CtoPT_6_3,
                            RadioButton rbTRIADE_CtoPT_6_4,
                            RadioButton rbTRIADE_CtoPT_6_5,
                            RadioButton rbTRIADE_CtoPT_6_6,
                            RadioButton rbTRIADE_CtoPT_6_7,
                            View view) {
        // CtoPT item 6, grid row 41, called from its lambda. The parameters are named after their
        // ids, but they are just that row's seven buttons in order.
        rbTRIADE_CtoPT_6_1.setChecked(false);
        rbTRIADE_CtoPT_6_2.setChecked(false);
        rbTRIADE_CtoPT_6_3.setChecked(false);
        rbTRIADE_CtoPT_6_4.setChecked(false);
        rbTRIADE_CtoPT_6_5.setChecked(false);
        rbTRIADE_CtoPT_6_6.setChecked(false);
        rbTRIADE_CtoPT_6_7.setChecked(false);

        ((RadioButton) view).setChecked(true);

        // Salva nella variabile le scelte in base all'ID del radiobutton
        if (view.getId() == R.id.rb_TRIADE_CtoPT_6_1) {
            // Example: rb_TRIADE_CtoPT_6_1 stores 1. The value later fills column TRIADE_CtoPT_06.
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

        // The last handler's log line. Once all 42 items are answered, every field logged this way
        // holds a value from 1 to 7.
        Log.d("Tabella", "TRIADE_CtoPT_6: " + TRIADE_CtoPT_6);
    }



    /**
     * True only when Android has validated the active network, that is, found that it reaches the
     * internet. The system is asked and no process is started, so the calling thread, here the
     * main thread, does not wait. Any exception counts as offline.
     */
    private boolean isInternetAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // The capabilities are asked for the single network that the system currently reports
            // as active.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception e) {
            // The stack trace goes to the log. The Salva lambda only sees false and shows the
            // no-connection dialog.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Turns an answer into its POST text: 5 becomes "5", and an unanswered item becomes the four
     * letters null. The server therefore receives every key even when answers are absent. In this
     * class it is applied to the 42 answers; the subject code and Time_point go through
     * String.valueOf, which also gives null for a null value.
     */
    String safeValue(Integer value) {
        return value != null ? value.toString() : "null";
    }

    /**
     * Hands the subject code and 42 answers, with this activity, to a new InviaAlServerRunnable on
     * a new Thread. It starts the thread and returns at once, so the main thread never waits for
     * the network.
     */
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


        // The argument order matches this method's parameters. Each call creates and starts its
        // own thread.
        new Thread(new InviaAlServerRunnable(this, codice_soggetto,
                ctoP1, ctoP2, ctoP3, ctoP4, ctoP5, ctoP6, ctoP7, ctoP8, ctoP9, ctoP10, ctoP11,
                ctoP12, ctoP13, ctoP14, ctoP15, ctoP16, ctoP17, ctoT1, ctoT2, ctoT3, ctoT4, ctoT5,
                ctoT6, ctoT7, ctoT8, ctoT9, ctoT10, ctoT11, ctoT12, ctoT13, ctoT14, ctoT15, ctoT16,
                ctoT17, ctoT18, ctoT19, ctoPT1, ctoPT2, ctoPT3, ctoPT4, ctoPT5, ctoPT6)).start();
    }

    /**
     * The upload that inviaAlServer starts on its own thread, through InviaAlServerRunnable.
     */
    void eseguiInvioAlServer(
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
        // Declared outside the try so the finally block can disconnect whichever connection was
        // opened, even after an exception.
        HttpURLConnection conn = null;
        try {

            // Today's date in the device's time zone, as four-digit year, two-digit month and
            // two-digit day joined by hyphens. It becomes DATA_TRIADE, the last pair in the body.
            String dataCorrente = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            // The base address comes from the system property empower.server when it is set,
            // otherwise from the built-in default, and the script path is appended to it. An
            // invalid result makes new URL throw, and the outer catch logs it.
            URL url = new URL(System.getProperty("empower.server", "https://www.survey-server.example") + "/scripts_android/EMPOWERRES/ER_TRIADE_famigliari.php");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // Needed before getOutputStream below; without it HttpURLConnection refuses to give an
            // output stream for the request body.
            conn.setDoOutput(true);

            SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
            // Read on this thread when the request is sent. If the preference changed after
            // onCreate, the POST carries the newer Time_point and the local row the older one.
            String Time_point = prefs.getString("Time_point", null);
            // Body in application/x-www-form-urlencoded form: key=value pairs joined by &, each
            // value URL-encoded as UTF-8. Example: subject code AB 1 with CtoP item 1 answered 3
            // gives codice_soggetto=AB+1 and TRIADE_CtoP_01=3, and an unanswered item gives its
            // key=null.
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



            // try-with-resources closes the output stream once the body is written. The request is
            // sent no later than the getResponseCode call below.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(postData.getBytes());
            }
            // Blocks this background thread until the server replies. A network failure shows up
            // here as an IOException, which the outer catch handles.
            int responseCode = conn.getResponseCode();
            // Statuses of 400 and above are read from the error stream, and all others from the
            // normal stream. For example, 200 reads getInputStream and 500 reads getErrorStream.
            InputStream is = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();

            StringBuilder response = new StringBuilder();
            // An error status may come with no body: getErrorStream is then null and there is
            // nothing to read.
            if (is != null) {
                // The lines are appended without their line breaks, so a multi-line body is logged
                // as one joined string.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                    String line;

                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                }
            }

            // The status and body are logged together under SERVER_RESPONSE, whatever the status
            // was.
            Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response.toString());

            // Only exactly 200 takes the success branch; any other status, 201 included, is logged
            // as an error. Neither branch reports back to the user or sends again.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                Log.d("SERVER", "Dati inviati correttamente");
            } else {
                Log.e("SERVER", "Errore: " + responseCode);
            }

        } catch (Exception e) {
            // Any failure, from building the URL to reading the reply, ends here with a stack
            // trace in the log. The local row written by insertRisposte before this thread started
            // is not touched.
            e.printStackTrace();
        } finally {
            // Releases the connection whether the request succeeded, failed or was never sent.
            if (conn != null) conn.disconnect();
        }
    }


    // Inserisco le singole risposte alle domande nel database
    public static class TRIADEDao {

        /**
         * Each DAO owns one helper. Each method opens the database, does its work and closes it,
         * so no connection is kept between calls.
         */
        private DatabaseHelper dbHelper;


        public TRIADEDao(Context context) {
            // The database file is opened or created on the first getReadableDatabase or
            // getWritableDatabase call, not here.
            dbHelper = new TRIADE.DatabaseHelper(context);
        }

        /**
         * Debug dump: logs every row of the TRIADE table under the tag DB_DUMP. Each row is one
         * line of name=value pairs separated by " | ", with NULL for empty cells, and an empty
         * table gives a single warning line. The query has no filter, so the output grows with the
         * number of stored subject and time point pairs.
         */
        public void stampaTutti() {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_TRIADE_famigliari, null);

            // moveToFirst returns false on an empty result, which sends control to the warning
            // branch instead of the do-while.
            if (c.moveToFirst()) {
                do {
                    StringBuilder row = new StringBuilder();
                    // The table has 44 columns, the two keys plus 42 answers, so each logged line
                    // holds 44 pairs, for example codice_soggetto=X | Time_point=T1 |
                    // TRIADE_CtoP_01=3 | and so on.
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

            // The cursor is closed before the database that produced it.
            c.close();
            db.close();
        }

        /**
         * Writes one row: the two key columns plus the 42 answers, each passed by position and
         * stored under the DatabaseHelper column constant with the same name. An unanswered item
         * arrives as null and becomes NULL in its column, which the schema allows because answer
         * columns have no NOT NULL constraint.
         */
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

            // The first call on a fresh helper can run DatabaseHelper.onCreate, onUpgrade or
            // onDowngrade before returning the database.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The two key columns. Together they decide which existing row, if any, this insert
            // replaces.
            values.put(DatabaseHelper.codice_soggetto, Codice_Soggetto);
            values.put(DatabaseHelper.Time_point, Time_point);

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

            // With CONFLICT_REPLACE, if a row with the same codice_soggetto and Time_point exists,
            // it is removed and this one inserted, so the table holds at most one row per pair.
            // Example: saving subject X at time point T1 twice keeps only the answers from the
            // second save.
            db.insertWithOnConflict(
                    DatabaseHelper.TABLE_TRIADE_famigliari,
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

            // Closing here, right after the insert, leaves no open database behind. stampaTutti
            // then opens its own connection.
            db.close();
        }

    }

    // Salvo il database locale
    public static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * The file name passed to SQLiteOpenHelper; the TRIADE table lives inside this file.
         */
        private static final String DATABASE_NAME = "empower.db";
        /**
         * When a file created at a different version is opened, onUpgrade or onDowngrade runs, and
         * both drop and recreate this table. Changing this number therefore discards every stored
         * TRIADE row.
         */
        private static final int DATABASE_VERSION = 2;




        // TABELLA TRIADE:
        public static final String TABLE_TRIADE_famigliari = "TABLE_TRIADE_famigliari";

        /**
         * The key columns. Together they form the primary key, so each subject has at most one row
         * per time point.
         */
        public static final String codice_soggetto = "codice_soggetto";
        public static final String Time_point = "Time_point";

        /**
         * Each constant's string equals its own name. These strings are the ContentValues keys in
         * insertRisposte and the column names in onCreate, and the POST keys in
         * eseguiInvioAlServer use the same spellings.
         */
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

        /**
         * The 19 CtoT columns, padded to two digits like the fields of the activity.
         */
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

        /**
         * Padded CtoPT column names; the activity's TRIADE_CtoPT_1 to TRIADE_CtoPT_6 fields are
         * mapped to these by argument position.
         */
        public static final String TRIADE_CtoPT_01 = "TRIADE_CtoPT_01";
        public static final String TRIADE_CtoPT_02 = "TRIADE_CtoPT_02";
        public static final String TRIADE_CtoPT_03 = "TRIADE_CtoPT_03";
        public static final String TRIADE_CtoPT_04 = "TRIADE_CtoPT_04";
        public static final String TRIADE_CtoPT_05 = "TRIADE_CtoPT_05";
        public static final String TRIADE_CtoPT_06 = "TRIADE_CtoPT_06";

        public DatabaseHelper(Context context) {
            // No CursorFactory is given (null), so rows are read through the standard cursors.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        /**
         * SQLiteOpenHelper calls this only when the file has no database yet, during the first
         * getReadableDatabase or getWritableDatabase call. onUpgrade and onDowngrade also call it
         * after dropping the table.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // The key columns are TEXT NOT NULL, and the 42 answer columns are nullable INTEGER.
            // The composite PRIMARY KEY is what CONFLICT_REPLACE in insertRisposte matches on.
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
            // Builds the 44-column table in one statement. Column order follows the constant order
            // above, and stampaTutti logs the columns in that same order.
            db.execSQL(CREATE_TRIADE_TABLE);

        }


        /**
         * Runs when the stored version is lower than DATABASE_VERSION.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Dropping removes every stored row. IF EXISTS keeps the statement from failing when
            // the table was never created.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRIADE_famigliari);
            // Recreates the table, now empty, with the current schema.
            onCreate(db);
        }

        /**
         * Runs when the stored version is higher than DATABASE_VERSION. It is overridden so that
         * opening such a file rebuilds the table; without the override, SQLiteOpenHelper would
         * throw on a downgrade.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("DB_HELPER", "Downgrading database from " + oldVersion + " to " + newVersion);
            // Same drop and recreate as onUpgrade, so a downgrade also leaves the table empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRIADE_famigliari);
            onCreate(db);
        }

    }

// end class definitions
}
