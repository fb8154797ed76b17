/*
 * Checks the WHOQOL form of 26 items scored 1 to 5. The fill helper answers items 1 to last from
 * the SCALE menu at T0. last = 26 gives a complete form, expected to show green and disabled. last
 * = 25 leaves only the final item missing, and that form is expected to show orange with an empty
 * column for item 26.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Map;

public class WHOQOLTest extends AppTestSupport {

    /** The id of the button giving value v to item i, as R names it. */
    static int rb(int i, int v) throws Exception {
        return R.id.class.getField("rb_WHOQOL_" + i + "_" + v).getInt(null);
    }

    /** SCALE -> WHOQOL, answering items 1..last with value (i - 1) % 5 + 1, then Salva. */
    static WHOQOL fill(String code, int last) throws Exception {
        timePoint("T0");
        SCALE scale = open(SCALE.class, code);
        tap(scale, R.id.gowhoqol);
        WHOQOL whoqol = next(scale, WHOQOL.class);
        for (int i = 1; i <= last; i++) {
            // Item i gets (i - 1) % 5 + 1, so item 13 gives 3, item 25 gives 5 and item 26 gives
            // 1.
            tap(whoqol, rb(i, (i - 1) % 5 + 1));
        }
        tap(whoqol, R.id.btnSalva);
        return whoqol;
    }

    @Test
    public void completeFormIsStoredSentAndTurnsScaleGreen() throws Exception {
        WHOQOL whoqol = fill("WQ-full", 26);

        // The activity returned by fill serves as the DAO's context.
        Map<String, Object> row = new WHOQOLDao(whoqol).getWHOQOLbyPIN("WQ-full", "T0");
        assertEquals(1, row.get("WHOQOL_01"));
        assertEquals(5, row.get("WHOQOL_05"));
        assertEquals(3, row.get("WHOQOL_13"));
        assertEquals(1, row.get("WHOQOL_26"));

        Map<String, String> sent = awaitRow("ER_WHOQOL_famigliari", "WQ-full");
        assertEquals("T0", sent.get("Time_point"));
        assertEquals("5", sent.get("WHOQOL_05"));
        assertEquals("1", sent.get("WHOQOL_26"));

        SCALE scale = next(whoqol, SCALE.class);
        assertEquals(GREEN, colour(scale, R.id.gowhoqol));
        assertFalse(scale.findViewById(R.id.gowhoqol).isEnabled());
    }

    @Test
    public void partialFormTurnsScaleOrange() throws Exception {
        WHOQOL whoqol = fill("WQ-part", 25);

        Map<String, Object> row = new WHOQOLDao(whoqol).getWHOQOLbyPIN("WQ-part", "T0");
        assertEquals(5, row.get("WHOQOL_25"));
        // Item 26 is present as a key with a null value, not absent.
        assertTrue(row.containsKey("WHOQOL_26"));
        assertNull(row.get("WHOQOL_26"));

        assertEquals(ORANGE, colour(next(whoqol, SCALE.class), R.id.gowhoqol));
    }
}
