/*
 * Writes, reads and logs one record of four answers per subject code and time point in
 * TABLE_PHQ4_famigliari. It uses the DatabaseHelper nested in PHQ4, so it works on the same
 * database file and the same table that the PHQ4 screen fills. Unlike the DAO nested in PHQ4, it
 * also offers getPHQ4byPIN, which returns one record as a map from column name to value. Each
 * method opens the database and closes it before returning.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import eu.syberix.neuroinformatics.EMPOWERRESfamigliari.PHQ4.DatabaseHelper;

import java.util.HashMap;
import java.util.Map;

public class PHQ4Dao {

    /**
     * Matches the columns and composite key of the table created by PHQ4.DatabaseHelper. It
     * differs in adding IF NOT EXISTS and in leaving the key columns without NOT NULL.
     */
    public static final String CREATE_TABLE_PHQ4 =
            "CREATE TABLE IF NOT EXISTS " + DatabaseHelper.TABLE_PHQ4_famigliari + " (" +
                    DatabaseHelper.codice_soggetto + " TEXT, " +
                    DatabaseHelper.Time_point + " TEXT, " +
                    DatabaseHelper.PHQ4_01 + " INTEGER, " +
                    DatabaseHelper.PHQ4_02 + " INTEGER, " +
                    DatabaseHelper.PHQ4_03 + " INTEGER, " +
                    DatabaseHelper.PHQ4_04 + " INTEGER, " +
                    "PRIMARY KEY(" + DatabaseHelper.codice_soggetto + ", " + DatabaseHelper.Time_point + ")" +
                    ");";

    private DatabaseHelper dbHelper;

    public PHQ4Dao(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    public void insertRisposte(String codice, String time_point,
                               Integer d1, Integer d2,
                               Integer d3, Integer d4) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.codice_soggetto, codice);
        values.put(DatabaseHelper.Time_point, time_point);
        values.put(DatabaseHelper.PHQ4_01, d1);
        values.put(DatabaseHelper.PHQ4_02, d2);
        values.put(DatabaseHelper.PHQ4_03, d3);
        values.put(DatabaseHelper.PHQ4_04, d4);
        // CONFLICT_REPLACE leaves one row per subject and time point. Saving the same pair twice
        // keeps only the later answers.
        db.insertWithOnConflict(DatabaseHelper.TABLE_PHQ4_famigliari, null,
                values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    // funzione per recuperare tutte le informazioni salvate per un PIN
    public Map<String, Object> getPHQ4byPIN(String codice_soggetto, String time_point) {
        // Both values are bound as selection arguments. When no row matches, the result is an
        // empty map, so callers must check for missing keys.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT * FROM " + DatabaseHelper.TABLE_PHQ4_famigliari +
                        " WHERE " + DatabaseHelper.codice_soggetto + "=? AND " + DatabaseHelper.Time_point + "=?",
                new String[]{codice_soggetto,time_point});

        Map<String, Object> result = new HashMap<>();
        // Only the first row is read, and the composite key allows at most one match.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String columnName = cursor.getColumnName(i);
                // A NULL cell is stored as a key mapped to null, so an unanswered item is present
                // in the map but its value is null.
                if (cursor.isNull(i)) {
                    result.put(columnName, null);
                } else if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    result.put(columnName, cursor.getString(i));
                } else {
                    // il testo resta stringa; il resto prova come intero, poi come stringa
                    try {
                        // INTEGER cells become Integer. If getInt throws, the cell is read again
                        // with getString.
                        int intVal = cursor.getInt(i);
                        result.put(columnName, intVal);
                    } catch (Exception e) {
                        String strVal = cursor.getString(i);
                        result.put(columnName, strVal);
                    }
                }
            }
        }

        cursor.close();
        db.close();
        return result;
    }

    // funzione per stampare tutti i dati della tabella PHQ4
    public void stampaTutti() {
        // Logs each row under DB_PHQ4 as "column=value | " pairs, printing NULL cells as NULL. An
        // empty table gives a single warning line.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE_PHQ4_famigliari, null);

        if (cursor.moveToFirst()) {
            do {
                StringBuilder record = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String colName = cursor.getColumnName(i);
                    String colValue = cursor.isNull(i) ? "NULL" : cursor.getString(i);
                    record.append(colName).append("=").append(colValue).append(" | ");
                }
                Log.d("DB_PHQ4", record.toString());
            } while (cursor.moveToNext());
        } else {
            Log.d("DB_PHQ4", "\u26a0\ufe0f Nessun record trovato");
        }

        cursor.close();
        db.close();
    }

}
