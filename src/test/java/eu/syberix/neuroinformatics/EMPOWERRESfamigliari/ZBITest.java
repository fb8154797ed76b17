/*
 * Fills all 22 ZBI items from the SCALE menu at T2. It then checks the local row, including its
 * subject code, the ER_ZBI_famigliari upload and the green menu button.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class ZBITest extends AppTestSupport {

    @Test
    public void answersAreStoredSentAndTheMenuTurnsGreen() throws Exception {
        timePoint("T2");
        SCALE scale = open(SCALE.class, "zbi-job");
        tap(scale, R.id.gozbi);
        ZBI zbi = next(scale, ZBI.class);
        for (int item = 1; item <= 22; item++) {
            // Item i is answered with i % 5, so item 8 gives 3, item 22 gives 2 and item 5 gives
            // 0.
            tap(zbi, R.id.class.getField("rb_ZBI_" + item + "_" + item % 5).getInt(null));
        }
        tapWithoutPing(zbi, R.id.btnSalva);
        Map<String, Object> row = new ZBIDao(context()).getZBIbyPIN("zbi-job", "T2");
        assertEquals("zbi-job", row.get("codice_soggetto"));
        for (int item = 1; item <= 22; item++) {
            assertEquals(item % 5, row.get(String.format("ZBI_%02d", item)));
        }
        Map<String, String> sent = awaitRow("ER_ZBI_famigliari", "zbi-job");
        assertEquals("T2", sent.get("Time_point"));
        assertEquals("3", sent.get("ZBI_08"));
        assertEquals("2", sent.get("ZBI_22"));
        assertEquals(GREEN, colour(next(zbi, SCALE.class), R.id.gozbi));
    }
}
