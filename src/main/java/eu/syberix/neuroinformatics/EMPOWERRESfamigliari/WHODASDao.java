/*
 * Stores and reads WHODAS answers in a local SQLite table keyed by subject code and time point,
 * with twelve S items and three H items. insertRisposte maps answers to columns by their position
 * and replaces any earlier row with the same key. getWHODASbyPIN reads that row back into a map
 * keyed by column name, and stampaTutti logs every row. Each method opens a database through the
 * shared helper and closes it before returning.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class WHODASDao {

    /**
     * Built from the context given to the constructor and kept for the DAO's lifetime; every
     * method opens and closes its database through it.
     */
    private WHODAS.DatabaseHelper dbHelper;

    public WHODASDao(Context context) {
        dbHelper = new WHODAS.DatabaseHelper(context);
    }

   /**
    * The composite primary key allows one row per subject code and time point, which
    * insertRisposte relies on to overwrite rather than duplicate. IF NOT EXISTS makes running the
    * statement again harmless.
    */
   public static final String CREATE_TABLE_WHODAS =
    "CREATE TABLE IF NOT EXISTS TABLE_WHODAS_famigliari (" +
            "codice_soggetto TEXT," +
            "Time_point TEXT," +
            "WHODAS_S1 INTEGER, " +
            "WHODAS_S2 INTEGER, " +
            "WHODAS_S3 INTEGER, " +
            "WHODAS_S4 INTEGER, " +
            "WHODAS_S5 INTEGER, " +
            "WHODAS_S6 INTEGER, " +
            "WHODAS_S7 INTEGER, " +
            "WHODAS_S8 INTEGER, " +
            "WHODAS_S9 INTEGER, " +
            "WHODAS_S10 INTEGER, " +
            "WHODAS_S11 INTEGER, " +
            "WHODAS_S12 INTEGER, " +
            "WHODAS_H1 INTEGER, " +
            "WHODAS_H2 INTEGER, " +
            "WHODAS_H3 INTEGER, " +
            "PRIMARY KEY(codice_soggetto, Time_point)" +
            ");";
    // Inserisci o aggiorna i dati
    public void insertRisposte(String codice, String time_point, Integer... risposte) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("codice_soggetto", codice);
        values.put("Time_point", time_point);
        // Answers fill columns in order, so fewer than fifteen leave the later columns out.
        // Passing twelve sets S1 to S12 and, because of the replace below, leaves H1 to H3 NULL
        // even if an earlier save filled them. No answers at all store only the key columns. A
        // sixteenth answer would be named WHODAS_H4, which the table does not declare.
        for (int i = 0; i < risposte.length; i++) {
            // The name comes from the answer's position: the first twelve answers give
            // "WHODAS_S1" to "WHODAS_S12", the next three "WHODAS_H1" to "WHODAS_H3".
            String colonna = i < 12 ? "WHODAS_S" + (i + 1) : "WHODAS_H" + (i - 11);
            values.put(colonna, risposte[i]);
        }

        // CONFLICT_REPLACE removes the old row with the same key before inserting, so columns
        // missing from values end up NULL rather than keeping old data.
        db.insertWithOnConflict("TABLE_WHODAS_famigliari", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    // Recupera record con un PIN specifico
    public Map<String, Object> getWHODASbyPIN(String pin, String timePoint) {
        // Returns an empty map when nothing matches; a NULL column appears as a key mapped to
        // null, which tells an unanswered item apart from a missing row.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(
                "SELECT * FROM TABLE_WHODAS_famigliari WHERE codice_soggetto=? AND Time_point=?",
                new String[]{pin, timePoint});

        Map<String, Object> risultato = new HashMap<>();

        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String colonna = cursor.getColumnName(i);
                if (cursor.isNull(i)) {
                    risultato.put(colonna, null);
                } else if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    risultato.put(colonna, cursor.getString(i)); // testo
                } else {
                    try {
                        // Non-text values are tried as an int first; the string is kept only when
                        // getInt throws.
                        risultato.put(colonna, cursor.getInt(i)); // numero
                    } catch (Exception e) {
                        risultato.put(colonna, cursor.getString(i)); // stringa
                    }
                }
            }
        }

        cursor.close();
        db.close();
        return risultato;
    }

    // Metodo di debug per stampare tutti i record
    public void stampaTutti() {
        // Logs each row under the tag DB_DUMP as name=value pairs, with NULL for empty columns. An
        // empty table logs one fixed message instead.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_WHODAS_famigliari", null);

        if (cursor.moveToFirst()) {
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    sb.append(cursor.getColumnName(i)).append("=")
                            .append(cursor.isNull(i) ? "NULL" : cursor.getString(i))
                            .append(" | ");
                }
                Log.d("DB_DUMP", sb.toString());
            } while (cursor.moveToNext());
        } else {
            Log.d("DB_DUMP", "\u26a0\ufe0f Nessun record trovato");
        }

        cursor.close();
        db.close();
    }
}
