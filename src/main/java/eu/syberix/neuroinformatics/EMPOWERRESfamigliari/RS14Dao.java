/*
 * Stores and reads the fourteen RS14 answers for each subject and time point in one SQLite table,
 * reached through RS14.DatabaseHelper. insertRisposte writes a whole row as an upsert,
 * getRS14byPIN returns one row as a map from column name to value, and stampaTutti logs every row.
 * Each method opens its own database handle and closes it before returning, so no connection is
 * kept between calls.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class RS14Dao {

    private RS14.DatabaseHelper dbHelper;
    /**
     * The composite primary key allows one row per subject and time point, so a second insert for
     * the same pair conflicts on this key and takes the replace path in insertRisposte.
     */
    public final static String CREATE_TABLE_RS14 =


            "CREATE TABLE IF NOT EXISTS TABLE_RS14_famigliari " +
                    "(codice_soggetto TEXT," +
                    "Time_point TEXT," +
                    "RS14_01 INTEGER, RS14_02 INTEGER, RS14_03 INTEGER, RS14_04 INTEGER, RS14_05 INTEGER, RS14_06 INTEGER, RS14_07 INTEGER, RS14_08 INTEGER, RS14_09 INTEGER, RS14_10 INTEGER, RS14_11 INTEGER, RS14_12 INTEGER, RS14_13 INTEGER, RS14_14 INTEGER, " +

                    "PRIMARY KEY(codice_soggetto, Time_point));";

    public RS14Dao(Context context) {
        dbHelper = new RS14.DatabaseHelper(context);
    }

    /**
     * On a clash of subject and time point, SQLite's replace deletes the old row and inserts this
     * one, so items not passed become NULL rather than keeping their earlier values.
     */
    public void insertRisposte(String codice_soggetto, String time_point, Integer... risposte) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("codice_soggetto", codice_soggetto);
        values.put("Time_point", time_point);
        for (int i = 0; i < risposte.length; i++) {
            // Column names follow the answer's position, padded to two digits: index 0 gives
            // RS14_01 and index 13 gives RS14_14, so answers must be passed in item order.
            String key = "RS14_" + String.format("%02d", i + 1);
            values.put(key, risposte[i]);
        }

        // INSERT OR REPLACE
        db.insertWithOnConflict("TABLE_RS14_famigliari", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();


    }


    public Map<String, Object> getRS14byPIN(String codice_soggetto, String time_point) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "SELECT * FROM TABLE_RS14_famigliari WHERE codice_soggetto=? AND Time_point=?";
        Cursor cursor = db.rawQuery(sql, new String[]{codice_soggetto, time_point});

        Map<String, Object> resultMap = new HashMap<>();
        // Because of the primary key, at most one row can match; when none does, the map is
        // returned empty.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String colName = cursor.getColumnName(i);
                if (cursor.isNull(i)) {
                    resultMap.put(colName, null);
                } else if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    resultMap.put(colName, cursor.getString(i)); // text stays text
                } else {
                    // Non-null values that are not text are read as int, and if that read throws
                    // they are kept as text instead.
                    try {
                        resultMap.put(colName, cursor.getInt(i)); // prova integer
                    } catch (Exception e) {
                        resultMap.put(colName, cursor.getString(i)); // fallback string
                    }
                }
            }
        }

        cursor.close();
        db.close();
        return resultMap;
    }

    public void stampaTutti() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "SELECT * FROM TABLE_RS14_famigliari";
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String colName = cursor.getColumnName(i);
                    // getString renders numeric columns as text, so all values print the same way,
                    // and empty cells show as NULL.
                    String colValue = cursor.isNull(i) ? "NULL" : cursor.getString(i);
                    sb.append(colName).append("=").append(colValue).append(" | ");
                }
                Log.d("DB_DUMP", sb.toString());
            } while (cursor.moveToNext());
        } else {
            Log.d("DB_DUMP", "⚠️ Nessun record trovato");
        }

        cursor.close();
        db.close();
    }

}
