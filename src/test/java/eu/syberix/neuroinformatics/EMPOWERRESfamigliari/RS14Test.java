/*
 * Checks the RS14 form, whose fourteen items are scored 1 to 7. A full answer set from the SCALE
 * menu at T0 must land in the local table and the ER_RS14_famigliari upload, and turn the menu
 * button green and disabled. A second test opens the form directly at T1 with two answers and
 * expects an orange button. That shows the saved row is read back under the time point that was
 * active.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.Map;

public class RS14Test extends AppTestSupport {

    /** SCALE -> RS14 -> all fourteen items -> Salva: stored, posted, and SCALE shows RS14 green. */
    @Test
    public void salvaStoresAndPostsAndScaleShowsGreen() throws Exception {
        timePoint("T0");
        SCALE scale = open(SCALE.class, "RS14-FULL");
        tap(scale, R.id.gors14);
        RS14 rs14 = next(scale, RS14.class);
        // Item i takes (i - 1) % 7 + 1, so items 1 and 8 give 1, item 10 gives 3, and items 7 and
        // 14 give 7.
        tap(rs14, R.id.rb_RS14_1_1, R.id.rb_RS14_2_2, R.id.rb_RS14_3_3, R.id.rb_RS14_4_4,
                R.id.rb_RS14_5_5, R.id.rb_RS14_6_6, R.id.rb_RS14_7_7, R.id.rb_RS14_8_1,
                R.id.rb_RS14_9_2, R.id.rb_RS14_10_3, R.id.rb_RS14_11_4, R.id.rb_RS14_12_5,
                R.id.rb_RS14_13_6, R.id.rb_RS14_14_7, R.id.btnSalva);

        Map<String, Object> row = new RS14Dao(context()).getRS14byPIN("RS14-FULL", "T0");
        assertEquals(1, row.get("RS14_01"));
        assertEquals(7, row.get("RS14_07"));
        assertEquals(7, row.get("RS14_14"));

        Map<String, String> posted = awaitRow("ER_RS14_famigliari", "RS14-FULL");
        assertEquals("T0", posted.get("Time_point"));
        assertEquals("1", posted.get("RS14_01"));
        assertEquals("3", posted.get("RS14_10"));
        assertEquals("7", posted.get("RS14_14"));

        SCALE back = next(rs14, SCALE.class);
        assertEquals(GREEN, colour(back, R.id.gors14));
        assertFalse(back.findViewById(R.id.gors14).isEnabled());
    }

    /** A partial form is found again under its time point, so SCALE shows RS14 orange. */
    @Test
    public void partialFormShowsOrange() throws Exception {
        timePoint("T1");
        RS14 rs14 = open(RS14.class, "RS14-PART");
        tap(rs14, R.id.rb_RS14_1_7, R.id.rb_RS14_2_1, R.id.btnSalva);

        Map<String, Object> row = new RS14Dao(context()).getRS14byPIN("RS14-PART", "T1");
        assertEquals(7, row.get("RS14_01"));
        assertEquals("null", awaitRow("ER_RS14_famigliari", "RS14-PART").get("RS14_03"));
        assertEquals(ORANGE, colour(next(rs14, SCALE.class), R.id.gors14));
    }
}
