/*
 * Keeps one row of family-member TRIADE answers per subject code and time point in an SQLite
 * table, reached through the database helper nested in TRIADE. insertRisposte writes the two key
 * columns plus 42 integer answers, replacing any row that already has the same key pair.
 * getTRIADEbyPIN reads that row back as a map keyed by column name, and stampaTutti writes every
 * row to the debug log. Each method opens its own database handle and closes it before returning,
 * so no call order is needed, but the table described by CREATE_TABLE_TRIADE must already exist.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TRIADEDao {

    /**
     * The single helper this DAO uses; every method asks it for a fresh readable or writable
     * database and closes that database itself.
     */
    private TRIADE.DatabaseHelper dbHelper;

    public TRIADEDao(Context context) {
        dbHelper = new TRIADE.DatabaseHelper(context);
    }

    // ----- INSERT GENERALE -----
    public void insertRisposte(
            String codice_soggetto, String time_point,
            // TRIADE P values (01.. 17)
            Integer P01, Integer P02, Integer P03, Integer P04, Integer P05,
            Integer P06, Integer P07, Integer P08, Integer P09, Integer P10,
            Integer P11, Integer P12, Integer P13, Integer P14, Integer P15,
            Integer P16, Integer P17,
            // TRIADE T values (01..19)
            Integer T01, Integer T02, Integer T03, Integer T04, Integer T05,
            Integer T06, Integer T07, Integer T08, Integer T09, Integer T10,
            Integer T11, Integer T12, Integer T13, Integer T14, Integer T15,
            Integer T16, Integer T17, Integer T18, Integer T19,
            // TRIADE PT values (01..06)
            Integer PT01, Integer PT02, Integer PT03, Integer PT04, Integer PT05,
            Integer PT06
    ) {
        // Answers arrive by position, P01 to P17, then T01 to T19, then PT01 to PT06, and each one
        // is copied into the column with the same group and number. A null Integer is stored as
        // SQL NULL, so unanswered items stay empty rather than becoming zero.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // These two values fill the composite primary key, so they decide which row a later insert
        // replaces and which row getTRIADEbyPIN finds.
        values.put("codice_soggetto", codice_soggetto);
        values.put("Time_point", time_point);

        // P values
        values.put("TRIADE_CtoP_01", P01);
        values.put("TRIADE_CtoP_02", P02);
        values.put("TRIADE_CtoP_03", P03);
        values.put("TRIADE_CtoP_04", P04);
        values.put("TRIADE_CtoP_05", P05);
        values.put("TRIADE_CtoP_06", P06);
        values.put("TRIADE_CtoP_07", P07);
        values.put("TRIADE_CtoP_08", P08);
        values.put("TRIADE_CtoP_09", P09);
        values.put("TRIADE_CtoP_10", P10);
        values.put("TRIADE_CtoP_11", P11);
        values.put("TRIADE_CtoP_12", P12);
        values.put("TRIADE_CtoP_13", P13);
        values.put("TRIADE_CtoP_14", P14);
        values.put("TRIADE_CtoP_15", P15);
        values.put("TRIADE_CtoP_16", P16);
        values.put("TRIADE_CtoP_17", P17);

        // T values
        values.put("TRIADE_CtoT_01", T01);
        values.put("TRIADE_CtoT_02", T02);
        values.put("TRIADE_CtoT_03", T03);
        values.put("TRIADE_CtoT_04", T04);
        values.put("TRIADE_CtoT_05", T05);
        values.put("TRIADE_CtoT_06", T06);
        values.put("TRIADE_CtoT_07", T07);
        values.put("TRIADE_CtoT_08", T08);
        values.put("TRIADE_CtoT_09", T09);
        values.put("TRIADE_CtoT_10", T10);
        values.put("TRIADE_CtoT_11", T11);
        values.put("TRIADE_CtoT_12", T12);
        values.put("TRIADE_CtoT_13", T13);
        values.put("TRIADE_CtoT_14", T14);
        values.put("TRIADE_CtoT_15", T15);
        values.put("TRIADE_CtoT_16", T16);
        values.put("TRIADE_CtoT_17", T17);
        values.put("TRIADE_CtoT_18", T18);
        values.put("TRIADE_CtoT_19", T19);

        // PT values
        values.put("TRIADE_CtoPT_01", PT01);
        values.put("TRIADE_CtoPT_02", PT02);
        values.put("TRIADE_CtoPT_03", PT03);
        values.put("TRIADE_CtoPT_04", PT04);
        values.put("TRIADE_CtoPT_05", PT05);
        values.put("TRIADE_CtoPT_06", PT06);

        // With CONFLICT_REPLACE, saving subject "A1" at time point "T0" a second time deletes the
        // earlier row and inserts the new one. The second save therefore overwrites every answer,
        // including any that are now null.
        db.insertWithOnConflict("TABLE_TRIADE_famigliari", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }


    // ----- GET BY PIN AND TIMEPOINT -----
    public Map<String, Object> getTRIADEbyPIN(String codice_soggetto, String time_point) {
        // Returns the stored row for one subject and time point as column name to value. If no row
        // matches, the map is empty, which callers can use to tell that nothing has been saved
        // yet.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_TRIADE_famigliari WHERE codice_soggetto=? AND Time_point=?",new String[]{codice_soggetto, time_point});

        Map<String, Object> result = new HashMap<>();

        // Only the first row is read; the primary key on the two columns allows at most one match.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String columnName = cursor.getColumnName(i);
                if (cursor.isNull(i)) {
                    result.put(columnName, null);
                } else if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    result.put(columnName, cursor.getString(i));
                } else {
                    try {
                        // Text is kept as a string above; other values are read as Integer first.
                        // The string form is stored only when getInt throws.
                        result.put(columnName, cursor.getInt(i));
                    } catch (Exception e) {
                        result.put(columnName, cursor.getString(i));
                    }
                }
            }
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        return result;
    }
    /**
     * Schema for the table the other methods use. Every column name here must match the keys
     * written in insertRisposte exactly, including the capitalised Time_point, or those values
     * will not be stored. The composite primary key is what lets CONFLICT_REPLACE overwrite a
     * saved row.
     */
    public static final String CREATE_TABLE_TRIADE = "CREATE TABLE IF NOT EXISTS TABLE_TRIADE_famigliari (" +
            "codice_soggetto TEXT,Time_point TEXT," +
            "TRIADE_CtoP_01 INTEGER,TRIADE_CtoP_02 INTEGER,TRIADE_CtoP_03 INTEGER," +
            "TRIADE_CtoP_04 INTEGER,TRIADE_CtoP_05 INTEGER,TRIADE_CtoP_06 INTEGER," +
            "TRIADE_CtoP_07 INTEGER,TRIADE_CtoP_08 INTEGER,TRIADE_CtoP_09 INTEGER," +
            "TRIADE_CtoP_10 INTEGER,TRIADE_CtoP_11 INTEGER,TRIADE_CtoP_12 INTEGER," +
            "TRIADE_CtoP_13 INTEGER,TRIADE_CtoP_14 INTEGER,TRIADE_CtoP_15 INTEGER," +
            "TRIADE_CtoP_16 INTEGER,TRIADE_CtoP_17 INTEGER," +
            "TRIADE_CtoT_01 INTEGER,TRIADE_CtoT_02 INTEGER,TRIADE_CtoT_03 INTEGER," +
            "TRIADE_CtoT_04 INTEGER,TRIADE_CtoT_05 INTEGER,TRIADE_CtoT_06 INTEGER," +
            "TRIADE_CtoT_07 INTEGER,TRIADE_CtoT_08 INTEGER,TRIADE_CtoT_09 INTEGER," +
            "TRIADE_CtoT_10 INTEGER,TRIADE_CtoT_11 INTEGER,TRIADE_CtoT_12 INTEGER," +
            "TRIADE_CtoT_13 INTEGER,TRIADE_CtoT_14 INTEGER,TRIADE_CtoT_15 INTEGER," +
            "TRIADE_CtoT_16 INTEGER,TRIADE_CtoT_17 INTEGER,TRIADE_CtoT_18 INTEGER," +
            "TRIADE_CtoT_19 INTEGER," +
            "TRIADE_CtoPT_01 INTEGER,TRIADE_CtoPT_02 INTEGER,TRIADE_CtoPT_03 INTEGER," +
            "TRIADE_CtoPT_04 INTEGER,TRIADE_CtoPT_05 INTEGER,TRIADE_CtoPT_06 INTEGER" +
            ", PRIMARY KEY(codice_soggetto, Time_point));";

    /**
     * Writes every row to the log under the tag DB_TRIADE, one line per row, formatted as
     * name=value pairs separated by " | ".
     */
    public void stampaTutti() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_TRIADE_famigliari", null);

        if (cursor.moveToFirst()) {
            do {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String columnName = cursor.getColumnName(i);
                    // Each value is read as a string for display, and SQL NULL is shown as the
                    // literal text NULL.
                    String value = cursor.isNull(i) ? "NULL" : cursor.getString(i);
                    row.append(columnName).append("=").append(value).append(" | ");
                }
                Log.d("DB_TRIADE", row.toString());
            } while (cursor.moveToNext());
        } else {
            // Logged when the table has no rows.
            Log.d("DB_TRIADE", "⚠️ Nessun record trovato");
        }

        cursor.close();
        db.close();
    }

}
