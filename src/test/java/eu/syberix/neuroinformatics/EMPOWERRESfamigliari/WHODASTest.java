/*
 * Checks the WHODAS form: twelve S items scored 1 to 5 and three H fields typed as text and stored
 * as numbers. The fill helper makes the whole trip from the SCALE menu at T0 and returns the form,
 * whose activity also serves as the DAO's context. Full valid input is expected to turn the menu
 * button green and disabled. A non-number in one H field leaves that column empty and the button
 * orange.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

import java.util.Map;

public class WHODASTest extends AppTestSupport {

    /** SCALE -> WHODAS, item Si answered (i - 1) % 5 + 1, H1..H3 typed as given, then Salva. */
    static WHODAS fill(String code, String h1, String h2, String h3) throws Exception {
        timePoint("T0");
        SCALE scale = open(SCALE.class, code);
        tap(scale, R.id.gowhodas);
        WHODAS whodas = next(scale, WHODAS.class);
        for (int i = 1; i <= 12; i++) {
            // Item Si gets (i - 1) % 5 + 1, so S5 gives 5 and S12 gives 2.
            tap(whodas, R.id.class.getField("rb_WHODAS_S" + i + "_" + ((i - 1) % 5 + 1)).getInt(null));
        }
        ((EditText) whodas.findViewById(R.id.et_WHODAS_H1)).setText(h1);
        ((EditText) whodas.findViewById(R.id.et_WHODAS_H2)).setText(h2);
        ((EditText) whodas.findViewById(R.id.et_WHODAS_H3)).setText(h3);
        tap(whodas, R.id.btnSalva);
        return whodas;
    }

    @Test
    public void completeFormIsStoredSentAndTurnsScaleGreen() throws Exception {
        WHODAS whodas = fill("WD-full", "3", "15", "0");

        Map<String, Object> row = new WHODASDao(whodas).getWHODASbyPIN("WD-full", "T0");
        assertEquals(1, row.get("WHODAS_S1"));
        assertEquals(5, row.get("WHODAS_S5"));
        assertEquals(2, row.get("WHODAS_S12"));
        assertEquals(3, row.get("WHODAS_H1"));
        assertEquals(15, row.get("WHODAS_H2"));
        // A typed 0 is stored as the number 0, not as empty, so zero still counts as an answer.
        assertEquals(0, row.get("WHODAS_H3"));

        Map<String, String> sent = awaitRow("ER_WHODAS_famigliari", "WD-full");
        assertEquals("T0", sent.get("Time_point"));
        assertEquals("2", sent.get("WHODAS_S12"));
        assertEquals("15", sent.get("WHODAS_H2"));

        SCALE scale = next(whodas, SCALE.class);
        assertEquals(GREEN, colour(scale, R.id.gowhodas));
        assertFalse(scale.findViewById(R.id.gowhodas).isEnabled());
    }

    @Test
    public void nonNumberInAnHFieldIsStoredEmptyAndTurnsScaleOrange() throws Exception {
        WHODAS whodas = fill("WD-abc", "3", "abc", "7");

        Map<String, Object> row = new WHODASDao(whodas).getWHODASbyPIN("WD-abc", "T0");
        assertEquals(7, row.get("WHODAS_H3"));
        // The column is present but null, so the key exists while the value is missing.
        assertTrue(row.containsKey("WHODAS_H2"));
        assertNull(row.get("WHODAS_H2"));

        assertEquals(ORANGE, colour(next(whodas, SCALE.class), R.id.gowhodas));
    }
}
