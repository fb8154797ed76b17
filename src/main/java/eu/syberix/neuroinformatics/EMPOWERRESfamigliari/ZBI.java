/*
 * An Android questionnaire screen for 22 items, each scored 0 to 4 by tapping one of five radio
 * buttons. The scores are kept in nullable fields on the activity. The save button first checks
 * connectivity. Unless the subject code is "demo", it then writes the answers to a local SQLite
 * row keyed by subject code and time point, and posts them as a form to a web script on a
 * background thread. Either way it then moves to SCALE. The nested DatabaseHelper defines that
 * table, and ZBIDao inserts rows and dumps the table to the log.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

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

public class ZBI extends AppCompatActivity {

    /**
     * Per-item scores, one field per item. Null means the item has not been answered yet, and a
     * tap stores 0 to 4. The save handler passes all 22 values unchanged to both the local insert
     * and the upload, so unanswered items reach both as null.
     */
    private Integer ZBI_01 = null;
    private Integer ZBI_02 = null;
    private Integer ZBI_03 = null;
    private Integer ZBI_04 = null;
    private Integer ZBI_05 = null;
    private Integer ZBI_06 = null;
    private Integer ZBI_07 = null;
    private Integer ZBI_08 = null;
    private Integer ZBI_09 = null;
    private Integer ZBI_10 = null;
    private Integer ZBI_11 = null;
    private Integer ZBI_12 = null;
    private Integer ZBI_13 = null;
    private Integer ZBI_14 = null;
    private Integer ZBI_15 = null;
    private Integer ZBI_16 = null;
    private Integer ZBI_17 = null;
    private Integer ZBI_18 = null;
    private Integer ZBI_19 = null;
    private Integer ZBI_20 = null;
    private Integer ZBI_21 = null;
    private Integer ZBI_22 = null;

    /**
     * Subject code read from the "key" extra. It stays null if the activity was started with no
     * extras. The value "demo" skips storage and upload, and the code is forwarded to SCALE under
     * the same key.
     */
    String PIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all 110 button ids (22 items times 5 choices) plus btnSalva and
        // btnIndietro. findViewById returns null for a missing id, and the following
        // setOnClickListener call would then throw.
        setContentView(R.layout.activity_zbi);

        // Recupero del PIN
        Bundle extras = getIntent().getExtras();
        // getString returns null when "key" is absent, so a null PIN is possible here and later is
        // sent as the text "null" in the upload.
        if (extras != null) PIN = extras.getString("key");

        // --- ZBI_01 ---
        RadioButton rb0_1 = findViewById(R.id.rb_ZBI_1_0), rb1_1 = findViewById(R.id.rb_ZBI_1_1),
                rb2_1 = findViewById(R.id.rb_ZBI_1_2), rb3_1 = findViewById(R.id.rb_ZBI_1_3),
                rb4_1 = findViewById(R.id.rb_ZBI_1_4);
        // One listener is shared by the five buttons of item 1. It enforces a single choice per
        // item itself: it clears all five buttons and then checks the tapped one, so the screen
        // and ZBI_01 cannot disagree.
        View.OnClickListener lz1 = v -> {
            rb0_1.setChecked(false); rb1_1.setChecked(false); rb2_1.setChecked(false);
            // The cast holds because lz1 is attached to these five RadioButtons and nothing else.
            // Checking the tapped button again after the clear keeps it checked even if it was
            // already the chosen one.
            rb3_1.setChecked(false); rb4_1.setChecked(false); ((RadioButton)v).setChecked(true);
            // The chain maps the tapped id's last digit to the score. For example, rb_ZBI_1_3
            // gives ZBI_01 = 3. The listener is attached to these five buttons alone, so one
            // branch always matches.
            if (v.getId()==R.id.rb_ZBI_1_0) ZBI_01=0; else if (v.getId()==R.id.rb_ZBI_1_1) ZBI_01=1;
            else if (v.getId()==R.id.rb_ZBI_1_2) ZBI_01=2; else if (v.getId()==R.id.rb_ZBI_1_3) ZBI_01=3;
            else if (v.getId()==R.id.rb_ZBI_1_4) ZBI_01=4;
            // Logs the new value under the tag "Tabella", once per tap.
            Log.d("Tabella","ZBI_01: "+ZBI_01);
        };
        // The listener is installed on every button of item 1. A button left out here would show
        // as checked when tapped but would never set ZBI_01.
        rb0_1.setOnClickListener(lz1); rb1_1.setOnClickListener(lz1);
        rb2_1.setOnClickListener(lz1); rb3_1.setOnClickListener(lz1); rb4_1.setOnClickListener(lz1);

        // --- ZBI_02 ---
        RadioButton rb0_2=findViewById(R.id.rb_ZBI_2_0), rb1_2=findViewById(R.id.rb_ZBI_2_1),
                rb2_2=findViewById(R.id.rb_ZBI_2_2), rb3_2=findViewById(R.id.rb_ZBI_2_3),
                rb4_2=findViewById(R.id.rb_ZBI_2_4);
        // Item 2 follows the item 1 pattern. Tapping rb_ZBI_2_0 stores 0, which is a real score
        // and differs from the null of an unanswered item.
        View.OnClickListener lz2 = v -> {
            rb0_2.setChecked(false); rb1_2.setChecked(false); rb2_2.setChecked(false);
            rb3_2.setChecked(false); rb4_2.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_2_0) ZBI_02=0; else if (v.getId()==R.id.rb_ZBI_2_1) ZBI_02=1;
            else if (v.getId()==R.id.rb_ZBI_2_2) ZBI_02=2; else if (v.getId()==R.id.rb_ZBI_2_3) ZBI_02=3;
            else if (v.getId()==R.id.rb_ZBI_2_4) ZBI_02=4;
            Log.d("Tabella","ZBI_02: "+ZBI_02);
        };
        rb0_2.setOnClickListener(lz2); rb1_2.setOnClickListener(lz2);
        rb2_2.setOnClickListener(lz2); rb3_2.setOnClickListener(lz2); rb4_2.setOnClickListener(lz2);

        // --- ZBI_03 ---
        RadioButton rb0_3=findViewById(R.id.rb_ZBI_3_0), rb1_3=findViewById(R.id.rb_ZBI_3_1),
                rb2_3=findViewById(R.id.rb_ZBI_3_2), rb3_3=findViewById(R.id.rb_ZBI_3_3),
                rb4_3=findViewById(R.id.rb_ZBI_3_4);
        // Item 3: tapping rb_ZBI_3_4 and then rb_ZBI_3_1 leaves ZBI_03 at 1. The last tap wins and
        // the earlier choice leaves no trace.
        View.OnClickListener lz3 = v -> {
            rb0_3.setChecked(false); rb1_3.setChecked(false); rb2_3.setChecked(false);
            rb3_3.setChecked(false); rb4_3.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_3_0) ZBI_03=0; else if (v.getId()==R.id.rb_ZBI_3_1) ZBI_03=1;
            else if (v.getId()==R.id.rb_ZBI_3_2) ZBI_03=2; else if (v.getId()==R.id.rb_ZBI_3_3) ZBI_03=3;
            else if (v.getId()==R.id.rb_ZBI_3_4) ZBI_03=4;
            Log.d("Tabella","ZBI_03: "+ZBI_03);
        };
        rb0_3.setOnClickListener(lz3); rb1_3.setOnClickListener(lz3);
        rb2_3.setOnClickListener(lz3); rb3_3.setOnClickListener(lz3); rb4_3.setOnClickListener(lz3);

        // --- ZBI_04 ---
        RadioButton rb0_4=findViewById(R.id.rb_ZBI_4_0), rb1_4=findViewById(R.id.rb_ZBI_4_1),
                rb2_4=findViewById(R.id.rb_ZBI_4_2), rb3_4=findViewById(R.id.rb_ZBI_4_3),
                rb4_4=findViewById(R.id.rb_ZBI_4_4);
        // lz4 clears only the item 4 buttons, so a choice here never changes the selection or the
        // field of another item.
        View.OnClickListener lz4 = v -> {
            rb0_4.setChecked(false); rb1_4.setChecked(false); rb2_4.setChecked(false);
            rb3_4.setChecked(false); rb4_4.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_4_0) ZBI_04=0; else if (v.getId()==R.id.rb_ZBI_4_1) ZBI_04=1;
            else if (v.getId()==R.id.rb_ZBI_4_2) ZBI_04=2; else if (v.getId()==R.id.rb_ZBI_4_3) ZBI_04=3;
            else if (v.getId()==R.id.rb_ZBI_4_4) ZBI_04=4;
            Log.d("Tabella","ZBI_04: "+ZBI_04);
        };
        rb0_4.setOnClickListener(lz4); rb1_4.setOnClickListener(lz4);
        rb2_4.setOnClickListener(lz4); rb3_4.setOnClickListener(lz4); rb4_4.setOnClickListener(lz4);

        // --- ZBI_05 ---
        RadioButton rb0_5=findViewById(R.id.rb_ZBI_5_0), rb1_5=findViewById(R.id.rb_ZBI_5_1),
                rb2_5=findViewById(R.id.rb_ZBI_5_2), rb3_5=findViewById(R.id.rb_ZBI_5_3),
                rb4_5=findViewById(R.id.rb_ZBI_5_4);
        // Item 5: a second tap on the chosen button runs the listener again, keeps the button
        // checked and stores the same value.
        View.OnClickListener lz5 = v -> {
            rb0_5.setChecked(false); rb1_5.setChecked(false); rb2_5.setChecked(false);
            rb3_5.setChecked(false); rb4_5.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_5_0) ZBI_05=0; else if (v.getId()==R.id.rb_ZBI_5_1) ZBI_05=1;
            else if (v.getId()==R.id.rb_ZBI_5_2) ZBI_05=2; else if (v.getId()==R.id.rb_ZBI_5_3) ZBI_05=3;
            else if (v.getId()==R.id.rb_ZBI_5_4) ZBI_05=4;
            Log.d("Tabella","ZBI_05: "+ZBI_05);
        };
        rb0_5.setOnClickListener(lz5); rb1_5.setOnClickListener(lz5);
        rb2_5.setOnClickListener(lz5); rb3_5.setOnClickListener(lz5); rb4_5.setOnClickListener(lz5);

        // --- ZBI_06 ---
        RadioButton rb0_6=findViewById(R.id.rb_ZBI_6_0), rb1_6=findViewById(R.id.rb_ZBI_6_1),
                rb2_6=findViewById(R.id.rb_ZBI_6_2), rb3_6=findViewById(R.id.rb_ZBI_6_3),
                rb4_6=findViewById(R.id.rb_ZBI_6_4);
        // Item 6: rb_ZBI_6_2 gives ZBI_06 = 2. Any change to the id scheme must be made here and
        // in the layout together.
        View.OnClickListener lz6 = v -> {
            rb0_6.setChecked(false); rb1_6.setChecked(false); rb2_6.setChecked(false);
            rb3_6.setChecked(false); rb4_6.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_6_0) ZBI_06=0; else if (v.getId()==R.id.rb_ZBI_6_1) ZBI_06=1;
            else if (v.getId()==R.id.rb_ZBI_6_2) ZBI_06=2; else if (v.getId()==R.id.rb_ZBI_6_3) ZBI_06=3;
            else if (v.getId()==R.id.rb_ZBI_6_4) ZBI_06=4;
            Log.d("Tabella","ZBI_06: "+ZBI_06);
        };
        rb0_6.setOnClickListener(lz6); rb1_6.setOnClickListener(lz6);
        rb2_6.setOnClickListener(lz6); rb3_6.setOnClickListener(lz6); rb4_6.setOnClickListener(lz6);

        // --- ZBI_07 ---
        RadioButton rb0_7=findViewById(R.id.rb_ZBI_7_0), rb1_7=findViewById(R.id.rb_ZBI_7_1),
                rb2_7=findViewById(R.id.rb_ZBI_7_2), rb3_7=findViewById(R.id.rb_ZBI_7_3),
                rb4_7=findViewById(R.id.rb_ZBI_7_4);
        // Item 7: rb_ZBI_7_4 gives ZBI_07 = 4, the top of the 0 to 4 range that the chain can
        // produce.
        View.OnClickListener lz7 = v -> {
            rb0_7.setChecked(false); rb1_7.setChecked(false); rb2_7.setChecked(false);
            rb3_7.setChecked(false); rb4_7.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_7_0) ZBI_07=0; else if (v.getId()==R.id.rb_ZBI_7_1) ZBI_07=1;
            else if (v.getId()==R.id.rb_ZBI_7_2) ZBI_07=2; else if (v.getId()==R.id.rb_ZBI_7_3) ZBI_07=3;
            else if (v.getId()==R.id.rb_ZBI_7_4) ZBI_07=4;
            Log.d("Tabella","ZBI_07: "+ZBI_07);
        };
        rb0_7.setOnClickListener(lz7); rb1_7.setOnClickListener(lz7);
        rb2_7.setOnClickListener(lz7); rb3_7.setOnClickListener(lz7); rb4_7.setOnClickListener(lz7);

        // --- ZBI_08 ---
        RadioButton rb0_8=findViewById(R.id.rb_ZBI_8_0), rb1_8=findViewById(R.id.rb_ZBI_8_1),
                rb2_8=findViewById(R.id.rb_ZBI_8_2), rb3_8=findViewById(R.id.rb_ZBI_8_3),
                rb4_8=findViewById(R.id.rb_ZBI_8_4);
        // Item 8 uses the same clear-then-check listener. There is no way to return the item to
        // null once any button has been tapped.
        View.OnClickListener lz8 = v -> {
            rb0_8.setChecked(false); rb1_8.setChecked(false); rb2_8.setChecked(false);
            rb3_8.setChecked(false); rb4_8.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_8_0) ZBI_08=0; else if (v.getId()==R.id.rb_ZBI_8_1) ZBI_08=1;
            else if (v.getId()==R.id.rb_ZBI_8_2) ZBI_08=2; else if (v.getId()==R.id.rb_ZBI_8_3) ZBI_08=3;
            else if (v.getId()==R.id.rb_ZBI_8_4) ZBI_08=4;
            Log.d("Tabella","ZBI_08: "+ZBI_08);
        };
        rb0_8.setOnClickListener(lz8); rb1_8.setOnClickListener(lz8);
        rb2_8.setOnClickListener(lz8); rb3_8.setOnClickListener(lz8); rb4_8.setOnClickListener(lz8);

        // --- ZBI_09 ---
        RadioButton rb0_9=findViewById(R.id.rb_ZBI_9_0), rb1_9=findViewById(R.id.rb_ZBI_9_1),
                rb2_9=findViewById(R.id.rb_ZBI_9_2), rb3_9=findViewById(R.id.rb_ZBI_9_3),
                rb4_9=findViewById(R.id.rb_ZBI_9_4);
        // Item 9: rb_ZBI_9_1 gives ZBI_09 = 1.
        View.OnClickListener lz9 = v -> {
            rb0_9.setChecked(false); rb1_9.setChecked(false); rb2_9.setChecked(false);
            rb3_9.setChecked(false); rb4_9.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_9_0) ZBI_09=0; else if (v.getId()==R.id.rb_ZBI_9_1) ZBI_09=1;
            else if (v.getId()==R.id.rb_ZBI_9_2) ZBI_09=2; else if (v.getId()==R.id.rb_ZBI_9_3) ZBI_09=3;
            else if (v.getId()==R.id.rb_ZBI_9_4) ZBI_09=4;
            Log.d("Tabella","ZBI_09: "+ZBI_09);
        };
        rb0_9.setOnClickListener(lz9); rb1_9.setOnClickListener(lz9);
        rb2_9.setOnClickListener(lz9); rb3_9.setOnClickListener(lz9); rb4_9.setOnClickListener(lz9);

        // --- ZBI_10 ---
        RadioButton rb0_10=findViewById(R.id.rb_ZBI_10_0), rb1_10=findViewById(R.id.rb_ZBI_10_1),
                rb2_10=findViewById(R.id.rb_ZBI_10_2), rb3_10=findViewById(R.id.rb_ZBI_10_3),
                rb4_10=findViewById(R.id.rb_ZBI_10_4);
        // Item 10 is the first two-digit item. Its ids follow rb_ZBI_10_n, and the field is
        // ZBI_10.
        View.OnClickListener lz10 = v -> {
            rb0_10.setChecked(false); rb1_10.setChecked(false); rb2_10.setChecked(false);
            rb3_10.setChecked(false); rb4_10.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_10_0) ZBI_10=0; else if (v.getId()==R.id.rb_ZBI_10_1) ZBI_10=1;
            else if (v.getId()==R.id.rb_ZBI_10_2) ZBI_10=2; else if (v.getId()==R.id.rb_ZBI_10_3) ZBI_10=3;
            else if (v.getId()==R.id.rb_ZBI_10_4) ZBI_10=4;
            Log.d("Tabella","ZBI_10: "+ZBI_10);
        };
        rb0_10.setOnClickListener(lz10); rb1_10.setOnClickListener(lz10);
        rb2_10.setOnClickListener(lz10); rb3_10.setOnClickListener(lz10); rb4_10.setOnClickListener(lz10);

        // --- ZBI_11 ---
        RadioButton rb0_11=findViewById(R.id.rb_ZBI_11_0), rb1_11=findViewById(R.id.rb_ZBI_11_1),
                rb2_11=findViewById(R.id.rb_ZBI_11_2), rb3_11=findViewById(R.id.rb_ZBI_11_3),
                rb4_11=findViewById(R.id.rb_ZBI_11_4);
        // Item 11: rb_ZBI_11_3 gives ZBI_11 = 3.
        View.OnClickListener lz11 = v -> {
            rb0_11.setChecked(false); rb1_11.setChecked(false); rb2_11.setChecked(false);
            rb3_11.setChecked(false); rb4_11.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_11_0) ZBI_11=0; else if (v.getId()==R.id.rb_ZBI_11_1) ZBI_11=1;
            else if (v.getId()==R.id.rb_ZBI_11_2) ZBI_11=2; else if (v.getId()==R.id.rb_ZBI_11_3) ZBI_11=3;
            else if (v.getId()==R.id.rb_ZBI_11_4) ZBI_11=4;
            Log.d("Tabella","ZBI_11: "+ZBI_11);
        };
        rb0_11.setOnClickListener(lz11); rb1_11.setOnClickListener(lz11);
        rb2_11.setOnClickListener(lz11); rb3_11.setOnClickListener(lz11); rb4_11.setOnClickListener(lz11);

        // --- ZBI_12 ---
        RadioButton rb0_12=findViewById(R.id.rb_ZBI_12_0), rb1_12=findViewById(R.id.rb_ZBI_12_1),
                rb2_12=findViewById(R.id.rb_ZBI_12_2), rb3_12=findViewById(R.id.rb_ZBI_12_3),
                rb4_12=findViewById(R.id.rb_ZBI_12_4);
        // Item 12: the listener reads the field it writes from the activity instance, so the value
        // survives until the save click reads it.
        View.OnClickListener lz12 = v -> {
            rb0_12.setChecked(false); rb1_12.setChecked(false); rb2_12.setChecked(false);
            rb3_12.setChecked(false); rb4_12.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_12_0) ZBI_12=0; else if (v.getId()==R.id.rb_ZBI_12_1) ZBI_12=1;
            else if (v.getId()==R.id.rb_ZBI_12_2) ZBI_12=2; else if (v.getId()==R.id.rb_ZBI_12_3) ZBI_12=3;
            else if (v.getId()==R.id.rb_ZBI_12_4) ZBI_12=4;
            Log.d("Tabella","ZBI_12: "+ZBI_12);
        };
        rb0_12.setOnClickListener(lz12); rb1_12.setOnClickListener(lz12);
        rb2_12.setOnClickListener(lz12); rb3_12.setOnClickListener(lz12); rb4_12.setOnClickListener(lz12);

        // --- ZBI_13 ---
        RadioButton rb0_13=findViewById(R.id.rb_ZBI_13_0), rb1_13=findViewById(R.id.rb_ZBI_13_1),
                rb2_13=findViewById(R.id.rb_ZBI_13_2), rb3_13=findViewById(R.id.rb_ZBI_13_3),
                rb4_13=findViewById(R.id.rb_ZBI_13_4);
        // Item 13: rb_ZBI_13_0 gives ZBI_13 = 0.
        View.OnClickListener lz13 = v -> {
            rb0_13.setChecked(false); rb1_13.setChecked(false); rb2_13.setChecked(false);
            rb3_13.setChecked(false); rb4_13.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_13_0) ZBI_13=0; else if (v.getId()==R.id.rb_ZBI_13_1) ZBI_13=1;
            else if (v.getId()==R.id.rb_ZBI_13_2) ZBI_13=2; else if (v.getId()==R.id.rb_ZBI_13_3) ZBI_13=3;
            else if (v.getId()==R.id.rb_ZBI_13_4) ZBI_13=4;
            Log.d("Tabella","ZBI_13: "+ZBI_13);
        };
        rb0_13.setOnClickListener(lz13); rb1_13.setOnClickListener(lz13);
        rb2_13.setOnClickListener(lz13); rb3_13.setOnClickListener(lz13); rb4_13.setOnClickListener(lz13);

        // --- ZBI_14 ---
        RadioButton rb0_14=findViewById(R.id.rb_ZBI_14_0), rb1_14=findViewById(R.id.rb_ZBI_14_1),
                rb2_14=findViewById(R.id.rb_ZBI_14_2), rb3_14=findViewById(R.id.rb_ZBI_14_3),
                rb4_14=findViewById(R.id.rb_ZBI_14_4);
        // Item 14: rb_ZBI_14_2 gives ZBI_14 = 2.
        View.OnClickListener lz14 = v -> {
            rb0_14.setChecked(false); rb1_14.setChecked(false); rb2_14.setChecked(false);
            rb3_14.setChecked(false); rb4_14.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_14_0) ZBI_14=0; else if (v.getId()==R.id.rb_ZBI_14_1) ZBI_14=1;
            else if (v.getId()==R.id.rb_ZBI_14_2) ZBI_14=2; else if (v.getId()==R.id.rb_ZBI_14_3) ZBI_14=3;
            else if (v.getId()==R.id.rb_ZBI_14_4) ZBI_14=4;
            Log.d("Tabella","ZBI_14: "+ZBI_14);
        };
        rb0_14.setOnClickListener(lz14); rb1_14.setOnClickListener(lz14);
        rb2_14.setOnClickListener(lz14); rb3_14.setOnClickListener(lz14); rb4_14.setOnClickListener(lz14);

        // --- ZBI_15 ---
        RadioButton rb0_15=findViewById(R.id.rb_ZBI_15_0), rb1_15=findViewById(R.id.rb_ZBI_15_1),
                rb2_15=findViewById(R.id.rb_ZBI_15_2), rb3_15=findViewById(R.id.rb_ZBI_15_3),
                rb4_15=findViewById(R.id.rb_ZBI_15_4);
        // Item 15: rb_ZBI_15_4 gives ZBI_15 = 4.
        View.OnClickListener lz15 = v -> {
            rb0_15.setChecked(false); rb1_15.setChecked(false); rb2_15.setChecked(false);
            rb3_15.setChecked(false); rb4_15.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_15_0) ZBI_15=0; else if (v.getId()==R.id.rb_ZBI_15_1) ZBI_15=1;
            else if (v.getId()==R.id.rb_ZBI_15_2) ZBI_15=2; else if (v.getId()==R.id.rb_ZBI_15_3) ZBI_15=3;
            else if (v.getId()==R.id.rb_ZBI_15_4) ZBI_15=4;
            Log.d("Tabella","ZBI_15: "+ZBI_15);
        };
        rb0_15.setOnClickListener(lz15); rb1_15.setOnClickListener(lz15);
        rb2_15.setOnClickListener(lz15); rb3_15.setOnClickListener(lz15); rb4_15.setOnClickListener(lz15);

        // --- ZBI_16 ---
        RadioButton rb0_16=findViewById(R.id.rb_ZBI_16_0), rb1_16=findViewById(R.id.rb_ZBI_16_1),
                rb2_16=findViewById(R.id.rb_ZBI_16_2), rb3_16=findViewById(R.id.rb_ZBI_16_3),
                rb4_16=findViewById(R.id.rb_ZBI_16_4);
        // Item 16: rb_ZBI_16_1 gives ZBI_16 = 1.
        View.OnClickListener lz16 = v -> {
            rb0_16.setChecked(false); rb1_16.setChecked(false); rb2_16.setChecked(false);
            rb3_16.setChecked(false); rb4_16.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_16_0) ZBI_16=0; else if (v.getId()==R.id.rb_ZBI_16_1) ZBI_16=1;
            else if (v.getId()==R.id.rb_ZBI_16_2) ZBI_16=2; else if (v.getId()==R.id.rb_ZBI_16_3) ZBI_16=3;
            else if (v.getId()==R.id.rb_ZBI_16_4) ZBI_16=4;
            Log.d("Tabella","ZBI_16: "+ZBI_16);
        };
        rb0_16.setOnClickListener(lz16); rb1_16.setOnClickListener(lz16);
        rb2_16.setOnClickListener(lz16); rb3_16.setOnClickListener(lz16); rb4_16.setOnClickListener(lz16);

        // --- ZBI_17 ---
        RadioButton rb0_17=findViewById(R.id.rb_ZBI_17_0), rb1_17=findViewById(R.id.rb_ZBI_17_1),
                rb2_17=findViewById(R.id.rb_ZBI_17_2), rb3_17=findViewById(R.id.rb_ZBI_17_3),
                rb4_17=findViewById(R.id.rb_ZBI_17_4);
        // Item 17: rb_ZBI_17_3 gives ZBI_17 = 3.
        View.OnClickListener lz17 = v -> {
            rb0_17.setChecked(false); rb1_17.setChecked(false); rb2_17.setChecked(false);
            rb3_17.setChecked(false); rb4_17.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_17_0) ZBI_17=0; else if (v.getId()==R.id.rb_ZBI_17_1) ZBI_17=1;
            else if (v.getId()==R.id.rb_ZBI_17_2) ZBI_17=2; else if (v.getId()==R.id.rb_ZBI_17_3) ZBI_17=3;
            else if (v.getId()==R.id.rb_ZBI_17_4) ZBI_17=4;
            Log.d("Tabella","ZBI_17: "+ZBI_17);
        };
        rb0_17.setOnClickListener(lz17); rb1_17.setOnClickListener(lz17);
        rb2_17.setOnClickListener(lz17); rb3_17.setOnClickListener(lz17); rb4_17.setOnClickListener(lz17);

        // --- ZBI_18 ---
        RadioButton rb0_18=findViewById(R.id.rb_ZBI_18_0), rb1_18=findViewById(R.id.rb_ZBI_18_1),
                rb2_18=findViewById(R.id.rb_ZBI_18_2), rb3_18=findViewById(R.id.rb_ZBI_18_3),
                rb4_18=findViewById(R.id.rb_ZBI_18_4);
        // Item 18: rb_ZBI_18_0 gives ZBI_18 = 0.
        View.OnClickListener lz18 = v -> {
            rb0_18.setChecked(false); rb1_18.setChecked(false); rb2_18.setChecked(false);
            rb3_18.setChecked(false); rb4_18.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_18_0) ZBI_18=0; else if (v.getId()==R.id.rb_ZBI_18_1) ZBI_18=1;
            else if (v.getId()==R.id.rb_ZBI_18_2) ZBI_18=2; else if (v.getId()==R.id.rb_ZBI_18_3) ZBI_18=3;
            else if (v.getId()==R.id.rb_ZBI_18_4) ZBI_18=4;
            Log.d("Tabella","ZBI_18: "+ZBI_18);
        };
        rb0_18.setOnClickListener(lz18); rb1_18.setOnClickListener(lz18);
        rb2_18.setOnClickListener(lz18); rb3_18.setOnClickListener(lz18); rb4_18.setOnClickListener(lz18);

        // --- ZBI_19 ---
        RadioButton rb0_19=findViewById(R.id.rb_ZBI_19_0), rb1_19=findViewById(R.id.rb_ZBI_19_1),
                rb2_19=findViewById(R.id.rb_ZBI_19_2), rb3_19=findViewById(R.id.rb_ZBI_19_3),
                rb4_19=findViewById(R.id.rb_ZBI_19_4);
        // Item 19: rb_ZBI_19_2 gives ZBI_19 = 2.
        View.OnClickListener lz19 = v -> {
            rb0_19.setChecked(false); rb1_19.setChecked(false); rb2_19.setChecked(false);
            rb3_19.setChecked(false); rb4_19.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_19_0) ZBI_19=0; else if (v.getId()==R.id.rb_ZBI_19_1) ZBI_19=1;
            else if (v.getId()==R.id.rb_ZBI_19_2) ZBI_19=2; else if (v.getId()==R.id.rb_ZBI_19_3) ZBI_19=3;
            else if (v.getId()==R.id.rb_ZBI_19_4) ZBI_19=4;
            Log.d("Tabella","ZBI_19: "+ZBI_19);
        };
        rb0_19.setOnClickListener(lz19); rb1_19.setOnClickListener(lz19);
        rb2_19.setOnClickListener(lz19); rb3_19.setOnClickListener(lz19); rb4_19.setOnClickListener(lz19);

        // --- ZBI_20 ---
        RadioButton rb0_20=findViewById(R.id.rb_ZBI_20_0), rb1_20=findViewById(R.id.rb_ZBI_20_1),
                rb2_20=findViewById(R.id.rb_ZBI_20_2), rb3_20=findViewById(R.id.rb_ZBI_20_3),
                rb4_20=findViewById(R.id.rb_ZBI_20_4);
        // Item 20: rb_ZBI_20_4 gives ZBI_20 = 4.
        View.OnClickListener lz20 = v -> {
            rb0_20.setChecked(false); rb1_20.setChecked(false); rb2_20.setChecked(false);
            rb3_20.setChecked(false); rb4_20.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_20_0) ZBI_20=0; else if (v.getId()==R.id.rb_ZBI_20_1) ZBI_20=1;
            else if (v.getId()==R.id.rb_ZBI_20_2) ZBI_20=2; else if (v.getId()==R.id.rb_ZBI_20_3) ZBI_20=3;
            else if (v.getId()==R.id.rb_ZBI_20_4) ZBI_20=4;
            Log.d("Tabella","ZBI_20: "+ZBI_20);
        };
        rb0_20.setOnClickListener(lz20); rb1_20.setOnClickListener(lz20);
        rb2_20.setOnClickListener(lz20); rb3_20.setOnClickListener(lz20); rb4_20.setOnClickListener(lz20);

        // --- ZBI_21 ---
        RadioButton rb0_21=findViewById(R.id.rb_ZBI_21_0), rb1_21=findViewById(R.id.rb_ZBI_21_1),
                rb2_21=findViewById(R.id.rb_ZBI_21_2), rb3_21=findViewById(R.id.rb_ZBI_21_3),
                rb4_21=findViewById(R.id.rb_ZBI_21_4);
        // Item 21: rb_ZBI_21_1 gives ZBI_21 = 1.
        View.OnClickListener lz21 = v -> {
            rb0_21.setChecked(false); rb1_21.setChecked(false); rb2_21.setChecked(false);
            rb3_21.setChecked(false); rb4_21.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_21_0) ZBI_21=0; else if (v.getId()==R.id.rb_ZBI_21_1) ZBI_21=1;
            else if (v.getId()==R.id.rb_ZBI_21_2) ZBI_21=2; else if (v.getId()==R.id.rb_ZBI_21_3) ZBI_21=3;
            else if (v.getId()==R.id.rb_ZBI_21_4) ZBI_21=4;
            Log.d("Tabella","ZBI_21: "+ZBI_21);
        };
        rb0_21.setOnClickListener(lz21); rb1_21.setOnClickListener(lz21);
        rb2_21.setOnClickListener(lz21); rb3_21.setOnClickListener(lz21); rb4_21.setOnClickListener(lz21);

        // --- ZBI_22 ---
        RadioButton rb0_22=findViewById(R.id.rb_ZBI_22_0), rb1_22=findViewById(R.id.rb_ZBI_22_1),
                rb2_22=findViewById(R.id.rb_ZBI_22_2), rb3_22=findViewById(R.id.rb_ZBI_22_3),
                rb4_22=findViewById(R.id.rb_ZBI_22_4);
        // Item 22 is the last item. Its field is the final argument in both the insert and the
        // upload calls, so the order of the items must match there.
        View.OnClickListener lz22 = v -> {
            rb0_22.setChecked(false); rb1_22.setChecked(false); rb2_22.setChecked(false);
            rb3_22.setChecked(false); rb4_22.setChecked(false); ((RadioButton)v).setChecked(true);
            if (v.getId()==R.id.rb_ZBI_22_0) ZBI_22=0; else if (v.getId()==R.id.rb_ZBI_22_1) ZBI_22=1;
            else if (v.getId()==R.id.rb_ZBI_22_2) ZBI_22=2; else if (v.getId()==R.id.rb_ZBI_22_3) ZBI_22=3;
            else if (v.getId()==R.id.rb_ZBI_22_4) ZBI_22=4;
            Log.d("Tabella","ZBI_22: "+ZBI_22);
        };
        rb0_22.setOnClickListener(lz22); rb1_22.setOnClickListener(lz22);
        rb2_22.setOnClickListener(lz22); rb3_22.setOnClickListener(lz22); rb4_22.setOnClickListener(lz22);

        // Recupero time_point
        SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
        // The time point is read once, when the screen is created, and the save lambda captures it
        // for the local row. It is null if "Time_point" was never stored. inviaAlServer reads the
        // same preference again on its own thread.
        String time = prefs.getString("Time_point", null);

        // SALVA
        Button btnSalva = findViewById(R.id.btnSalva);
        // The save flow runs in this order: connectivity check, local insert, upload start, log
        // dump, then navigation. The insert finishes before the upload thread starts, so the local
        // row exists even if the upload later fails.
        btnSalva.setOnClickListener(v -> {

            // The connectivity check runs first. Without a validated network nothing is saved or
            // sent, and the user stays on this screen with the answers kept.
            if (!isInternetAvailable()) {
                // The dialog is built from the android.app builder with this activity as context.
                // OK only dismisses it, and no retry is started.
                new android.app.AlertDialog.Builder(ZBI.this)
                        .setTitle("Nessuna Connessione")
                        .setMessage("Controlla la tua connessione a Internet e riprova.")
                        .setPositiveButton("OK", (d, w) -> d.dismiss())
                        .create()
                        .show();
                // Returning here keeps the activity and its answer fields as they are, so the user
                // can retry after reconnecting.
                return;
            }

            // The string literal is the receiver, so a null PIN does not throw. It is not equal to
            // "demo", so it goes through the storage path.
            if (!"demo".equals(PIN)) {

                // A new DAO, and with it a new helper, is created on each save click.
                ZBIDao dao = new ZBIDao(ZBI.this);

                // Runs on the main thread. Because of CONFLICT_REPLACE, a second save for the same
                // subject and time point replaces the earlier row instead of adding one.
                dao.insertRisposte(
                        PIN,
                        time,

                        ZBI_01, ZBI_02, ZBI_03, ZBI_04, ZBI_05,
                        ZBI_06, ZBI_07, ZBI_08, ZBI_09, ZBI_10,
                        ZBI_11, ZBI_12, ZBI_13, ZBI_14, ZBI_15,
                        ZBI_16, ZBI_17, ZBI_18, ZBI_19, ZBI_20,
                        ZBI_21, ZBI_22
                );

                // Returns at once, because the request runs on a new thread. Nothing here waits
                // for or checks the outcome.
                inviaAlServer(PIN,
                        ZBI_01, ZBI_02, ZBI_03, ZBI_04, ZBI_05,
                        ZBI_06, ZBI_07, ZBI_08, ZBI_09, ZBI_10,
                        ZBI_11, ZBI_12, ZBI_13, ZBI_14, ZBI_15,
                        ZBI_16, ZBI_17, ZBI_18, ZBI_19, ZBI_20,
                        ZBI_21, ZBI_22
                );

                // Logs every row in the table, for all subjects and not only this one. It runs
                // without waiting for the upload started just above.
                dao.stampaTutti();

            }

            // Navigation happens after the demo branch, and after an upload that may still be in
            // flight. finish() removes this screen from the back stack, so the answers held in the
            // fields are gone.
            Intent i = new Intent(ZBI.this, SCALE.class);
            i.putExtra("key", PIN);
            // The PIN is passed on under "key" so that the next screen receives the same subject
            // code.
            startActivity(i);
            finish();


        });

        Button btnIndietro = findViewById(R.id.btnIndietro);
        // The back button returns to SCALE without a connectivity check and without saving
        // anything.
        btnIndietro.setOnClickListener(v -> {
            Intent i = new Intent(this, SCALE.class);
            i.putExtra("key", PIN);
            startActivity(i);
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
            // When there is no active network, or no capabilities are reported, caps is null and
            // the method returns false.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception e) {
            // The trace goes to standard error, and the user sees the same "no connection" dialog
            // as when truly offline.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a whole-number entry from a text field. " 12 " gives 12, and an empty or blank field
     * gives null. Text that Integer.parseInt rejects, such as "abc" or a value beyond the int
     * range, also gives null, so callers cannot tell an invalid entry from an empty one.
     */
    private Integer getIntFromEditText(EditText editText) {
        String s = editText.getText().toString().trim();
        if (s.isEmpty()) return null;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Turns a score into form text. 3 gives "3", and a null score gives the four-letter text
     * "null". The server receives that word, not an empty field, for each unanswered item.
     */
    String safeValue(Integer v) {
        return v != null ? v.toString() : "null";
    }

    /**
     * Sends one subject's answers as a url-encoded POST. All work runs on a new thread, because
     * network access on the main thread is refused by Android. The result is only logged, and no
     * retry is made.
     */
    private void inviaAlServer(
            String codice,

            Integer zbi_01, Integer zbi_02, Integer zbi_03, Integer zbi_04, Integer zbi_05,
            Integer zbi_06, Integer zbi_07, Integer zbi_08, Integer zbi_09, Integer zbi_10,
            Integer zbi_11, Integer zbi_12, Integer zbi_13, Integer zbi_14, Integer zbi_15,
            Integer zbi_16, Integer zbi_17, Integer zbi_18, Integer zbi_19, Integer zbi_20,
            Integer zbi_21, Integer zbi_22
    ) {

        new Thread(() -> {
            HttpURLConnection conn = null;
            try {

                // The time point is read again here rather than passed in. String.valueOf then
                // turns a missing value into the text "null".
                SharedPreferences prefs = getSharedPreferences("ER_PREFS", MODE_PRIVATE);
                String time = prefs.getString("Time_point", null);

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                );
                // The send date is today's date in yyyy-MM-dd form, for example 2024-03-05, and is
                // taken at the moment of sending. It is appended unencoded as DATA_ZBI, while the
                // local row stores no date.
                String data_corrente = sdf.format(new Date());

                // The server base can be set with the "empower.server" system property. The fixed
                // script path is appended to it.
                URL url = new URL(System.getProperty("empower.server", "https://www.study-server.example") + "/scripts_android/EMPOWERRES/ER_ZBI_famigliari.php");

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                // setDoOutput(true) lets a request body be written, which the form data below
                // needs.
                conn.setDoOutput(true);

                // Builds the form body. Each value except the date goes through URLEncoder with
                // UTF-8, so characters such as spaces or ampersands in the subject code cannot
                // break the key=value&... layout. The field names match the local column names.
                String data =
                        "codice_soggetto=" + URLEncoder.encode(String.valueOf(codice), "UTF-8") +
                                "&Time_point=" + URLEncoder.encode(String.valueOf(time), "UTF-8") +

                                "&ZBI_01=" + URLEncoder.encode(safeValue(zbi_01), "UTF-8") +
                                "&ZBI_02=" + URLEncoder.encode(safeValue(zbi_02), "UTF-8") +
                                "&ZBI_03=" + URLEncoder.encode(safeValue(zbi_03), "UTF-8") +
                                "&ZBI_04=" + URLEncoder.encode(safeValue(zbi_04), "UTF-8") +
                                "&ZBI_05=" + URLEncoder.encode(safeValue(zbi_05), "UTF-8") +
                                "&ZBI_06=" + URLEncoder.encode(safeValue(zbi_06), "UTF-8") +
                                "&ZBI_07=" + URLEncoder.encode(safeValue(zbi_07), "UTF-8") +
                                "&ZBI_08=" + URLEncoder.encode(safeValue(zbi_08), "UTF-8") +
                                "&ZBI_09=" + URLEncoder.encode(safeValue(zbi_09), "UTF-8") +
                                "&ZBI_10=" + URLEncoder.encode(safeValue(zbi_10), "UTF-8") +
                                "&ZBI_11=" + URLEncoder.encode(safeValue(zbi_11), "UTF-8") +
                                "&ZBI_12=" + URLEncoder.encode(safeValue(zbi_12), "UTF-8") +
                                "&ZBI_13=" + URLEncoder.encode(safeValue(zbi_13), "UTF-8") +
                                "&ZBI_14=" + URLEncoder.encode(safeValue(zbi_14), "UTF-8") +
                                "&ZBI_15=" + URLEncoder.encode(safeValue(zbi_15), "UTF-8") +
                                "&ZBI_16=" + URLEncoder.encode(safeValue(zbi_16), "UTF-8") +
                                "&ZBI_17=" + URLEncoder.encode(safeValue(zbi_17), "UTF-8") +
                                "&ZBI_18=" + URLEncoder.encode(safeValue(zbi_18), "UTF-8") +
                                "&ZBI_19=" + URLEncoder.encode(safeValue(zbi_19), "UTF-8") +
                                "&ZBI_20=" + URLEncoder.encode(safeValue(zbi_20), "UTF-8") +
                                "&ZBI_21=" + URLEncoder.encode(safeValue(zbi_21), "UTF-8") +
                                "&ZBI_22=" + URLEncoder.encode(safeValue(zbi_22), "UTF-8") +

                                "&DATA_ZBI=" + data_corrente;


                try (OutputStream os = conn.getOutputStream()) {
                    // getBytes uses the platform default charset. After URL encoding, the body
                    // contains only ASCII apart from the unencoded date.
                    os.write(data.getBytes());
                }

                // getResponseCode completes the request and blocks this background thread until
                // the status line arrives.
                int responseCode = conn.getResponseCode();

                // Statuses from 400 up expose their body through getErrorStream, because
                // getInputStream throws for them. Lower statuses are read normally.
                InputStream is = (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST)
                        ? conn.getErrorStream()
                        : conn.getInputStream();

                StringBuilder response = new StringBuilder();
                // An error status may come with no body: getErrorStream is then null and there is
                // nothing to read.
                if (is != null) {
                    // The reader uses the default charset and is closed by try-with-resources,
                    // which also closes the stream.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                        String line;

                        while ((line = reader.readLine()) != null) {
                            // readLine drops line breaks, so a multi-line body is logged as one
                            // joined line.
                            response.append(line);
                        }
                    }
                }

                // The status and the full body are logged for every response, successful or not.
                Log.d("SERVER_RESPONSE", "Code: " + responseCode + " Body: " + response.toString());

                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // is logged as an error.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.d("SERVER", "Dati inviati correttamente");
                } else {
                    Log.e("SERVER", "Errore: " + responseCode);
                }


            } catch (Exception e) {
                // Bad URLs, I/O errors and encoding errors all end here. They are printed and not
                // reported to the user, and the local row written earlier stays.
                e.printStackTrace();
            } finally {
                // Disconnect runs on both success and failure. conn is null only if the failure
                // happened before the connection was opened.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }

    // ===========================
    // DATABASE HELPER
    // ===========================
    public static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * The database file and its schema version. SQLiteOpenHelper compares the version stored
         * in the file with 2 to decide whether onCreate or onUpgrade runs.
         */
        private static final String DATABASE_NAME = "empower.db";
        private static final int DATABASE_VERSION = 2;

        /**
         * The table and key column names. codice_soggetto and Time_point together form the primary
         * key.
         */
        public static final String TABLE_ZBI_famigliari = "TABLE_ZBI_famigliari";
        public static final String codice_soggetto = "codice_soggetto";
        public static final String Time_point = "Time_point";

        /**
         * Column name constants. They repeat the activity's field names as text, and as static
         * members of this nested class they hide those fields inside it.
         */
        public static final String ZBI_01 = "ZBI_01";
        public static final String ZBI_02 = "ZBI_02";
        public static final String ZBI_03 = "ZBI_03";
        public static final String ZBI_04 = "ZBI_04";
        public static final String ZBI_05 = "ZBI_05";
        public static final String ZBI_06 = "ZBI_06";
        public static final String ZBI_07 = "ZBI_07";
        public static final String ZBI_08 = "ZBI_08";
        public static final String ZBI_09 = "ZBI_09";
        public static final String ZBI_10 = "ZBI_10";
        public static final String ZBI_11 = "ZBI_11";
        public static final String ZBI_12 = "ZBI_12";
        public static final String ZBI_13 = "ZBI_13";
        public static final String ZBI_14 = "ZBI_14";
        public static final String ZBI_15 = "ZBI_15";
        public static final String ZBI_16 = "ZBI_16";
        public static final String ZBI_17 = "ZBI_17";
        public static final String ZBI_18 = "ZBI_18";
        public static final String ZBI_19 = "ZBI_19";
        public static final String ZBI_20 = "ZBI_20";
        public static final String ZBI_21 = "ZBI_21";
        public static final String ZBI_22 = "ZBI_22";

        /**
         * No cursor factory is passed. The helper opens the file lazily, on the first
         * getWritableDatabase or getReadableDatabase call.
         */
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the helper creates a new database file. One row holds one subject at
            // one time point, and the 22 item columns are nullable integers, so unanswered items
            // are stored as NULL.
            db.execSQL("CREATE TABLE " + TABLE_ZBI_famigliari + " ("
                    + codice_soggetto + " TEXT NOT NULL, "
                    + Time_point + " TEXT NOT NULL, "
                    + ZBI_01 + " INTEGER, "
                    + ZBI_02 + " INTEGER, "
                    + ZBI_03 + " INTEGER, "
                    + ZBI_04 + " INTEGER, "
                    + ZBI_05 + " INTEGER, "
                    + ZBI_06 + " INTEGER, "
                    + ZBI_07 + " INTEGER, "
                    + ZBI_08 + " INTEGER, "
                    + ZBI_09 + " INTEGER, "
                    + ZBI_10 + " INTEGER, "
                    + ZBI_11 + " INTEGER, "
                    + ZBI_12 + " INTEGER, "
                    + ZBI_13 + " INTEGER, "
                    + ZBI_14 + " INTEGER, "
                    + ZBI_15 + " INTEGER, "
                    + ZBI_16 + " INTEGER, "
                    + ZBI_17 + " INTEGER, "
                    + ZBI_18 + " INTEGER, "
                    + ZBI_19 + " INTEGER, "
                    + ZBI_20 + " INTEGER, "
                    + ZBI_21 + " INTEGER, "
                    + ZBI_22 + " INTEGER, "
                    + "PRIMARY KEY(" + codice_soggetto + ", " + Time_point + ")"
                    + ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any upgrade from a lower version drops this table and recreates it empty, so all
            // stored answers in it are lost. Other tables in the file are not touched.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ZBI_famigliari);
            onCreate(db);
        }
    }

    // ===========================
    // DAO
    // ===========================
    public static class ZBIDao {

        /**
         * The helper used by both DAO methods to open the database.
         */
        private DatabaseHelper dbHelper;

        /**
         * Each DAO opens its own helper on "empower.db". The insert and dump
         * methods open and close the database on every call.
         */
        public ZBIDao(Context context) {
            dbHelper = new DatabaseHelper(context);
        }

        /**
         * Stores one full set of answers, synchronously on the caller's thread. A row that already
         * has the same subject code and time point is deleted and replaced, so the latest save
         * wins.
         */
        public void insertRisposte(
                String codice,
                String timePoint,

                Integer zbi_01, Integer zbi_02, Integer zbi_03, Integer zbi_04, Integer zbi_05,
                Integer zbi_06, Integer zbi_07, Integer zbi_08, Integer zbi_09, Integer zbi_10,
                Integer zbi_11, Integer zbi_12, Integer zbi_13, Integer zbi_14, Integer zbi_15,
                Integer zbi_16, Integer zbi_17, Integer zbi_18, Integer zbi_19, Integer zbi_20,
                Integer zbi_21, Integer zbi_22
        ) {

            // Opens, or first creates or upgrades, the database file. This can throw if the file
            // cannot be opened.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();

            // Both key columns are NOT NULL in the schema, so the row depends on a non-null
            // subject code and time point.
            cv.put(DatabaseHelper.codice_soggetto, codice);
            cv.put(DatabaseHelper.Time_point, timePoint);

            // A null Integer is stored as SQL NULL, which keeps an unanswered item apart from a
            // score of 0.
            cv.put(DatabaseHelper.ZBI_01, zbi_01);
            cv.put(DatabaseHelper.ZBI_02, zbi_02);
            cv.put(DatabaseHelper.ZBI_03, zbi_03);
            cv.put(DatabaseHelper.ZBI_04, zbi_04);
            cv.put(DatabaseHelper.ZBI_05, zbi_05);
            cv.put(DatabaseHelper.ZBI_06, zbi_06);
            cv.put(DatabaseHelper.ZBI_07, zbi_07);
            cv.put(DatabaseHelper.ZBI_08, zbi_08);
            cv.put(DatabaseHelper.ZBI_09, zbi_09);
            cv.put(DatabaseHelper.ZBI_10, zbi_10);
            cv.put(DatabaseHelper.ZBI_11, zbi_11);
            cv.put(DatabaseHelper.ZBI_12, zbi_12);
            cv.put(DatabaseHelper.ZBI_13, zbi_13);
            cv.put(DatabaseHelper.ZBI_14, zbi_14);
            cv.put(DatabaseHelper.ZBI_15, zbi_15);
            cv.put(DatabaseHelper.ZBI_16, zbi_16);
            cv.put(DatabaseHelper.ZBI_17, zbi_17);
            cv.put(DatabaseHelper.ZBI_18, zbi_18);
            cv.put(DatabaseHelper.ZBI_19, zbi_19);
            cv.put(DatabaseHelper.ZBI_20, zbi_20);
            cv.put(DatabaseHelper.ZBI_21, zbi_21);
            cv.put(DatabaseHelper.ZBI_22, zbi_22);

            // The return value, the row id or -1, is ignored, so the caller never learns whether
            // the row was written.
            db.insertWithOnConflict(
                    DatabaseHelper.TABLE_ZBI_famigliari,
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

            // Closes the connection opened above. The next call opens it again.
            db.close();
        }

        /**
         * Writes every row of the table to the log with the tag DB_DUMP, one line per row, for
         * inspection during development.
         */
        public void stampaTutti() {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // No WHERE clause, so the dump includes every subject and every time point.
            Cursor c = db.rawQuery(
                    "SELECT * FROM " + DatabaseHelper.TABLE_ZBI_famigliari,
                    null
            );

            // moveToFirst is false for an empty table, which logs the "no record" line instead.
            if (c.moveToFirst()) {
                do {
                    StringBuilder riga = new StringBuilder();

                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // Each row becomes "column=value | " pairs in column order. NULL columns
                        // print as the word NULL, and values are read back as text.
                        riga.append(c.getColumnName(i))
                                .append("=")
                                .append(c.isNull(i) ? "NULL" : c.getString(i))
                                .append(" | ");
                    }

                    Log.d("DB_DUMP", riga.toString());

                } while (c.moveToNext());
            } else {
                // Logged once, only when the table has no rows.
                Log.d("DB_DUMP", "⚠️ Nessun record trovato");
            }

            // The cursor is closed before its database. Both are released on each call.
            c.close();
            db.close();
        }

    }
}
