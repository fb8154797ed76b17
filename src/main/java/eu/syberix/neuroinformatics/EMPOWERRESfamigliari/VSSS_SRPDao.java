/*
 * Stores and reads VSSS_SRP answers in a local SQLite table keyed by subject code and time point.
 * insertRisposte writes a whole row and replaces any earlier row with the same key.
 * getVSSS_SRPbyPIN reads that row back into a map keyed by column name, and stampaTutti logs every
 * row. Each method opens a database through the shared helper and closes it before returning, so
 * no connection stays open between calls.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class VSSS_SRPDao {

    /**
     * Built once per DAO from the context passed in. Every method asks it for a database and
     * closes what it gets, so the helper is the only state the DAO keeps between calls.
     */
    private VSSS_SRP.DatabaseHelper dbHelper;

    public VSSS_SRPDao(Context context) {
        dbHelper = new VSSS_SRP.DatabaseHelper(context);
    }

    /**
     * The composite primary key allows one row per subject code and time point, which is why
     * insertRisposte overwrites and getVSSS_SRPbyPIN expects at most one match. The item and
     * _specifica columns are INTEGER, and the last three are free text. IF NOT EXISTS makes
     * running the statement again on an existing table do nothing.
     */
    public static final String CREATE_TABLE_VSSS_SRP =
            "CREATE TABLE IF NOT EXISTS TABLE_VSSS_SRP_famigliari (" +
                    "codice_soggetto TEXT," +
                    "Time_point TEXT," +
                    "VSSS_SRP_01 INTEGER, " +
                    "VSSS_SRP_02 INTEGER, " +
                    "VSSS_SRP_03 INTEGER, " +
                    "VSSS_SRP_04 INTEGER, " +
                    "VSSS_SRP_05 INTEGER, " +
                    "VSSS_SRP_06 INTEGER, " +
                    "VSSS_SRP_07 INTEGER, " +
                    "VSSS_SRP_08 INTEGER, " +
                    "VSSS_SRP_09 INTEGER, " +
                    "VSSS_SRP_10 INTEGER, " +
                    "VSSS_SRP_11 INTEGER, " +
                    "VSSS_SRP_12 INTEGER, " +
                    "VSSS_SRP_13 INTEGER, " +
                    "VSSS_SRP_14 INTEGER, " +
                    "VSSS_SRP_15 INTEGER, " +
                    "VSSS_SRP_16 INTEGER, " +
                    "VSSS_SRP_17 INTEGER, " +
                    "VSSS_SRP_18 INTEGER, " +
                    "VSSS_SRP_19 INTEGER, " +
                    "VSSS_SRP_19_specifica INTEGER, " +
                    "VSSS_SRP_20 INTEGER, " +
                    "VSSS_SRP_20_specifica INTEGER, " +
                    "VSSS_SRP_21 INTEGER, " +
                    "VSSS_SRP_21_specifica INTEGER, " +
                    "VSSS_SRP_22 INTEGER, " +
                    "VSSS_SRP_22_specifica INTEGER, " +
                    "VSSS_SRP_23 INTEGER, " +
                    "VSSS_SRP_23_specifica INTEGER, " +
                    "VSSS_SRP_Esperienza_positiva TEXT, " +
                    "VSSS_SRP_Esperienza_negativa TEXT, " +
                    "VSSS_SRP_Altri_Commenti TEXT, " +
                    "PRIMARY KEY(codice_soggetto, Time_point)" +
                    ");";

    /**
     * Any Integer may be null; ContentValues then holds a null for that column, so the stored
     * value is NULL rather than the column being skipped. Parameters map to columns only through
     * the puts below, so adding an item means changing the signature, the puts, the table string
     * and the callers together.
     */
    public void insertRisposte(String codice, String timePoint,
                               Integer vsssSrp01, Integer vsssSrp02, Integer vsssSrp03, Integer vsssSrp04,
                               Integer vsssSrp05, Integer vsssSrp06, Integer vsssSrp07, Integer vsssSrp08,
                               Integer vsssSrp09, Integer vsssSrp10, Integer vsssSrp11, Integer vsssSrp12,
                               Integer vsssSrp13, Integer vsssSrp14, Integer vsssSrp15, Integer vsssSrp16,
                               Integer vsssSrp17, Integer vsssSrp18, Integer vsssSrp19, Integer vsssSrp19Specifica,
                               Integer vsssSrp20, Integer vsssSrp20Specifica, Integer vsssSrp21, Integer vsssSrp21Specifica,
                               Integer vsssSrp22, Integer vsssSrp22Specifica, Integer vsssSrp23, Integer vsssSrp23Specifica,
                               String esperienzaPositiva, String esperienzaNegativa, String altriCommenti) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("codice_soggetto", codice);
        values.put("Time_point", timePoint);
        values.put("VSSS_SRP_01", vsssSrp01);
        values.put("VSSS_SRP_02", vsssSrp02);
        values.put("VSSS_SRP_03", vsssSrp03);
        values.put("VSSS_SRP_04", vsssSrp04);
        values.put("VSSS_SRP_05", vsssSrp05);
        values.put("VSSS_SRP_06", vsssSrp06);
        values.put("VSSS_SRP_07", vsssSrp07);
        values.put("VSSS_SRP_08", vsssSrp08);
        values.put("VSSS_SRP_09", vsssSrp09);
        values.put("VSSS_SRP_10", vsssSrp10);
        values.put("VSSS_SRP_11", vsssSrp11);
        values.put("VSSS_SRP_12", vsssSrp12);
        values.put("VSSS_SRP_13", vsssSrp13);
        values.put("VSSS_SRP_14", vsssSrp14);
        values.put("VSSS_SRP_15", vsssSrp15);
        values.put("VSSS_SRP_16", vsssSrp16);
        values.put("VSSS_SRP_17", vsssSrp17);
        values.put("VSSS_SRP_18", vsssSrp18);
        values.put("VSSS_SRP_19", vsssSrp19);
        values.put("VSSS_SRP_19_specifica", vsssSrp19Specifica);
        values.put("VSSS_SRP_20", vsssSrp20);
        values.put("VSSS_SRP_20_specifica", vsssSrp20Specifica);
        values.put("VSSS_SRP_21", vsssSrp21);
        values.put("VSSS_SRP_21_specifica", vsssSrp21Specifica);
        values.put("VSSS_SRP_22", vsssSrp22);
        values.put("VSSS_SRP_22_specifica", vsssSrp22Specifica);
        values.put("VSSS_SRP_23", vsssSrp23);
        values.put("VSSS_SRP_23_specifica", vsssSrp23Specifica);
        values.put("VSSS_SRP_Esperienza_positiva", esperienzaPositiva);
        values.put("VSSS_SRP_Esperienza_negativa", esperienzaNegativa);
        values.put("VSSS_SRP_Altri_Commenti", altriCommenti);

        // CONFLICT_REPLACE turns a second save for the same key into an overwrite. Saving subject
        // A at time point T0 twice leaves one row holding the second call's values, not a
        // duplicate-key error.
        db.insertWithOnConflict("TABLE_VSSS_SRP_famigliari", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Closed right after the write; the next call opens a database again through the helper.
        db.close();
    }

    /**
     * Returns an empty map when no row matches, so callers should check isEmpty or containsKey
     * before reading answers. Keys are the table's column names exactly, such as VSSS_SRP_01.
     */
    public Map<String, Object> getVSSS_SRPbyPIN(String pin, String timePoint) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(
                "SELECT * FROM TABLE_VSSS_SRP_famigliari WHERE codice_soggetto=? AND Time_point=?",
                new String[]{pin, timePoint});

        Map<String, Object> risultato = new HashMap<>();

        // Only the first row is read; the primary key means there is at most one anyway.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String colonna = cursor.getColumnName(i);
                // A NULL column is kept as a key mapped to null, so containsKey is true while get
                // returns null. This tells an unanswered item apart from a missing row, which
                // gives an empty map.
                if (cursor.isNull(i)) {
                    risultato.put(colonna, null);
                } else if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    // Text, such as the code and the free-text answers, is kept as a string.
                    risultato.put(colonna, cursor.getString(i));
                } else {
                    // Any other value is tried as an int first; the string is kept only if
                    // getInt throws.
                    try {
                        risultato.put(colonna, cursor.getInt(i));
                    } catch (Exception e) {
                        risultato.put(colonna, cursor.getString(i));
                    }
                }
            }
        }

        // The map holds Strings and Integers taken out of the cursor, so it stays usable after the
        // cursor and database are closed here.
        cursor.close();
        db.close();
        return risultato;
    }

    // Metodo di debug per stampare tutti i record
    public void stampaTutti() {
        // Writes each row as one debug log line under the tag DB_VSSS_SRP; it only reads and
        // changes no data.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_VSSS_SRP_famigliari", null);

        if (cursor.moveToFirst()) {
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is rendered with getString, so numbers appear as their text and
                    // NULL columns as the word NULL, for example codice_soggetto=A | Time_point=T0
                    // | VSSS_SRP_01=3 | .
                    sb.append(cursor.getColumnName(i)).append("=")
                            .append(cursor.isNull(i) ? "NULL" : cursor.getString(i))
                            .append(" | ");
                }
                Log.d("DB_VSSS_SRP", sb.toString());
            } while (cursor.moveToNext());
        } else {
            // An empty table logs a single fixed message in place of any rows.
            Log.d("DB_VSSS_SRP", "\u26a0\ufe0f Nessun record trovato");
        }

        cursor.close();
        db.close();
    }
}
