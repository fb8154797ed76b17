/*
 * Stores and reads one record of ten answers per subject code and time point in the SQLite table
 * TABLE_PSS_famigliari, through the DatabaseHelper nested in PSS. insertRisposte writes or
 * overwrites a record. getPSSbyPIN returns one record as a map from column name to value.
 * stampaTutti logs every row. Each method opens its own database handle and closes it before
 * returning, so calls can come in any order without a connection being held in between.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import eu.syberix.neuroinformatics.EMPOWERRESfamigliari.PSS.DatabaseHelper;

import java.util.HashMap;
import java.util.Map;

public class PSSDao {

    /**
     * Schema text with a composite primary key on codice_soggetto and Time_point, so a table built
     * from it keeps at most one row per subject and time point.
     */
    public static final String CREATE_TABLE_PSS =
            "CREATE TABLE IF NOT EXISTS TABLE_PSS_famigliari (" +
                    "codice_soggetto TEXT," +
                    "Time_point TEXT," +
                    "PSS_01 INTEGER, " +
                    "PSS_02 INTEGER, " +
                    "PSS_03 INTEGER, " +
                    "PSS_04 INTEGER, " +
                    "PSS_05 INTEGER, " +
                    "PSS_06 INTEGER, " +
                    "PSS_07 INTEGER, " +
                    "PSS_08 INTEGER, " +
                    "PSS_09 INTEGER, " +
                    "PSS_10 INTEGER, " +
                    "PRIMARY KEY(codice_soggetto, Time_point));";

    private DatabaseHelper dbHelper;

    public PSSDao(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    /**
     * Takes ten boxed answers, PSS_01 to PSS_10, and any of them may be null to leave its column
     * NULL.
     */
    public void insertRisposte(String codice, String time_point,
                               Integer d1, Integer d2, Integer d3,
                               Integer d4, Integer d5, Integer d6,
                               Integer d7, Integer d8, Integer d9,
                               Integer d10) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("codice_soggetto", codice);
        values.put("Time_point", time_point);
        values.put("PSS_01", d1);
        values.put("PSS_02", d2);
        values.put("PSS_03", d3);
        values.put("PSS_04", d4);
        values.put("PSS_05", d5);
        values.put("PSS_06", d6);
        values.put("PSS_07", d7);
        values.put("PSS_08", d8);
        values.put("PSS_09", d9);
        values.put("PSS_10", d10);
        // CONFLICT_REPLACE removes a clashing row before inserting. A second save for subject "A"
        // at time point "T1" leaves only its own ten answers.
        db.insertWithOnConflict("TABLE_PSS_famigliari", null,
                values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    // funzione per recuperare tutte le informazioni salvate per un PIN
    public Map<String, Object> getPSSbyPIN(String codice_soggetto, String time_point) {
        // Both values are bound as selection arguments. An empty map means no saved record for
        // that subject and time point.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT * FROM TABLE_PSS_famigliari" +
                        " WHERE codice_soggetto=? AND Time_point=?",
                new String[]{codice_soggetto,time_point});

        Map<String, Object> result = new HashMap<>();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String columnName = cursor.getColumnName(i);
                // NULL cells map to null, so the key is present even when the answer is missing.
                if (cursor.isNull(i)) {
                    result.put(columnName, null);
                } else if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    result.put(columnName, cursor.getString(i));
                } else {
                    // il testo resta stringa; il resto prova come intero, poi come stringa
                    try {
                        // INTEGER cells become Integer. If getInt throws, getString is tried on
                        // the same cell.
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

    /**
     * Logs each row under DB_PSS as "column=value | " pairs, for example "codice_soggetto=A |
     * Time_point=T1 | PSS_01=3 | ...". An empty table gives one warning line.
     */
    public void stampaTutti() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_PSS_famigliari", null);

        if (cursor.moveToFirst()) {
            do {
                StringBuilder record = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String colName = cursor.getColumnName(i);
                    String colValue = cursor.isNull(i) ? "NULL" : cursor.getString(i);
                    record.append(colName).append("=").append(colValue).append(" | ");
                }
                Log.d("DB_PSS", record.toString());
            } while (cursor.moveToNext());
        } else {
            Log.d("DB_PSS", "\u26a0\ufe0f Nessun record trovato");
        }

        cursor.close();
        db.close();
    }

}
