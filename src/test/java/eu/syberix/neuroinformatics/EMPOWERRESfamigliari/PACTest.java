/*
 * Drives the PAC questionnaire and checks the three places an answer lands: the local row read
 * back by code and time point, the upload recorded for the ER_PAC_famigliari table, and the colour
 * of the PAC button on the SCALE menu. Nine answers are expected to give a green, disabled button.
 * Two answers give orange, with the other items empty.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Map;

public class PACTest extends AppTestSupport {

    /** SCALE -> PAC -> all nine items -> Salva: stored, posted, and SCALE shows PAC green. */
    @Test
    public void salvaStoresAndPostsAndScaleShowsGreen() throws Exception {
        timePoint("T0");
        SCALE scale = open(SCALE.class, "PAC-FULL");
        tap(scale, R.id.gopac);
        PAC pac = next(scale, PAC.class);
        // Item i takes value (i - 1) % 5 for items 1 to 8, so item 4 stores 3 and item 8 stores 2;
        // item 9 takes 4 rather than the 3 that pattern would give.
        tap(pac, R.id.rb_PAC_1_0, R.id.rb_PAC_2_1, R.id.rb_PAC_3_2, R.id.rb_PAC_4_3, R.id.rb_PAC_5_4,
                R.id.rb_PAC_6_0, R.id.rb_PAC_7_1, R.id.rb_PAC_8_2, R.id.rb_PAC_9_4, R.id.btnSalva);

        Map<String, Object> row = new PACDao(context()).getPACbyPIN("PAC-FULL", "T0");
        assertEquals(0, row.get("PAC_01"));
        assertEquals(3, row.get("PAC_04"));
        assertEquals(4, row.get("PAC_09"));

        Map<String, String> posted = awaitRow("ER_PAC_famigliari", "PAC-FULL");
        assertEquals("T0", posted.get("Time_point"));
        assertEquals("0", posted.get("PAC_01"));
        assertEquals("2", posted.get("PAC_08"));
        assertEquals("4", posted.get("PAC_09"));

        SCALE back = next(pac, SCALE.class);
        assertEquals(GREEN, colour(back, R.id.gopac));
        assertFalse(back.findViewById(R.id.gopac).isEnabled());
    }

    /** Only some items answered: the others are stored as NULL and SCALE shows PAC orange. */
    @Test
    public void partialFormShowsOrange() throws Exception {
        timePoint("T0");
        PAC pac = open(PAC.class, "PAC-PART");
        tap(pac, R.id.rb_PAC_1_3, R.id.rb_PAC_2_4, R.id.btnSalva);

        assertNull(new PACDao(context()).getPACbyPIN("PAC-PART", "T0").get("PAC_03"));
        assertEquals("null", awaitRow("ER_PAC_famigliari", "PAC-PART").get("PAC_03"));
        assertEquals(ORANGE, colour(next(pac, SCALE.class), R.id.gopac));
    }
}
