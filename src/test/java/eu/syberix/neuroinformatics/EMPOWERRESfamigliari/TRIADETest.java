/*
 * Checks the TRIADE form, whose 42 items fall into three groups and take values 1 to 7. The GROUP
 * and NUMBER tables map a screen position k to its group and item number. button and column turn
 * that pair into the radio button id and into the key used both locally and in the
 * ER_TRIADE_famigliari upload. A full form at T0 is expected to turn the menu button green, a
 * partial one orange.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;

import java.util.Map;

public class TRIADETest extends AppTestSupport {

    /** The 42 items in screen order: CtoP 1-17, CtoT 1-19, CtoPT 1-6. */
    static final String[] GROUP = new String[42];
    static final int[] NUMBER = new int[42];
    static {
        for (int k = 0; k < 42; k++) {
            GROUP[k] = k < 17 ? "CtoP" : k < 36 ? "CtoT" : "CtoPT";
            // Positions 0 to 16 give CtoP 1 to 17, positions 17 to 35 give CtoT 1 to 19 (k - 16),
            // and positions 36 to 41 give CtoPT 1 to 6 (k - 35).
            NUMBER[k] = k < 17 ? k + 1 : k < 36 ? k - 16 : k - 35;
        }
    }

    /** The id of item k's button for answer value (1-7). */
    static int button(int k, int value) throws Exception {
        // The id is looked up by field name, so a name missing from R throws NoSuchFieldException;
        // for example, button(41, 3) reads rb_TRIADE_CtoPT_6_3.
        return R.id.class.getField("rb_TRIADE_" + GROUP[k] + "_" + NUMBER[k] + "_" + value).getInt(null);
    }

    /** Item k's column in the local table and field in the upload, such as TRIADE_CtoPT_01. */
    static String column(int k) {
        return String.format("TRIADE_%s_%02d", GROUP[k], NUMBER[k]);
    }

    static TRIADE openFromScale(String code) {
        SCALE scale = open(SCALE.class, code);
        tap(scale, R.id.gotriade);
        return next(scale, TRIADE.class);
    }

    @Test
    public void allItemsAnsweredAreStoredSentAndTurnTheButtonGreen() throws Exception {
        timePoint("T0");
        TRIADE triade = openFromScale("TRI-ALL");
        for (int k = 0; k < 42; k++) {
            // The value k % 7 + 1 cycles through 1 to 7, so k = 41 answers 7.
            tap(triade, button(k, k % 7 + 1));
        }
        tap(triade, R.id.btnSalva);

        Map<String, Object> row = new TRIADEDao(triade).getTRIADEbyPIN("TRI-ALL", "T0");
        Map<String, String> sent = awaitRow("ER_TRIADE_famigliari", "TRI-ALL");
        assertEquals("T0", sent.get("Time_point"));
        for (int k = 0; k < 42; k++) {
            // The column name serves as the assertion message, so a failure names its item.
            assertEquals(column(k), k % 7 + 1, row.get(column(k)));
            assertEquals(column(k), String.valueOf(k % 7 + 1), sent.get(column(k)));
        }
        assertEquals(GREEN, colour(next(triade, SCALE.class), R.id.gotriade));
    }

    @Test
    public void partialFormTurnsOrangeAndASecondTapReplacesTheFirst() throws Exception {
        timePoint("T0");
        TRIADE triade = openFromScale("TRI-PART");
        tap(triade, button(0, 2), button(0, 6), button(41, 3));
        assertFalse(((RadioButton) triade.findViewById(button(0, 2))).isChecked());
        assertTrue(((RadioButton) triade.findViewById(button(0, 6))).isChecked());
        tap(triade, R.id.btnSalva);

        Map<String, Object> row = new TRIADEDao(triade).getTRIADEbyPIN("TRI-PART", "T0");
        assertEquals(6, row.get("TRIADE_CtoP_01"));
        assertEquals(3, row.get("TRIADE_CtoPT_06"));
        assertNull(row.get("TRIADE_CtoP_02"));
        Map<String, String> sent = awaitRow("ER_TRIADE_famigliari", "TRI-PART");
        assertEquals("6", sent.get("TRIADE_CtoP_01"));
        assertEquals("null", sent.get("TRIADE_CtoP_02"));
        assertEquals(ORANGE, colour(next(triade, SCALE.class), R.id.gotriade));
    }
}
