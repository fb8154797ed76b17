/*
 * Fills all ten PSS items from the SCALE menu at T1 and checks the stored row, the upload to
 * ER_PSS_famigliari and the green menu button.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class PSSTest extends AppTestSupport {

    @Test
    public void answersAreStoredSentAndTheMenuTurnsGreen() throws Exception {
        timePoint("T1");
        SCALE scale = open(SCALE.class, "pss-job");
        tap(scale, R.id.gopss);
        PSS pss = next(scale, PSS.class);
        for (int item = 1; item <= 10; item++) {
            // Item i is answered with i % 5 through a button id looked up by field name, so item 4
            // gives 4 and item 10 gives 0.
            tap(pss, R.id.class.getField("rb_PSS_" + item + "_" + item % 5).getInt(null));
        }
        tapWithoutPing(pss, R.id.btnSalva);
        Map<String, Object> row = new PSSDao(context()).getPSSbyPIN("pss-job", "T1");
        for (int item = 1; item <= 10; item++) {
            assertEquals(item % 5, row.get(String.format("PSS_%02d", item)));
        }
        Map<String, String> sent = awaitRow("ER_PSS_famigliari", "pss-job");
        assertEquals("T1", sent.get("Time_point"));
        assertEquals("4", sent.get("PSS_04"));
        assertEquals("0", sent.get("PSS_10"));
        assertEquals(GREEN, colour(next(pss, SCALE.class), R.id.gopss));
    }
}
