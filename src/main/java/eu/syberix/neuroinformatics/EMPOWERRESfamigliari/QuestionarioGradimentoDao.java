/*
 * Stores, reads and logs the satisfaction answers in TABLE_QuestionarioGradimento_famigliari of
 * empower.db, opened through QuestionarioGradimento.DatabaseHelper. Each of the three data methods
 * opens its own database handle and closes it before returning, so they need no call order and
 * share only the helper. Saving writes one row per subject and time point, the lookup returns that
 * row as a column map, and stampaTutti writes every row to the log.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import eu.syberix.neuroinformatics.EMPOWERRESfamigliari.QuestionarioGradimento.DatabaseHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Data access for the five QuestionarioGradimento answers and the comment. Rows are keyed by
 * subject code and time point, so each pair has at most one row.
 */
public class QuestionarioGradimentoDao {

    /**
     * The file is opened only on the first getWritableDatabase or getReadableDatabase call, which
     * is also when the table is created or upgraded.
     */
    private DatabaseHelper dbHelper;

    public QuestionarioGradimentoDao(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    /**
     * Any answer and the comment may be null and are then stored as SQL NULL. Saving the same
     * codice and time_point again replaces the whole row.
     */
    public void insertRisposte(String codice, String time_point,
                               Integer d1, Integer d2, Integer d3,
                               Integer d4, Integer d5, String commenti) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("codice_soggetto", codice);
        values.put("Time_point", time_point);
        values.put("QuestionarioGradimento_01", d1);
        values.put("QuestionarioGradimento_02", d2);
        values.put("QuestionarioGradimento_03", d3);
        values.put("QuestionarioGradimento_04", d4);
        values.put("QuestionarioGradimento_05", d5);
        values.put("QuestionarioGradimento_Commenti", commenti);
        // All eight columns are put, so a replaced row keeps nothing from the earlier save.
        db.insertWithOnConflict("TABLE_QuestionarioGradimento_famigliari", null,
                values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    // funzione per recuperare tutte le informazioni salvate per un PIN
    public Map<String, Object> getQuestionarioGradimentobyPIN(String codice_soggetto, String time_point) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT * FROM TABLE_QuestionarioGradimento_famigliari" +
                        " WHERE codice_soggetto=? AND Time_point=?",
                new String[]{codice_soggetto, time_point});

        Map<String, Object> result = new HashMap<>();
        // No matching row gives an empty map, never null; the primary key allows at most one row,
        // so only the first is read.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String columnName = cursor.getColumnName(i);
                // Unanswered columns stay in the map with a null value, so containsKey still tells
                // them apart from columns the table lacks.
                if (cursor.isNull(i)) {
                    result.put(columnName, null);
                } else if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                    result.put(columnName, cursor.getInt(i));
                } else {
                    result.put(columnName, cursor.getString(i));
                }
            }
        }

        cursor.close();
        db.close();
        return result;
    }

    public void stampaTutti() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_QuestionarioGradimento_famigliari", null);

        if (cursor.moveToFirst()) {
            do {
                StringBuilder record = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String colName = cursor.getColumnName(i);
                    // getString turns integers into text, so a row logs as "codice_soggetto=... |
                    // QuestionarioGradimento_01=4 | ..." with a trailing separator.
                    String colValue = cursor.isNull(i) ? "NULL" : cursor.getString(i);
                    record.append(colName).append("=").append(colValue).append(" | ");
                }
                Log.d("DB_QuestionarioGradimento", record.toString());
            } while (cursor.moveToNext());
        } else {
            Log.d("DB_QuestionarioGradimento", "\u26a0\ufe0f Nessun record trovato");
        }

        cursor.close();
        db.close();
    }
}
