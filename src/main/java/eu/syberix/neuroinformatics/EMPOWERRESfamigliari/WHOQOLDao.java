/*
 * Stores and reads one family member's 26 WHOQOL answers per subject code and time point in
 * TABLE_WHOQOL_famigliari, through a database helper built once in the constructor. insertRisposte
 * turns its answers into numbered columns and replaces any earlier row with the same key.
 * getWHOQOLbyPIN reads that row back into a map from column name to value, and stampaTutti dumps
 * every row to the debug log. Each method opens its own database handle and closes it before
 * returning, so the calls need no set order.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class WHOQOLDao {

    /**
     * The composite primary key on code and time point allows at most one row per pair. That is
     * what lets the replace insert act as an update, and lets the reader look only at the first
     * row.
     */
    public static final String CREATE_TABLE_WHOQOL =
            "CREATE TABLE IF NOT EXISTS TABLE_WHOQOL_famigliari (" +
                    "codice_soggetto TEXT,Time_point TEXT," +
                    "WHOQOL_01 INTEGER, WHOQOL_02 INTEGER, WHOQOL_03 INTEGER, " +
                    "WHOQOL_04 INTEGER, WHOQOL_05 INTEGER, WHOQOL_06 INTEGER, " +
                    "WHOQOL_07 INTEGER, WHOQOL_08 INTEGER, WHOQOL_09 INTEGER, " +
                    "WHOQOL_10 INTEGER, WHOQOL_11 INTEGER, WHOQOL_12 INTEGER, " +
                    "WHOQOL_13 INTEGER, WHOQOL_14 INTEGER, WHOQOL_15 INTEGER, " +
                    "WHOQOL_16 INTEGER, WHOQOL_17 INTEGER, WHOQOL_18 INTEGER, " +
                    "WHOQOL_19 INTEGER, WHOQOL_20 INTEGER, WHOQOL_21 INTEGER, " +
                    "WHOQOL_22 INTEGER, WHOQOL_23 INTEGER, WHOQOL_24 INTEGER, " +
                    "WHOQOL_25 INTEGER, WHOQOL_26 INTEGER, " +
                    "PRIMARY KEY(codice_soggetto, Time_point));";

    private WHOQOL.DatabaseHelper dbHelper;

    // CONSTRUCTOR
    public WHOQOLDao(Context context) {
        dbHelper = new WHOQOL.DatabaseHelper(context);
    }

    // --- INSERISCI / AGGIORNA RISPOSTE ---
    public void insertRisposte(String codice_soggetto, String time_point, Integer... risposte) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Only columns put into cv are written. Because the conflict rule below replaces the whole
        // row, passing 3 answers for an existing key leaves WHOQOL_04 to WHOQOL_26 NULL, even if
        // they held values before.
        ContentValues cv = new ContentValues();
        cv.put("codice_soggetto", codice_soggetto);
        cv.put("Time_point", time_point);

        // Scrive WHOQOL_01, WHOQOL_02, ... per ogni risposta ricevuta
        for (int i = 0; i < risposte.length; i++) {
            // The column name comes from the answer's position, so answers must be passed in item
            // order: index 0 gives WHOQOL_01 and index 9 gives WHOQOL_10. A 27th answer would name
            // a column the table does not have.
            String colonna = "WHOQOL_" + String.format("%02d", i + 1);
            // A null answer is stored as SQL NULL.
            cv.put(colonna, risposte[i]);
        }

        // Sostituisce la riga esistente in caso di conflitto sulla chiave primaria
        db.insertWithOnConflict(
                "TABLE_WHOQOL_famigliari",
                null,
                cv,
                SQLiteDatabase.CONFLICT_REPLACE
        );

        db.close();
    }


    public Map<String, Object> getWHOQOLbyPIN(String codiceSoggetto, String tp) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(
                "SELECT * FROM TABLE_WHOQOL_famigliari WHERE codice_soggetto=? AND Time_point=?",
                new String[]{codiceSoggetto, tp}
        );

        // Stays empty when no row matches, so callers get an empty map rather than null.
        Map<String, Object> mappaRisultato = new HashMap<>();

        if (c.moveToFirst()) {
            // Keys are the table's column names, so the map also holds codice_soggetto and
            // Time_point next to the answers.
            for (int i = 0; i < c.getColumnCount(); i++) {
                String colonna = c.getColumnName(i);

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
                        // The int is boxed, so answer values in the map are Integer objects.
                        mappaRisultato.put(colonna, valore);
                    } catch (Exception e) {
                        // TEXT
                        String valore = c.getString(i);
                        mappaRisultato.put(colonna, valore);
                    }
                }
            }
        }

        // The cursor is closed before the database it reads from.
        c.close();
        db.close();

        return mappaRisultato;
    }

    public void stampaTutti() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM TABLE_WHOQOL_famigliari", null);

        if (c.moveToFirst()) {
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String colName = c.getColumnName(i);
                    // getString renders stored integers as text, and NULL is written as the word
                    // NULL, so each column appears as name=value followed by " | ".
                    String value = c.isNull(i) ? "NULL" : c.getString(i);
                    sb.append(colName).append("=").append(value).append(" | ");
                }
                Log.d("DB_DUMP", sb.toString());
            } while (c.moveToNext());
        } else {
            // Logged once, in place of any rows, when the table is empty.
            Log.d("DB_DUMP", "⚠️ Nessun record trovato");
        }

        c.close();
        db.close();
    }

}
