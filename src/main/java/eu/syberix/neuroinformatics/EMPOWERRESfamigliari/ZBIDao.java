/*
 * Keeps one family member's 22 ZBI answers per subject code and time point in
 * TABLE_ZBI_famigliari, using a helper created in the constructor. insertRisposte writes all
 * answers in one replace-on-conflict insert. getZBIbyPIN returns the stored row as a map from
 * column name to value, and stampaTutti logs every row under the DB_ZBI tag. Each method opens and
 * closes its own database handle, so the methods can be called in any order.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ZBIDao {
    /**
     * The pair of code and time point is the primary key, so a subject has at most one ZBI row per
     * time point.
     */
    public static final String CREATE_TABLE_ZBI =
            "CREATE TABLE IF NOT EXISTS TABLE_ZBI_famigliari (" +
                    "codice_soggetto TEXT,Time_point TEXT," +
                    "ZBI_01 INTEGER, ZBI_02 INTEGER, ZBI_03 INTEGER, " +
                    "ZBI_04 INTEGER, ZBI_05 INTEGER, ZBI_06 INTEGER, " +
                    "ZBI_07 INTEGER, ZBI_08 INTEGER, ZBI_09 INTEGER, " +
                    "ZBI_10 INTEGER, ZBI_11 INTEGER, ZBI_12 INTEGER, " +
                    "ZBI_13 INTEGER, ZBI_14 INTEGER, ZBI_15 INTEGER, " +
                    "ZBI_16 INTEGER, ZBI_17 INTEGER, ZBI_18 INTEGER, " +
                    "ZBI_19 INTEGER, ZBI_20 INTEGER, ZBI_21 INTEGER, " +
                    "ZBI_22 INTEGER, " +
                    "PRIMARY KEY(codice_soggetto, Time_point));";

    /**
     * Kept for the object's life; each method asks it for a database handle and closes that handle
     * before returning.
     */
    private ZBI.DatabaseHelper dbHelper;
    // CONSTRUCTOR
    public ZBIDao(Context context) {
        dbHelper = new ZBI.DatabaseHelper(context);
    }

    // --- INSERISCI / AGGIORNA RISPOSTE ---
    public void insertRisposte(
            String codice_soggetto, String tp,
            Integer ZBI_01, Integer ZBI_02, Integer ZBI_03,
            Integer ZBI_04, Integer ZBI_05, Integer ZBI_06,
            Integer ZBI_07, Integer ZBI_08, Integer ZBI_09,
            Integer ZBI_10, Integer ZBI_11, Integer ZBI_12,
            Integer ZBI_13, Integer ZBI_14, Integer ZBI_15,
            Integer ZBI_16, Integer ZBI_17, Integer ZBI_18,
            Integer ZBI_19, Integer ZBI_20, Integer ZBI_21,
            Integer ZBI_22
    ) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("codice_soggetto", codice_soggetto);
        cv.put("Time_point", tp);

        // Every ZBI column gets a value here, so a replace always rewrites the whole row. A null
        // argument stores NULL for that item instead of keeping the earlier answer.
        cv.put("ZBI_01", ZBI_01);
        cv.put("ZBI_02", ZBI_02);
        cv.put("ZBI_03", ZBI_03);
        cv.put("ZBI_04", ZBI_04);
        cv.put("ZBI_05", ZBI_05);
        cv.put("ZBI_06", ZBI_06);
        cv.put("ZBI_07", ZBI_07);
        cv.put("ZBI_08", ZBI_08);
        cv.put("ZBI_09", ZBI_09);
        cv.put("ZBI_10", ZBI_10);
        cv.put("ZBI_11", ZBI_11);
        cv.put("ZBI_12", ZBI_12);
        cv.put("ZBI_13", ZBI_13);
        cv.put("ZBI_14", ZBI_14);
        cv.put("ZBI_15", ZBI_15);
        cv.put("ZBI_16", ZBI_16);
        cv.put("ZBI_17", ZBI_17);
        cv.put("ZBI_18", ZBI_18);
        cv.put("ZBI_19", ZBI_19);
        cv.put("ZBI_20", ZBI_20);
        cv.put("ZBI_21", ZBI_21);
        cv.put("ZBI_22", ZBI_22);

        // A row with the same code and time point is deleted and this one inserted in its place.
        // Saving twice for the same pair therefore overwrites the first save rather than adding a
        // second row.
        db.insertWithOnConflict(
                "TABLE_ZBI_famigliari",
                null,
                cv,
                SQLiteDatabase.CONFLICT_REPLACE
        );

        db.close();
    }


    // --- GET PER PIN ---
    public Map<String, Object> getZBIbyPIN(String codiceSoggetto, String tp) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(
                "SELECT * FROM TABLE_ZBI_famigliari WHERE codice_soggetto=? AND Time_point=?",
                new String[]{codiceSoggetto, tp}
        );

        // Empty when no row matches the pair; only the first row is read, which the primary key
        // makes the only one.
        Map<String, Object> mappaRisultato = new HashMap<>();

        if (c.moveToFirst()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                String colonna = c.getColumnName(i);

                // The key is still put with a null value, so get returns null both for an
                // unanswered item and when no row exists; containsKey tells the two cases apart.
                if (c.isNull(i)) {
                    mappaRisultato.put(colonna, null);
                } else if (c.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    // TEXT, such as the code and the time point, stays a string.
                    mappaRisultato.put(colonna, c.getString(i));
                } else {
                    // Other non-null values are read as int first. The string is used only if
                    // getInt throws.
                    try {
                        // INTEGER
                        int valore = c.getInt(i);
                        // The int is boxed, so answers come back as Integer objects rather than
                        // strings.
                        mappaRisultato.put(colonna, valore);
                    } catch (Exception e) {
                        // TEXT
                        String valore = c.getString(i);
                        mappaRisultato.put(colonna, valore);
                    }
                }
            }
        }

        c.close();
        // Closed after the cursor, and on every call, so the next method reopens the database
        // through the helper.
        db.close();

        return mappaRisultato;
    }

    public void stampaTutti() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM TABLE_ZBI_famigliari", null);

        if (c.moveToFirst()) {
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String colName = c.getColumnName(i);
                    // NULL columns print as the word NULL, and integers print as their text form,
                    // giving lines such as ZBI_01=3 | ZBI_02=NULL | .
                    String value = c.isNull(i) ? "NULL" : c.getString(i);
                    sb.append(colName).append("=").append(value).append(" | ");
                }
                Log.d("DB_ZBI", sb.toString());
            } while (c.moveToNext());
        } else {
            // Logged once, in place of any rows, when the table holds no records.
            Log.d("DB_ZBI", "⚠️ Nessun record trovato");
        }

        c.close();
        db.close();
    }
}
